/*
 * Requests a new password for a supplier rep under the fixed pillar "ALM" and picks the page to
 * show next. A service error sends the user back to the index page's "forgottenPassword" view with
 * the service messages. Success, or any thrown exception, leads to the confirmation target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.service.ServiceResult;

public class ForgotPassword extends HttpActionBase {

    public PillarId pillarId;
    public SupplierRepId suppRepId;
    public StateId stateId;

    public ActionTarget perform() throws MetException {

        try {
            SupplierRepService service = new SupplierRepService();

            // Company name is always ALM
            SiteContextManager.getCompanyName(request);
            // Overwrites any pillarId already set, so the service always receives "ALM".
            pillarId = new PillarId("ALM");
            ServiceResult result = service.generateSupplierRepPassword(pillarId, suppRepId, stateId);
            if (result.isInError()) {
                this.messages = result.getMessagesAsArray();
                return SiteContextManager.getIndexPageTarget(request, "forgottenPassword");
            }

        } catch (Exception e) {
            // The exception is only printed, and control continues to the confirmation target.
            e.printStackTrace();
        	//Ignore
        }

        return Targets.FORGOT_PASSWORD_CONFIRM;
    }

    public boolean requiresAuthentication() {
        return false;
    }
}
