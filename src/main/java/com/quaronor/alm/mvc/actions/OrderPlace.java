/*
 * Checks the basket before placing an order: validate rejects a basket that contains the same
 * unbooked product twice, and perform only routes to the mobile or standard confirmation page,
 * where the order itself is created.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.util.system.Log;

import java.util.HashMap;
import java.util.List;

public class OrderPlace extends ActionBase {
	public MobileFlag 					mobileFlag;
	public BasketWrapper 				basketWrapper;

	/**
	 * No data changes here; the next step is chosen solely by mobileFlag.
	 */
	public ActionTarget perform() throws MetException {
		if(mobileFlag != null && mobileFlag.internalValue()){
			return Targets.MOBILE_CUSTOMER_ORDER_CONFIRM;
		} else { 
			return Targets.ORDER_CONFIRM;
		}
	}
	
	public Message[] validate() {			
				
		List availableLines = null;
		Basket basket = (Basket)basketWrapper.getValue();

		if(basket != null)
			availableLines = basket.getLinesAvailable();

		if (availableLines != null && availableLines.size() != 0){

			HashMap<String, BasketLine> prodQty = new HashMap<>();
			String duplicates = "The following products have been ordered twice. Please check the product number & quantity, and modify your order.";
			boolean dup=false;
			BasketLine line;

			for(int i=0; i < availableLines.size(); i++){

				line = (BasketLine)availableLines.get(i);

				// Only non-booking lines are checked for duplicate products
				if(line.bookingId.internalValue() <= 0) {
					// The first line for each product id is recorded. Only the second and later
					// lines for it are added to the message, so "P1, P2, P1" lists P1 once, and a
					// third P1 lists it again.
					if(prodQty.get(line.getProductId().internalValue())==null){
						prodQty.put(line.getProductId().internalValue(),line);
					}
					else{
						// Appends a backslash followed by n, not a newline, then "id-description"
						// with single quotes stripped from the description.
						duplicates = duplicates.concat("\\n" + line.getProductId().internalValue() + "-" + line.getProductDescription().internalValue().replace("'", "") );
						dup=true;
					}
				}
			}

			if(dup){

				Log.info(this, "Customer basket Duplicate found:" + basket.getCustomer().customerId.internalValue() + ":" + basket.getCustomer().stateId.internalValue());
				return new Message[] { new MessageBase(duplicates) };
			}
		}

		return null;
	}
}
