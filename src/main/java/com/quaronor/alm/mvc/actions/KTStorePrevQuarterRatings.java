/*
 * Loads one store's ratings for one quarter through KRCustomerService and packs them into
 * krStoreRatingsWrapper for the previous-quarter ratings view. It reads the ibsStoreId and
 * quarterId fields, fetches the quarter configuration, rebate categories, promo audit score and
 * total payment, and derives a pass or fail audit result from the score. The wrapper is built only
 * after every fetch succeeds, and the method then returns the KR_STORE_PREV_RATINGS target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreRatingsWrapper;
import com.quaronor.common.services.KRCustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.KRFinalPayment;
import com.quaronor.model.field.KRPromoAudit;
import com.quaronor.model.field.KRPromoAuditScore;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;

import java.util.List;

public class KTStorePrevQuarterRatings extends ActionBase {
	
	public CustomerWrapper customer;
    public StoreId ibsStoreId;
    public QuarterId quarterId;
    public KRStoreRatingsWrapper krStoreRatingsWrapper;
    public IBARewardsCustomer ibaRewardsCustomer;
    
    public ActionTarget perform() throws MetException {
    	 try {
             KRCustomerService krCustomerService = new KRCustomerService();

             IBAQuarterConf ibaQuarterConf = krCustomerService.findQuarterInfo(quarterId);
             
             List<KeyRetailRebateCategory> keyRetailRebateCategoryList  = krCustomerService.fetchRebateCategoryList(ibsStoreId.internalValue(),quarterId.internalValue());
             double promoAuditScore = krCustomerService.fetchPromoAuditScore(ibsStoreId.internalValue(), quarterId.internalValue());
             // Threshold is inclusive: a score of 90 gives PASS, 89.9 gives FAIL.
             String promoAudit = promoAuditScore >= 90 ? "PASS" : "FAIL";
             double storeTotalPayment = krCustomerService.fetchTotalPaymentByStore(ibsStoreId.internalValue(), quarterId.internalValue());
             
             // Assigned only after all four service calls return, so a failed fetch leaves the
             // field at its previous value.
             krStoreRatingsWrapper = new  KRStoreRatingsWrapper();
             krStoreRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
             krStoreRatingsWrapper.setKeyRetailRebateCategoryList(keyRetailRebateCategoryList);
             krStoreRatingsWrapper.setKrPromoAudit(new KRPromoAudit(promoAudit));
             krStoreRatingsWrapper.setKrPromoAuditScore(new KRPromoAuditScore(promoAuditScore));
             krStoreRatingsWrapper.setIbsStoreId(ibsStoreId);
             krStoreRatingsWrapper.setKrFinalPayment(new KRFinalPayment(storeTotalPayment));
    	 } catch (MvcSecurityException mvc) {
             throw new MvcSecurityException(mvc);
         } catch (Exception e) {
             // Any other failure, including a null ibsStoreId or quarterId, becomes a MetException
             // carrying only the original message, not the cause or its stack trace.
             throw new MetException("KRStoreRatings.perform: Exception while getting store ratings: \n" + e.getMessage());
         }
    	 
    	 return Targets.KR_STORE_PREV_RATINGS;
    }

}
