/*
 * Loads the products of the selected bonus and/or QDA parcel deal for the customer in
 * customerWrapper into bonusWrapper and qdaWrapper. It always returns the parcel-deal details
 * target. Each id is checked separately, so both lists load when both ids are populated. Any
 * exception is silently swallowed.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.ParcelDealBonusWrapper;
import com.quaronor.alm.mvc.uifields.ParcelDealQdaWrapper;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.segment.db.Customer;

/**
 * TurnInParcelDealDetail
 * Obtains all the products list for a particular 
 * Bonus or QDA parcel deal selected by the user 
 *
 */
public class TurnInParcelDealDetail extends ActionBase {
	
	public CustomerWrapper customerWrapper;
	public BonusParcelDealId bonusParcelDealId;
	public QdaParcelDealId qdaParcelDealId;
	public ParcelDealQdaWrapper qdaWrapper;
	public ParcelDealBonusWrapper bonusWrapper;
	
	public ActionTarget perform() throws MetException {
		try {
			SupplierRepProductService service = new SupplierRepProductService();
			// If this cast or getValue throws, the two wrappers are never replaced and keep
			// whatever values they held before.
			Customer customer = (Customer)customerWrapper.getValue();
			
			// Fresh empty wrappers are made before the lookups. An id that is not populated
			// therefore leaves an empty wrapper, not an earlier list.
			bonusWrapper = new ParcelDealBonusWrapper();
			qdaWrapper = new ParcelDealQdaWrapper();			
			
			if (FieldUtility.isStringFieldPopulated(bonusParcelDealId)) {				
				bonusWrapper.setValue(service.findProductsInBonusParcelDeal(customer, bonusParcelDealId));	
			}
			if (FieldUtility.isStringFieldPopulated(qdaParcelDealId)) {			
				qdaWrapper.setValue(service.findProductsInQdaParcelDeal(customer, qdaParcelDealId));
			}
		} catch (Exception e) {
			
		}
		
		return Targets.TURN_IN_PARCEL_DEAL_DETAILS;
	}
	
}
