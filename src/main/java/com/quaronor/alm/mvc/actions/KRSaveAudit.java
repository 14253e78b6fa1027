/*
 * Saves a posted key-retail audit and redisplays it. perform checks that the caller is an IBA
 * supplier. It then resolves the current quarter and the store, and requires the posted krAuditId
 * to match the audit stored for this supplier, quarter and store. It writes audit totals, category
 * scores and sign-offs, and product flags in that order, then re-reads the audit and rebuilds the
 * category, reward group and product tree in krAuditDetailsWrapper. When the stored audit is
 * marked complete, it looks up three email addresses and sends mail through KeyRetailMailHelper
 * before choosing the read-only target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRAuditDetailsWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.alm.util.KeyRetailMailHelper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.KRSaveAuditService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.KRAuditComment;
import com.quaronor.model.field.KRAuditId;
import com.quaronor.model.field.KRAuditProductID;
import com.quaronor.model.field.KRBaseCatScore;
import com.quaronor.model.field.KRBaseScore;
import com.quaronor.model.field.KRCategoryID;
import com.quaronor.model.field.KRExecutedStacks;
import com.quaronor.model.field.KRExtdCatScore;
import com.quaronor.model.field.KRExtdScore;
import com.quaronor.model.field.KRFlagAuditComplete;
import com.quaronor.model.field.KRFlagCorrectPosition;
import com.quaronor.model.field.KRFlagInCoolroom;
import com.quaronor.model.field.KRFlagInStock;
import com.quaronor.model.field.KRFlagOnPromo;
import com.quaronor.model.field.KRFlagPromoTicketed;
import com.quaronor.model.field.KRFlagStoreCatSignOff;
import com.quaronor.model.field.KRPremCatScore;
import com.quaronor.model.field.KRPremScore;
import com.quaronor.model.field.KRStoreRepName;
import com.quaronor.model.field.KRSupplierRepName;
import com.quaronor.model.field.KRTotalCatScore;
import com.quaronor.model.field.KRTotalScore;
import com.quaronor.model.field.MandatoryStacks;
import com.quaronor.model.field.StoreStacks;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailProduct;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.Iterator;
import java.util.List;

public class KRSaveAudit extends ActionBase {

	public SupplierWrapper supplier;
	/**
	 * Product-level flags posted with krAuditProductId; krflagInCoolRoom is only passed on when
	 * the store has a cool room.
	 */
	public KRFlagInStock[] krflagInStock;
	public KRFlagCorrectPosition[] krflagInPosition;
	public KRFlagOnPromo[] krflagOnPromo;
	public KRFlagPromoTicketed[] krflagPromoTicketed;
	public KRFlagInCoolroom[] krflagInCoolRoom;
	public KRAuditProductID[] krAuditProductId;
	public KRAuditId krAuditId;
	public CustomerId krCustomerId;
	/**
	 * Output for the view, replaced with a new wrapper on every perform call.
	 */
	public KRAuditDetailsWrapper krAuditDetailsWrapper ;
	/**
	 * Audit-level scores and completion flag, written together by saveAudit.
	 */
	public KRBaseScore krBaseScore;
	public KRPremScore krPremScore;
	public KRExtdScore krExtdScore;
	public KRTotalScore krTotalScore;
	public KRSupplierRepName[] krSupplierRepName;
	public KRStoreRepName[] krStoreRepName;
	public KRFlagAuditComplete krFlagAuditComplete;	
	/**
	 * Category-level arrays, all handed unchanged to saveAuditCat along with the rep names and
	 * comments.
	 */
	public KRCategoryID[] krCategoryID;
	public KRBaseCatScore[] krBaseCatScore;
	public KRPremCatScore[] krPremCatScore;
	public KRExtdCatScore[] krExtdCatScore;
	public KRTotalCatScore[] krTotalCatScore;
	public StoreStacks[] krStoreStacks;
	public MandatoryStacks[] krMandatoryStacks;
	public KRExecutedStacks[] krExecutedStacks;
	public KRFlagStoreCatSignOff[] krFlagStoreCatSignOff;
	public KRAuditComment[] krAuditComment;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public IBASupplier ibaSupplier;	
	
	
	public ActionTarget perform() throws MetException{
		ActionTarget actionTarget = null;
		try {

			IBASupplierService ibaSupplierService = new IBASupplierService();
			boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
			if(!isIBASupplierFlag){
				throw new MvcSecurityException("Unauthorized access");
			}

			
			KRSaveAuditService krSaveAuditService = new KRSaveAuditService() ;
			krAuditDetailsWrapper = new KRAuditDetailsWrapper();
			IBAQuarterConf ibaQuarterConf = krSaveAuditService.findCurrentQuarterInfo();
			VKeyRetailStore vKeyRetailStore = krSaveAuditService.findKeyRetailStoreByStoreId(
								krCustomerId.internalValue(),
								ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue());
			krAuditDetailsWrapper.setIbaQuarterConf(ibaQuarterConf);
			krAuditDetailsWrapper.setKeyRetailStore(vKeyRetailStore);

			Supplier supplierObj = (Supplier )supplier.getValue() ;
			String supplierId = supplierObj.getSupplierKey().supplierId.internalValue();

			KeyRetailAudit storedAudit = krSaveAuditService.fetchAudit(supplierId,
					ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),vKeyRetailStore.storeId.internalValue());
			// Both ids are compared as strings, so a stored 42 and a posted 42 match whatever
			// their field types. A missing stored audit, a missing posted id or a posted 43 is
			// rejected before anything is written.
			if(storedAudit == null || krAuditId == null
					|| !String.valueOf(storedAudit.krAuditId.internalValue()).equals(String.valueOf(krAuditId.internalValue()))){
				throw new MvcSecurityException("Unauthorized access");
			}

			// Audit totals, category rows and product rows are saved in that order, all before the
			// reload below.
			krSaveAuditService.saveAudit(krAuditId, krBaseScore, krPremScore, krExtdScore, krTotalScore, krFlagAuditComplete);

			krSaveAuditService.saveAuditCat(krAuditId, krCategoryID, krBaseCatScore, krPremCatScore, krExtdCatScore, krTotalCatScore
									, krFlagStoreCatSignOff, krStoreStacks, krMandatoryStacks, krExecutedStacks, krSupplierRepName, krStoreRepName, krAuditComment);
			// Stores without a cool room use the variant that takes no cool-room flags.
			if(vKeyRetailStore.krCoolRoom.internalValue()){
				krSaveAuditService.saveAuditDetails(krAuditProductId, krflagInStock, krflagInPosition, krflagOnPromo, krflagPromoTicketed, krflagInCoolRoom);
			}else{
				krSaveAuditService.saveAuditDetailsWOCoolroom(krAuditProductId, krflagInStock, krflagInPosition, krflagOnPromo, krflagPromoTicketed);
			}

			
			// Re-read after saving, so the completion flag and scores used below come from storage
			// rather than from the posted fields.
			KeyRetailAudit keyRetailAudit = krSaveAuditService.fetchAudit(supplierId,
					ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),vKeyRetailStore.storeId.internalValue());
			krAuditDetailsWrapper.setKeyRetailAudit(keyRetailAudit);

			// Uses the posted krAuditId, which the earlier check has shown equals the stored
			// audit's id.
			List<KeyRetailCatagory> categoryList = krSaveAuditService.fetchStoreCategories(supplierId, 
					ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),
					vKeyRetailStore.stateId.internalValue(), krAuditId.internalValue());

			Iterator itrCat = categoryList.iterator();
			while (itrCat.hasNext()) {
				KeyRetailCatagory catagory = (KeyRetailCatagory) itrCat.next();
				List rewardGrpList = krSaveAuditService.fetchStoreRewardGroups(krAuditId.internalValue(),catagory.krCategoryId.internalValue());
				Iterator itrRewGrp = rewardGrpList.iterator();
				while(itrRewGrp.hasNext()){
					KeyRetailRewardGroup rewardGrp = (KeyRetailRewardGroup) itrRewGrp.next();
					// Products are loaded per audit, category and reward group and appended to
					// that group; this path requests no score recalculation.
					List<KeyRetailProduct> productList = krSaveAuditService.fetchStoreProductListByRewardGrpCatagory(krAuditId.internalValue(), catagory.krCategoryId.internalValue(), new Integer(rewardGrp.krRewardGroupId.internalValue()));
					rewardGrp.keyRetailProductList.addAll(productList);
				}
				catagory.keyRetailRewardGroupList.addAll(rewardGrpList);
			}
			krAuditDetailsWrapper.setKeyRetailCatList(categoryList);
			


			// Only a stored, completed audit sends mail and leads to the read-only view.
			if(keyRetailAudit.krFlagAuditComplete.internalValue()){
				String stateChampEmailId = krSaveAuditService.fetchStateChampEmailId(new Integer(vKeyRetailStore.stateId.internalValue()));
				// supplierId is parsed with new Integer, so a non-numeric id throws
				// NumberFormatException, which the generic handler below turns into a
				// MetException.
				String supplierEmailId = krSaveAuditService.fetchSupplierEmailId(
						new Integer(supplierObj.getSupplierKey().stateId.internalValue()),
						new Integer(supplierId));
				String customerEmailId = krSaveAuditService.findCustomerEmailId(
						vKeyRetailStore.customerId.internalValue(),vKeyRetailStore.stateId.internalValue());

				// Mail is sent after all saves have already been made, so a mail failure surfaces
				// as a MetException even though the audit data was written.
				KeyRetailMailHelper helper = new KeyRetailMailHelper();
				helper.sendMail(supplierObj, vKeyRetailStore, categoryList, ibaQuarterConf,
						keyRetailAudit, stateChampEmailId, customerEmailId, supplierEmailId);

				actionTarget = Targets.KR_AUDIT_DETAILS_READONLY ;
			}else{
				actionTarget = Targets.KR_AUDIT_DETAILS ;
			}
			return actionTarget ;
		}catch (MvcSecurityException e){
			throw new MvcSecurityException(e);
		}catch (Exception e) {
			throw new MetException("KRStoreList.perform: Exception while getting keyRetail store List: \n" +e.getMessage());
		}
		
		
	}

	@Override
	public boolean requiresAuthentication() {
		return false;
	}


}
