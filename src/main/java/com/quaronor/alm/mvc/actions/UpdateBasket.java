/*
 * Applies a submitted basket form to the session basket. perform walks the form's per-row arrays
 * and skips rows whose index is returned as selected. Each remaining row with a usable quantity
 * becomes a BasketRequest, which getBasketRequest builds from the available basket line at the
 * same index. perform then drops unavailable lines tied to selected partial-quantity lines and
 * passes the requests to BasketService with the session's retail flag. On failure it reports the
 * service messages; on success it may attach a persistent-basket helper. User statistics are
 * refreshed either way.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.IsSelected;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.services.BasketService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.PersistentBasketHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MasterId;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.OrigOrderCtnQty;
import com.quaronor.model.field.OrigOrderUnitQty;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

public class UpdateBasket extends HttpActionBase {
    public IsSelected[] isSelected;
    public BasketWrapper basketWrapper;
    public CustomerWrapper customerWrapper;
    /**
     * The row arrays below are parallel: index i in each describes the same form row, and that row
     * is taken to be available basket line i. Every array read in the loop must be at least as
     * long as productIds.
     */
    public ProductId[] productIds;
    public OrderCtnQty[] orderCtnQtys;
    public OrderUnitQty[] orderUnitQtys;
    public PersistentBasketCustomerId persistentBasketCustomerId;
    /**
     * Optional; when null, every request gets the same empty UniversalDealIncGST created in
     * perform.
     */
    public UniversalDealIncGST[] universalDeals;
    public OrderLineStatus[] orderLineStatuses;
    public OrigOrderCtnQty[] origOrderCtnQtys;
    public OrigOrderUnitQty[] origOrderUnitQtys;
    public MasterId[] masterIds;
    
    public ActionTarget perform() throws MetException {

        Log.debug(this, "*********** UpdateBasket.perform() start *************");
        HttpSession session = request.getSession();
        // The IsRetailSession attribute is dereferenced at once and its value is later passed to
        // updateBasket, so it must be present in the session.
        IsRetailSession isRetailSession = (IsRetailSession) session.getAttribute("IsRetailSession");
        Log.debug(this, "******* UpdateBasket.perform() isRetailSession ="+isRetailSession.internalValue()+"*****");
        Basket basket = (Basket) basketWrapper.getValue();
        // Indexes in this list get no request, and are used again below to find partial-quantity
        // lines whose unavailable counterparts are removed.
        List indexesToRemove = ActionHelper.determineSelectedIndexes(isSelected, true);
        List basketRequests = new ArrayList();
        OrderCtnQty orderCtnQty = null;
        OrderUnitQty orderUnitQty = null;
        // Starts as one empty instance. If universalDeals is null, this same object is put on
        // every request; otherwise each row replaces it with its own value.
        UniversalDealIncGST universalDealIncGST = new UniversalDealIncGST();
        OrderLineStatus status = null;
        OrigOrderCtnQty origOrderCtnQty = null;
        OrigOrderUnitQty origOrderUnitQty = null;
        MasterId masterId = null;

        if (productIds != null) {
            for (int i = 0; i < productIds.length; i++) {
                if (!indexesToRemove.contains(new Integer(i))) {
                    orderCtnQty = orderCtnQtys[i];
                    orderUnitQty = orderUnitQtys[i];
                    status = orderLineStatuses[i];
                    origOrderCtnQty = origOrderCtnQtys[i];
                    origOrderUnitQty = origOrderUnitQtys[i];
                    masterId = masterIds[i];
                    if(null != universalDeals) 
                        universalDealIncGST = universalDeals[i];
                    
                    // A row becomes a candidate request when either its carton or its unit
                    // quantity passes isPositiveInteger; every other row goes to the zero-quantity
                    // branch.
                    if (FieldUtility.isPositiveInteger(orderCtnQty)
                            || FieldUtility.isPositiveInteger(orderUnitQty)) {

                        // Example of the filter below: a booked bonus line (isBonus true, non-zero
                        // bookingId) whose status is not PARTIAL_QTY produces no request, even
                        // with a positive quantity. The same line with status PARTIAL_QTY is sent.
                        BasketRequest aReq = getBasketRequest(basket, i, origOrderCtnQty, origOrderUnitQty, masterId, status);

                        // Partial-quantity bonus lines with a booking are added, as are all
                        // lines that are not booked bonus lines.
                        if(OrderLineStatus.PARTIAL_QTY.equals(status) && 
                                aReq.isBonus.internalValue() && aReq.bookingId != null && aReq.bookingId.internalValue()!=0
                                || 
                                (!aReq.isBonus.internalValue() || aReq.bookingId == null || aReq.bookingId.internalValue()==0)) {
                            
                            // The request was built from the line's stored deal and quantities;
                            // these assignments replace them with the submitted row values.
                            // Example: a line stored at 2 cartons with 5 entered in the form goes
                            // out with ctnQty 5.
                            aReq.universalDealIncGST = universalDealIncGST;
                            aReq.ctnQty = orderCtnQty;
                            aReq.unitQty = orderUnitQty;
                            basketRequests.add( aReq );
                        }
                    }
                    else {
                        // Only partial-quantity rows with both quantities exactly zero still send
                        // a request, carrying the zeros. Any other row without a positive
                        // quantity, such as a normal line set to 0 cartons and 0 units, sends
                        // nothing.
                        if( OrderLineStatus.PARTIAL_QTY.equals(status) && orderCtnQty.internalValue()==0 && orderUnitQty.internalValue()==0) {
                            BasketRequest aReq = getBasketRequest(basket, i, origOrderCtnQty, origOrderUnitQty, masterId, status);
                            aReq.universalDealIncGST = universalDealIncGST;
                            aReq.ctnQty = orderCtnQty;
                            aReq.unitQty = orderUnitQty;
                            basketRequests.add( aReq );
                        }
                    }
                }
            }
        }
        
        List unavailableLines = basket.getLinesUnavailable();
        
        // Each selected index picks the available line at that index, and only PARTIAL_QTY lines
        // lead to removals. An unavailable line is removed when its status matches, its product id
        // text matches, and its childId equals the available line's masterId. This runs before
        // updateBasket, so the service sees the basket without those lines.
        for (int i = 0; i < indexesToRemove.size(); i++) {
            BasketLine aLine = basket.getLinesAvailable().get((Integer) indexesToRemove.get(i));
            if ( aLine.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue())) {
                for(int j=0; j<unavailableLines.size(); j++) {
                    BasketLine unaLine = (BasketLine)unavailableLines.get(j);
                    if( aLine.status.internalValue().equals(unaLine.status.internalValue()) &&
                            unaLine.getProductId().getAsText().equals(aLine.getProductId().getAsText()) &&
                            aLine.masterId.internalValue() == unaLine.childId.internalValue()) {
                        basket.removeUnavailableLine(j);
                    }
                }
            }
        }

        BasketService bs = new BasketService();
        ServiceResult sr = bs.updateBasket(basket, basketRequests, isRetailSession.internalValue());

        // On failure the service messages are exposed to the view. On success a persistent-basket
        // helper is attached only when both a customer and persistentBasketCustomerId are present.
        if (sr.isInError()) {
            messages = sr.getMessagesAsArray();
        }
        else {
            Customer customer = (Customer) customerWrapper.getValue();
            if (customer != null) {
                if (persistentBasketCustomerId != null) {
                    basket.setIBasketPersister(new PersistentBasketHelper(customer, basket));
                }
            }
        }
        // Runs after either outcome, recording the basket's current item count against its
        // customer.
        UserStatsCache.updateUserStats(basket.getCustomer(), basket.getItemCount());

        return null;
    }

    /**
     * Builds a request from available line i, or returns null when the basket has no available
     * lines or fewer than i+1 of them. The constructor is chosen by whether the line has a
     * non-zero bookingId and whether status is PARTIAL_QTY. Only the partial-quantity variants
     * carry the form's original quantities, masterId and status.
     */
    private BasketRequest getBasketRequest(Basket basket, int i, OrigOrderCtnQty origOrderCtnQty, OrigOrderUnitQty origOrderUnitQty, MasterId masterId, OrderLineStatus status) {

        List basketLineList = basket.getLinesAvailable();
        BasketRequest basketRequest = null;

        if (basketLineList != null && basketLineList.size() > i) {
            BasketLine basketLine = (BasketLine) basketLineList.get(i);

            // Booked lines copy their deal details into the request: booking, price override,
            // supplier deal, ad quantities and units, parcel and target type.
            if( basketLine.bookingId != null && basketLine.bookingId.internalValue() != 0 ) {
                if(OrderLineStatus.PARTIAL_QTY.equals(status) ) {
                    basketRequest = new BasketRequest(basketLine.getProductId(), basketLine.ctnQty,
                            basketLine.unitQty, basketLine.universalDealIncGST, basketLine.bookingId,
                            basketLine.priceOverride, basketLine.suppDeal,
                            basketLine.adReqQty,
                            basketLine.adBonusQty, 
                            basketLine.adReqUom,
                            basketLine.adBnsUom,
                            basketLine.adBnsProductId, 
                            basketLine.supplierRepId, i,
                            basketLine.adMaxQtyCust,
                            basketLine.adLineNumber,
                            basketLine.adType,
                            basketLine.supplierRefId,
                            basketLine.parcelId,
                            basketLine.adTargetType,
                            origOrderCtnQty,
                            origOrderUnitQty,
                            masterId,
                            status
                            );
                }
                else {
                    // Non-partial booked lines pass isExemptBonus in place of the original
                    // quantities, masterId and status.
                    basketRequest = new BasketRequest(basketLine.getProductId(), basketLine.ctnQty,
                            basketLine.unitQty, basketLine.universalDealIncGST, basketLine.bookingId,
                            basketLine.priceOverride, basketLine.suppDeal,
                            basketLine.adReqQty,
                            basketLine.adBonusQty, 
                            basketLine.adReqUom,
                            basketLine.adBnsUom,
                            basketLine.adBnsProductId, 
                            basketLine.supplierRepId, i,
                            basketLine.adMaxQtyCust,
                            basketLine.adLineNumber,
                            basketLine.adType,
                            basketLine.supplierRefId,
                            basketLine.parcelId,
                            basketLine.adTargetType,
                            basketLine.isExemptBonus
                            );
                }

                // isBonus is copied only for booked lines, so perform's bonus filter sees the
                // line's own flag only in this case.
                basketRequest.isBonus = basketLine.isBonus;
            }
            else {
                if(OrderLineStatus.PARTIAL_QTY.equals(status) ) {
                    basketRequest = new BasketRequest(basketLine.getProductId(), basketLine.ctnQty,
                            basketLine.unitQty, basketLine.universalDealIncGST, i,
                            origOrderCtnQty,
                            origOrderUnitQty,
                            masterId,
                            status);
                }
                else {
                    // Plain unbooked line: only product, current quantities, deal and the row
                    // index are passed.
                    basketRequest = new BasketRequest(basketLine.getProductId(), basketLine.ctnQty,
                            basketLine.unitQty, basketLine.universalDealIncGST, i);
                }
            }
        }

        return basketRequest;
    }

}
