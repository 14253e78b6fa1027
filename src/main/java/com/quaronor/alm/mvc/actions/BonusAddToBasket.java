/*
 * Turns a submitted bonus order form into basket requests and adds them to the customer's basket.
 * The form arrives as parallel arrays indexed by row, so product ids, quantities, overrides, deals
 * and checkbox flags must line up by position. Each row with a positive carton or unit quantity
 * becomes one request carrying its flags and any allowance matched in the supplier catalog, and
 * getBasket supplies the basket. On success the form inputs are cleared and the basket is flagged
 * for refresh; on failure the service messages are kept.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.DisableBonus;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.mvc.uifields.SupplierCatalog;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.common.services.BasketService;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IsAlertSupplier;
import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.NoClaimBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.UnitPriceExGST;
import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Allowance;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Action to add bonus items to customer's basket
 */

public class BonusAddToBasket extends HttpActionBase {
	public BasketWrapper basketWrapper;
	public CustomerWrapper customerWrapper;
	public ProductId[] productIds;
	public OrderCtnQty[] orderCtnQtys;
	public OrderUnitQty[] orderUnitQtys;
	public RefreshBasket refreshBasket = new RefreshBasket();
	public PriceOverride[] priceOverrides;
	public IsBonus[] isBonuses;
	public SupplierCatalog supplierCatalog;
	public IsExemptBonus[] isExemptBonuses;
	public NoClaimBonus[] noClaimBonuses;
	public IsAlertSupplier isAlertSupplier;
	public UnitPriceExGST[] unitPriceExGST;
	public UniversalDealExGST[] universalDeals;
	public DisableBonus disableBonus;
	/**
	 * Reset to null for each row before the catalog scan, so one row's allowance does not carry
	 * over to the next row.
	 */
	Allowance allowance = null;

	public ActionTarget perform() throws MetException {
		Log.debug(this,"*********** BonusAddToBasket.perform() start *************");
		// The flag arrays are cast through Object to the BooleanProperty array type the helper
		// accepts. Each call yields the row indexes the helper reports as selected.
		List<Integer> indexesSelectedBonus = ActionHelper.determineSelectedIndexes((FieldBase.BooleanProperty[]) (Object) this.isBonuses,true);
		List<Integer> indexesSelectedExemptBonus = ActionHelper.determineSelectedIndexes((FieldBase.BooleanProperty[]) (Object) this.isExemptBonuses,true);
		List<Integer> indexesSelectedNoClaimBonus = ActionHelper.determineSelectedIndexes((FieldBase.BooleanProperty[]) (Object) this.noClaimBonuses,true);
		disableBonus = new DisableBonus(true);
		List<BasketRequest> basketRequests = new ArrayList<BasketRequest>();
		ProductViewWrapper pvw = (ProductViewWrapper) supplierCatalog.getValue();
		HttpSession session = request.getSession();
		// The session must hold an IsRetailSession attribute, because its value is logged and
		// passed to addToBasket.
		IsRetailSession isRetailSession =  (IsRetailSession)session.getAttribute("IsRetailSession");
		Log.debug(this,"******* BonusAddToBasket.perform() isRetailSession ="+isRetailSession.internalValue()+"******");
		if (productIds != null) {
			for (int i = 0; i < productIds.length; i++) {
				OrderCtnQty orderCtnQty = null;
				OrderUnitQty orderUnitQty = null;
				PriceOverride priceOverride = null;
				IsBonus isBonus = new IsBonus();
				IsExemptBonus isExemptBonus = new IsExemptBonus();
				NoClaimBonus noClaimBonus = new NoClaimBonus();
				UniversalDealExGST universalDealExGST = new UniversalDealExGST();
				// Defaults for a row are bonus on, exempt off and no-claim off. The checkbox tests
				// below can only switch flags on.
				isBonus.internalValue(true);
				isExemptBonus.internalValue(false);
				noClaimBonus.internalValue(false);
				// orderCtnQtys and orderUnitQtys are indexed with no null or length check, so each
				// must have at least as many entries as productIds.
				orderCtnQty = orderCtnQtys[i];
				orderUnitQty = orderUnitQtys[i];

				// When the form sends no override or deal column, zero values are used so every
				// request still carries both fields.
				if (priceOverrides != null) {
					priceOverride = priceOverrides[i];
				}
				else {
					priceOverride = new PriceOverride(0);
				}

				if (universalDeals != null) {
					universalDealExGST = universalDeals[i];
				}
				else {
					universalDealExGST = new UniversalDealExGST(0);
				}

				allowance = null;
				// Scans the catalog for the row's product, and the first product with a stored
				// allowance for the same product id is taken. A product without a stored
				// allowance, that is in promotion, has no positive override and matches the id
				// yields a temporary customer allowance holding its promotional allowance ex GST.
				// A product without a stored allowance that fails the promotion or override test
				// sets allowance back to null.
				for (int idx=0;idx<pvw.size();idx++) {
					Allowance allw = pvw.getProduct(idx).getAllowance();
					if (allw != null) {
						if (allw.getAllowanceKey().productId.internalValue().equals(productIds[i].internalValue())) {
							allowance = allw;
							break;
						}
					} else if (allw == null) {
						if (pvw.getProduct(idx).isInPromotion() && priceOverride.internalValue() <= 0) {
							if (pvw.getProduct(idx).getProductId().internalValue().equals(productIds[i].internalValue())) {
								Customer cust = (Customer)customerWrapper.getValue();
								Allowance tempAllowance = new Allowance(cust.getCustomerKey().pillarId, cust.stateId, cust.getCustomerKey().customerId, productIds[i]);
								tempAllowance.alwAllowanceExGst.internalValue(pvw.getProduct(idx).getPromotionalProduct().allowanceExGST.internalValue());
								allowance = tempAllowance;
								break;
							} else if (!pvw.getProduct(idx).isInPromotion() && pvw.getProduct(idx).getProductId().internalValue().equals(productIds[i].internalValue())) {
								Customer cust = (Customer)customerWrapper.getValue();				
								Allowance tempAllowance = new Allowance(cust.getCustomerKey().pillarId, cust.stateId, cust.getCustomerKey().customerId, productIds[i]);
								tempAllowance.alwAllowanceExGst.internalValue(pvw.getProduct(idx).getUniversalDeal().getUniversalDealExGST());
								allowance = tempAllowance;
							}
						} else {
							allowance = null;
						}
					}
				}

				// A row counts as selected only if its index is within the flag array, its value
				// is non-null and the helper listed it. isExemptBonuses and noClaimBonuses may
				// also be absent altogether.
				if (i < isBonuses.length && isBonuses[i].getValue() != null && indexesSelectedBonus.contains(new Integer(i))) {
					isBonus = new IsBonus(true);
				}

				if (isExemptBonuses != null && i < isExemptBonuses.length && isExemptBonuses[i].getValue() != null && indexesSelectedExemptBonus.contains(new Integer(i))) {
					isExemptBonus = new IsExemptBonus(true);
				}

				if (noClaimBonuses != null && i < noClaimBonuses.length && noClaimBonuses[i].getValue() != null && indexesSelectedNoClaimBonus.contains(new Integer(i))) {
					noClaimBonus = new NoClaimBonus(true);
				}

				// Rows with no positive quantity are dropped: carton 2 with unit 0 is added, while
				// carton 0 with unit 0 is skipped. The row index travels with the request.
				if (FieldUtility.isPositiveInteger(orderCtnQty) ||
					FieldUtility.isPositiveInteger(orderUnitQty)) {
					basketRequests.add(new BasketRequest(productIds[i], orderCtnQty, orderUnitQty, priceOverride, isBonus, isExemptBonus, noClaimBonus, allowance, universalDealExGST,i));
				}
			}
			// The service is called only when at least one row qualified.
			if (!basketRequests.isEmpty()) {
				Basket basket = getBasket();
				BasketService service = new BasketService();
				ServiceResult resultSer = service.addToBasket(basket, basketRequests, isRetailSession.internalValue());
				// On error the service messages are exposed and the inputs are left as entered.
				if (resultSer.isInError()) {
					messages = resultSer.getMessagesAsArray();
				} else {
					this.refreshBasket.internalValue(true);
					// After a successful add, each row's quantity, override and flag inputs are
					// blanked and universal deals are replaced with empty values, so the form is
					// redisplayed empty. The loop length comes from orderCtnQtys.
					for (int i = 0; i < orderCtnQtys.length; i++) {
						this.orderCtnQtys[i] = new OrderCtnQty();
						this.orderCtnQtys[i].setValue("");
						this.orderUnitQtys[i] = new OrderUnitQty();
						this.orderUnitQtys[i].setValue("");
						if (priceOverrides != null) {
							this.priceOverrides[i] = new PriceOverride();
							this.priceOverrides[i].setValue("");
						}
						if (i < this.isBonuses.length) {
							this.isBonuses[i].setValue("");
						}
						if (this.isExemptBonuses != null && i < this.isExemptBonuses.length) {
							this.isExemptBonuses[i].setValue("");
						}
						if (this.noClaimBonuses != null && i < this.noClaimBonuses.length) {
							this.noClaimBonuses[i].setValue("");
						}
						if (this.universalDeals != null) {
							this.universalDeals[i]= new UniversalDealExGST();
						}
					}					
				}
			}
		}
		// Set on every path that returns normally, including when the service reported errors or
		// no row qualified.
		request.setAttribute("addToBasketSuccess", "true");
		return null;
	}
	
	/**
	 * Returns the basket held in basketWrapper, creating one for the customer and storing it in
	 * the wrapper when the wrapper or its value is null. In both cases the submitted products'
	 * views from the supplier catalog are added to the basket's product-view cache, provided there
	 * are products, a catalog and a cache.
	 */
	private Basket getBasket() {
		Basket basket = null;
		if (this.basketWrapper == null || this.basketWrapper.getValue() == null) {
			this.basketWrapper = new BasketWrapper();
			basket = new Basket((Customer) this.customerWrapper.getValue());
			ProductViewWrapper pvw = (ProductViewWrapper) this.supplierCatalog.getValue();
			if (this.productIds != null && this.productIds.length > 0 && pvw != null && basket != null) {
				if (basket.getBasketProductViewCache() != null) {
					basket.getBasketProductViewCache().addProductViewSubsetToCache(pvw, this.productIds);
				}
			}
			this.basketWrapper.setValue(basket);
		} else {
			basket = (Basket) this.basketWrapper.getValue();
			ProductViewWrapper pvw = (ProductViewWrapper) this.supplierCatalog.getValue();
			if (this.productIds != null && this.productIds.length > 0 && pvw != null && basket != null) {
				if (basket.getBasketProductViewCache() != null) {
					basket.getBasketProductViewCache().addProductViewSubsetToCache(pvw, this.productIds);
				}
			}
		}
		return basket;
	}
}
