/*
 * Builds relative URL strings for the application's pages and actions, one static method per link.
 * Most methods join an Actions path, a '?', and name=value pairs, taking the names from FieldMaps
 * and the values from each argument's string form. Among the concatenating methods, only the
 * search context (through the inherited encodeParameter) and the ad long description (through
 * encodeOutput) pass through an encoding call. The shopping list methods build through the
 * inherited appendURLParameter instead. The parcel methods add only the ids that FieldUtility
 * reports as populated. Two helpers read request attributes through HttpAdapter, and one returns a
 * fixed list of parameter names.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.FieldMaps;
import com.quaronor.alm.mvc.uifields.IsOrderDetailFormView;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.HttpAdapter;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.field.KRSupplierID;
import com.quaronor.model.field.KRSupplierRebateID;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.OrderLineNumber;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.SubCommodityId;
import com.quaronor.model.field.SupplierChildId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierMaster;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.model.segment.db.advertising.AdProduct;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * Extends the shared PageHelper of the same simple name, so the calls to encodeParameter and
 * appendURLParameter here resolve to inherited static methods. The class declares no fields, and
 * every method is static.
 */
public class PageHelper extends com.quaronor.util.ui.PageHelper {

	/**
	 * Assembles the url string for the SubCommoditySearch page.  When routed
	 * from the ProductList pages the search context informaton is required.
	 *
	 * @return a valid url string for the SubCommoditySearch Page.
	 */
	public static final String generateSubCommoditySearchRef(ItemTypeId itemTypeId,
			SubCommodityId subCommodityId, Object searchContext) {
		// Parameter order is item type, sub-commodity, then search context. String.valueOf turns a
		// null context into the text null before encodeParameter runs. The two ids go in through
		// their own string form. The leading empty string makes the whole expression string
		// concatenation from the first operand.
		return "" + Actions.productListByCommodity + "?" + FieldMaps.itemTypeId + "=" + itemTypeId + "&" + FieldMaps.subCommodityId + "=" + subCommodityId + "&" + FieldMaps.searchContext + "=" + encodeParameter(String.valueOf(searchContext));
	}

	/**
	 * Assembles the url string for the AlternateProductList page.
	 *
	 * @return a valid url string for the AlternateProductList Page.
	 */
	public static final String generateAlternateProductListRef(ItemTypeId itemTypeId,
			SubCommodityId subCommodityId, ProductId productId, Object searchContext) {
		// Same shape as the sub-commodity reference but aimed at the alternate product list
		// action, with the product id placed before the encoded search context.
		return "" + Actions.alternateProductList + "?" + FieldMaps.itemTypeId + "=" + itemTypeId + "&" + FieldMaps.subCommodityId + "=" + subCommodityId + "&" + FieldMaps.productId + "=" + productId + "&" + FieldMaps.searchContext + "=" + encodeParameter(String.valueOf(searchContext));
	}

	/**
	 * Assembles the url string for the Order Substitution Search Page.
	 *
	 * @return a valid url string for the Order Substitution Search Page.
	 */
	public static final String generateOrderSubstitutionSearchRef(ItemTypeId itemTypeId,
			SubCommodityId subCommodityId, ProductId productId, Object searchContext,
			OrderLineNumber orderLineNumber, WebOrderId webOrderId) {
		// Six parameters in a fixed order: item type, sub-commodity, product, the encoded search
		// context, order line number and web order id. Only the search context is encoded, so the
		// other ids must render as URL-safe text.
		return
			"" + Actions.orderSubstitution + "?" +
			FieldMaps.itemTypeId + "=" + itemTypeId + "&" +
			FieldMaps.subCommodityId + "=" + subCommodityId + "&" +
			FieldMaps.productId + "=" + productId + "&" +
			FieldMaps.searchContext + "=" + encodeParameter(String.valueOf(searchContext)) + "&" +
			FieldMaps.orderLineNumber + "=" + orderLineNumber + "&" +
			FieldMaps.webOrderId + "=" + webOrderId;
	}


	/**
	 * Assembles the url string for the Order Detail Page.
	 *
	 * @return a valid url string for the Order Detail Page.
	 */
	public static final String generateOrderDetailRef(WebOrderId webOrderId) {
		// A single parameter; a null webOrderId renders as the text null rather than failing,
		// since string concatenation handles null.
		return "" + Actions.orderDetail + "?" + FieldMaps.webOrderId + "=" + webOrderId;
	}

	/**
	 * Assembles the url string for the Promotion Detail Page.
	 *
	 * @return a valid url string for the Promotion Detail Page.
	 */
	public static final String generatePromotionDetailsRef(PromotionType promotionType) {
		return "" + Actions.promotionDetails + "?" + FieldMaps.promotionType + "=" + promotionType;
	}

	/**
	 * Assembles the url string for the Promotion Excel Details Page.
	 *
	 * @return a valid url string for the Promotion Excel Details Page.
	 */
	public static final String generatePromotionExcelDetailsRef(PromotionType promotionType) {
		// Identical to generatePromotionDetailsRef except for the action, so both links carry the
		// same promotionType parameter.
		return "" + Actions.promotionListExcel + "?" + FieldMaps.promotionType + "=" + promotionType;
	}

	public static final String generateProductHistoryRef(ProductId productId) {
			// Carries only the product id; no search context is added, unlike the product list
			// references above.
			return "" + Actions.productHistory + "?" + FieldMaps.productId + "=" + productId;
		}

	/**
	 * Assembles URL string for the line calculator pagelet
	 * @return A string referencing the line calculator pagelet
	 */
	public static final String generateCalculatorRef(String productId, int packQty, float wetRate, float basePrice) {
		// Numbers use Java's default string conversion. For example, packQty 12, wetRate 29.0f and
		// basePrice 10.5f are written as 12, 29.0 and 10.5, so a whole-number float always carries
		// a .0 suffix. Floats of ten million or more print in exponent form such as 1.0E7.
		// productId is a plain String here and is appended without encoding.
		return "" + Actions.lineCalculator + "?" + FieldMaps.productId + "=" + productId + "&" + FieldMaps.packQty + "=" + packQty + "&" + FieldMaps.wetrate + "=" + wetRate + "&" + FieldMaps.baseCostPrice + "=" + basePrice;
	}

	public static final String generateMoveOrderRef(WebOrderId webOrderId) {
		return "" + Actions.moveOrderToBasket + "?" + FieldMaps.webOrderId + "=" + webOrderId;
	}

	public static final String generateMoveTurnInOrderRef(WebOrderId webOrderId) {
		// Differs from generateMoveOrderRef only in the action, moveTurnInOrderToBasket; both send
		// just the web order id.
		return "" + Actions.moveTurnInOrderToBasket + "?" + FieldMaps.webOrderId + "=" + webOrderId;
	}

	/**
	 * Assembles the url string for the Shopping List Detail Page.
	 *
	 * @return a valid url string for the Shopping List Detail Page.
	 */
    public static final String generateShoppingListDetailRef(ShoppingListId id, Name name) {

            // Delegates with resequence mode off, so the URL carries only the list id and name.
            return generateShoppingListDetailRef(id, name, false);
    }

    public static final String generateShoppingListDetailRef(ShoppingListId id, Name name, boolean isResequenceMode) {

            // Built through the inherited appendURLParameter rather than concatenation. The first
            // call passes true and every later call passes false, so a parameter added later would
            // follow the id and pass false.
            StringBuffer result = new StringBuffer();

            result.append(Actions.shoppingListDetail);
            appendURLParameter(result, FieldMaps.shoppingListId, id, true);
            appendURLParameter(result, FieldMaps.name, name, false);

            // The flag is appended only when set, so a false value leaves the parameter out rather
            // than sending false.
            if (isResequenceMode) {
                    appendURLParameter(result, FieldMaps.isResequenceMode, Boolean.TRUE, false);

            }


            return result.toString();
    }

    public static final String generateShoppingListDetailRef(ShoppingListId id, Name name,
    														 boolean isResequenceMode,
    														 boolean isSavedSequence) {

            // Same as the three-argument form, with a saved-sequence flag added after the
            // resequence flag. Each flag appears only when true, so with both set the order is id,
            // name, resequence, saved sequence.
            StringBuffer result = new StringBuffer();

            result.append(Actions.shoppingListDetail);
            appendURLParameter(result, FieldMaps.shoppingListId, id, true);
            appendURLParameter(result, FieldMaps.name, name, false);

            if (isResequenceMode) {
            	appendURLParameter(result, FieldMaps.isResequenceMode, Boolean.TRUE, false);
        	}

            if(isSavedSequence) {
                    appendURLParameter(result, FieldMaps.isSavedSequence, Boolean.TRUE, false);
            }


            return result.toString();
    }

    public static final String generateShoppingListDetailRef(ShoppingListId id, Name name, 
    													boolean isResequenceMode,
														boolean isSavedSequence,
														boolean displaySavedQuantities) {

            // Each flag is wrapped with new Boolean(flag) inside its own if, so the value passed
            // is always true, matching the Boolean.TRUE of the shorter overloads. Flags that are
            // false are left out of the URL.
            StringBuffer result = new StringBuffer();

            result.append(Actions.shoppingListDetail);
            appendURLParameter(result, FieldMaps.shoppingListId, id, true);
            appendURLParameter(result, FieldMaps.name, name, false);

            if (isResequenceMode) {
            	appendURLParameter(result, FieldMaps.isResequenceMode, new Boolean(isResequenceMode), false);
        	}

            if(isSavedSequence) {
                    appendURLParameter(result, FieldMaps.isSavedSequence, new Boolean(isSavedSequence), false);
            }
            
            if(displaySavedQuantities) {
            	   appendURLParameter(result, FieldMaps.displaySavedQuantities, new Boolean(displaySavedQuantities), false);
            }


            return result.toString();
    }

	public static final String generateMoveShoppingListRef(ShoppingListId id) {
		// The move, delete and rename references share this shape: one action path and the
		// shopping list id as the only parameter.
		return "" + Actions.moveShoppingListToBasket + "?" + FieldMaps.shoppingListId + "=" + id;
	}

	public static final String generateDeleteShoppingListRef(ShoppingListId id) {
		return "" + Actions.deleteShoppingList + "?" + FieldMaps.shoppingListId + "=" + id;
	}

	public static final String generateRenameShoppingListRef(ShoppingListId id) {
		return "" + Actions.renameShoppingList + "?" + FieldMaps.shoppingListId + "=" + id;
	}

	/**
	 * Assembles the url string for the Order List Page.
	 *
	 * @return A valid url string for the Order List Page.
	 */
	public static final String generateOrderListRef(String context) {
		// The context string is appended as given without encoding, and a null context becomes the
		// text null.
		return "" + Actions.orderList + "?" + FieldMaps.orderContext + "=" + context;
	}

	/**
	 * Assembles the url string to route the browser to product types page.
	 *
	 * @return A valid url string for the Product Types Page.
	 */
	public static final String generateNavItemTypeRef(ItemTypeId itemTypeId) {
		// This and generateNavContextRef target the same navigationContext action under different
		// parameter names: this one sends an item type id, the other a context string.
		return "" + Actions.navigationContext + "?" + FieldMaps.itemTypeId + "=" + itemTypeId;
	}

	/**
	 * Assembles the url string to route the browser to product types page.
	 *
	 * @return A valid url string for the Product Types Page.
	 */
	public static final String generateNavContextRef(String context) {
		return "" + Actions.navigationContext + "?" + FieldMaps.navigationContext + "=" + context;
	}

	/**
	 * Assemble a url for the Parcel Details Page from the bonus parcel
	 * and QDA parcel ids. Only the populated ids are added.
	 */
	public static final String generateParcelDealDetailsRef(BonusParcelDealId bonusId, QdaParcelDealId qdaId) {
		// The buffer starts with the action and '?', so when neither id is populated the result
		// ends with a bare '?'.
		StringBuffer result = new StringBuffer();
		result.append(Actions.parcelDealDetails).append("?");

		boolean hasBonusId = false;
		// The assignment inside the condition records whether the bonus pair was written, so the
		// '&' separator is added only when a bonus pair precedes the QDA pair. With both ids
		// populated the query holds the bonus pair, '&', then the QDA pair. With only the QDA id
		// it holds that pair alone, with no leading '&'.
		if (hasBonusId = FieldUtility.isFieldPopulated(bonusId)) {
			result.append(FieldMaps.bonusParcelDealId).append("=").append(bonusId);
		}

		// Populated means whatever FieldUtility.isFieldPopulated reports; an id that fails that
		// check is left out entirely.
		if (FieldUtility.isFieldPopulated(qdaId)) {
			if (hasBonusId) {
				result.append("&");
			}

			result.append(FieldMaps.qdaParcelDealId).append("=").append(qdaId);
		}

		return result.toString();

	}

	/**
	 * Assemble a url for the Turn In Parcel Details Page from the bonus parcel
	 * and QDA parcel ids. Only the populated ids are added.
	 */
	public static final String generateTurnInParcelDealDetailsRef(BonusParcelDealId bonusId, QdaParcelDealId qdaId) {
		// Same logic as generateParcelDealDetailsRef, differing only in the
		// turnInParcelDealDetails action; changing one without the other puts the two pages' links
		// out of step.
		StringBuffer result = new StringBuffer();
		result.append(Actions.turnInParcelDealDetails).append("?");

		boolean hasBonusId = false;
		if (hasBonusId = FieldUtility.isFieldPopulated(bonusId)) {
			result.append(FieldMaps.bonusParcelDealId).append("=").append(bonusId);
		}

		if (FieldUtility.isFieldPopulated(qdaId)) {
			if (hasBonusId) {
				result.append("&");
			}

			result.append(FieldMaps.qdaParcelDealId).append("=").append(qdaId);
		}

		return result.toString();

	}

	public static boolean isUserLoggedIn(HttpServletRequest request) {
		boolean logged = HttpAdapter.getAttributeValue(request, FieldMaps.customer) != null;
        // The result is true exactly when HttpAdapter finds a non-null value under
        // FieldMaps.customer for this request.
        return HttpAdapter.getAttributeValue(request, FieldMaps.customer) != null;
	}

    public static String encodeOutput(String output){
        // Starts as the empty string, which is what the caller receives if the encoding call
        // throws.
        String encodedValue = "";
        try {
            // URLEncoder applies form encoding. Spaces become '+', and letters, digits and . - * _
            // stay as they are. Every other character becomes %XX bytes of its UTF-8 form, so 'A &
            // B' becomes 'A+%26+B'.
            encodedValue = URLEncoder.encode(output, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, the trace goes to standard error and the empty string is
            // returned.
            e.printStackTrace();
        }
        return encodedValue;
    }

	/**
	 * Assembles the url string for the supplier rep detail page.
	 */
	public static final String generateSupplierRepDetailsRef(SupplierRep supplierRep) {
		// Reads pillarId, stateId and supplierRepId directly as fields of the rep's key, fetching
		// the key once per field. A null supplierRep or key throws NullPointerException. The edit,
		// delete, order history and summary references below use the same three-part key in the
		// same order.
		return "" + Actions.supplierRepDetail + "?" +
				FieldMaps.pillarId + "=" + supplierRep.getSupplierRepKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplierRep.getSupplierRepKey().stateId + "&" +
				FieldMaps.supplierRepId + "=" + supplierRep.getSupplierRepKey().supplierRepId;
	}

	public static final String generateSupplierRepEditRef(SupplierRep supplierRep) {
		return "" + Actions.supplierRepEdit + "?" +
				FieldMaps.pillarId + "=" + supplierRep.getSupplierRepKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplierRep.getSupplierRepKey().stateId + "&" +
				FieldMaps.supplierRepId + "=" + supplierRep.getSupplierRepKey().supplierRepId;
	}

	public static final String generateSupplierRepDeleteRef(SupplierRep supplierRep) {
		// Same key triple as the detail and edit references; only the action differs.
		return "" + Actions.supplierRepDelete + "?" +
				FieldMaps.pillarId + "=" + supplierRep.getSupplierRepKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplierRep.getSupplierRepKey().stateId + "&" +
				FieldMaps.supplierRepId + "=" + supplierRep.getSupplierRepKey().supplierRepId;
	}

	public static final String generateSupplierRepDetailsRef(Customer customer) {
		// This Customer overload shares its name with the rep version but targets the
		// retNameSearch action, sending the customer key's pillar, state and customer id.
		return "" + Actions.retNameSearch + "?" +
				FieldMaps.pillarId + "=" + customer.getCustomerKey().pillarId + "&" +
				FieldMaps.stateId + "=" + customer.getCustomerKey().stateId + "&" +
				FieldMaps.customerId + "=" + customer.getCustomerKey().customerId;
	}

	/**
	 * Assembles the url string for the supplier home page.
	 */
	public static final String generateSupplierHomeRef(Supplier supplier) {
    	// Returns just the supplier home action with no query string.
    	return "" + Actions.supplierHome;
	}

	public static final String generateSupplierEditRef(Supplier supplier) {
    	// Reads pillarId, stateId and supplierId from the supplier key in that order. The add,
    	// detail, id search and delete references repeat the same triple with a different action.
    	return "" + Actions.supplierEdit + "?" +
				FieldMaps.pillarId + "=" + supplier.getSupplierKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplier.getSupplierKey().stateId + "&" +
				FieldMaps.supplierId + "=" + supplier.getSupplierKey().supplierId;
	}

	public static final String generateSupplierAddRef(Supplier supplier) {
    	// The register action gets the same key triple as the edit reference.
    	return "" + Actions.supplierRegister + "?" +
				FieldMaps.pillarId + "=" + supplier.getSupplierKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplier.getSupplierKey().stateId + "&" +
				FieldMaps.supplierId + "=" + supplier.getSupplierKey().supplierId;
	}

	/**
	 * Assembles the url string for the supplier rep order history page.
	 */
	public static final String generateSupplierRepOrderHistoryRef(SupplierRep supplierRep) {
		return "" + Actions.supRepOrderHistory + "?" +
				FieldMaps.pillarId + "=" + supplierRep.getSupplierRepKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplierRep.getSupplierRepKey().stateId + "&" +
				FieldMaps.supplierRepId + "=" + supplierRep.getSupplierRepKey().supplierRepId;
	}

	/**
	 * Assembles the url string for the supplier rep order summary page.
	 */
	public static final String generateSupplierRepOrderSummaryRef(SupplierRep supplierRep, String context) {
		// Adds the order context as a fourth parameter after the rep key; the context is appended
		// unencoded.
		return "" + Actions.supRepOrderSummary + "?" +
				FieldMaps.pillarId + "=" + supplierRep.getSupplierRepKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplierRep.getSupplierRepKey().stateId + "&" +				
				FieldMaps.supplierRepId + "=" + supplierRep.getSupplierRepKey().supplierRepId + "&" +				
				FieldMaps.orderContext + "=" + context;
	}
	
	public static final String generateSupplierOrderLogRef(Supplier supplier, String context) {
		// Built from a Supplier rather than a rep. The supplier key's supplierId is sent under the
		// FieldMaps.supplierRepId name, followed by the order context.
		return "" + Actions.supplierOrderLogSummary + "?" +
				FieldMaps.pillarId + "=" + supplier.getSupplierKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplier.getSupplierKey().stateId + "&" +				
				FieldMaps.supplierRepId + "=" + supplier.getSupplierKey().supplierId + "&" +				
				FieldMaps.orderContext + "=" + context;
	}

	/**
	 * Assembles the url string for the supplier rep turn in order summary page.
	 */
	public static final String generateSupplierRepTIOSummaryRef(SupplierRep supplierRep) {
		// Same rep key triple as the order history reference, for the turn-in order summary
		// action.
		return "" + Actions.supplierRepTurnInOrderSummary + "?" +
				FieldMaps.pillarId + "=" + supplierRep.getSupplierRepKey().pillarId + "&" +
				FieldMaps.stateId + "=" + supplierRep.getSupplierRepKey().stateId + "&" +				
				FieldMaps.supplierRepId + "=" + supplierRep.getSupplierRepKey().supplierRepId;
	}


	/**
	 * Assembles the url string for the supplier detail page.
	 */
	public static final String generateSupplierDetailRef(Supplier supplier) {
    	return "" + Actions.supplierDetail + "?" +
    			FieldMaps.pillarId + "=" + supplier.getSupplierKey().pillarId + "&" +
    			FieldMaps.stateId + "=" + supplier.getSupplierKey().stateId + "&" +
    			FieldMaps.supplierId + "=" + supplier.getSupplierKey().supplierId;
	}

	public static final String generateSupplierIdSearchRef(Supplier supplier) {
    	// Same supplier key triple as the detail reference, aimed at the id search action; the
    	// delete reference below differs only in its action.
    	return "" + Actions.supplierIdSearch + "?" +
    			FieldMaps.pillarId + "=" + supplier.getSupplierKey().pillarId + "&" +
    			FieldMaps.stateId + "=" + supplier.getSupplierKey().stateId + "&" +
    			FieldMaps.supplierId + "=" + supplier.getSupplierKey().supplierId;
	}

	public static final String generateSupplierDeleteRef(Supplier supplier) {
    	return "" + Actions.supplierDelete + "?" +
    			FieldMaps.pillarId + "=" + supplier.getSupplierKey().pillarId + "&" +
    			FieldMaps.stateId + "=" + supplier.getSupplierKey().stateId + "&" +
    			FieldMaps.supplierId + "=" + supplier.getSupplierKey().supplierId;
	}

	/**
	 * Assembles the url string for the retailer detail page
	 */
	public static final String generateCustomerDetailRef(Customer customer) {
		// Targets the retRepLogin action with the customer key's pillar, state and customer id.
		// This is the same triple used by the Customer overload of generateSupplierRepDetailsRef.
		return "" + Actions.retRepLogin + "?" +
				FieldMaps.pillarId + "=" + customer.getCustomerKey().pillarId + "&" +
				FieldMaps.stateId + "=" + customer.getCustomerKey().stateId + "&" +
				FieldMaps.customerId + "=" + customer.getCustomerKey().customerId;
	}
	/**
	 * Assembles the url string for the Retailer Order Detail Page.
	 *
	 * @return a valid url string for the Order Detail Page.
	 */
	public static final String generateOrderDetailRefForRep(WebOrderId webOrderId) {
		// Always sends an IsOrderDetailFormView built from false, rendered through its string
		// form. The two-argument overload below takes the value from the caller instead.
		return "" + Actions.turnInOrderDetail + "?" + FieldMaps.webOrderId + "=" + webOrderId
													+ "&" + FieldMaps.isOrderDetailFormView + "="+ new IsOrderDetailFormView(false);
	}
	/**
	 * Assembles the url string for the Retailer Order Detail Page.
	 *
	 * @return a valid url string for the Order Detail Page.
	 */
	public static final String generateOrderDetailRefForRep(WebOrderId webOrderId
														,IsOrderDetailFormView isOrderDetailFormView) {
		// Also uses the turn-in order detail action, with the caller's form-view field appended
		// through its string form.
		return "" + Actions.turnInOrderDetail + "?" + FieldMaps.webOrderId + "=" + webOrderId
													+ "&" + FieldMaps.isOrderDetailFormView + "="+ isOrderDetailFormView;
	}

	public static boolean isSupplierLoggedIn(HttpServletRequest request) {
		boolean logged = HttpAdapter.getAttributeValue(request, FieldMaps.supplierRep) != null;
        // True exactly when HttpAdapter finds a non-null value under FieldMaps.supplierRep. It
        // checks a different attribute from isUserLoggedIn, so a request can satisfy either, both
        // or neither.
        return HttpAdapter.getAttributeValue(request, FieldMaps.supplierRep) != null;
	}

	/**
	 * Assembles the url string to route the browser to supplier product types page.
	 *
	 * @return A valid url string for the Supplier Product Types Page.
	 */
	public static final String generateSupNavContextRef(String context) {
		// Supplier variant of generateNavContextRef: same navigationContext parameter name,
		// different action.
		return "" + Actions.supNavigationContext + "?" + FieldMaps.navigationContext + "=" + context;
	}

	/**
	 * Assembles the url string for a rep adding a product to the basket.
	 *
	 * @return A valid url string for the rep add to basket action.
	 */
	public static String generateRepAddToBasket(boolean disableBonus, String productId) {
		// The boolean renders as true or false, so disableBonus is always present in the URL,
		// unlike the shopping list flags, which are left out when false. The product id is a
		// String sent unencoded.
		return
			"" + Actions.repAddToBasket + "?" +
			FieldMaps.disableBonus + "=" + disableBonus + "&" +
			FieldMaps.supplierBonusProductId + "=" + productId;
	}

	/**
	 * Assembles the url string for deleting a supplier link.
	 */
	public static final String generateSupplierLinkDeleteRef(SupplierMaster supplier) {
    	// Four-part key from the supplier master: pillar, state, supplier and child supplier id,
    	// in that order.
    	return "" + Actions.supplierLinkDelete + "?" +
			FieldMaps.pillarId + "=" + supplier.getSupplierMasterKey().pillarId + "&" +
			FieldMaps.stateId + "=" + supplier.getSupplierMasterKey().stateId + "&" +
			FieldMaps.supplierId + "=" + supplier.getSupplierMasterKey().supplierId + "&" +
			FieldMaps.supplierChildId + "=" + supplier.getSupplierMasterKey().supplierChildId;
	}

	/**
	 * The long description is taken from the field and percent-encoded. The remaining
	 * values come from the ad product key in the order booking, product, line.
	 */
	public static final String generateAdLongDescRef(AdProduct ap) {
		// String.valueOf turns a null description into the text null, so encodeOutput never
		// receives null here. The booking, product and line number come from the ad product key,
		// fetched once per field.
		return "" + Actions.adLongDesc + "?" +
			FieldMaps.adProductLongDescription + "=" + encodeOutput(String.valueOf(ap.adpLongDescription)) + "&" +
			FieldMaps.adBookingId + "=" + ap.getAdProductKey().bookingId + "&" +
			FieldMaps.adProductId + "=" + ap.getAdProductKey().productId + "&" +
			FieldMaps.adLineNumber + "=" + ap.getAdProductKey().lineNumber;
	}

	public static final String generateShoppingListExcelRef(ShoppingListId id, Name name) {
        // Same id-then-name parameters as generateShoppingListDetailRef, with true only on the
        // first appendURLParameter call, but with the Excel action and no mode flags.
        StringBuffer result = new StringBuffer();
        result.append(Actions.shoppingListExcel);
        appendURLParameter(result, FieldMaps.shoppingListId, id, true);
        appendURLParameter(result, FieldMaps.name, name, false);
        return result.toString();
	}
	
	public static final String generateSupplierLo40(BranchId branchId) {
		return "" + Actions.supplierLo40 + "?" +FieldMaps.branchId + "=" + branchId;		
	}
	
	public static final String generateGenerateLo40Excel(BranchId branchId) {
		
		// Both Lo40 references send only the branch id and differ only in the action.
		return "" + Actions.generateLo40Excel + "?" +FieldMaps.branchId + "=" + branchId;		
	}
	
	public static final String generateApproveOrder(boolean approveOrder,WebOrderId webOrderId) {
		// The approve flag is written as true or false before the web order id, so a false value
		// is sent rather than left out.
		return "" + Actions.approvePendingOrders + "?" +FieldMaps.approveOrder + "=" + approveOrder +
																						"&" + FieldMaps.webOrderId + "=" + webOrderId;		
	}
	
	public static final String generateMovePendingOrderRef(WebOrderId webOrderId) {
		return "" + Actions.movePendingOrderToBasket + "?" + FieldMaps.webOrderId + "=" + webOrderId;
	}

	public static final String generatePendingOrderDetailRef(boolean isOrderDetailFormView, WebOrderId webOrderId) {
		// The arguments come flag first, but the URL puts the web order id first and the flag
		// second. The flag here is a primitive boolean, unlike the IsOrderDetailFormView object
		// used by generateOrderDetailRefForRep.
		return "" + Actions.pendingOrderDetail + "?" +FieldMaps.webOrderId + "=" + webOrderId +
																"&" + FieldMaps.isOrderDetailFormView+ "=" + isOrderDetailFormView;
	}
	
	public static final String generateIBAStoreRef(StoreId ibsStoreId){
		// The store id goes under the shared FieldMaps.storeId name; the IBA rating and supplier
		// references and the KR store references use the same name.
		return "" + Actions.ibaStoreProfile + "?" +FieldMaps.storeId + "=" + ibsStoreId;
	}
	
	public static final String generateIBAStoreQuarterlyRatingRef(StoreId ibsStoreId,QuarterId quarterId){
		return "" + Actions.ibaStoreQuarterlyRatings + "?" +FieldMaps.storeId + "=" + ibsStoreId + "&" + FieldMaps.quarterId + "=" + quarterId;
	}

	public static final String generateIBAStoreQuarterlyRatingRefNew(StoreId ibsStoreId,QuarterId quarterId){
		// Same store and quarter parameters as generateIBAStoreQuarterlyRatingRef, aimed at the
		// ibaStoreQuarterlyRatingsNew action.
		return "" + Actions.ibaStoreQuarterlyRatingsNew + "?" +FieldMaps.storeId + "=" + ibsStoreId + "&" + FieldMaps.quarterId + "=" + quarterId;
	}
	
	public static final String generateIBAStoreSuppliersRef(StoreId ibsStoreId){
		return "" + Actions.ibaStoreSuppliers + "?" +FieldMaps.storeId + "=" + ibsStoreId;
	}
	
	
	/**
	 * IBA Screen Navigation
	 */
	public static final String generateIBAPublishedQuarterRef(QuarterId quarterId, SupplierId supplierId){
		// The quarter is sent under selectedQuarterId rather than the quarterId name used by the
		// store rating references, followed by the supplier id.
		return "" + Actions.ibaSupplierPublishedRatings + "?" + FieldMaps.selectedQuarterId + "=" + quarterId + "&" + FieldMaps.supplierId + "=" + supplierId;
	}
	
	public static final String generateIBASupplierRatingRef(SupplierId supplierId){
		return "" + Actions.ibaQuarterList + "?" + FieldMaps.supplierId + "=" + supplierId;
	}
	
	public static final String generateIBASupplierRatingRef(SupplierChildId supplierId){
		// The SupplierChildId overload sends the child id under the same FieldMaps.supplierId
		// name, so the action receives either kind of id in one parameter. The payment overloads
		// below follow the same pattern.
		return "" + Actions.ibaQuarterList + "?" + FieldMaps.supplierId + "=" + supplierId;
	}
	
	public static final String generateIBASupplierPaymentRef(SupplierId supplierId){
		return "" + Actions.ibaPaymentQuarterList + "?" + FieldMaps.supplierId + "=" + supplierId;
	}
	
	public static final String generateIBASupplierPaymentRef(SupplierChildId supplierId){
		return "" + Actions.ibaPaymentQuarterList + "?" + FieldMaps.supplierId + "=" + supplierId;
	}

	public static final String generateIBAPublishedQuarterNoSpotlightRef(QuarterId quarterId, SupplierId supplierId){
		// Same parameters as generateIBAPublishedQuarterRef, for the
		// ibaSupplierPublishedRatingsNoSpot action.
		return "" + Actions.ibaSupplierPublishedRatingsNoSpot + "?" + FieldMaps.selectedQuarterId + "=" + quarterId + "&" + FieldMaps.supplierId + "=" + supplierId;
	}
	
	public static final String generateIBAQuarterRef(SupplierId supplierId){
		return "" + Actions.ibaSupplierRatings + "?" + FieldMaps.supplierId + "=" + supplierId;
	}
	
	
	public static final String generateIBARewardsExcel(StateId stateId ,SupplierId supplierId){
		// State id precedes supplier id; the audit list Excel reference below uses the same two
		// parameters in the same order.
		return "" + Actions.generateIBARewardsExcel + "?" +FieldMaps.stateId + "=" + stateId+ "&" +FieldMaps.supplierId+"=" +supplierId;
	}
	
	public static final String generateIBAAuditListExcel(StateId stateId ,SupplierId supplierId){
		return "" + Actions.generateIBAAuditListExcel + "?" +FieldMaps.stateId + "=" + stateId+ "&" +FieldMaps.supplierId+"=" +supplierId;
	}

	public static final String generateIBARatingsExcel(StateId stateId){
		return "" + Actions.generateIBARatingsExcel + "?" +FieldMaps.stateId + "=" + stateId;
	}
	
	public static final String generateIBAPageNum(StateId stateId){
		// Targets the generateIBASupplierPaymentSummaryExcelNoSpot action and sends only the state
		// id.
		return "" + Actions.generateIBASupplierPaymentSummaryExcelNoSpot + "?" +FieldMaps.stateId + "=" + stateId;
	}
    public static final ArrayList getParamterList() {
        // A new raw ArrayList is built on each call, so a caller may change the returned list
        // without affecting later calls. It holds 22 distinct strings in the order added.
        ArrayList parameterList = new ArrayList();
        
        parameterList.add("con");
        parameterList.add("sub");
        parameterList.add("sd");
        parameterList.add("side");
        parameterList.add("j_username");
        parameterList.add("j_password");
        parameterList.add("Password");
        parameterList.add("CustomerId");
        parameterList.add("SupplierRepId");
        parameterList.add("StateId");
        parameterList.add("Email");
        parameterList.add("Phone");
        parameterList.add("Name");
        parameterList.add("Company");
        parameterList.add("Comments");
        parameterList.add("ContactPerson");
        parameterList.add("EmailConfirm");
        parameterList.add("EnableInvoices");
        parameterList.add("Fields$XmlDocumentId");
        parameterList.add("x");
        parameterList.add("y");
        parameterList.add("Submit");

        return parameterList;
    }
    
    public static final String generateMIPReviewRef(MIPStatePromoId mipStatePromoId, MIPStoreId mipStoreId) {
    	// State promo id first, then store id.
    	return "" + Actions.mipReviewDetails + "?" + FieldMaps.mipStatePromoId + "=" + mipStatePromoId + "&" + FieldMaps.mipStoreId + "=" + mipStoreId;
    }
    
    public static final String generateMIPReviewDetailsRef(MIPRebateId mipRebateId, MIPStatePromoId mipStatePromoId, MIPStoreId mipStoreId) {
    	// The URL order is rebate id, store id, state promo id, which differs from the argument
    	// order of rebate, state promo, store.
    	return "" + Actions.mipDisputeDetails + "?" + FieldMaps.mipRebateId + "=" + mipRebateId + "&" + 
    				FieldMaps.mipStoreId + "=" + mipStoreId + "&" + FieldMaps.mipStatePromoId + "=" + mipStatePromoId;    	
    	
    }
    
    /**
	 * Assembles the url string for the Key Retail Audit Details Page.
	 */
	public static final String generateKeyRetailAuditRef(CustomerId customerId) {
		// The CustomerId argument is sent under FieldMaps.krCustomerId, the same name used by
		// generateKRAuditExcelRef.
		return "" + Actions.krAuditDetails + "?" + FieldMaps.krCustomerId + "=" + customerId;
	}

	public static final String generateKRStoreQuarterlyRatingRef(StoreId krStoreId,QuarterId quarterId){
		return "" + Actions.krStoreQuarterlyRatings + "?" +FieldMaps.storeId + "=" + krStoreId + "&" + FieldMaps.quarterId + "=" + quarterId;
	}

	public static final String generateKRStorePrevQuarterRatingRef(StoreId krStoreId,QuarterId quarterId){
		// Same store and quarter parameters as generateKRStoreQuarterlyRatingRef, aimed at the
		// krStorePrevQuarterRatings action; the caller's quarter is sent unchanged.
		return "" + Actions.krStorePrevQuarterRatings + "?" +FieldMaps.storeId + "=" + krStoreId + "&" + FieldMaps.quarterId + "=" + quarterId;
	}
	/**
	 * Assembles the url string for the Retailer Quarterly Review Details Page.
	 */
	public static final String generateKRReviewDetailsRef(KRSupplierRebateID krSupplierRebateID, QuarterId quarterId, StoreId krStoreId) {
		// Rebate id, quarter, then store id. The store audit details reference below has the same
		// shape, with a KR supplier id in place of the rebate id.
		return "" + Actions.krStoreQuarterlyReview + "?" + FieldMaps.krSupplierRebateID + "=" + krSupplierRebateID + "&" + FieldMaps.quarterId + "=" + quarterId
					+ "&" + FieldMaps.storeId + "=" + krStoreId;
	}
	
	/**
	 * Generates KR Audit in the Excel format
	 */
	public static final String generateKRAuditExcelRef(CustomerId customerId){
		return "" + Actions.krGenerateAuditExcel + "?" +FieldMaps.krCustomerId + "=" + customerId;
	}

    /**
	 * Assembles the url string for the Retailer Quarterly Store Audit Details Page.
	 */
	public static final String generateStoreAuditDetailsRef(KRSupplierID krSupplierID, QuarterId quarterId, StoreId krStoreId) {
		return "" + Actions.krStoreAuditDetails + "?" + FieldMaps.krSupplierID + "=" + krSupplierID + "&" + FieldMaps.quarterId + "=" + quarterId
					+ "&" + FieldMaps.storeId + "=" + krStoreId;
	}

	public static final String generateKRSupplierPaymentRef(SupplierId supplierId){
		return "" + Actions.krPaymentQuarterList + "?" + FieldMaps.supplierId + "=" + supplierId;
	}
	
	public static final String generateKRSupplierPaymentRef(SupplierChildId supplierId){
		// SupplierChildId overload, sending the child id under FieldMaps.supplierId like the IBA
		// payment overloads.
		return "" + Actions.krPaymentQuarterList + "?" + FieldMaps.supplierId + "=" + supplierId;
	} 

	/**
	 * Generates KR Quarterly Store Rating in the Excel format
	 */
	public static final String generateKRStoreQuarterlyRatingExcelRef(StoreId krStoreId,QuarterId quarterId){
	// Same store and quarter parameters as the KR quarterly rating page, for its Excel action.
	return "" + Actions.krGenerateStoreRatingExcel + "?" +FieldMaps.storeId + "=" + krStoreId + "&" + FieldMaps.quarterId + "=" + quarterId;
	}

}
