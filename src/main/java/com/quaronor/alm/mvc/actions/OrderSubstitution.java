/*
 * Opens the alternate-product list in substitution mode for one order line. The substitution set
 * is reused or created first, then aimed at this order and line; the parent list is built next,
 * and the mode flag is switched on only after the parent perform returns.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.SubstitutionsWrapper;
import com.quaronor.alm.util.ui.OrderSubstitutions;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.OrderLineNumber;
import com.quaronor.model.field.WebOrderId;

public class OrderSubstitution extends AlternateProductList {

	public SubstitutionsWrapper		substitutionsWrapper;
	public OrderLineNumber 				orderLineNumber;
	public WebOrderId							webOrderId;
	
	@Override
	public ActionTarget perform() throws MetException {
		
    initialiseSubstitutions();
		
		// The parent perform runs after the context is set, so its list is built while the
		// substitution set already points at this order line.
		ActionTarget target = super.perform();
		
		isSubstitutionMode.internalValue(true);
		
		return target;
  }
	
	// Reuse the existing substitutions or start a new set, then point it at the order line
	private void initialiseSubstitutions(){
		OrderSubstitutions orderSubstitutions = null;
		if (substitutionsWrapper == null || substitutionsWrapper.getValue() == null){ 
			substitutionsWrapper = new SubstitutionsWrapper();
			orderSubstitutions = new OrderSubstitutions();
			substitutionsWrapper.setValue(orderSubstitutions);
		}
		else {
			orderSubstitutions = (OrderSubstitutions)substitutionsWrapper.getValue();
		}
		// The context is reset on every call, so a reused substitution set moves to the order and
		// line given in the current request.
		orderSubstitutions.setSubstitutionContext(webOrderId, orderLineNumber);
	}
  
}
