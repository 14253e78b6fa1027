/*
 * Works backwards from a sell price to the lucExGst value in cents, removing charges in the
 * reverse of the order OuterCalculator adds them: finance fee, admin fee, freight, then wet rate.
 * The price is converted from cents to dollars first. When a units-per-carton count is given, it
 * is also multiplied up to a carton price. Percentage charges are removed by dividing by one plus
 * the rate, and fixed charges by subtraction, so reordering the steps changes the result. validate
 * and the failure handling mirror OuterCalculator, with messages tied to the Luc field classes.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.IsLucWetrate;
import com.quaronor.model.field.LucAdminFeePerCarton;
import com.quaronor.model.field.LucAdminFeePercentage;
import com.quaronor.model.field.LucFinanceFeePercentage;
import com.quaronor.model.field.LucFreightPerCarton;
import com.quaronor.model.field.LucLucExGst;
import com.quaronor.model.field.LucUnitPriceExGST;
import com.quaronor.model.field.LucUnitsPerCarton;
import com.quaronor.model.field.LucWetRate;
import com.quaronor.util.system.Log;

import java.text.NumberFormat;

/**
 * @see Action Calculator is presented for the user to enter information into
 *      inputs.
 */
public class OuterCalculatorLuc extends HttpActionBase {

    /**
     * Sell price in cents; when it is absent the starting price is zero.
     */
    public LucUnitPriceExGST unitPriceExGst;
	
	public LucUnitsPerCarton unitsPerCarton;
   
	public LucWetRate wetrate;   
   

	public LucAdminFeePerCarton adminFeePerCarton;
   
	public LucAdminFeePercentage adminFeePct;
   
	public LucFinanceFeePercentage finaceFeePct;
   
   
	public LucFreightPerCarton freightPerCarton;
   
	public LucLucExGst lucExGst;

	/**
	 * Presence alone triggers removal of the wet rate, whatever the field holds.
	 */
	public IsLucWetrate isLucWetrate;

/**
 * This method contains the business logic required to perform the action and returns the next
 * target for the action.
 *
 * @return The next target.
 * @throws MetException 
 */
	public ActionTarget perform() throws MetException {
	    
	    
	    try{
		    float lucprice = 0;
		    float unitperprice = 0;
		    int unitspercarton = 0;
		    float wetratelocal = 0;
		    float adminfee = 0;
		    float financedfee = 0;
		    float freightcostlocal = 0;
	    	    
		    NumberFormat df = NumberFormat.getNumberInstance();
		    df.setMaximumFractionDigits(2);
		    
		    
		    if(unitPriceExGst  != null )
		    {
		        unitperprice  = unitPriceExGst.internalValue();
		        unitperprice = unitperprice / 100;
		    }
		    
		    // A null unitsPerCarton throws and becomes the INVALID_FORMAT message. A non-blank
		    // count turns the unit price into a carton price, e.g. 2.50 × 12 = 30.00 dollars. A
		    // blank count leaves the price per unit.
		    if(!unitsPerCarton.internalValue().equals(""))
		    {
		    	unitspercarton = Integer.parseInt(unitsPerCarton.internalValue());
		    	unitperprice = unitperprice * unitspercarton;
		    	
		    	lucprice = unitperprice;
		    	
		    }
		    else
		    {
		    	lucprice = unitperprice;
		    }
		    
		    // The finance percentage is parsed from the field's string form and divided by 100
		    // once. A parsed 2 therefore divides by 1.02, taking 10.00 to about 9.804.
		    if ( finaceFeePct != null && finaceFeePct.internalValue() > 0 ){
		            
		    	 financedfee = Float.parseFloat(finaceFeePct.toString());
			     financedfee = financedfee/100;
			     financedfee = financedfee + 1;
			     lucprice = lucprice/financedfee;
			     //this is the working backwards formula sell price/(1 + financed fee)
			}
			else
			{
		        financedfee = 0;
			}
			
			// The percentage value is divided by 100 twice before adding 1, so 500 divides by
			// 1.05, taking 9.804 to about 9.337. This branch takes precedence over a per-carton
			// fee.
			if(adminFeePct != null && adminFeePct.internalValue() > 0 ){
				    
				    adminfee = adminFeePct.internalValue() ;
				    adminfee = adminfee / 100; 
				    adminfee = adminfee / 100;
				    adminfee = adminfee + 1 ;
				    lucprice = lucprice/adminfee;
					//this is the working backwards formula sell price/(1 + Admin)
			   	}
			else
			if (adminFeePerCarton != null && adminFeePerCarton.internalValue() > 0){
				 // The per-carton admin fee is parsed from the field's string form and subtracted
				 // directly.
				 adminfee = Float.parseFloat(adminFeePerCarton.toString());
				 lucprice = lucprice - adminfee;
				//this is the working backwards formula sell price minus admin fee
			   	}
			   else
			   if((adminFeePct == null || adminFeePct.internalValue() == 0) && (adminFeePerCarton == null || adminFeePerCarton.internalValue() == 0) )
			   {
			   adminfee = 0;
			   } 
						
		    
			// Freight in cents is converted to dollars and raised by 10% before subtraction. 100
			// cents removes 1.10, taking 9.337 to about 8.237, and the result can go negative.
			if (freightPerCarton  != null )
				
		    {
		    	freightcostlocal  = freightPerCarton.internalValue();
		    	freightcostlocal = freightcostlocal / 100;
		    	
		    	//Add GST on freight costs
			    freightcostlocal = (float) (freightcostlocal * 1.1);
			    lucprice = lucprice - freightcostlocal;
		    }
		    else
		    {
		    	freightcostlocal = 0;
		    }
			
			// The wet rate is removed last by dividing by 1.29, taking 8.237 to about 6.385.
			if(isLucWetrate != null)
		    {
		    	wetratelocal  = 29;
		    	
		    	wetratelocal = wetratelocal / 100;
		    	wetratelocal = wetratelocal + 1;
		    	
		        lucprice = lucprice / wetratelocal;
		        //this is the working backwards formula sell price/(1 + WET)
		    }
			else
			{
		    	wetratelocal = 0;
			}
			
			// Back to cents, 638.53 here. The int cast below truncates it to 638, and zero or
			// negative results store 0.
			lucprice = lucprice * 100;
		     	
		    if (lucprice > 0)
		    {
		    	lucExGst = new LucLucExGst((int) (lucprice));
		    }
		    else
		    {
		    	lucExGst = new LucLucExGst(0);
		    }
		    
	        
	    }
	    catch (Exception e)
	    {
	    	// Failure leaves lucExGst unchanged and reports INVALID_FORMAT against the
	    	// units-per-carton field, whatever the cause.
	    	Log.error(this, "LUC calculation failed", e);
	    	messages = new Message[]{new MessageBase(MessageCodes.INVALID_FORMAT, null, LucUnitsPerCarton.class)};
		}
		
		
		
       
        return Targets.OUTER_CALCULATOR;
    }
    
    /**
     * No login is required to perform this action.
     *
     * @return Login required status
     */    
	public boolean requiresAuthentication() {
        // No login required - public action
        return false;
    }

    /**
     * If both admin fee fields are populated, this returns ONLY_ONE_VALUE against the per-carton
     * field. Otherwise, or if the check throws, it returns null, meaning no messages.
     */
    @Override
    public Message[] validate() throws MetException{
    	try{
    	if (FieldUtility.isFieldPopulated(adminFeePerCarton) && FieldUtility.isFieldPopulated(adminFeePct) ){
            return new Message[]{new MessageBase(MessageCodes.ONLY_ONE_VALUE, null, LucAdminFeePerCarton.class)};    	
        }
    	else
    	{   		
    	return null;
    	}
    	}
    	catch (Exception e)        
    	{
    		return null;
        }
    }

}
