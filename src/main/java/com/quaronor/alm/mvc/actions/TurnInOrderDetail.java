/*
 * Loads a turn-in order by its web order id for the rep order log page or the mobile order detail
 * page. It finds the order header, builds a customer wrapper for that order's customer to read the
 * show-pricing flag, and wraps the viewable form of the order. It then collects the orders to
 * list: when the order's supplier rep id does not end in "000", every unapproved order sharing the
 * header's transaction parent id, otherwise only this order. Any exception is printed, and the
 * page target is still returned with whatever fields were set.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsOrderDetailFormView;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.alm.mvc.uifields.TurnInOrderDetailsListWrapper;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.OrderService;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;

import java.util.ArrayList;

public class TurnInOrderDetail extends ActionBase 
{
	public WebOrderId webOrderId;
	
	public OrderWrapper  order;
	
	public CustomerWrapper customer;

	public TurnInOrderDetailsListWrapper turnInOrderDetailsList;
	
	public ShowPricingFlag showPricing;
	
	public IsOrderDetailFormView isOrderDetailFormView;
	
	public MobileFlag mobileFlag;
	
	// ----------------------------------------------------------------------
	
	@SuppressWarnings("unchecked")
	public ActionTarget perform() throws MetException {
		try
		{
		SupplierRepOrderService supplierRepOrderService = new SupplierRepOrderService();
		// The header comes from SupplierRepOrderService, while the view and the full header below
		// come from OrderService, all keyed by the same web order id.
		OrderHeader orderHeader = supplierRepOrderService.findOrder(webOrderId);
		
		  // Need to create customer wrapper for the show pricing ui field and order item ui field
		  
		  CustomerService custService=new CustomerService();
	      
		  if(orderHeader != null)
	      {
	    	  customer = new CustomerWrapper(custService.findCustomer(orderHeader.pillarId, orderHeader.customerId, orderHeader.stateId));
	      }
	      // customer can be non-null here even when no header was found, if a wrapper was already
	      // held on entry.
	      if(customer != null)
      	  {
	    	 showPricing = ((Customer)customer.getValue()).showPricing;
      	  }
	      
	    OrderService service = new OrderService();
 		order = new OrderWrapper(service.findViewOrder(orderHeader.getOrderKey().webOrderId));
		// This local shadows the order field, so the rep id test below reads the OrderService
		// header rather than the wrapper.
		OrderHeader order = service.findOrder(orderHeader.getOrderKey().webOrderId); 

		ArrayList viewOrders = new ArrayList();
		
		// For example, a rep id of "AB123000" lists only this order, while "AB123456" lists every
		// unapproved order with the same transaction parent.
		if(!order.supplierRepId.internalValue().endsWith("000"))
		{
			// Only unapproved orders are fetched, so approved orders under the same parent are
			// left out of the list.
			ArrayList<OrderHeader> orderHdrList=supplierRepOrderService.findUnapprovedOrdersByTrnParentId(orderHeader.trnParentId);

			for(int i=0;i<orderHdrList.size();i++)
			{
				viewOrders.add(service.findViewOrder(orderHdrList.get(i).getOrderKey().webOrderId));
			}
		}
		else
		{
			viewOrders.add(service.findViewOrder(order.getOrderKey().webOrderId));
		}

		turnInOrderDetailsList = new TurnInOrderDetailsListWrapper(viewOrders);
		
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	    
		if(mobileFlag != null && mobileFlag.internalValue())
			return Targets.MOBILE_SUPPLIER_ORDER_DETAIL;
		else
	    return Targets.REP_ORDER_LOG;	
	}
	
	
	
	
	/**
	 * Declares no authentication requirement, and perform does no rep check of its own.
	 */
	@Override
	public boolean requiresAuthentication() 
	{
		return false;
	}
	
}
