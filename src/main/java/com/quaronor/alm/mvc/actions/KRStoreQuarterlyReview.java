/*
 * Loads the quarter configuration and the details of one rebate category, looked up by supplier
 * rebate id, into a new review wrapper. It then routes to the rebate review target.
 * MvcSecurityException keeps its type; other failures become MetException with the original
 * message.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.KRRebateReviewWrapper;
import com.quaronor.common.services.KRCustomerService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.KRSupplierRebateID;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;

public class KRStoreQuarterlyReview extends ActionBase {
    public CustomerWrapper customer;
    public QuarterId quarterId;
    /**
     * Its internal value alone selects the rebate details placed on the wrapper.
     */
    public KRSupplierRebateID krSupplierRebateID;
    public KRRebateReviewWrapper krRebateReviewWrapper;
    public IBARewardsCustomer ibaRewardsCustomer;
    public StoreId krStoreId;

    public ActionTarget
    perform() throws MetException {

        try {
            KRCustomerService krCustomerService = new KRCustomerService();
            /* Populate quarter information. */
            IBAQuarterConf ibaQuarterConf = krCustomerService.findQuarterInfo(quarterId);

            /* Populate rebate category information. */

            KeyRetailRebateCategory keyRetailRebateDetails =
                krCustomerService.fetchRebateDetails(krSupplierRebateID.internalValue());
            // Built after both lookups, so the wrapper is replaced only when both succeed.
            krRebateReviewWrapper = new KRRebateReviewWrapper();

            krRebateReviewWrapper.setKeyRetailRebateDetails(keyRetailRebateDetails);
            krRebateReviewWrapper.setIbaQuarterConf(ibaQuarterConf);

        } catch (MvcSecurityException e) {
            // Rewrapped so security failures are not folded into MetException by the handler
            // below.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            throw new MetException("KRStoreQuarterlyReview.perform: Exception while getting rebater details: \n" +
                                   e.getMessage());
        }
        // Returned only when the try block completes normally, since both handlers throw.
        return Targets.KR_STORE_REBATE_REVIEW;
    }
}
