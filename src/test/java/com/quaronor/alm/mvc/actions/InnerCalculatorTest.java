package com.quaronor.alm.mvc.actions;

import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.FeeType;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ProductDetail;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * The customer is set up in NSW, so the non-NZ path with delivery, admin and finance fees is
 * tested.
 */
public class InnerCalculatorTest extends TestCase {

	
	/**
	 * With a tolerance of half a cent, rounding differences in the double arithmetic do not break
	 * the test.
	 */
	private static final double DELTA = 0.5;
	private Customer customer;
	private ProductView productView;
	
	private static final int DEFAULT_PAK_QTY = 24;
	/**
	 * Fee amounts are in the same unit as the case price (cents); the admin fee of 70 is read as
	 * 0.70% because the fee type is PERCENTAGE.
	 */
	private static final int DEFAULT_ADMIN_FEE_PER_CARTION = 70;
	private static final int DEFAULT_DELIVERY_FEE_PER_CARTION = 99;
	private static final int DEFAULT_DELIVERY_FEE_PER_KEG = 500;
	/**
	 * A finance fee of 100 is 1.00% of its base.
	 */
	private static final int DEFAULT_FIN_FEE_PERCENTAGE = 100;
	
	public static void main(String[] args) {
		TestRunner.run(InnerCalculatorTest.class);
	}


	public InnerCalculatorTest(String arg0) {
		super(arg0);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		
		customer = new Customer(PillarId.ALM, new CustomerId("111111"), StateId.NSW);
		customer.adminFeePerCarton.internalValue(DEFAULT_ADMIN_FEE_PER_CARTION);
		customer.adminFeeType = FeeType.PERCENTAGE;
		customer.deliveryFeePerCarton.internalValue(DEFAULT_DELIVERY_FEE_PER_CARTION);
		customer.deliveryFeePerKeg.internalValue(DEFAULT_DELIVERY_FEE_PER_KEG);
		customer.deliveryFeeType = FeeType.DOLLAR; 
		customer.financeFeePercentage.internalValue(DEFAULT_FIN_FEE_PERCENTAGE);
				
		ProductDetail productDetail = new ProductDetail(PillarId.ALM, StateId.NSW, new ProductId("100000"));
		productView = new ProductView(productDetail);
		{
			// set up pak qty
			productDetail.packQty.internalValue(DEFAULT_PAK_QTY);
		}
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		customer = null;
		productView = null;
	}
	
    public void testCalculateAdvertisingDealLUC()
    {
    	// The case price includes GST and the delivery fee with GST; the deal value of 1000 is
    	// subtracted before GST is removed, the fees are added and the amount is split across 24
    	// units.
    	double casePrice = 44161;
    	int dealValue = 1000;
    	double luc = InnerCalculator
    		.calculateAdvertisingDealLUC(casePrice, productView, customer, dealValue);
    	assertEquals("LUC calculation failed", 1669.32, luc, DELTA);
    }

	
}
