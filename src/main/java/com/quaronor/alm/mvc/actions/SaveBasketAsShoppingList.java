package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ShoppingList;
import com.quaronor.service.ServiceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves an existing basket as a shopping list with a specified name.
 */
public class SaveBasketAsShoppingList extends UpdateBasket
{
	public Name name;
        public MobileFlag mobileFlag;
	/**
	 * Ensures the user entered basket name is populated.
	 */
    @Override
	public Message[] validate()
	{
		// The shopping list name is mandatory.
		if (!FieldUtility.isStringFieldPopulated(name))
		{
			return(new Message[]{new MessageBase(MessageCodes.MANDATORY_FIELD, null, Name.class)});
		}
		// Only allow a maximum of 30 characters
		if (name.internalValue().length() > 30)
		{
			return(new Message[]{new MessageBase(MessageCodes.NAME_INVALID, null, Name.class)});
		}
                else 
                {
               if ( FieldUtility.isStringFieldPopulated(name))
                {
                    try {
                    ShoppingListService supplierlistService = new ShoppingListService();
                    List ShoppingListResult = new ArrayList();
                    Customer customer = (Customer) this.customerWrapper.getValue();

                    ShoppingListResult = supplierlistService.findShoppingLists(customer);
                   
                    // Reject a name already used by one of the customer's shopping lists
                    for (int ini_index = 0; ini_index < ShoppingListResult.size(); ini_index++) {
                           // The stored name is trimmed but the entered name is not, and the match
                           // is case-sensitive. A stored "Weekly " blocks "Weekly", but " Weekly"
                           // is accepted.
                           if(((ShoppingList)ShoppingListResult.get(ini_index)).name.internalValue().trim().equals(name.internalValue()))
                          return(new Message[]{new MessageBase(MessageCodes.INVALID_NAME, null, Name.class)});

                       }

                 } catch (Exception ex)

                    {
                   }
                 }
                }
		return(null);
	}

	/**
	 * Saves the basket as a shopping list with the user supplied shopping list name.  Forwards to the basket screen.
	 */
    @Override
	public ActionTarget perform()
	throws MetException 
	{
		// The inherited basket update runs before the save, and its returned target is ignored.
		super.perform();
		ShoppingListService supplierlistService = new ShoppingListService();

		ServiceResult serviceResult = supplierlistService.saveBasketAsShoppingList(
		this.name, (Basket) this.basketWrapper.getValue());

		// Check if the service was okay, otherwise add the error messages for display.
		if (serviceResult.isInError())
		{
	    	// Even on error the action forwards to the basket screen; the errors are shown through
	    	// messages.
	    	this.messages = serviceResult.getMessagesAsArray();
		}

                // Mobile requests get the mobile basket screen. A null or false flag gets the
                // standard one.
                if (mobileFlag != null && mobileFlag.internalValue()) {
                    return Targets.MOBILE_CUSTOMER_BASKET;
                }

		return Targets.BASKET;
		
	}

 
	

}
