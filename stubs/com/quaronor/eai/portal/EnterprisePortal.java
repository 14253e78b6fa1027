// Stand-in for the outside enterprise portal's sign-on: it hands out one-time tokens for an account
// and, on the portal's side (src/main/webapp/portal/index.jsp), redeems them.
package com.quaronor.eai.portal;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The enterprise portal's sign-on service: a token stands for a signed-on account until it is used.
 */
public class EnterprisePortal {

  private static final Map<String, String> SIGN_ONS = new ConcurrentHashMap<String, String>();

  private EnterprisePortal() {
  }

  /**
   * @param account who signs on, as the portal shows it
   * @return the token that signs the account on once
   */
  public static String signOn(String account) {
    String token = UUID.randomUUID().toString();
    SIGN_ONS.put(token, account);
    return token;
  }

  /**
   * @return the account the token signed on, null for an unknown or used token
   */
  public static String redeem(String token) {
    return token == null ? null : SIGN_ONS.remove(token);
  }
}
