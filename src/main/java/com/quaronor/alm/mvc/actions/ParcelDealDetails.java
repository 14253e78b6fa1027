/*
 * Fetches the products of a bonus parcel deal, a QDA parcel deal, or both, for the current
 * customer. It then returns the mobile or desktop parcel deal details target. Each lookup runs
 * only when its id field holds a populated string. The results go into wrappers created fresh on
 * every call.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.ParcelDealBonusWrapper;
import com.quaronor.alm.mvc.uifields.ParcelDealQdaWrapper;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.segment.db.Customer;

public class ParcelDealDetails extends ActionBase {
    
    //-------------------------------------------------------------------------
    // Fields (Inputs)
    //-------------------------------------------------------------------------
    
	public CustomerWrapper customerWrapper;
	
    public BonusParcelDealId bonusParcelDealId;
    
    public QdaParcelDealId qdaParcelDealId;

    
    //-------------------------------------------------------------------------
    // Fields (Outputs)
    //-------------------------------------------------------------------------
    public ParcelDealQdaWrapper qdaWrapper;
    public ParcelDealBonusWrapper bonusWrapper;
    public MobileFlag mobileFlag;

    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    public ActionTarget perform() throws MetException 
    {
    	// Any exception is swallowed, including a null customerWrapper, and a target is still
    	// returned.
    	try 
    	{
    		ProductService productService = new ProductService();
        	Customer cus = (Customer) customerWrapper.getValue();
        	// Both wrappers are created before any lookup. The view therefore gets an empty
        	// wrapper for a deal whose id was not given or whose lookup failed.
        	bonusWrapper = new ParcelDealBonusWrapper();
        	qdaWrapper = new ParcelDealQdaWrapper();
        	
        	
    		// The bonus and QDA lookups are independent: when both ids are present both are
    		// filled, bonus first.
    		if (FieldUtility.isStringFieldPopulated(bonusParcelDealId))
        	    bonusWrapper.setValue(productService.findProductsInBonusParcelDeal(cus, bonusParcelDealId));
    		
    		if (FieldUtility.isStringFieldPopulated(qdaParcelDealId))
        	    qdaWrapper.setValue(productService.findProductsInQdaParcelDeal(cus, qdaParcelDealId));
    	} 
    	catch(Exception e) {
    	}
    	// A null or false mobileFlag selects the desktop target.
    	if (mobileFlag != null && mobileFlag.internalValue())
    		return Targets.MOBILE_PARCEL_DEAL_DETAILS;
    	else
    		return Targets.PARCEL_DEAL_DETAILS;
    		
        
    }

}
