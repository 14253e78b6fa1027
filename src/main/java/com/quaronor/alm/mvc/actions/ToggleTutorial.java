/*
 * Flips the customer's tutorial setting. When tutorial was submitted, its value is inverted in
 * place and CustomerService.toggleTutorial is called with the customer from customerWrapper. The
 * navigation target is returned either way.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.CustomerService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Tutorial;
import com.quaronor.model.segment.db.Customer;

public class ToggleTutorial extends ActionBase
{
   public Tutorial tutorial;
   public CustomerWrapper customerWrapper;
   
   @Override
   public ActionTarget perform() throws MetException
   {
      if(FieldUtility.isFieldPopulated(tutorial))
      {
         // The field is inverted here, for example false becomes true, and the service receives
         // only the customer, not this new value.
         tutorial.internalValue(!tutorial.internalValue());
         
         CustomerService customerService = new CustomerService();
         customerService.toggleTutorial((Customer) customerWrapper.getValue());
      }
      return Targets.NAV;
   }
   
}
