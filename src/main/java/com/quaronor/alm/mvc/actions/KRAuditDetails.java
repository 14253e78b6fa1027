/*
 * Loads the key-retail audit screen for one store, supplier and current quarter. perform first
 * rejects callers that are not IBA suppliers. It then resolves the current quarter and the store
 * for that quarter, and creates an audit when none exists yet. It loads the audit with its
 * categories and reward groups into krAuditDetailsWrapper. The public fields are the request
 * inputs plus that wrapper as output, and the completion flag picks between the editable and
 * read-only targets.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRAuditDetailsWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.KRAuditDetailsService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.Iterator;
import java.util.List;

public class KRAuditDetails extends ActionBase {

	/**
	 * Request inputs read by perform; supplier must wrap a Supplier, since its value is cast
	 * without a check.
	 */
	public SupplierWrapper supplier;
	public CustomerId krCustomerId;
	/**
	 * Output for the view, replaced with a new wrapper on every perform call.
	 */
	public KRAuditDetailsWrapper krAuditDetailsWrapper ;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public IBASupplier ibaSupplier;

	public ActionTarget perform() throws MetException{
		ActionTarget actionTarget = null;
		try {

			IBASupplierService ibaSupplierService = new IBASupplierService();
			boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
			// The security exception raised here is caught by its own handler below, so it is not
			// turned into a MetException.
			if(!isIBASupplierFlag){
				throw new MvcSecurityException("Unauthorized access");
			}


			KRAuditDetailsService krAuditDetailsService = new KRAuditDetailsService() ;
			krAuditDetailsWrapper = new KRAuditDetailsWrapper();
			// The quarter is resolved first because its quarter id is needed by the store lookup
			// and by every audit and category query after it.
			IBAQuarterConf ibaQuarterConf = krAuditDetailsService.findCurrentQuarterInfo();
			krAuditDetailsWrapper.setIbaQuarterConf(ibaQuarterConf);

			VKeyRetailStore vKeyRetailStore = krAuditDetailsService.findKeyRetailStoreByStoreId(
					krCustomerId.internalValue(),ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue());
			krAuditDetailsWrapper.setKeyRetailStore(vKeyRetailStore);
			
			

			Supplier supplierObj = (Supplier )supplier.getValue() ;
			String supplierId = supplierObj.getSupplierKey().supplierId.internalValue();

			int auditId = krAuditDetailsService.fetchAuditID(supplierId,ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),vKeyRetailStore.storeId.internalValue());

			// An audit id of 0 means no audit exists for this supplier, quarter and store, so one
			// is started from the store's state, brand, reward group and store ids.
			if(auditId==0){
				krAuditDetailsService.startAudit(supplierId,ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),vKeyRetailStore.stateId.internalValue(),new Integer(vKeyRetailStore.brandId.internalValue()),new Integer(vKeyRetailStore.krRewardGroupId.internalValue()),vKeyRetailStore.storeId.internalValue());

			}
			// Read after the optional startAudit, so a newly created audit is picked up here
			// rather than the missing one.
			KeyRetailAudit keyRetailAudit = krAuditDetailsService.fetchAudit(supplierId,ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),vKeyRetailStore.storeId.internalValue());			
			krAuditDetailsWrapper.setKeyRetailAudit(keyRetailAudit);

	
		

			List<KeyRetailCatagory> categoryList = krAuditDetailsService.fetchStoreCategories(supplierId,ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(), vKeyRetailStore.stateId.internalValue(), keyRetailAudit.krAuditId.internalValue());
			
			Iterator itrCat = categoryList.iterator();
			while (itrCat.hasNext()) {
				// Reset for each category, so a recalculation request from one category does not
				// carry into the next.
				boolean reCalcTotalScore = false;
				KeyRetailCatagory catagory = (KeyRetailCatagory) itrCat.next();
				List rewardGrpList = krAuditDetailsService.fetchStoreRewardGroups(keyRetailAudit.krAuditId.internalValue(),catagory.krCategoryId.internalValue());
				Iterator itrRewGrp = rewardGrpList.iterator();
				while(itrRewGrp.hasNext()){
					KeyRetailRewardGroup rewardGrp = (KeyRetailRewardGroup) itrRewGrp.next();
					// A true result from any reward group marks the category; the loop still
					// visits the remaining groups before the single recalculation below.
					boolean recalcRequired =krAuditDetailsService.fetchStoreProductListByRewardGrpCatagory(keyRetailAudit, catagory, rewardGrp, vKeyRetailStore);
					if(recalcRequired){
						reCalcTotalScore = true;
					}
				}
				// The reward groups are attached to the category only after every group in it has
				// been processed.
				catagory.keyRetailRewardGroupList.addAll(rewardGrpList);
				if (reCalcTotalScore) {
					krAuditDetailsService.triggerTotalScoreRecalculation(vKeyRetailStore, catagory, keyRetailAudit);
				}
			}
			krAuditDetailsWrapper.setKeyRetailCatList(categoryList);
			
			// A completed audit is shown read-only; otherwise the editable screen is used.
			if(keyRetailAudit.krFlagAuditComplete.internalValue()){
				actionTarget = Targets.KR_AUDIT_DETAILS_READONLY ;
			}else{
				actionTarget = Targets.KR_AUDIT_DETAILS ;
			}

			return actionTarget ;
		}catch (MvcSecurityException e){
			throw new MvcSecurityException(e);
		}catch (Exception e) {
			throw new MetException("KRAuditDetails.perform: Exception while getting Audit Details: \n" +e.getMessage());
		}
		
		
	}

	@Override
	public boolean requiresAuthentication() {
		return false;
	}
}
