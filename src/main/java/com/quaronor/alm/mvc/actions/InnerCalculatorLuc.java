/*
 * Works backwards from a unit price ex GST to a landed unit cost, and stores it in lucExGst1 as
 * hundredths. perform() reads the customer from custWrapper and sends the user to RET_REP_LOGIN
 * when no productId is given. Otherwise it looks up the product for the customer's branch and
 * turns the unit price times the pack quantity into a carton price. It then takes out, in turn,
 * the finance fee, the admin fee, the delivery fee and finally the wet rate. Each step works on
 * the previous result, so reordering the steps changes the answer.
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
import com.quaronor.model.field.IsFinanceFeeFlag1;
import com.quaronor.model.field.IsFreightPerCartonFlag1;
import com.quaronor.model.field.LucLucExGst;
import com.quaronor.model.field.LucUnitPriceExGST;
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

public class InnerCalculatorLuc extends HttpActionBase {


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
	public LucLucExGst lucExGst1;
	public FeeType feeType;
	/**
	 * These flags switch their step on just by being non-null; their values are never read.
	 */
	public IsFinanceFeeFlag1 isFinanceFee1;
	public IsFreightPerCartonFlag1 isfreightPerCarton1;
	public LucUnitPriceExGST unitPriceExGst;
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
            fmt.setMinimumFractionDigits(2);
            fmt.setMaximumFractionDigits(2);
			// custWrapper must hold a Customer, and its key fills customerId, pillarId and
			// stateId.
			customer = (Customer)custWrapper.getValue();			
			customerId = customer.getCustomerKey().customerId;
			pillarId = customer.getCustomerKey().pillarId;
			stateId = customer.getCustomerKey().stateId;

			// With no product id, no lookup is made and the user is redirected. result is still
			// null at this point, so no messages are copied.
			if(this.productId == null){
				if(result != null){
					messages = result.getMessagesAsArray();
				}

				return Targets.RET_REP_LOGIN; // Redirect to Retail Rep Login					
			}

			productView = productService.findProductInBranch(productId, customer);					

			// An empty wet rate counts as none. Other text must parse as a float, or the
			// calculation jumps to the catch.
			if("".equals(productView.getProductDetail().prWetRate.toString())){
				wetRate = 0;
			}
			else{
				wetRate = Float.parseFloat(productView.getProductDetail().prWetRate.toString());	
			}

//			setting unit per carton
			unitsCarton = productView.getProductDetail().packQty.internalValue();

            // unitPriceExGst is in hundredths, so 200 becomes 2.00, and a pack quantity of 12
            // makes a carton price of 24.00. Without it the value stays 0 and 0 is stored.
            if (unitPriceExGst != null)
            {
				unitPrice =   unitPriceExGst.internalValue();					
				unitPrice /= 100; 	
				
//				Business logic for calculating LUC starts here
				
				if(unitsCarton > 0){
					resultValue = unitPrice * unitsCarton;
				}else{
					resultValue = unitPrice;
				}
            }            
        
//			IsfinanceFee
			if(isFinanceFee1 != null){
					// Divides out the finance percentage as a factor: 1% gives 1.01, so 24.00
					// becomes about 23.762.
					financeFee = Float.parseFloat(customer.financeFeePercentage.toString());		
					financeFee = (financeFee/100)+(float)1;									
					resultValue = resultValue / financeFee;
			}
			else{				
				financeFee = 0;
			}		
			
//          deducting admin fee
			if(customer.adminFeeType.internalValue().equals("C")){				
				// Type C subtracts the fixed admin amount (23.762 - 1.00 = 22.762). Type % divides
				// by 1 plus the percentage. Any other type leaves the value unchanged.
				adminFeeCarton = Float.parseFloat(customer.adminFeePerCarton.toString());				
				resultValue = resultValue - adminFeeCarton;
			}
			else if(customer.adminFeeType.internalValue().equals("%")){
				adminFeeCarton = Float.parseFloat(customer.adminFeePerCarton.toString());																						
				adminFeeCarton = adminFeeCarton / 100;
				adminFeeCarton += (float)1;
				resultValue = resultValue / adminFeeCarton;								
			}			
			else{
				adminFeeCarton = 0;
			}
			
			
			
			
//			Deducting Delivery Fee
			if(isfreightPerCarton1 !=null){				
				// Delivery is taken off only when the freight flag is set. Type C subtracts it,
				// type % divides by 1 plus the percentage, and any other type leaves the value as
				// is.
				if(customer.deliveryFeeType.internalValue().equals("C")){
					deliveryFee = Float.parseFloat(customer.deliveryFeePerCarton.toString());
					resultValue = resultValue - deliveryFee;
				}
				else if(customer.deliveryFeeType.internalValue().equals("%")){
					deliveryFee = Float.parseFloat(customer.deliveryFeePerCarton.toString());
					deliveryFee = deliveryFee/100;
					deliveryFee += (float)1;
					
					resultValue = resultValue / deliveryFee;					
				}
				
			}
			else{
				deliveryFee = 0;
			}	

			
			// The wet rate comes off last as a divisor: 29 turns 22.762 into about 17.645.
			if(wetRate > 0){
					wetRate /= 100;
					wetRate += (float)1;
					resultValue = resultValue / wetRate;										
				}
				else{
					wetRate = 0;
				}
			
			// Back to hundredths, 1764.5 in the example. The (int) cast truncates this to 1764,
			// and a zero or negative result is stored as 0.
			resultValue = resultValue*100; 
			
			if(resultValue > 0){
				lucExGst1 = new LucLucExGst((int)resultValue);
			}
			else{
				lucExGst1 = new LucLucExGst(0);
			}			

		}catch(Exception e){
			// Failures are logged and swallowed, so the action still returns INNER_CALCULATOR with
			// lucExGst1 unchanged.
			Log.error(this, "LUC calculation failed", e);
		}

		return Targets.INNER_CALCULATOR;

	}


	@Override
	public boolean requiresAuthentication() {
		return false;
	}
}
