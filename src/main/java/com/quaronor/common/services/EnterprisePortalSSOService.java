package com.quaronor.common.services;

import com.quaronor.config.Config;
import com.quaronor.eai.portal.EnterprisePortal;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.EnterprisePortalSSOResponseBean;
import com.quaronor.model.segment.db.Customer;

import javax.servlet.http.HttpServletRequest;

/**
 * Signs a customer on to the enterprise portal and builds the address to send the customer to.
 */
public class EnterprisePortalSSOService {

  /**
   * Creates the service.
   */
  public EnterprisePortalSSOService() {
  }

  /**
   * Ask the enterprise portal for a sign-on session for the customer's account; null means no
   * redirect (no customer).
   */
  public EnterprisePortalSSOResponseBean enterprisePortalAccessReq(HttpServletRequest request,
      Customer customer) throws MetException {
    if (customer == null) {
      return null;
    }
    EnterprisePortalSSOResponseBean response = new EnterprisePortalSSOResponseBean();
    // The sign-on string is the company code, the state id and the customer id run together with
    // no separator, then one space and the customer's name.
    response.setToken(EnterprisePortal.signOn(Config.COMPANY_CODE + customer.stateId.internalValue()
        + customer.customerId.internalValue() + " " + customer.name.internalValue()));
    return response;
  }

  /**
   * Build the redirect URL from the portal's response.
   */
  public String getURL(EnterprisePortalSSOResponseBean responseBean, Customer customer) throws MetException {
    // Only the token from the portal's response goes into the address. The configured portal URL
    // must not carry its own query string, because "?token=" starts one.
    return Config.ENTERPRISE_PORTAL_URL + "?token=" + responseBean.getToken();
  }
}
