/*
 * Turns the session basket into one or more stored orders, then prepares the confirmation page.
 * perform copies the special instructions and customer reference onto the basket and calls
 * splitBaskets, which groups booked lines by supplier and sorts them into bonus, price-override
 * and "T" orders, plus a retail order for unbooked lines. Each order created passes its parent id
 * to the next one through trnParentId, and currentOrder keeps the last order created. After a
 * successful split, perform swaps in an empty basket and fills read-only copies for display, so
 * the wrappers must not be rebuilt in a different order.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderBasketCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderBasketWrapper;
import com.quaronor.alm.mvc.uifields.OrderCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.alm.util.ui.UserStatsCache;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.OrderService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.BasketPersistenceManager;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.CustomerRef;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.SpecialInstructions;
import com.quaronor.model.field.SupplierRefCode;
import com.quaronor.model.field.TurnInParentId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderConfirm extends HttpActionBase {
	public SpecialInstructions		specialInstructions;
	public CustomerRef						customerRef;

	public BasketWrapper					basketWrapper;
	public OrderBasketWrapper			orderBasketWrapper;
	
	public CustomerWrapper				custWrapper;
	public OrderWrapper						order;

	public WebOrderId 						webOrderId;
	public PersistentBasketCustomerId persistentBasketCustomerId;
	/**
	 * Starts unset for every request and is overwritten by each order that splitBaskets creates,
	 * so later orders in the same confirmation carry the parent id returned by the earlier ones.
	 */
	private int										trnParentId = OrderHeader.TRN_UNSET_PARENT_ID;
	
	/**
	 * Holds the most recently created order; splitBaskets uses null here to decide whether the
	 * retail order becomes its own parent.
	 */
	private OrderHeader						currentOrder;
	public OrderBasketCopyWrapper			orderBasketCopyWrapper;
	public OrderCopyWrapper       		orderCopyWrapper;
	public MobileFlag 						mobileFlag;
	

	/**
	 * Returns to the basket page without creating anything when the basket is missing or empty;
	 * otherwise the order wrapper is filled from splitBaskets, and all later steps read the order
	 * it returns.
	 */
	public ActionTarget perform() throws MetException {
		try {			
			Basket orderBasket = basketWrapper == null ? null : (Basket)basketWrapper.getValue();
			
			if(orderBasket == null || orderBasket.getItemCount() ==0){
				if(mobileFlag != null && mobileFlag.internalValue()) {
					return Targets.MOBILE_CUSTOMER_BASKET;
				} else { 
					return Targets.BASKET;
				}
			}
			
			// Set before splitting because splitBaskets copies the same field values onto each
			// basket it builds.
			orderBasket.specialInstructions = specialInstructions;
			orderBasket.customerRef =customerRef;
			OrderService service = new OrderService();
			order = new OrderWrapper(splitBaskets(orderBasket,service));
			
			OrderHeader orderHeader = (OrderHeader)order.getValue();

			// Only delete the template if it was obtained from the DB and an order was created
			if (persistentBasketCustomerId!=null && orderHeader!=null && orderHeader.getOrderKey().webOrderId.internalValue() > 0) {
				// The template is removed only after an order with a positive web order id exists,
				// so a failed or empty split leaves the stored basket in place.
				BasketPersistenceManager.deletePersistedTemplate(orderBasket.getCustomer());
			}

			// Three customers are exposed separately: the one in the customer wrapper, the one
			// owning the basket, and the one on the order that was created. They can differ when
			// the basket belongs to another account.
			Customer customer = (Customer)custWrapper.getValue();
			request.setAttribute("CUSTOMER_ID", customer.customerId.internalValue());
			request.setAttribute("STATE_ID", customer.stateId.getShortName());
			request.setAttribute("BASKET_CUSTOMER_ID", orderBasket.getCustomer().customerId.internalValue());
			request.setAttribute("BASKET_STATE_ID", orderBasket.getCustomer().stateId.getShortName());
			request.setAttribute("ORDER_CUSTOMER_ID", orderHeader.customerId.internalValue());
			request.setAttribute("ORDER_STATE_ID", orderHeader.stateId.getShortName());
			
			
			request.setAttribute("ORDER_ID", new Integer(orderHeader.getOrderKey().webOrderId.internalValue()));
			// A failure while storing customer data is only logged, so the order confirmation
			// carries on even when this optional logging is switched on and fails.
			try {
				if (Config.LOG_CUSTOMER_DATA.equalsIgnoreCase("true") && Config.LOG_CUSTOMER_DATA_ORDERCONFIRM.equalsIgnoreCase("true")) {
					CustomerService customerService = new CustomerService();
					customerService.setCustomerData(request, orderBasket.getCustomer(), "ORDERCONFIRM");
				}
			}
			catch (MetException e) {
				Log.error(this, "Error during storing customer data");
			}
			
			
	
			// Create a non-editable version of the Basket by coping the contents
			// and rendering in the OrderBasket format
			orderBasketWrapper = new OrderBasketWrapper(orderBasket);
			
			// Empty the basket so the next time they try to order they don't get duplicates.
			basketWrapper = new BasketWrapper(new Basket(orderBasket.getCustomer()));
			
			// Update the User Product Stats
			UserStatsCache.updateUserStats(orderBasket.getCustomer(),0);
			
			AdvertisingService.clearAdProductSessionHm(request);

			orderBasketCopyWrapper = new OrderBasketCopyWrapper(orderBasket);	
			orderCopyWrapper = new OrderCopyWrapper((OrderHeader)order.getValue());
			
		}
		catch (Exception e) {
      e.printStackTrace();
		  // Any exception, including the RuntimeException thrown by splitBaskets, is wrapped in a
		  // MetException, so the confirmation targets are returned only after every step above has
		  // completed.
		  throw new MetException(e);
		}
		// The mobile flag picks between the two confirmation views; the same choice is made for
		// the empty-basket pages above.
		if(mobileFlag != null && mobileFlag.internalValue()){
			return Targets.MOBILE_CUSTOMER_ORDER_RESPONSE;
		} else { 
			return Targets.ORDER_RESPONSE;
		}
	}

	/**
	 * Returns the last order created, or null when no basket gets any lines. For example, with a
	 * bonus booked line, a booked line whose priceOverride is 5 and whose advertised price is
	 * best, and an unbooked line, three orders are created in the order "B", "O", retail. Each
	 * takes the trnParentId from the one before it, and the retail order is returned. A
	 * MetException from the service stops the split after any orders already created and is
	 * rethrown unchecked.
	 */
	private OrderHeader splitBaskets(Basket orderBasket, OrderService orderService){

	  List availableLines = orderBasket.getLinesAvailable();
		List unavailableLines = orderBasket.getLinesUnavailable();

		HashMap supplierRepIdsAndRefIds = new HashMap();
		List suppRepIdsAndRefIds = new ArrayList();

		Basket retailBasket = new Basket(orderBasket.getCustomer());


		if(availableLines != null && availableLines.size() != 0) {

			for(int j=0; j < availableLines.size(); j++) {

				BasketLine basLine = (BasketLine)availableLines.get(j);

				if(basLine.bookingId.internalValue() > 0) {
					// The key joins the two values as text, so rep "R1" with ref "77" groups under
					// "R177", and every booked line with that pair lands in one basket.
					String keyStr = basLine.supplierRepId.internalValue() + basLine.supplierRefId.internalValue();

					if(supplierRepIdsAndRefIds.containsKey(keyStr)){

						Basket oldBas = (Basket)supplierRepIdsAndRefIds.get(keyStr);
						oldBas.addAvailableLine(basLine);
					}
					else{
						Basket newBas = new Basket(orderBasket.getCustomer());
						newBas.addAvailableLine(basLine);
						supplierRepIdsAndRefIds.put(keyStr,newBas);
					}
				}
				// Lines without a booking go into the retail basket
				else {
					retailBasket.addAvailableLine(basLine);
				}
			}
		}
		if(unavailableLines != null && unavailableLines.size() != 0){

		  for(int j=0; j < unavailableLines.size(); j++) {

			  BasketLine basLine = (BasketLine)unavailableLines.get(j);

			  if(basLine.bookingId.internalValue() > 0) {

					if(supplierRepIdsAndRefIds.containsKey(basLine.supplierRepId)){

				    Basket oldBas = (Basket)supplierRepIdsAndRefIds.get(basLine.supplierRepId);
				    oldBas.addUnavailableLine(basLine);
					  supplierRepIdsAndRefIds.put(basLine.supplierRepId,oldBas);
					}
					else{
						Basket newBas = new Basket(orderBasket.getCustomer());
						newBas.addUnavailableLine(basLine);
					  supplierRepIdsAndRefIds.put(basLine.supplierRepId,newBas);
					}
				}
				// Lines without a booking go into the retail basket
				else {
					retailBasket.addUnavailableLine(basLine);
				}
			}
		}

		// The HashMap key set has no fixed order, so lines from different supplier groups are
		// appended to the three typed baskets in no predictable order.
		suppRepIdsAndRefIds = new ArrayList(supplierRepIdsAndRefIds.keySet());

		Basket priceOverrideBasket = new Basket(orderBasket.getCustomer());
		Basket bonusBasket       = new Basket(orderBasket.getCustomer());
		Basket trnOrdersBasket     = new Basket(orderBasket.getCustomer());
		// All four baskets share the action's special instructions.
		retailBasket.specialInstructions = bonusBasket.specialInstructions = priceOverrideBasket.specialInstructions = trnOrdersBasket.specialInstructions = specialInstructions;

	  for (int i = 0; i < suppRepIdsAndRefIds.size(); i++) {
	    Basket suppBasket = (Basket)supplierRepIdsAndRefIds.get(suppRepIdsAndRefIds.get(i)); // Basket for the specific supplier ID
		  List availLines = suppBasket.getLinesAvailable();
			List unavailLines = suppBasket.getLinesUnavailable();

			if(availLines != null && availLines.size() != 0){
				for(int k=0; k < availLines.size(); k++){
				  BasketLine line = (BasketLine)availLines.get(k);
					// Check if the line is  Bonus
					if(line.isBonus.internalValue()){
						bonusBasket.addAvailableLine(line);
					}
					else{
						if(line.priceOverride.internalValue() > 0 && line.isAdvertisedPriceBest()) {
							priceOverrideBasket.addAvailableLine(line);
						} else {
			        trnOrdersBasket.addAvailableLine(line);			
						}
					}
				}
			}

			if(unavailLines != null && unavailLines.size() != 0){
				for(int k=0; k < unavailLines.size(); k++){
					BasketLine line = (BasketLine)unavailLines.get(k);
					// Unavailable lines are kept only in the three statuses out of stock, not
					// available and partial quantity. A booked unavailable line in any other
					// status is added to no basket and so appears in no order.
					if(
						line.isBonus.internalValue() &&
						(line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue()) 
							|| line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue()) 
							|| line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue()))
						){
						bonusBasket.addUnavailableLine(line);
					}
					else{
						if(line.priceOverride.internalValue() > 0 &&
							(line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue()) 
							|| line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue()) 
							|| line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue()))) {
							priceOverrideBasket.addUnavailableLine(line);
						}
						else {
			 	        if (
								line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue()) 
								|| line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue()) 
								|| line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue())
							) {
							  trnOrdersBasket.addUnavailableLine(line);
							}
						}
					}
				}
			}
		}

		try {
			// A basket counts as non-empty when it has available items or any unavailable lines,
			// so an order can be created that holds only unavailable lines.
			if(bonusBasket.getItemCount() > 0 || bonusBasket.getLinesUnavailable().size() > 0) {
				// The supplier for each order is taken from its first available line, or from its
				// first unavailable line when it has no available lines.
				BasketLine line1 = bonusBasket.getFirstLine();
				String supplierRepId = line1.supplierRepId.internalValue();
			  bonusBasket.supRefCode = new SupplierRefCode(line1.supplierRefId.internalValue());
				bonusBasket.customerRef =customerRef;
			  
				// "B" is the order type for bonus orders
				currentOrder = orderService.createOrderWithAdHistory(bonusBasket, "B",trnParentId, supplierRepId);
				// The parent id from the bonus order is passed on to the price-override and "T"
				// orders created next; webOrderId is taken only from the bonus order.
				trnParentId = currentOrder.trnParentId.internalValue();
				webOrderId = currentOrder.getOrderKey().webOrderId;
			}

			if(priceOverrideBasket.getItemCount() > 0 || priceOverrideBasket.getLinesUnavailable().size() > 0){
				BasketLine line1 = priceOverrideBasket.getFirstLine();
				String supplierRepId = line1.supplierRepId.internalValue();
			  priceOverrideBasket.supRefCode = new SupplierRefCode(line1.supplierRefId.internalValue());
				priceOverrideBasket.customerRef =customerRef;
				
			  	// "O" orders are created after any bonus order and before any "T" order, and
			  	// receive whatever parent id the previous order returned.
			  	currentOrder = orderService.createOrderWithAdHistory(priceOverrideBasket, "O", trnParentId,supplierRepId);
				trnParentId = currentOrder.trnParentId.internalValue();
			}
			if (trnOrdersBasket.getItemCount() > 0 || trnOrdersBasket.getLinesUnavailable().size() > 0) {
				BasketLine line1 = trnOrdersBasket.getFirstLine();
				String supplierRepId = line1.supplierRepId.internalValue();
				trnOrdersBasket.supRefCode = new SupplierRefCode(line1.supplierRefId.internalValue());
				trnOrdersBasket.customerRef =customerRef;

				// use the Order Type Parameter
				currentOrder = orderService.createOrderWithAdHistory(trnOrdersBasket, "T",trnParentId, supplierRepId);
				trnParentId = currentOrder.trnParentId.internalValue();
		  }
		}

		catch(MetException e){
			e.printStackTrace();
			// Wrapped as unchecked so it can leave this private method; perform catches it and
			// rethrows it as a MetException.
			throw new RuntimeException(e);
		}
 
		try{
			// With no supplier order created, the retail order starts from the unset parent id and
			// then takes its own web order id as parent. For example, a new order with id 5012
			// gets parent 5012. Otherwise it is linked to the parent id carried over from the
			// supplier orders.
			if(currentOrder == null) {
				retailBasket.customerRef =customerRef;
				// Only Create the retail order if there Is some data
			  	if (retailBasket.getItemCount() > 0 || retailBasket.getLinesUnavailable().size() > 0) {
					currentOrder = orderService.createOrder(retailBasket,trnParentId);
					currentOrder.trnParentId = new TurnInParentId(currentOrder.getOrderKey().webOrderId.internalValue()); 
				}
			}
			else{
				retailBasket.customerRef =customerRef;
				// Only Create the retail order if there Is some data
			  if (retailBasket.getItemCount() > 0 || retailBasket.getLinesUnavailable().size() > 0) {
					currentOrder = orderService.createOrder(retailBasket,trnParentId);
					currentOrder.trnParentId = new TurnInParentId(trnParentId);
				}
			}
		}
		catch(MetException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	  // This is null only when none of the four baskets received a line; perform then dereferences
	  // the result.
	  return currentOrder;
	}

	/**
	 * Accepts a null or empty reference. Otherwise the reference must be at most 10 characters and
	 * contain no ASCII punctuation: "PO123" passes, "PO-123" fails on the hyphen, and an
	 * 11-character value fails on length before punctuation is checked. Returns null when both
	 * checks pass.
	 */
	public Message[] validate() {			
		String custRefString = (String)customerRef.getValue();
		
		if (custRefString != null && !(custRefString.equals(""))) {
			if (custRefString.length() > 10) {
				return new Message[] { new MessageBase(MessageCodes.INVALID_REF_ID_LENGTH, new Object[] { "10" }, CustomerRef.class) };
			}
			
			Pattern p = null;
			Matcher m = null;

			p = Pattern.compile("[\\p{Punct}]");
			m = p.matcher(custRefString);
			boolean findSpecialChar = m.find();

			if(findSpecialChar)	{
				return new Message[] { new MessageBase(MessageCodes.INVALID_REF_ID, null, CustomerRef.class) };
			}
		}
		return null;
	}
}
