/*
 * Drives the two keep-alive tags against Spring mock request, response, session and page context
 * objects, and both tags share one session. The count in the KEEP_PAGE_ALIVE session attribute is
 * set to 40, zeroed by the reset tag, then raised by repeated KeepPageAliveTag starts until the
 * session ends.
 */
package com.quaronor.alm.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * The keep-alive rule: any other page resets the refresh count, and with the default values
 * (28800 / 600 seconds) the 48th refresh ends the session and forwards to the timeout page.
 */
public class KeepPageAliveTagTest {

  @Test
  public void anotherPageResetsTheCountAndTheLimitEndsTheSession() throws Exception {
    MockHttpServletRequest request = new MockHttpServletRequest();
    MockHttpServletResponse response = new MockHttpServletResponse();
    MockPageContext page = new MockPageContext(new MockServletContext(), request, response);
    MockHttpSession session = (MockHttpSession) request.getSession();
    session.setAttribute(KeepPageAliveTag.KEEP_PAGE_ALIVE, 40);
    ResetKeepPageAliveTag reset = new ResetKeepPageAliveTag();
    reset.setPageContext(page);
    reset.doStartTag();
    assertEquals(0, session.getAttribute(KeepPageAliveTag.KEEP_PAGE_ALIVE));
    KeepPageAliveTag keepAlive = new KeepPageAliveTag();
    keepAlive.setPageContext(page);
    // 28800 / 600 = 48, so 47 starts leave the session valid and the 48th ends it.
    for (int i = 1; i < 48; i++) {
      keepAlive.doStartTag();
    }
    assertFalse(session.isInvalid());
    keepAlive.doStartTag();
    assertTrue(session.isInvalid());
    // Ending the session also forwards the response to the timeout page.
    assertEquals("/timeout.jsp", response.getForwardedUrl());
  }
}
