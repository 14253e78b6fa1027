/*
 * Signs the customer into the enterprise portal. perform asks the SSO service for an access
 * response, using the request and customer, and redirects the browser to the URL built from that
 * response when one comes back.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.EnterprisePortalSSOService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.DocumentId;
import com.quaronor.model.field.IBAInvoiceReportId;
import com.quaronor.model.field.ReportDisplayName;
import com.quaronor.model.segment.EnterprisePortalSSOResponseBean;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

public class EnterprisePortalSSO extends HttpActionBase {

    public CustomerWrapper customer;

    public IBAInvoiceReportId ibaInvoiceReportId;

    public ReportDisplayName reportDisplayName;

    public DocumentId documentId;

    @SuppressWarnings("unused")
	public boolean requiresAuthentication() {
        return false;
    }

    public ActionTarget perform() throws MetException {
        try {            
            Customer customerObject = (Customer) customer.getValue();
            EnterprisePortalSSOService enterprisePortalSSOService = new EnterprisePortalSSOService();
            EnterprisePortalSSOResponseBean enterprisePortalSSOResponseBean =
                    enterprisePortalSSOService.enterprisePortalAccessReq(request, customerObject);
            // A null response skips the redirect, and perform then returns null without writing
            // anything itself.
            if (enterprisePortalSSOResponseBean != null) {
                String url = enterprisePortalSSOService.getURL(enterprisePortalSSOResponseBean, customerObject);
                response.sendRedirect(url);
            }
        } catch (Exception e) {
            Log.error(this,"EnterprisePortalSSO:Problem doing SSO to Enterprise portal",e);
            // Every failure, including one from sendRedirect, is logged with its cause and
            // rethrown as a MetException that carries only the message.
            throw new MetException(e.getMessage());
        }

        return null;
    }
}
