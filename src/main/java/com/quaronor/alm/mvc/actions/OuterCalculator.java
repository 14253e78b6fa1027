/*
 * Computes the lucExGst value in cents from a unit price, optional freight, wet rate, admin and
 * finance fees, and an optional units-per-carton count. perform works in dollars. Cent inputs are
 * divided by 100, and each charge is built in a fixed order because later charges are computed on
 * earlier ones. The total goes back to cents at the end. validate rejects a request that fills
 * both admin fee fields, while perform itself prefers the percentage when both are set. Any
 * failure in perform becomes an INVALID_FORMAT message, and the same calculator target is still
 * returned.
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
import com.quaronor.model.field.AdminFeePerCarton;
import com.quaronor.model.field.AdminFeePercentage;
import com.quaronor.model.field.FinanceFeePercentage;
import com.quaronor.model.field.FreightPerCarton;
import com.quaronor.model.field.IsWetrate;
import com.quaronor.model.field.LucExGst;
import com.quaronor.model.field.UnitPriceExGST;
import com.quaronor.model.field.UnitsPerCarton;
import com.quaronor.model.field.WetRate;
import com.quaronor.util.system.Log;

import java.text.NumberFormat;

/**
 * @see Action Calculator is presented for the user to enter information into
 *      inputs.
 */
public class OuterCalculator extends HttpActionBase {

  /**
   * Unit price in cents. When it is absent the base price counts as zero, so the wet charge is
   * zero too.
   */
  public UnitPriceExGST unitPriceExGst;
  
  public UnitsPerCarton unitsPerCarton;
   
  public WetRate wetrate;
   
   public AdminFeePerCarton adminFeePerCarton;
   
   public AdminFeePercentage adminFeePct;
   
   public FinanceFeePercentage finaceFeePct;
   
   
   public FreightPerCarton freightPerCarton;
   
	public LucExGst lucExGst;
   
	/**
	 * Only its presence is checked: any non-null value adds the wet charge, whatever it holds.
	 */
	public IsWetrate isWetrate;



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
		    	    
		    // Cents to dollars, e.g. 1000 becomes 10.0.
		    if(unitPriceExGst  != null )
		    {
		        unitperprice  = unitPriceExGst.internalValue();
		        unitperprice = unitperprice / 100;
		    }
		    
		    if(freightPerCarton  != null )
		    {
		        freightcostlocal  = freightPerCarton.internalValue();
		        freightcostlocal = freightcostlocal / 100;
		    }
		    else
		    {
		    	freightcostlocal = 0;
		    }
		    
		    // The wet charge is 29% of the dollar unit price, with freight excluded: 10.00 gives
		    // 2.90.
		    if(isWetrate != null)
		    {
		        wetratelocal  = 29;
		        wetratelocal = wetratelocal / 100;
		        wetratelocal = unitperprice * wetratelocal;
		    }
		    else
		    {
			    wetratelocal = 0;
		    }
		    	    	    
			// The percentage branch wins when both admin fields are positive. The value is divided
			// by 100 twice, so 500 gives a 0.05 factor. That factor applies to price plus wet plus
			// freight, without freight's 1.1 uplift: (10 + 2.9 + 2) × 0.05 = 0.745.
			if ( adminFeePct != null && adminFeePct.internalValue() > 0 ){
			    adminfee = adminFeePct.internalValue() ;
			    adminfee = adminfee / 100;
		    	adminfee = ((unitperprice + wetratelocal + freightcostlocal)*(adminfee/100));
		   	}

	    	 else if( adminFeePerCarton != null && adminFeePerCarton.internalValue() > 0)	{
	    		 // The per-carton fee is taken from the field's string form rather than from
	    		 // internalValue.
	    		 adminfee = Float.parseFloat(adminFeePerCarton.toString());
	    		 
	    	 }
					else if(adminFeePct == null || adminFeePct.internalValue() == 0){
						  if(adminFeePerCarton == null || adminFeePerCarton.internalValue() == 0) {
							  adminfee = 0;

						  	}
		   	}	    		
			  
			
		    // The finance fee is charged on price, wet, freight and admin, with freight and admin
		    // raised by 10%. The sum is then multiplied by the percentage value over 10000: with
		    // 200, (10 + 2.9 + 2.2 + 0.8195) × 0.02 ≈ 0.318.
		    if ( finaceFeePct != null && finaceFeePct.internalValue() > 0 ){
		    	financedfee = unitperprice + wetratelocal;
				financedfee = (float) (financedfee + (freightcostlocal * 1.1));
				financedfee = (float) (financedfee + (adminfee * 1.1));
				financedfee = financedfee *(finaceFeePct.internalValue());
				financedfee = financedfee / 100;
				financedfee = financedfee / 100;
		   }
			else
			{
		        financedfee = 0;
			}
		
		    unitspercarton = 0;
		    
		    // A null unitsPerCarton throws here and ends in the INVALID_FORMAT message. A blank
		    // value means the total is per unit; anything else must parse as an integer.
		    if(unitsPerCarton.internalValue().equals(""))
	        {
		    	
		    	//Unit per Carton is blank so the assumption is they are selling per  product not per carton
		    	lucprice = unitperprice ;
		    	lucprice = lucprice + wetratelocal;
		    	lucprice = (float) (lucprice + (freightcostlocal * 1.1));
		    	lucprice = lucprice + (adminfee );
		    	lucprice = lucprice + (financedfee );
		    	
		    	
		    	// Price is in dollars here; convert it back to cents for output
		    	lucprice = lucprice * 100;
			}
		    else
		    {   
				// Non-numeric text throws NumberFormatException, which is caught below. The carton
				// total is spread over the units: 16.163 / 12 ≈ 1.347 dollars, or 134.69 cents.
				unitspercarton = Integer.parseInt(unitsPerCarton.internalValue());
				

				lucprice = unitperprice + wetratelocal;
				lucprice = (float) (lucprice + (freightcostlocal  * 1.1));
				lucprice = lucprice + adminfee;
				lucprice = lucprice + financedfee;
				lucprice = lucprice/unitspercarton;
				
				// Price is in dollars here; convert it back to cents for output
				lucprice = lucprice * 100;
		    }
		     	
		    // Zero or negative totals clamp to 0, and the int cast truncates, so 134.69 cents is
		    // stored as 134.
		    if (lucprice > 0)
		    {
		    	lucExGst = new LucExGst((int) (lucprice));
		    }
		    else
		    {
		    	lucExGst = new LucExGst(0);
		    }
		    
	    }
	    catch (Exception e)
	    {
	    	// On failure lucExGst keeps whatever value it had, and the message points at the
	    	// units-per-carton field whatever the cause.
	    	Log.error(this, "Calculation failed", e);
	    	messages = new Message[]{new MessageBase(MessageCodes.INVALID_FORMAT, null, UnitsPerCarton.class)};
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
     * field. Otherwise, or if the check itself throws, it returns null, meaning no messages.
     */
    @Override
    public Message[] validate() throws MetException{
    	try{
    	if (FieldUtility.isFieldPopulated(adminFeePerCarton) && FieldUtility.isFieldPopulated(adminFeePct) ){
            return new Message[]{new MessageBase(MessageCodes.ONLY_ONE_VALUE, null, AdminFeePerCarton.class)};    	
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
