/*
 * Computes a landed unit cost for one product and customer from a base carton price and the
 * customer's fee settings, and stores it in lucExGst as hundredths. perform() reads the customer
 * from custWrapper and looks up the product for that customer's branch. It then builds the carton
 * cost in layers: the base price, a wet rate on the base, a delivery fee, an admin fee on top of
 * those, and a finance fee on top of all of them. The total is divided by the pack quantity. The
 * static calculateAdvertisingDealLUC starts instead from an inc-GST case price less a deal value,
 * and uses calculateAdmFeeTotal for the admin and finance parts.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.BaseCostPriceExGST;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.FeeType;
import com.quaronor.model.field.IsFinanceFeeFlag;
import com.quaronor.model.field.IsFreightPerCartonFlag;
import com.quaronor.model.field.LucExGst;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.UnitsPerCarton;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.text.NumberFormat;

public class InnerCalculator extends HttpActionBase {


	public ProductId productId;
	public PillarId pillarId;
	public CustomerId customerId;
	public StateId stateId;
	public CustomerWrapper custWrapper;
	public Customer customer;
	public ProductView productView;
	public ProductViewWrapper productViewWrapper;
	
	public UnitsPerCarton unitsPerCarton;
	public BaseCostPriceExGST basePrice;
	public LucExGst lucExGst;
	public FeeType feeType;
	/**
	 * The two fee flags switch their fee on just by being non-null in perform(); their values are
	 * never read.
	 */
	public IsFinanceFeeFlag isFinanceFee;
	public IsFreightPerCartonFlag isfreightPerCarton;
	public IsRetailSession isRetailSession;
	

	public ActionTarget perform() throws MetException {
		
		ServiceResult result = null;
		
		try{
			
			float resultValue = 0;
			float unitPrice = 0;
			int unitsCarton = 0;		
			float wetRate = 0;
			float adminFeeCarton = 0;
			float financeFee = 0;
			float deliveryFee = 0;
			
			ProductService productService = new ProductService();
			
			NumberFormat fmt  = NumberFormat.getNumberInstance();
			fmt.setMaximumFractionDigits(2);
			// custWrapper must hold a Customer, and its key supplies the customer, pillar and
			// state ids exposed on this action.
			customer = (Customer)custWrapper.getValue();
			customerId = customer.getCustomerKey().customerId;
			pillarId = customer.getCustomerKey().pillarId;
			stateId = customer.getCustomerKey().stateId;
			
			productView = productService.findProductInBranch(productId, customer);					
            // basePrice is held in hundredths, so dividing by 100 turns 2400 into 24.00. With no
            // base price the unit price stays 0, which later forces the stored result to 0.
            if (basePrice != null)
            {
            	unitPrice = basePrice.internalValue();
                unitPrice /= 100;
            }
            else
            {
            	unitPrice = 0;
            }
		
			// An empty wet rate counts as none. Any other text must parse as a float percentage,
			// or the calculation jumps to the catch.
			if("".equals(productView.getProductDetail().prWetRate.toString())){
				wetRate = 0;
			}
			else{
				wetRate = Float.parseFloat(productView.getProductDetail().prWetRate.toString());	
			}
//			setting unit per carton
			unitsCarton = productView.getProductDetail().packQty.internalValue();
			
			if(this.productId == null){
				if(result != null){
					messages = result.getMessagesAsArray();
				}
				
				return Targets.RET_REP_LOGIN; // Redirect to Retail Rep Login					
			}
			
			
//            business logic to calculate LUC

//Business logic to calculate wet rate			
            if(wetRate > 0){
            	// The wet rate is a percentage of the unit price, so 29 on a 24.00 price gives
            	// 6.96.
            	wetRate /= 100;
				wetRate = unitPrice*wetRate;				
			}
			else{
				wetRate = 0;
			}
			

//business logic to calculate deliveryFee
			if(isfreightPerCarton!=null){				
				// Delivery is a flat per-carton amount, rounded by fmt to at most two decimals,
				// and applies only when isfreightPerCarton is set.
				deliveryFee = Float.parseFloat(customer.deliveryFeePerCarton.toString());
				deliveryFee = Float.parseFloat(fmt.format(deliveryFee));
			}
			else{
				deliveryFee = 0;
			}	

			
//			Business logic to calculate admin fee			
			if(customer.adminFeeType.internalValue().equals("C")){				
				// Type C is a fixed per-carton admin amount.
				adminFeeCarton = Float.parseFloat(customer.adminFeePerCarton.toString());									
				adminFeeCarton = Float.parseFloat(fmt.format(adminFeeCarton));					
			}
			else if(customer.adminFeeType.internalValue().equals("%")){
				// Type % is a percentage of unit price plus wet rate plus delivery, e.g. 1 on 24 +
				// 6.96 + 0 gives 0.31. Any other type gives no admin fee.
				adminFeeCarton = Float.parseFloat(customer.adminFeePerCarton.toString());																	
				adminFeeCarton = (unitPrice + wetRate + deliveryFee)*(adminFeeCarton/100);
				adminFeeCarton = Float.parseFloat(fmt.format(adminFeeCarton));	
			}
			else{
				adminFeeCarton = 0;
			}

			
//			Business logic to calculate finance fee
			if(isFinanceFee !=null){
				financeFee = Float.parseFloat(customer.financeFeePercentage.toString());						
				// The finance fee is a percentage of the carton cost, with delivery and admin each
				// scaled by 1.1, e.g. 1% of (24 + 6.96 + 0 + 1.00 × 1.1) is 0.3206, which rounds
				// to 0.32.
				financeFee = Float.parseFloat(
						fmt.format(
								(unitPrice + wetRate + (deliveryFee*1.1) + (adminFeeCarton*1.1)) * (Float.parseFloat(customer.financeFeePercentage.toString())/100)
						)
				);					
			}
			else{
				financeFee = 0;
			}
						
			if(unitsCarton > 0){				
				// Adds delivery scaled by 1.1, the admin fee unscaled and the finance fee, then
				// divides by the pack quantity and rounds to two decimals: (24 + 6.96 + 1.00 +
				// 0.32) / 12 = 2.69.
				resultValue = Float.parseFloat(
							fmt.format(
								(unitPrice + wetRate + (deliveryFee*1.1) + (adminFeeCarton*1) + financeFee)/unitsCarton
							)
						);
			}else{				
				resultValue = Float.parseFloat(
							fmt.format(
									unitPrice + wetRate + (deliveryFee*1.1) + (adminFeeCarton*1) + financeFee
							)
						);
			}
			// Converts back to hundredths; the (int) cast below truncates toward zero.
			resultValue = resultValue*100; 
			
			// A unit price of 0 stores 0, whatever the fees are.
			if(unitPrice > 0){
				lucExGst = new LucExGst((int)resultValue);
			}
			else{
				lucExGst = new LucExGst(0);
			}			

		}catch(Exception e){
			// Failures are logged and swallowed, so the action still returns INNER_CALCULATOR with
			// lucExGst left as it was.
			Log.error(this, "Calculation failed", e);
		}
		
		return Targets.INNER_CALCULATOR;
		
	}
	
	
    /**
     * Returns a per-unit cost from a case price including GST after taking off dealValue. NZ
     * customers get (casePrice - deal) / pack quantity with no fees. Other customers first have
     * the delivery fee times 1.1 added; the deal is then taken off, the amount is divided by 1.1,
     * and the admin and finance fees are added before the split.
     */
    public static double calculateAdvertisingDealLUC(double casePriceIncGst, ProductView productView, Customer customer, int dealValue)
    {
    	// The pack quantity falls back to 1 when the product or its pack quantity is missing or
    	// not positive, so the divisions below never divide by zero.
    	int pakQty = 1;
    	if(productView != null &&
    			productView.getPackQty() != null &&
    			productView.getPackQty().internalValue() > 0){
    		pakQty = productView.getPackQty().internalValue();	
    	}
    	
    	if(customer != null &&
    			StateId.NZ.equals(customer.stateId)){
    		return ((casePriceIncGst - dealValue)/pakQty);    		
    	}else{    		
    		/**
    		 * Delivery and admin fees for non-NZ customers only
    		 */
    			double deliveryFeeIncGst = customer.deliveryFeePerCarton.internalValue() * 1.1;
    			double totalCasePriceIncGst = casePriceIncGst + deliveryFeeIncGst;
    			// The finance flag passed here is never null, so the finance fee is always
    			// included. The base for a percentage admin fee is the total divided by 1.1.
    			double totalFee = calculateAdmFeeTotal(totalCasePriceIncGst, totalCasePriceIncGst/1.1, customer, new IsFinanceFeeFlag(true));   		   		    	
        		return (((totalCasePriceIncGst - dealValue)/1.1 + totalFee)/pakQty);    		
    	}

    }
	/**
	 * Adds an admin fee to a finance fee. The admin fee is fixed for type C, a percentage of
	 * unitPriceexGst for %, and 0 otherwise. The finance fee is a percentage of unitPrice plus the
	 * admin fee times 1.1, and applies only when isFinanceFee is non-null. Unlike perform(),
	 * nothing here is rounded.
	 */
	public static double calculateAdmFeeTotal(double unitPrice, double unitPriceexGst, Customer customer, IsFinanceFeeFlag isFinanceFee)
	{
		double adminFeeCarton = 0;
		if(customer.adminFeeType.internalValue().equals("C")){				
			adminFeeCarton = Float.parseFloat(customer.adminFeePerCarton.internalValue()+"");									
		}
		else if(customer.adminFeeType.internalValue().equals("%")){
			adminFeeCarton = Float.parseFloat(customer.adminFeePerCarton.toString());																	
			adminFeeCarton = (unitPriceexGst)*(adminFeeCarton/100);
		}
		else{
			adminFeeCarton = 0;
		}

		double financeFee = 0;
		if(isFinanceFee !=null){
			financeFee = Float.parseFloat(customer.financeFeePercentage.toString());						
			financeFee = (unitPrice + (adminFeeCarton*1.1))*(financeFee/100);					
		}
		else{
			financeFee = 0;
		}
		return adminFeeCarton + financeFee;
	}

    @Override
    public boolean requiresAuthentication() {
        return false;
    }

}
