/*
 * Adds one substitute product line to the order substitutions held in the page wrapper, then hands
 * control to the order detail action. perform picks the first row with a positive carton or unit
 * quantity and asks the basket service for a basket line for that product. It then adds that line
 * to OrderSubstitutions. A service error instead sets messages and returns the search results
 * target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SubstitutionsWrapper;
import com.quaronor.alm.util.ui.OrderSubstitutions;
import com.quaronor.common.services.BasketService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

public class AddSubstitution extends ActionBase
{
    public SubstitutionsWrapper substitutionsWrapper;
    public CustomerWrapper customerWrapper;
    public ProductId [] productIds;
    public OrderCtnQty [] orderCtnQtys;
    public OrderUnitQty [] orderUnitQtys;
    public WebOrderId webOrderId;
    
    public ActionTarget perform() throws MetException
    {
        OrderSubstitutions os = (OrderSubstitutions) substitutionsWrapper.getValue();
        BasketRequest basketRequest = null;
        OrderCtnQty ctnQty = null;
        OrderUnitQty unitQty = null;
        BasketLine substituteBasketLine = null;
        ServiceResult serviceResult = null;
        
        //decide which product 
        //the user selected
        for (int i=0; i<productIds.length; i++)
        {
            ctnQty = orderCtnQtys[i];
            unitQty = orderUnitQtys[i];
            
            // The first row with either quantity positive wins and the loop stops; e.g. rows
            // (0,0), (2,0), (1,0) select row 1 and row 2 is ignored.
            if (FieldUtility.isPositiveInteger(ctnQty) || FieldUtility.isPositiveInteger(unitQty))
            {
                // The row index i is passed along with the product and both quantities.
                basketRequest = new BasketRequest(productIds[i], ctnQty, unitQty, i);
                break;
            }
        }
        
        //got a product
        if (basketRequest != null)
        {
            //get the basket line
            BasketService basketService = new BasketService();
            // Reached only when some row had a positive quantity.
            serviceResult = basketService.getBasketLine(basketRequest, (Customer) customerWrapper.getValue());
            
            //stop on error
            if (serviceResult.isInError())
            {
                messages = serviceResult.getMessagesAsArray();
                return Targets.SEARCH_RESULTS;
            }
            
            substituteBasketLine = (BasketLine) serviceResult.getObject();
            
            // A successful result with no basket line object adds nothing.
            if (substituteBasketLine != null)
            {
                //add the new substition
                os.addSubstituteLine(substituteBasketLine);
                
            }
        }
        
        //got to get the web order id that we saved
        webOrderId = os.getCurrentWebOrderId();
        
        // Returned also when no row had a positive quantity, in which case no line was added;
        // webOrderId then holds the id kept in OrderSubstitutions.
        return new ActionTargetBase(Actions.orderDetail);
    }
}
