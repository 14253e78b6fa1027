/*
 * Loads one store's profile and rewards, plus its current and previous quarter lists, through
 * KRCustomerService. It puts them in a new wrapper for the store profile target. Every exception
 * of any type is rethrown as MetException carrying the original message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreWrapper;
import com.quaronor.common.services.KRCustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;

import java.util.List;

public class KRStoreProfile extends ActionBase {

    public CustomerWrapper customer;
    /**
     * Identifies the store for all three lookups; both quarter lookups use its internal value.
     */
    public StoreId ibsStoreId;
    public KRStoreWrapper krStoreWrapper;

    public ActionTarget
    perform() throws MetException {

        try {
            KRCustomerService krCustomerService = new KRCustomerService();
            VIBAStoreRewardsProfile ibaStoreRewardsProfile = krCustomerService.findStoreProfileAndRewards(ibsStoreId);

            /* populate the IBA quarter list. */

            List<IBAQuarterConf> currentQuarterList =
                krCustomerService.findCurrentQuarterInfo(ibsStoreId.internalValue());
            List<IBAQuarterConf> prevQuarterList =
                krCustomerService.findPrevQuarterInfo(ibsStoreId.internalValue());

            // Created only after all three lookups succeed, so a failed lookup leaves
            // krStoreWrapper unassigned by this call.
            krStoreWrapper = new KRStoreWrapper();
            krStoreWrapper.setIBAStoreRewardsProfile(ibaStoreRewardsProfile);

            krStoreWrapper.setCurrentQuarterList(currentQuarterList);
            krStoreWrapper.setPrevQuarterList(prevQuarterList);


        } catch (Exception e) {
            throw new MetException("KRStoreProfile.perform: Exception while getting store profile and rewards: \n" +
                                   e.getMessage());
        }

        // Reached only when the try block completes, since the handler always throws.
        return Targets.KR_STORE_PROFILE;
    }
}
