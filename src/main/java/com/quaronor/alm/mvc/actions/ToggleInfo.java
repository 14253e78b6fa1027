/*
 * Flips the customer's info setting. When info was submitted, its value is inverted in place and
 * CustomerService.toggleInfo is called with the customer from customerWrapper. The navigation
 * target is returned either way.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.CustomerService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Info;
import com.quaronor.model.segment.db.Customer;

public class ToggleInfo extends ActionBase
{
   public Info info;
   public CustomerWrapper customerWrapper;
   
   @Override
   public ActionTarget perform() throws MetException
   {
      if(FieldUtility.isFieldPopulated(info))
      {
         // The field is inverted here, for example true becomes false, and the service receives
         // only the customer, not this new value.
         info.internalValue(!info.internalValue());
         
         CustomerService customerService = new CustomerService();
         customerService.toggleInfo((Customer) customerWrapper.getValue());
      }
      return Targets.NAV;
   }
   
}
