package com.quaronor.model.segment;

import java.io.Serializable;

/**
 * The enterprise portal's answer to a sign-on request; passed back to the sign-on service to build the portal URL.
 */
public class EnterprisePortalSSOResponseBean implements Serializable {

  private static final long serialVersionUID = 1L;
}
