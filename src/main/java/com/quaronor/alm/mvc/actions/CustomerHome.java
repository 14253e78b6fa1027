/*
 * Builds the customer home page data for the customer in the request's wrapper. perform loads
 * customer deals, flyer deals and web-expo deals on every request. Only for a retail session does
 * it go further, loading either the orders pending approval or the order summary, major group name
 * and shopping lists, and choosing the target from that. Results are stored in the public fields
 * rather than returned, and a set mobile flag replaces whatever target was chosen.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BusinessDealsWrapper;
import com.quaronor.alm.mvc.uifields.CustomerDealsWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.ExpoDealsWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.common.services.BusinessDealsService;
import com.quaronor.common.services.CustomerDealsService;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.OrderService;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.DealsType;
import com.quaronor.model.field.MajorGroupName;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Source;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MajorGroup;
import com.quaronor.util.system.Log;

import java.util.List;

import javax.servlet.http.HttpSession;

public class CustomerHome extends HttpActionBase {
    /**
     * Its value is cast to Customer and used as the key for every service lookup in perform.
     */
    public CustomerWrapper customer;

    /**
     * Copied from the customer's name at the start of perform.
     */
    public Name name;
    public OrderSummaryWrapper orderSummary;

    public ShoppingListsWrapper shoppingLists;

    /**
     * The source of incoming request
     */
    public Source source;

    /**
     * Set only on the CUSTOMER_HOME paths, and holds an empty name when the customer has no major
     * group.
     */
    public MajorGroupName majorGroupName;

    /**
     * Customer Deals
     */
    public CustomerDealsWrapper customerDealsWrapper;
    /**
     * Business Deals
     */
    public BusinessDealsWrapper businessDealsWrapper;
    /**
     * Latest Webexpo
     */
    public ExpoDealsWrapper expoDealsWrapper;
    /**
     * flag to indicate the mobile version of the page.
     */
    public MobileFlag mobileFlag;

    public ActionTarget perform() throws MetException {
        Log.debug(this, "*********** CustomerHome.perform() start *************");
        ActionTarget actionTarget = null;

        try {
            HttpSession session = request.getSession();
            // This attribute decides the retail branch below. If it is absent, the next line
            // throws, the catch only logs it, and the method ends with no target unless the mobile
            // flag is set.
            IsRetailSession isRetailSession = (IsRetailSession) session.getAttribute("IsRetailSession");
            Log.debug(this, "******* CustomerHome.perform() isRetailSession =" + isRetailSession.internalValue() + "******");
            Customer customerObject = (Customer) customer.getValue();
            name = customerObject.name;
            
            CustomerDealsService customerDealsService = new CustomerDealsService();
            // Deals are loaded before the retail check, so a non-retail session still gets all
            // three deal wrappers filled.
            customerDealsWrapper = new CustomerDealsWrapper(customerDealsService.findCustomerDeals(customerObject));
            
            BusinessDealsService businessDealsService = new BusinessDealsService();
            // One service serves both deal kinds; only the DealsType passed differs, FLYER here
            // and WEBEXPO on the next line.
            businessDealsWrapper = new BusinessDealsWrapper(businessDealsService.findBusinessDeals(customerObject, DealsType.FLYER.internalValue()));
            expoDealsWrapper = new ExpoDealsWrapper(businessDealsService.findExpoDeals(customerObject, DealsType.WEBEXPO.internalValue()));
            
            OrderService orderService = new OrderService();
            if (isRetailSession.internalValue()) {
               
                // Matched case-insensitively, so "HOME" also counts, while a null source skips the
                // pending-order check and takes the plain home path.
                if(source!=null && source.internalValue().equalsIgnoreCase("home")) {
                    boolean pendingOrderPresent = orderService.findPendingOrders(customerObject);
                    // With pending orders the page gets only the orders awaiting approval;
                    // shopping lists and the major group are not loaded on this path.
                    if(pendingOrderPresent) {
                    	
                    	// The retail flag passed here is always true, since this code runs only
                    	// inside the retail branch.
                    	List unapprovedOrders = orderService.findCustomerOrderApprovalPending(customerObject, isRetailSession.internalValue());
                        orderSummary = new OrderSummaryWrapper(unapprovedOrders);
                        
                        actionTarget = Targets.ORDER_APPROVAL_PENDING;
                        
                    }
                    else {
                    	orderSummary = new OrderSummaryWrapper(orderService.findCustomerOrderSummary(customerObject));
                        
                        CustomerService customerService = new CustomerService();
                        MajorGroup majorGroup = customerService.findCustomerMajorGroup(customerObject);
                        // Falls back to an empty name so majorGroupName is not left null on this
                        // path.
                        if (majorGroup != null) 
                            majorGroupName = new MajorGroupName(majorGroup.name.internalValue());
                        else   
                            majorGroupName = new MajorGroupName("");
                        
                        ShoppingListService shoppingService = new ShoppingListService();
                        shoppingLists=new ShoppingListsWrapper(shoppingService.findShoppingLists(customerObject));
                        
                        
                        /* setting return page */
                        actionTarget = Targets.CUSTOMER_HOME;
                    }
                    
                }
                else {
                    // Same loads as the no-pending-orders path above, used when the request did
                    // not come from the home source.
                    orderSummary = new OrderSummaryWrapper(orderService.findCustomerOrderSummary(customerObject));
                    
                    CustomerService customerService = new CustomerService();
                    MajorGroup majorGroup = customerService.findCustomerMajorGroup(customerObject);
                    if (majorGroup != null) 
                        majorGroupName = new MajorGroupName(majorGroup.name.internalValue());
                    else   
                        majorGroupName = new MajorGroupName("");
                    
                    ShoppingListService shoppingService = new ShoppingListService();
                    shoppingLists=new ShoppingListsWrapper(shoppingService.findShoppingLists(customerObject));
                    
                    
                    /* setting return page */
                    actionTarget = Targets.CUSTOMER_HOME;
                }
            } else {
               // Non-retail sessions get no target of their own; only the deal wrappers are set.
               actionTarget = null;
            }      
        } catch (Exception e) {
            Log.debug(this, "******* CustomerHome.perform() error: " + e + " ******");
            // A MetException is rethrown as is, and any other exception is only logged. Each
            // target is assigned after its loads, so such a failure leaves actionTarget null and
            // only the mobile check below can still return a page.
            if (e instanceof MetException)
                throw (MetException) e;
        }
        
        /* For mobile site ?  */
        if (mobileFlag != null && mobileFlag.internalValue())
            return Targets.MOBILE_CUSTOMER_HOME;
        else
            return actionTarget;
    }

}
