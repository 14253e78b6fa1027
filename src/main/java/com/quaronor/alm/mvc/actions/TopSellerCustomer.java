/*
 * Lets a customer reach the top seller customer page only when the customer's business id equals
 * BusinessId.ALM. Any other business id raises MvcSecurityException. Other failures, such as a
 * null customer or business id, become MetException with the original message appended.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.advertising.BusinessId;
import com.quaronor.model.segment.db.Customer;

public class TopSellerCustomer extends ActionBase
{

   public CustomerWrapper customer;

   public ActionTarget perform() throws MetException
   {
      ActionTarget actionTarget = null;
      
      try
      {
         Customer customerObject = (Customer) customer.getValue();

         // The internal values are compared, so two distinct field objects holding the same value
         // count as a match.
         boolean isValidTopSellerCustomer = customerObject.businessId.internalValue()
               .equals(BusinessId.ALM.internalValue());

         // Throw an exception on an unauthorized attempt
         if (!isValidTopSellerCustomer)
         {
            throw new MvcSecurityException("Unauthorized access");
         }
         
         actionTarget = Targets.TOP_SELLER_CUSTOMER;

      }
      catch (MvcSecurityException mvcSec)
      {
         // Caught separately so the security exception stays an MvcSecurityException and is not
         // turned into MetException by the general handler below.
         throw new MvcSecurityException(mvcSec);
      }
      catch (Exception e)
      {
         // Only the message of the original exception is kept, and it is not attached as a cause.
         throw new MetException("TopSellerCustomer.perform: Exception while checking customer for top seller: \n" + e.getMessage());
      }
      
      // Reached only after the business id check passed, so it is always the top seller target.
      return actionTarget;
   }
   
}
