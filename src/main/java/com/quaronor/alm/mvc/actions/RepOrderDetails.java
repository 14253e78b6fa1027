/*
 * Loads one web order for a rep to view. The order header supplies the pillar, customer and state
 * ids used to look up the customer, whose showPricing value is copied out. The rep's view of the
 * order is then loaded by the same web order id. Any exception is printed and the details target
 * is still returned, holding whatever fields were set before the failure.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;

public class RepOrderDetails extends ActionBase {
	public WebOrderId webOrderId;
	public CustomerWrapper customer;
	public OrderWrapper order;
	public ShowPricingFlag showPricing;

	public ActionTarget perform() throws MetException {
		try{
			SupplierRepOrderService service = new SupplierRepOrderService();
			OrderHeader orderHeader = service.findOrder(webOrderId);
			CustomerService custService = new CustomerService();
			this.customer =  new CustomerWrapper(custService.findCustomer(orderHeader.pillarId, orderHeader.customerId,
					  orderHeader.stateId));

			if(this.customer != null){
				this.showPricing = ((Customer) this.customer.getValue()).showPricing;
			}

			this.order = new OrderWrapper(service.findViewOrderForRep(this.webOrderId));
		}catch(Exception e){
			e.printStackTrace();
		}
		return Targets.REP_ORDER_DETAILS;
	}
	
	/**
	 * Declares that this action runs without authentication.
	 */
	public boolean requiresAuthentication() {
		return false;
	}
}
