/*
 * Confirms a supplier rep's turn-in basket. perform works out which rep the orders are credited
 * to, then splitBaskets sorts the lines into bonus, price-override and plain turn-in baskets and
 * creates one order per non-empty basket, linking them through a shared transaction parent id.
 * perform also checks whether any available line's claim percentage exceeds the rep's approval
 * threshold, and if so sends an alert mail about the last order created. splitBaskets reads
 * refSupplierRepId, custRef, supRefCode and suppRepStateId, so perform must set them before
 * calling it. validate rejects a missing or malformed supplier reference and disallowed characters
 * in the customer reference.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.OrderBasketWrapper;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.MailService;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.CustomerRef;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.RefSupplierRepId;
import com.quaronor.model.field.SuppRepStateId;
import com.quaronor.model.field.SupplierRefCode;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TurnInOrderConfirm extends HttpActionBase
{
	/**
	 * Holds the submitted basket on entry; perform replaces it with an empty basket for the same
	 * customer.
	 */
	public BasketWrapper basketWrapper;

	/**
	 * Set by perform to the submitted basket so the response can still show it.
	 */
	public OrderBasketWrapper orderBasketWrapper;
	
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

	/**
	 * Set by perform to the list of orders created by splitBaskets.
	 */
	public OrderWrapper order;
	
	public CustomerRef custRef;
	
	public SupplierRefCode supRefCode;
		
	/**
	 * Computed in perform from name and copied onto every basket that becomes an order.
	 */
	public RefSupplierRepId refSupplierRepId;
	
	/**
	 * Overwritten in perform with the logged-in rep's state before the baskets are split.
	 */
	public SuppRepStateId suppRepStateId;
	
	public SupplierWrapper supplierWrapper;
	
	public Supplier supplier;
	
	/**
	 * Chosen rep name; when it is at least eight characters long, its first eight characters are
	 * taken as a supplier rep id.
	 */
	public Name name;
	
	/**
	 * Set by perform when any available line's claim exceeds the rep's approval threshold; it
	 * decides whether the alert mail is sent.
	 */
	private boolean sendMail=false;
	/**
	 * Passed to each createOrder call and then replaced by the parent id of the returned order, so
	 * each later order is created with the parent id returned for the order before it.
	 */
	private int trnParentId = OrderHeader.TRN_UNSET_PARENT_ID;
	private OrderHeader currentOrder=null;
	/**
	 * Holds the last order created by splitBaskets, whichever kind it was; this is the order
	 * passed to the alert mail.
	 */
	private OrderHeader overrideOrder = null;
	

	public MobileFlag mobileFlag;

	// ----------------------------------------------------------------------
	
	  @SuppressWarnings("unchecked")
	@Override
	  public ActionTarget perform() throws MetException
	  {
		try{ 
		   Basket orderBasket = (Basket)basketWrapper.getValue();
		   // Only available lines are checked against the threshold, so unavailable lines never
		   // trigger the alert mail.
		   List basketLineList=orderBasket.getLinesAvailable();
		  
		   MailService mailService = new MailService();
		   SupplierRepOrderService supRepOrderService = null; 
		  
		   SupplierRepService suppRepSer=new SupplierRepService();
		 
		   SupplierRep supplierRep = (SupplierRep)suppRepLoggedInWrapper.getValue();		
		   System.out.println("supplierRep..."+supplierRep);
		   suppRepStateId = new SuppRepStateId(supplierRep.getSupplierRepKey().stateId.internalValue());
	
		   Supplier supplier=(Supplier)supplierWrapper.getValue();
		   
		   // This id, not refSupplierRepId, is the one passed to splitBaskets.
		   SupplierRepId supplierRepId = supplierRep.getSupplierRepKey().supplierRepId;  // Default the sup rep id with the logged in supp rep id
		   
		   for(int i=0;i<basketLineList.size();i++)
		   {
			   BasketLine line=(BasketLine) basketLineList.get(i);
		       // Compared as a float with the rep's threshold: a claim of 12.5 against a threshold
		       // of 10 sets sendMail, while a claim equal to the threshold does not.
		       float claim = line.getTurninClaimPercentage(line);
		       
		       if(claim > (supplierRep.approvalThreshold.internalValue()))
		       {
		    	   sendMail=true;
		    	   // One line over the threshold is enough, so the scan stops at the first one
		    	   // found.
		    	   break;
		       }
		   }
		   
		   // refSupplierRepId falls back to the logged-in rep's id when name is null, empty,
		   // shorter than eight characters, or when its first eight characters match no rep for
		   // the same pillar, state and supplier.
		   if(name!=null)
		   {
			   if(name.internalValue().equals(""))
			   {
		    		refSupplierRepId=new RefSupplierRepId(supplierRepId.internalValue());
		    	}
		    	else
		    	{
		    		String selectedName = name.toString();
		    		
		    		if(selectedName.length()>=8)
		    		{
			    		// For example, a name of "AB123456 - rep" gives the id "AB123456".
			    		SupplierRepId supRepId = new SupplierRepId(selectedName.substring(0, 8));
		    			// The lookup is limited to the logged-in rep's own pillar, state and
		    			// supplier.
		    			SupplierRep supRep = suppRepSer.findSupplierRepForSupplier(supplierRep.getSupplierRepKey().pillarId, supplierRep.getSupplierRepKey().stateId, supRepId, supplierRep.supplierId);
			    		
				    	if(supRep!=null)
				    	{
				    		refSupplierRepId=new RefSupplierRepId(supRep.getSupplierRepKey().supplierRepId.internalValue());
				    	}
				    	else
				    		refSupplierRepId=new RefSupplierRepId(supplierRepId.internalValue());
		    		}               		
		    		else
		    		{
		    			refSupplierRepId=new RefSupplierRepId(supplierRepId.internalValue());
		    		}
		    	}		    	
		    }
		   else
   			{
			   refSupplierRepId=new RefSupplierRepId(supplierRepId.internalValue());
   			}
		   // refSupplierRepId must already be set here, because splitBaskets copies it onto every
		   // basket it turns into an order.
		   order = new OrderWrapper(splitBaskets(orderBasket,supplierRepId));
		   supRepOrderService = new SupplierRepOrderService();
		 
		   // Any web-order-id left in the session is cleared once the orders are created.
		   Object obj = request.getSession().getAttribute("web-order-id");
		
		   if ( obj != null )
		   	{
			   WebOrderId webOrderId = null;
			   webOrderId = (WebOrderId)obj;
			   request.getSession().setAttribute("web-order-id",null);
		   	}
   			// The submitted basket is kept for the response, while basketWrapper gets a fresh
   			// empty basket for the same customer.
   			orderBasketWrapper = new OrderBasketWrapper(orderBasket);		    	
	    	basketWrapper = new  BasketWrapper(new Basket(orderBasket.getCustomer()));
	    	
	    	if(sendMail)
	    	{
	    		// A failed alert mail is only logged, so the orders already created stand and the
	    		// response target is still returned.
	    		try {
	    			mailService.sendAlertSupplierMail(supplier,supplierRep,overrideOrder);
	    		} catch (MetException e) {
	    			Log.error(this, e);
	    		}
	    	}
		}
		 catch(Exception e)
		   {
			   e.printStackTrace();
			   // MetExceptions pass through unchanged; anything else, including RuntimeExceptions
			   // from splitBaskets, is wrapped in a RuntimeException.
			   if (e instanceof MetException) throw (MetException) e;
			   throw new RuntimeException(e);
		   }
		
		if(mobileFlag != null && mobileFlag.internalValue())
			return Targets.MOBILE_SUPPLIER_ORDER_RESPONSE;
		else
		return Targets.TURN_IN_ORDER_RESPONSE;
	}

	// Split the basket into bonus, price override and turn-in baskets and create an order for each
	  @SuppressWarnings("unchecked")
	private List splitBaskets(Basket orderBasket,SupplierRepId supplierRepId)
	  {
		  ArrayList orders = new ArrayList();
		  SupplierRep supplierRep = (SupplierRep)suppRepLoggedInWrapper.getValue();
		  SupplierRepService suppRepService = null;
		  SupplierRepOrderService suppService = null;
		  int i=0;		
		  try
		  {
			  suppRepService = new SupplierRepService();
			  // The rep is reloaded through the service, and that record is the one given to
			  // createOrder; a failure here is printed and processing carries on.
			  supplierRep = suppRepService.findSupplierRep(supplierRep.getSupplierRepKey().pillarId, supplierRep.getSupplierRepKey().stateId, supplierRep.getSupplierRepKey().supplierRepId);
			  suppService = new SupplierRepOrderService();
		  }
		  catch (Exception e)
		  {
			  e.printStackTrace();
		  }

		  // All three baskets belong to the submitted basket's customer.
		  Basket priceOverrideBasket = new Basket(orderBasket.getCustomer());
		  Basket bonusBasket=new Basket(orderBasket.getCustomer());
		  Basket trnOrdersBasket=new Basket(orderBasket.getCustomer());
		  BasketLine line ;
		  List availableLines= orderBasket.getLinesAvailable();
		  List unavailableLines= orderBasket.getLinesUnavailable();
		   
		  if(availableLines!=null && availableLines.size()!=0)
		  {
			
			for(i=0;i<availableLines.size();i++)
			{
				line=(BasketLine)availableLines.get(i);
				
				// The order of tests matters: a bonus line goes to the bonus basket even if it
				// also has a price override, only non-bonus lines with a positive override go to
				// the override basket, and all other lines are turn-in lines.
				if(line.isBonus.internalValue())
				{
					bonusBasket.addAvailableLine(line);
				}

				else if(line.priceOverride.internalValue()>0)
				{
					// noClaimBonus is cleared on non-bonus lines; bonus lines keep whatever value
					// they had.
					line.noClaimBonus.internalValue(false);
					priceOverrideBasket.addAvailableLine(line);
				}
				else
				{
					line.noClaimBonus.internalValue(false);
					trnOrdersBasket.addAvailableLine(line);
				}
				
		  	}
		  }
		  
		  
		  if(unavailableLines!=null && unavailableLines.size()!=0)
		  {
			
			for(i=0;i<unavailableLines.size();i++)
			{
				line=(BasketLine)unavailableLines.get(i);
				
								
				// Unavailable lines are kept only when their status is out of stock, not available
				// or partial quantity, and any other status drops the line from every basket; kept
				// lines follow the same bonus, then override, then turn-in order.
				if(line.isBonus.internalValue() && 
						(line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue())
						|| line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue())
						|| line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue())
					))
				{
					
					bonusBasket.addUnavailableLine(line);
				}

				else if(line.priceOverride.internalValue()>0 && 
						(line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue())
						|| line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue())
						|| line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue())
					))
				{
					
					priceOverrideBasket.addUnavailableLine(line);
				}
				else if(line.status.internalValue().equals(OrderLineStatus.OUT_OF_STOCK.internalValue())
						|| line.status.internalValue().equals(OrderLineStatus.NOT_AVAILABLE.internalValue())
						|| line.status.internalValue().equals(OrderLineStatus.PARTIAL_QTY.internalValue())
					)
				{
				
					trnOrdersBasket.addUnavailableLine(line);
				}
				
		  	}
		  }

		  try
		  {
			  // A basket becomes an order if it has items or unavailable lines, so a bonus basket
			  // holding only out-of-stock lines still produces an order.
			  if(  bonusBasket.getItemCount() > 0 || bonusBasket.getLinesUnavailable().size()> 0 )
				{ // Set the value for the parent order and transaction order
				    bonusBasket.customerRef = custRef;
					bonusBasket.supRefCode = supRefCode;
					bonusBasket.refSupplierRepId = refSupplierRepId;
					bonusBasket.suppRepStateId = suppRepStateId;
					
					// The type codes are B for bonus, O for price override and T for turn-in;
					// orders are created in that sequence, so the returned list holds them as B,
					// O, T with empty baskets skipped.
					currentOrder=suppService.createOrder(bonusBasket, supplierRep,"B",trnParentId);
					// With all three baskets filled, B is created with the unset parent id, and O
					// and T each receive the parent id returned for the order before them.
					trnParentId=currentOrder.trnParentId.internalValue();
					overrideOrder=currentOrder;
					orders.add(currentOrder);

				 }

			 if(  priceOverrideBasket.getItemCount() > 0 || priceOverrideBasket.getLinesUnavailable().size()> 0 )
				{ // Set the value for the parent order and transaction order
				 priceOverrideBasket.customerRef = custRef;
				 priceOverrideBasket.supRefCode = supRefCode;
				 priceOverrideBasket.refSupplierRepId = refSupplierRepId;
				 priceOverrideBasket.suppRepStateId = suppRepStateId;

				 currentOrder=suppService.createOrder(priceOverrideBasket, supplierRep,"O",trnParentId);
				 trnParentId=currentOrder.trnParentId.internalValue();
				 overrideOrder=currentOrder;

					 orders.add(currentOrder);
				}
		
		  	 if(  trnOrdersBasket.getItemCount() > 0 || trnOrdersBasket.getLinesUnavailable().size()> 0 )
					{ // Set the value for the parent order and transaction order
				  	trnOrdersBasket.customerRef = custRef;
				  	trnOrdersBasket.supRefCode = supRefCode;
				  	trnOrdersBasket.refSupplierRepId = refSupplierRepId;
				  	trnOrdersBasket.suppRepStateId = suppRepStateId;

				  	currentOrder=suppService.createOrder(trnOrdersBasket, supplierRep,"T",trnParentId);
				  	trnParentId=currentOrder.trnParentId.internalValue();
				  	overrideOrder=currentOrder;

				  	orders.add(currentOrder);
					}
		  }
		  catch (MetException e) {
			  e.printStackTrace();
			  // A failure creating any order aborts the split as a RuntimeException; orders
			  // created before it are not removed here.
			  throw new RuntimeException(e);
		  }
		return orders;
	 
	  }
	  
	  
	@Override
	public Message[] validate() throws MetException
	{
		try{
			// A missing or empty supplier reference is the only mandatory check; the customer
			// reference is optional.
			if(supRefCode == null || "".equals(supRefCode.internalValue()))
			 {
		 		return new Message[]{ new MessageBase(MessageCodes.MANDATORY_FIELD,null,SupplierRefCode.class)};

			 }
			
			
			String custRefString="";
			String supRefCodeString="";
			
			if(custRef!=null)
			{
				custRefString=(String)custRef.getValue();
			}
			
			if(supRefCode!=null)
			{
				supRefCodeString=(String)supRefCode.getValue();
			}
			
			// The customer reference may not contain a double quote, slash, tilde or either
			// parenthesis, and each returns the same INVALID_REF_ID message; for example "PO(12)"
			// is rejected on the "(".
			if(custRefString!=null && !custRefString.equals(""))
			{
				// Character restriction
				if( custRefString.indexOf("\"")> -1 )
			 	{
			 		return new Message[]{ new MessageBase(MessageCodes.INVALID_REF_ID, null,CustomerRef.class)};
			 	}
				if( custRefString.indexOf("/")> -1 )
			 	{
			 		return new Message[]{ new MessageBase(MessageCodes.INVALID_REF_ID, null,CustomerRef.class)};
			 	}
				if( custRefString.indexOf("~")> -1 )
			 	{
			 		return new Message[]{ new MessageBase(MessageCodes.INVALID_REF_ID, null,CustomerRef.class)};
			 	}
				if( custRefString.indexOf("(")> -1 )
			 	{
			 		return new Message[]{ new MessageBase(MessageCodes.INVALID_REF_ID, null,CustomerRef.class)};
			 	}
				if( custRefString.indexOf(")")> -1 )
			 	{
			 		return new Message[]{ new MessageBase(MessageCodes.INVALID_REF_ID, null,CustomerRef.class)};
			 	}
				
			}
			
			
			
			if(supRefCodeString!=null && !supRefCodeString.equals(""))
			{
				
				// Length
			 	if( supRefCodeString.length() > 20)
			 	{
			 		return new Message[]{ new MessageBase(MessageCodes.INVALID_REF_ID_LENGTH,new Object[]{"20"},SupplierRefCode.class)};
			 	}
								
				
				// \p{Punct} matches any ASCII punctuation character, so "INV-2041" fails on the
				// hyphen while "INV 2041" passes.
				Pattern p = Pattern.compile("[\\p{Punct}]");
			   	Matcher m = p.matcher(supRefCodeString);
				boolean findSpecialChar = m.find();
				
				if (findSpecialChar) 
			   	{
			   		return new Message[]{ new MessageBase(MessageCodes.INVALID_REF_ID, null,SupplierRefCode.class)};
			   	}
				
			}
			
						

			
		}
		catch(Exception e)
		{
			// Any exception during the checks is rethrown unchecked rather than as a MetException.
			throw new RuntimeException(e);
			
		}
		// Null means every check passed.
		return null;
	}

}
