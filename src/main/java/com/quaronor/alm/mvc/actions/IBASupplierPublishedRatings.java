/*
 * Loads a supplier's published IBA ratings for one state and one selected quarter into the public
 * wrapper for the page target. perform turns the selected quarter into a QuarterId, loads its
 * configuration and, if a different supplier id is given, switches to a child supplier. It then
 * fetches the rating map and loads eligible categories only when that map has entries.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.SelectedQuarterId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;

import java.util.List;
import java.util.Map;

/**
 * This action is used to display the IBA published ratings of a supplier for all stores
 *
 */

public class IBASupplierPublishedRatings
extends ActionBase {

    // Fields
	public SupplierWrapper                         supplier;
	public StateId                                 stateId;
    /**
     * Unlike the payment actions, the quarter arrives as a selected id and is converted before the
     * lookup.
     */
    public SelectedQuarterId  selectedQuarterId;																								       
	public IBASupplierPublishedRatingsWrapper      ibaSupplierPublishedRatingsWrapper;
	public SupplierId supplierId;
	

	//~ Constructors ---------------------------------------------------------------------------------------------------
	
	/**
	 * Empty constructor
	 */
    public IBASupplierPublishedRatings() {}

	
    /**
     * perform
     */
	public ActionTarget perform() throws MetException
	{
		try
		{
			IBASupplierService ibaSupplierService = new IBASupplierService();
	    	// The selected value is copied into a QuarterId so the same quarter lookup used
	    	// elsewhere can be called.
	    	QuarterId quarterId = new QuarterId(selectedQuarterId.internalValue());
		    IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo(quarterId);
    		ibaSupplierPublishedRatingsWrapper = new IBASupplierPublishedRatingsWrapper();
			ibaSupplierPublishedRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
			// Without a state, only the quarter configuration is set and the same target is still
			// returned.
			if (!(stateId == null || stateId.internalValue() == null)){
			Supplier supplierObj = (Supplier)supplier.getValue();
			if (!(supplierId == null || supplierId.internalValue().equals(""))){
				// The child supplier is looked up only when a non-empty id differs from the
				// wrapped supplier's own id.
				if (!supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())){		
				SupplierService suppService = new SupplierService();
			    supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
				}
			}			
            // The map is set on the wrapper even when it is null or empty, so the page always
            // receives it.
            Map ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId, supplierObj, ibaQuarterConf,null);
            ibaSupplierPublishedRatingsWrapper.setVIBASupplierRating(ibaSupplierRatingMap);
			// Categories are loaded only when the map has at least one entry; an empty or null map
			// leaves the category list unset.
			if (ibaSupplierRatingMap !=null && ibaSupplierRatingMap.size()>0 ){  
			List ibaRewardsSuppliersSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, stateId, ibaQuarterConf);
			ibaSupplierPublishedRatingsWrapper.setIbaRewardsCategoryList(ibaRewardsSuppliersSegmentList);
			}
			}

		}catch (Exception e)
		{
			// Any failure during the lookups is rethrown as a MetException carrying only the
			// original message text.
			throw new MetException(
					"IBASupplierPublishedRatings.perform: Exception while getting supplier published ratings for stores: \n" + e.getMessage());
		}
		return Targets.IBA_SUPPLIER_PUBLISHED_RATINGS;
	}

    /**
     * requiresAuthentication 
     */
	public boolean requiresAuthentication()
	{
		return false;
	}


}

//~ End class / file //
