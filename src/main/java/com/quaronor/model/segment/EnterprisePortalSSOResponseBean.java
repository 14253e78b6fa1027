package com.quaronor.model.segment;

import java.io.Serializable;

/**
 * The enterprise portal's answer to a sign-on request; passed back to the sign-on service to build the portal URL.
 */
public class EnterprisePortalSSOResponseBean implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Null until the portal's answer is read in; the token is good for one sign-on only.
   */
  private String token;

  /**
   * @return the portal's one-time sign-on token
   */
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
