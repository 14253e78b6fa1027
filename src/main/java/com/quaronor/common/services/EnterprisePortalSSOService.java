package com.quaronor.common.services;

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
   * Ask the enterprise portal for a sign-on session for the customer; null means no redirect.
   */
  public EnterprisePortalSSOResponseBean enterprisePortalAccessReq(HttpServletRequest request,
      Customer customer) throws MetException {
    throw new UnsupportedOperationException("EnterprisePortalSSOService.enterprisePortalAccessReq");
  }

  /**
   * Build the redirect URL from the portal's response.
   */
  public String getURL(EnterprisePortalSSOResponseBean responseBean, Customer customer) throws MetException {
    throw new UnsupportedOperationException("EnterprisePortalSSOService.getURL");
  }
}
