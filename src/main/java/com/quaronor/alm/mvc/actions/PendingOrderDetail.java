package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsOrderDetailFormView;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.Customer;

/**
 * Show details for an order that has not yet been converted to an invoice. Current customer must own that order.
 */
public class PendingOrderDetail extends ActionBase {
    
    //-------------------------------------------------------------------------
    // Fields (Input)
    //-------------------------------------------------------------------------
    public WebOrderId webOrderId;
    
    public CustomerWrapper customer;
    
    //-------------------------------------------------------------------------
    // Fields (Output)
    //-------------------------------------------------------------------------
    public OrderWrapper order;
    public IsOrderDetailFormView isOrderDetailFormView;
    
    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    public ActionTarget perform() throws MetException {
        // Populate order using the weborderID and customer ID.
        try {
            OrderService orderService = new OrderService();
            // The lookup uses both customer and order id, so an order is only found for the
            // customer passed in.
            order = new OrderWrapper(orderService.findViewOrder((Customer) customer.getValue(), webOrderId));
        } catch (Exception e) {
            // No such pending order was found
        }
        
        // The detail page is shown even when lookup fails; order then stays null.
        return Targets.PENDING_ORDER_DETAIL;
    }

}
