/*
 * Checks that leaving the mobile view clears the mobile flag, both as a value and as a mobileFlag
 * cookie, and that reps are sent to their home page or their login page.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;

import org.junit.Test;

/**
 * Leaving the mobile view for the desktop one, for customers and reps.
 */
public class CustomerViewSwitchTest extends ControllerTestSupport {

  @Test
  public void switchesToTheDesktopView() throws Exception {
    assertEquals("/main/index.jsp", call(Actions.redirectView, "MobileFlag", "true"));
    assertEquals(Boolean.FALSE, value("MobileFlag"));
    assertEquals("false", response.getCookie("mobileFlag").getValue());
    // A LoginFlag of RepLogin sends the rep to the supplier rep home; without that flag the rep
    // login page is shown.
    assertEquals("/turnin/supplier_rep_home.jsp", call(Actions.repRedirectView, "LoginFlag", "RepLogin"));
    assertEquals("/turnin/ret_rep_login.jsp", call(Actions.repRedirectView));
  }
}
