/*
 * Handles a form post that edits a basket. validate checks each submitted row's price override and
 * bonus flags against the product views. perform removes ticked lines and sends the remaining rows
 * to BasketService as update requests. Both methods read the same parallel request arrays by row
 * index, and productIds sets the row count. The pvw and allowance fields are working state written
 * by validate and perform, and getUniversalDealMap reads pvw, so that field must already hold the
 * views when perform calls it.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.IsSelected;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.BasketService;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.BaseCostPriceExGST;
import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.MasterId;
import com.quaronor.model.field.NoClaimBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.OrigOrderCtnQty;
import com.quaronor.model.field.OrigOrderUnitQty;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Allowance;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Each array field holds one entry per submitted row, and entries at the same index describe the
 * same row. productIds sets how many rows are processed, so arrays read without a length check,
 * such as orderCtnQtys, priceOverrides, orderLineStatuses, origOrderCtnQtys and masterIds, must be
 * at least that long.
 */
public class TurnInUpdateBasket extends HttpActionBase {
    // Request parameters
    public IsSelected[] isSelected;
    /**
     * Holds the Basket that perform edits in place before passing it to BasketService.
     */
    public BasketWrapper basketWrapper;
    /**
     * Supplies the Customer used for product lookups and for the key fields of allowances built on
     * the fly.
     */
    public CustomerWrapper customerWrapper;
    public ProductId[] productIds;
    public OrderCtnQty[] orderCtnQtys;
    public OrderUnitQty[] orderUnitQtys;
    /**
     * Override price per row; zero means no override, and validate rejects negative values and a
     * positive override on a bonus row.
     */
    public PriceOverride[] priceOverrides;
    /**
     * A row counts as bonus only if its entry has a non-null value and its index is in the list
     * ActionHelper builds from this array; perform reads it without a null check, so it must be
     * present.
     */
    public IsBonus[] isBonuses;
    /**
     * In perform a bonus row is also marked exempt even when this box is not ticked; validate does
     * not apply that rule.
     */
    public IsExemptBonus[] isExemptBonuses;
    public NoClaimBonus[] noClaimBonuses;
    /**
     * Per-row ceiling that validate compares the override against.
     */
    public BaseCostPriceExGST[] baseCostPrice;
    /**
     * When present, its value is used as the product views instead of a ProductService lookup.
     */
    public Catalog productList;
    /**
     * Working state, not input: validate and perform set it to the allowance found for the current
     * row.
     */
    public Allowance allowance;
    /**
     * Working state: validate fills it from productList or a lookup, and getUniversalDealMap
     * iterates it.
     */
    public ProductViewWrapper pvw;
    public UniversalDealExGST[] universalDeals;
    /**
     * Rows with status PARTIAL_QTY get the longer BasketRequest that also carries original
     * quantities, master id and status.
     */
    public OrderLineStatus[] orderLineStatuses;
    public OrigOrderCtnQty[] origOrderCtnQtys;
    public OrigOrderUnitQty[] origOrderUnitQtys;
    public MasterId[] masterIds;

    /**
     * Removes ticked lines, builds one BasketRequest per remaining row that has a positive
     * quantity or is a PARTIAL_QTY row set to zero, and calls BasketService.updateBasket; service
     * errors are stored in messages.
     */
    public ActionTarget perform() throws MetException {
        Log.debug(this, "*********** TurnInUpdateBasket.perform() start *************");
        HttpSession session = this.request.getSession();
        // Read from the session without a null check, and used on the next line, so the attribute
        // must be set before this action runs.
        IsRetailSession isRetailSession = (IsRetailSession) session.getAttribute("IsRetailSession");

        Log.debug(this, "******* TurnInUpdateBasket.perform() isRetailSession =" + isRetailSession.internalValue() + "*****");

        // Edited in place: lines are removed from it directly and it is then passed to the service
        // with the requests.
        Basket basket = (Basket) this.basketWrapper.getValue();

        // Get the Map of Universal Deals
        HashMap universalDealMap = this.getUniversalDealMap();

        // Determine which items in avail are selected for removal
        List indexesToRemove = ActionHelper.determineSelectedIndexes(this.isSelected, true);
        // Determine which items in avail are selected for as bonus items
        List indexesSelectedBonus = ActionHelper.determineSelectedIndexes(this.isBonuses, false);
        // Unlike the removal list, the bonus lists here are built with the flag false; validate
        // builds all four with true.
        List indexesSelectedExemptBonus = ActionHelper.determineSelectedIndexes(this.isExemptBonuses, false);
        List indexesSelectedNoClaimBonus = ActionHelper.determineSelectedIndexes(this.noClaimBonuses, false);

        //Lines Unavailable
        List unavailableLines = basket.getLinesUnavailable();

        //Remove the available lines
        for(int i=0;i<indexesToRemove.size();i++)
        {
            // Removal indexes come from the form rows and address the basket's available lines, so
            // form row i is taken to be available line i.
            BasketLine aLine = basket.getLinesAvailable().get(((Integer) indexesToRemove.get(i)).intValue());

            boolean isBonusALine = aLine.isBonus.internalValue();
            int priceOverrideALine = aLine.priceOverride.internalValue();
            boolean isTurnInA = false;
            // isTurnInA marks a line that is neither a bonus nor price-overridden, the third kind
            // used for matching below.
            if (isBonusALine == false && priceOverrideALine == 0)
            {
                isTurnInA = true;
            }

            //If the matching line exists in the partial list remove that too
            if (aLine.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue()))
            {
                // Scan the unavailable lines for the counterpart of this partial line.
                for(int j=0; j<unavailableLines.size();j++)
                {
                    BasketLine unaLine = (BasketLine) unavailableLines.get(j);

                    boolean isBonusUnaLine = unaLine.isBonus.internalValue();
                    int priceOverrideUnaLine = unaLine.priceOverride.internalValue();
                    boolean isTurnInUn = false;
                    if (isBonusUnaLine == false && priceOverrideUnaLine == 0)
                    {
                        isTurnInUn = true;
                    }
                    // A match needs equal status, the same kind (both bonus, both overridden, or
                    // both plain), the same product id text, and this line's masterId equal to the
                    // other's childId. Example: an available plain line with masterId 7 matches an
                    // unavailable plain line with childId 7, the same product and the same status.
                    if ((aLine.status.internalValue().equals(unaLine.status.internalValue())) &&
                        ((isBonusALine == true && isBonusUnaLine ==true) || (priceOverrideALine > 0 && priceOverrideUnaLine > 0) || (isTurnInA == true && isTurnInUn == true)) &&
                        (unaLine.getProductId().getAsText().equals(aLine.getProductId().getAsText())) &&
                        (aLine.masterId.internalValue() == unaLine.childId.internalValue())
                       )
                    {
                        basket.removeUnavailableLine(j);
                    }
                }
            }

            //Now remove the Line
            basket.removeAvailableLine(((Integer) indexesToRemove.get(i)).intValue());
        }
        // Now update quantities and prices
        List basketRequests = new ArrayList();
        // Declared outside the loop and reassigned for each row.
        OrderCtnQty orderCtnQty = null;
        OrderUnitQty orderUnitQty = null;
        PriceOverride priceOverride = null;
        // Cleared before reuse and set again only when productList is present, so without
        // productList no allowance is looked up below.
        this.pvw = null;
        // A fresh result; its error check below runs before any service call.
        ServiceResult result = new ServiceResult();
        if(this.productList != null)
            this.pvw = (ProductViewWrapper) this.productList.getValue();

        // Replaced for each row from the deal map; getUniversalDealMap always returns a map, so
        // the lookup below always runs.
        UniversalDealExGST  universalDealExGST = new UniversalDealExGST();

        // Walks the submitted rows; index i selects the same row in every parallel array.
        for (int i = 0; i < this.productIds.length; i++)
        {

            // Rows ticked for removal produce no request.
            if(!indexesToRemove.contains(new Integer(i)))
            {
                orderCtnQty = this.orderCtnQtys[i];
                orderUnitQty = this.orderUnitQtys[i];
                priceOverride = this.priceOverrides[i];
                /* Contains any partially fulfilled qty details - Add this to the basket request
                   so no duplicate line is created and the line gets updated.
                  */
                OrderLineStatus status = this.orderLineStatuses[i];
                OrigOrderCtnQty origOrderCtnQty = this.origOrderCtnQtys[i];
                OrigOrderUnitQty origOrderUnitQty = this.origOrderUnitQtys[i];
                MasterId masterId = this.masterIds[i];

                // Flags start false and are switched on only by the checks below.
                IsBonus isBonus = new IsBonus();
                IsExemptBonus isExemptBonus = new IsExemptBonus();
                NoClaimBonus noClaimBonus = new NoClaimBonus();
                isBonus.internalValue(false);
                isExemptBonus.internalValue(false);
                noClaimBonus.internalValue(false);

                // Reset per row so an allowance found for an earlier row is not carried over.
                this.allowance = null;

                orderCtnQty = this.orderCtnQtys[i];
                orderUnitQty = this.orderUnitQtys[i];
                priceOverride = this.priceOverrides[i];

                // Products missing from the map get a zero deal.
                if (universalDealMap != null) {
                    if (universalDealMap.containsKey(this.productIds[i].internalValue())) {
                        universalDealExGST = (UniversalDealExGST)universalDealMap.get(this.productIds[i].internalValue());
                    } else {
                      //Create and assign an empty UniversalDealExGST
                        universalDealExGST = new UniversalDealExGST(0);
                    }
                }

                //Get the Allowance for the product
                if(this.pvw != null)
                {
                    // There is no break on a match, so when several views match the row the last
                    // one wins.
                    for(int idx=0; idx<this.pvw.size();idx++)
                    {
                        Allowance allw = this.pvw.getProduct(idx).getAllowance();

                        // A stored allowance for the matching product is used as is.
                        if(allw != null)
                        {
                            if(allw.getAllowanceKey().productId.internalValue().equals(this.productIds[i].internalValue()))
                            {
                                allowance = allw;
                            }
                        }
                        else if (allw == null)
                        {
                            // Without a stored allowance, a promoted product gets a temporary
                            // allowance keyed by the customer's pillarId, stateId and customerId
                            // plus the row's product id, valued at the promotion's allowanceExGST.
                            if (this.pvw.getProduct(idx).isInPromotion())
                            {
                                 if(this.pvw.getProduct(idx).getProductId().internalValue().equals(this.productIds[i].internalValue()))
                                {
                                    //create a new allowance
                                    Customer cust = (Customer) this.customerWrapper.getValue();
                                    Allowance tempAllowance = new Allowance(cust.getCustomerKey().pillarId, cust.stateId, cust.getCustomerKey().customerId, productIds[i]);
                                    tempAllowance.alwAllowanceExGst.internalValue(this.pvw.getProduct(idx).getPromotionalProduct().allowanceExGST.internalValue());
                                     allowance = tempAllowance;
                                }
                            }
                            else
                            {
                                // Otherwise, a product with a universal deal can supply a
                                // temporary allowance valued at that deal.
                                if(this.pvw.getProduct(idx).getProductId().equals(this.productIds[i].internalValue()) && this.pvw.getProduct(idx).getUniversalDeal() != null )
                                {
                                    //create a new allowance
                                    Customer cust = (Customer) this.customerWrapper.getValue();
                                    Allowance  tempAllowance = new Allowance(cust.getCustomerKey().pillarId, cust.stateId, cust.getCustomerKey().customerId, productIds[i]);
                                    tempAllowance.alwAllowanceExGst.internalValue(this.pvw.getProduct(idx).getUniversalDeal().getUniversalDealExGST());
                                    allowance = tempAllowance;
                                }
                            }
                        }
                    }
                }

                //Determine if this line is a bonus
                if(i<this.isBonuses.length && (this.isBonuses[i].getValue() != null) && (indexesSelectedBonus.contains( new Integer(i))))
                {
                    // Requires the row to be in range of isBonuses, its entry to have a value and
                    // its index to be selected.
                    isBonus = new IsBonus(true);
                }

                //Determine if this line is an exempt bonus
                if(isExemptBonuses != null && i<this.isExemptBonuses.length && (this.isExemptBonuses[i].getValue() != null) && (indexesSelectedExemptBonus.contains( new Integer(i)) || isBonus.internalValue()))
                {
                    // Set when the exempt box is ticked or when the row is already a bonus.
                    isExemptBonus = new IsExemptBonus(true);
                }

                //Determine if this line is a no claim bonus
                if(noClaimBonuses != null && i<this.noClaimBonuses.length && (this.noClaimBonuses[i].getValue() != null) && (indexesSelectedNoClaimBonus.contains( new Integer(i))))
                {
                    // Same three conditions as the bonus check, applied to the no-claim array.
                    noClaimBonus = new NoClaimBonus(true);
                }

                // A row needs a positive carton or unit quantity to produce an ordinary update
                // request.
                if (FieldUtility.isPositiveInteger(orderCtnQty) || FieldUtility.isPositiveInteger(orderUnitQty))
                {
                    // Construct basket request for an update to a basket
                    // line.
                    if(!OrderLineStatus.PARTIAL_QTY.equals(status) )
                    {
                        // The row index i is passed along with the request.
                        basketRequests.add(new BasketRequest(productIds[i], orderCtnQty, orderUnitQty, priceOverride, isBonus, isExemptBonus, noClaimBonus,allowance,  universalDealExGST,i));
                    }
                    else
                    {
                        // Partial rows use the longer form with original quantities, masterId and
                        // status.
                        basketRequests.add(new BasketRequest(productIds[i], orderCtnQty, orderUnitQty, priceOverride, isBonus, isExemptBonus, noClaimBonus,allowance,  universalDealExGST, origOrderCtnQty, origOrderUnitQty,masterId,status,i));
                    }
                }
                else if (OrderLineStatus.PARTIAL_QTY.equals(status) && orderCtnQty.internalValue() == 0 && orderUnitQty.internalValue() == 0)
                {
                    // A partial row set to zero cartons and zero units still sends a request,
                    // while other rows with no positive quantity are dropped.
                    basketRequests.add(new BasketRequest(productIds[i], orderCtnQty, orderUnitQty, priceOverride, isBonus, isExemptBonus, noClaimBonus,allowance,  universalDealExGST, origOrderCtnQty, origOrderUnitQty,masterId,status,i));
                }

            }
        }

        BasketService service = new BasketService();

        // If result reports an error its messages are returned without calling the service;
        // otherwise updateBasket applies the requests to basket.
        if(result.isInError())
        {
            this.messages = result.getMessagesAsArray();
        }
        else
        {
            // The session's retail flag is passed through to the service.
            result = service.updateBasket(basket, basketRequests, isRetailSession.internalValue());

            if (result.isInError())
            {
                this.messages = result.getMessagesAsArray();
            }
        }

        // Returns null as the target; messages, when set, carry any errors.
        return null;
    }

    /**
     * Method to construct a map of universal deals. The key will be the product id and the data will be
     * the universal deal value
     * @return HashMap
     */
    public HashMap getUniversalDealMap() {

        // Created before the try, so callers always get a map, possibly empty or partial when an
        // exception cuts the loop short.
        HashMap universalDeals = new HashMap();
        ProductViewWrapper pvw = null;
        try {
            ProductService prodService = new ProductService();
            Customer cust = (Customer) this.customerWrapper.getValue();

            // Views come from productList or from a lookup of productIds for the customer, but the
            // loop below reads the field this.pvw, so that field must already hold the views.
            if(this.productList != null)
            {
                pvw = (ProductViewWrapper) this.productList.getValue();
            }
            else
            {
                pvw = prodService.findProductViewsByIdArray(cust,this.productIds);
            }

            ProductHelper productHelper = new ProductHelper();

            ProductView productView = null;

            // If this.pvw is null the NullPointerException is caught below and the map is returned
            // as built so far.
            for (int j = 0; j < this.pvw.size(); j++)
            {
                productView = this.pvw.getProduct(j);
                // One helper is reused; each view is set on it before its deal is read.
                productHelper.setProduct(this.pvw.getProduct(j));

                // A later view with the same product id replaces the earlier entry.
                universalDeals.put(productView.getProductId().internalValue(), productHelper.getUniversalDealExGSTForProduct());
            }

        } catch (Exception e) {
            // Errors are printed, not rethrown.
            e.printStackTrace();
        }
        return universalDeals;
    }

    /**
     * Returns null when every row passes, or one message for the first failing row; rows are
     * checked in order, and any exception is reported as INVALID_PRICE_OVERRIDE on the row being
     * checked.
     */
    public Message[] validate() throws MetException {
        // Row being checked, kept for the catch block; it stays 0 if the failure comes before the
        // loop.
        int line = 0;
        try {
            ProductService prodService = new ProductService();
            Customer cust = (Customer) this.customerWrapper.getValue();
            // Sets the pvw field, which the checks below and getUniversalDealMap read.
            if (this.productList != null)
            {
                this.pvw = (ProductViewWrapper) this.productList.getValue();
            }
            else
            {
                this.pvw = prodService.findProductViewsByIdArray(cust,this.productIds);
            }

            // No rows means nothing to reject, so null is returned.
            if(this.productIds == null)
                return null;

            for (int i = 0; i < this.productIds.length; i++)
            {
                line = i;
                // Determine which items in avail are selected for removal
                List indexesToRemove = ActionHelper.determineSelectedIndexes(this.isSelected, true);
                // Determine which items in avail are selected for as bonus items
                List indexesSelectedBonus = ActionHelper.determineSelectedIndexes(this.isBonuses, true);
                // All four lists use the flag true here, unlike perform's bonus lists, and they
                // are rebuilt on each row though their inputs do not change.
                List indexesSelectedExemptBonus = ActionHelper.determineSelectedIndexes(this.isExemptBonuses, true);
                List indexesSelectedNoClaimBonus = ActionHelper.determineSelectedIndexes(this.noClaimBonuses, true);

                // Unlike perform, a bonus row is not treated as exempt here.
                IsBonus isBonus = new IsBonus();
                IsExemptBonus isExemptBonus = new IsExemptBonus();
                NoClaimBonus noClaimBonus = new NoClaimBonus();

                //Determine if this line is a bonus
                if(i<this.isBonuses.length && (this.isBonuses[i].getValue() != null) && (indexesSelectedBonus.contains( new Integer(i))))
                {
                    isBonus = new IsBonus(true);
                }

                //Determine if this line is an exempt bonus
                if(isExemptBonuses != null && i<this.isExemptBonuses.length && (this.isExemptBonuses[i].getValue() != null) && (indexesSelectedExemptBonus.contains( new Integer(i))))
                {
                    isExemptBonus = new IsExemptBonus(true);
                }

                //Determine if this line is a no claim bonus
                if(noClaimBonuses != null && i<this.noClaimBonuses.length && (this.noClaimBonuses[i].getValue() != null) && (indexesSelectedNoClaimBonus.contains( new Integer(i))))
                {
                    noClaimBonus = new NoClaimBonus(true);
                }

                // Checks run in this order and the first hit returns: override on a bonus row,
                // no-claim without bonus, negative override, then override above base cost.
                if (this.priceOverrides[i].internalValue() > 0 && isBonus.internalValue())
                {
                    return new Message[] { new MessageBase(MessageCodes.PRICE_OVERRIDE, null, PriceOverride.class, i) };
                }
                else if (!isBonus.internalValue() && noClaimBonus.internalValue())
                {
                    return new Message[] { new MessageBase(MessageCodes.NOT_BONUS, null, NoClaimBonus.class, i) };
                }
                else if (this.priceOverrides[i].internalValue() < 0)
                {
                    return new Message[] { new MessageBase(MessageCodes.INVALID_PRICE_OVERRIDE, null, PriceOverride.class, i) };
                }
                else if (this.priceOverrides[i].internalValue()/100 > this.baseCostPrice[i].internalValue()/100)
                {
                    // Both sides are divided by 100 first; with integer values this compares whole
                    // hundreds, so 1350 against 1320 passes (13 vs 13) while 1400 against 1320
                    // fails (14 vs 13).
                    return new Message[] { new MessageBase(MessageCodes.MAX_PRICE_OVERRIDE, null, PriceOverride.class, i) };
                }


                // Validate Price Overrides
                if(!indexesToRemove.contains( new Integer(i)))
                {
                    // Without views, no allowance check runs.
                    if ( this.pvw != null)
                    {
                        for(int idx=0; idx<this.pvw.size();idx++)
                        {
                            Allowance allw = this.pvw.getProduct(idx).getAllowance();

                            if(allw != null)
                            {
                                if(allw.getAllowanceKey().productId.internalValue().equals(this.productIds[i].internalValue()))
                                {
                                    // Stores the match in the shared allowance field.
                                    this.allowance = allw;

                                    if (this.priceOverrides[i] != null && this.allowance != null)
                                    {
                                        if(this.pvw.getProduct(idx).getUniversalDeal() != null)
                                        {
                                            // A set override may not go below allowance plus
                                            // universal deal: allowance 500 and deal 200 reject
                                            // 650 but accept 700; an override of 0 is not checked.
                                            if (this.priceOverrides[i].internalValue() > 0 && this.priceOverrides[i].internalValue() < (this.allowance.alwAllowanceExGst.internalValue() + this.pvw.getProduct(idx).getUniversalDeal().getUniversalDealExGST()))
                                            {
                                                return new Message[] { new MessageBase(MessageCodes.INVALID_PRICE_OVERRIDE, null, PriceOverride.class, i) };
                                            }
                                        }
                                        else
                                        {
                                            // Without a deal the floor is the allowance alone.
                                            if (this.priceOverrides[i].internalValue() > 0 && this.priceOverrides[i].internalValue() < (this.allowance.alwAllowanceExGst.internalValue()))
                                            {
                                                return new Message[] { new MessageBase(MessageCodes.INVALID_PRICE_OVERRIDE, null, PriceOverride.class, i) };
                                            }
                                        }
                                    }
                                }
                            }
                            else if (allw == null)
                            {
                                // Without a stored allowance, a promoted product's floor is its
                                // promotional allowanceExGST, plus the universal deal if it has
                                // one.
                                if(this.pvw.getProduct(idx).isInPromotion())
                                {
                                    if(this.pvw.getProduct(idx).getProductId().internalValue().equals(this.productIds[i].internalValue()))
                                    {
                                        //create a new allowance
                                         Allowance tempAllowance = new Allowance(cust.getCustomerKey().pillarId, cust.stateId, cust.getCustomerKey().customerId, productIds[i]);
                                        tempAllowance.alwAllowanceExGst.internalValue(this.pvw.getProduct(idx).getPromotionalProduct().allowanceExGST.internalValue());
                                        // Stored in the shared field; the check below reads the
                                        // promotional values directly.
                                        allowance = tempAllowance;
                                    }

                                    if(this.pvw.getProduct(idx).getProductId().internalValue().equals(this.productIds[i].internalValue()))
                                    {
                                        if (this.pvw.getProduct(idx).getUniversalDeal() != null)
                                        {
                                            // Same floor rule as above: promotional allowance 300
                                            // with deal 100 rejects an override of 350.
                                            if (this.priceOverrides[i].internalValue() > 0 && ((this.pvw.getProduct(idx).getPromotionalProduct().allowanceExGST.internalValue() + this.pvw.getProduct(idx).getUniversalDeal().getUniversalDealExGST()) > this.priceOverrides[i].internalValue()))
                                            {
                                                return new Message[] { new MessageBase(MessageCodes.INVALID_PRICE_OVERRIDE, null, PriceOverride.class, i) };
                                            }
                                        }
                                        else
                                        {
                                            if (this.priceOverrides[i].internalValue() > 0 && (this.pvw.getProduct(idx).getPromotionalProduct().allowanceExGST.internalValue() > this.priceOverrides[i].internalValue()))
                                            {
                                                return new Message[] { new MessageBase(MessageCodes.INVALID_PRICE_OVERRIDE, null, PriceOverride.class, i) };
                                            }
                                        }
                                    }
                                }
                                else if (this.pvw.getProduct(idx).getProductId().internalValue().equals(this.productIds[i].internalValue()))
                                {
                                    // A product outside promotion with no allowance only needs a
                                    // set override to be at least its universal deal, when it has
                                    // one.
                                    if(this.priceOverrides[i].internalValue() > 0 && this.pvw.getProduct(idx).getUniversalDeal() != null && this.pvw.getProduct(idx).getUniversalDeal().getUniversalDealExGST() > this.priceOverrides[i].internalValue())
                                    {
                                        return new Message[] { new MessageBase(MessageCodes.INVALID_PRICE_OVERRIDE, null, PriceOverride.class, i) };
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a failed lookup or a short array, is reported as an invalid
            // override on the current row.
            return new Message[] { new MessageBase(MessageCodes.INVALID_PRICE_OVERRIDE, null, PriceOverride.class, line) };
        }

        // Null means every row passed.
        return null;
    }

}
