/*
 * Prepares the line calculator view by building a Product from the session customer's pillar and
 * state keys plus the submitted productId and wetRate, then wrapping it in productWrapper. Without
 * a base cost price, or on any exception, the request is routed to RET_REP_LOGIN instead of
 * INNER_CALCULATOR. Customers whose showPricing flag is false get a zero base cost price.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.ProductWrapper;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.BaseCostPriceExGST;
import com.quaronor.model.field.PackQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.WetRate;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Product;

public class LineCalculator extends ActionBase {
    
	public BaseCostPriceExGST baseCostPrice;
	public WetRate wetRate;
	public ProductId productId;
	public PackQty packQty;
	public ProductWrapper productWrapper;
	public Product product;
	public CustomerWrapper customerWrapper;
    public IsRetailSession isRetailSession;
    
    public ActionTarget perform() throws MetException {
    
        try {

            // A null customerWrapper or a value that is not a Customer throws here and ends in the
            // login target via the catch below.
            Customer customer = (Customer) customerWrapper.getValue();

            product = new Product( customer.getCustomerKey().pillarId, customer.getCustomerKey().stateId, productId );
            product.wetRate = wetRate;
            product.getProductKey().productId = productId;
            productWrapper = new ProductWrapper( product );

    		// product and productWrapper are already assigned at this point, so they stay set even
    		// on this early return.
    		if(baseCostPrice == null) {
    			// No base cost price supplied
                return Targets.RET_REP_LOGIN;
    		}

            if(!customer.showPricing.internalValue()) {
                // Hides the real price by forcing zero, but still proceeds to the calculator
                // target.
                baseCostPrice = new BaseCostPriceExGST( 0 );
            }

        } catch( Exception e ) {
            // Failures are printed and swallowed, not rethrown, so callers see only the login
            // target.
            e.printStackTrace();
            return Targets.RET_REP_LOGIN;
        }

        return Targets.INNER_CALCULATOR;
    
    }
    
}
