/*
 * Lets a head-office supplier rep approve or cancel several turn-in orders in one submission.
 * webOrderId, isApproved and isCancelled are parallel per-row inputs, and the selected checkbox
 * indexes are matched against each order's position in webOrderId. validate rejects any row ticked
 * in both columns. perform checks the rep's head-office status before processing any row and then
 * returns to the approval list action.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IsApproved;
import com.quaronor.alm.mvc.uifields.IsCancelled;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.util.system.Log;

import java.util.List;

public class ApproveTurnInOrders extends ActionBase{
	public SupplierWrapper supplier;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public WebOrderId[] webOrderId;
	public IsApproved[] isApproved;
	public IsCancelled[] isCancelled;
	
	public ActionTarget perform() throws MetException {
		try {

			SupplierRep supplierRep = (SupplierRep) suppRepLoggedInWrapper.getValue();
			SupplierRepService supplierRepService = new SupplierRepService();
			// Reps that are not head-office reps are refused with an MvcSecurityException, which
			// the catch below rethrows as a security error instead of wrapping it in a
			// MetException.
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			if(!isHOSupplierRep) {	
				//Reject access
				throw new MvcSecurityException("Unauthorized access");
			}
			SupplierRepOrderService service = new SupplierRepOrderService();			
			List<Integer> approvedOrders = ActionHelper.determineSelectedIndexes(this.isApproved,false);		
			List<Integer> cancelledOrders = ActionHelper.determineSelectedIndexes(this.isCancelled,false);			
			if (webOrderId != null) {
				// Approval wins over cancellation for a row because of the else-if. With three
				// orders, approved indexes [0] and cancelled indexes [2], order 0 is approved,
				// order 2 is cancelled and order 1 is left unchanged.
				for(int i=0; i<webOrderId.length;i++) {
					if (approvedOrders.contains(new Integer(i))) {
						 service.processTurnInOrder(webOrderId[i], true, supplierRep);
						 Log.info(this,"Supplier ="+supplierRep.getSupplierRepKey().supplierRepId.internalValue()+", state="+supplierRep.getSupplierRepKey().stateId.getShortName()+ " approved web order ="+webOrderId[i].internalValue());
					} else if (cancelledOrders.contains(new Integer(i))) {
						service.processTurnInOrder(webOrderId[i], false, supplierRep);
						Log.info(this,"Supplier ="+supplierRep.getSupplierRepKey().supplierRepId.internalValue()+", state="+supplierRep.getSupplierRepKey().stateId.getShortName()+ " cancelled web order ="+webOrderId[i].internalValue());
					}
				}
			}
			
		} catch(MvcSecurityException e) {	
			throw new MvcSecurityException(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException("Failed to approve Turn-In Orders!", e);
		}
		return Targets.TURN_IN_ORDER_APPROVAL_LIST_ACTION;
	}
	
	/**
	 * Returns a single CHECK_ONLY_ONE_VALUE message at the first row selected as both approved and
	 * cancelled. It returns null when there is no conflict, when no orders were submitted, or when
	 * any exception occurs.
	 */
	public Message[] validate() throws MetException {
		try {
			List<Integer> approvedOrders = ActionHelper.determineSelectedIndexes(this.isApproved,false);		
			List<Integer> cancelledOrders = ActionHelper.determineSelectedIndexes(this.isCancelled,false);			
			if (webOrderId != null) {
				for(int i=0; i<webOrderId.length;i++) {
					if (approvedOrders.contains(new Integer(i)) && cancelledOrders.contains(new Integer(i))) {
						Message[] message = {new MessageBase(MessageCodes.CHECK_ONLY_ONE_VALUE, null, WebOrderId.class)};
						return message;
					} 
			    }
		    }
			return null;
		} catch(Exception e) {
			// Do nothing
		}
		return null;
	}
	
	/**
	 * Declares no authentication requirement, so access control here rests on the head-office
	 * check in perform.
	 */
	public boolean requiresAuthentication() {
		return false;
	}	
	
}
