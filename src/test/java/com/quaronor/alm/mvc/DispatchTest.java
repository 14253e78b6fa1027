/*
 * Runs the controller's dispatch against two action maps built on the Echo action: a plain one
 * with a session-scoped PageNumber field map and a dynamic-error one. Each test builds a mock GET
 * request whose path info comes from the map's invocation path, passes it through a Controller
 * that never reports a signed-in user, and checks the returned target path along with the request
 * and session attributes it leaves behind. Echo picks the outcome from pageNumber: null gives no
 * target, zero clears customerWrapper, a negative value sets a message, and any other value yields
 * /pageN.jsp.
 */
package com.quaronor.alm.mvc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSelected;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.core.mvc.ui.ActionMap;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.core.mvc.ui.FieldMap;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.core.mvc.ui.HttpAdapter;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The dispatch rules of the controller, through the application's own action maps.
 */
public class DispatchTest {

  /** A session-scoped field map that stays out of the global registry */
  static final FieldMap SESSION_PAGE = new FieldMap() {
    // Matches the parameter and session attribute name "PageNumber" used by the tests.
    public String getName() {
      return "PageNumber";
    }

    public Class getType() {
      return PageNumber.class;
    }

    // Session scope is why the second request in the field test still reaches /page3.jsp with no
    // PageNumber parameter of its own.
    public Scope getScope() {
      return Scope.SESSION;
    }

    public String toString() {
      return getName();
    }
  };

  /** Echoes its fields and fails when asked to */
  public static class Echo extends HttpActionBase {
    /**
     * The tests expect these public fields to be filled from parameters or session attributes
     * named after each field's type.
     */
    public PageNumber pageNumber;
    public IsSelected[] isSelecteds;
    public CustomerWrapper customerWrapper;
    public PageUrl pageUrl;

    /**
     * Lets the action run even though the Controller below never treats anyone as signed in.
     */
    public boolean requiresAuthentication() {
      return false;
    }

    public ActionTarget perform() {
      // Zero is the trigger the session test uses to check that nulling a session-scoped field
      // removes its attribute.
      if (pageNumber != null && pageNumber.internalValue() == 0) {
        customerWrapper = null;
      }
      // This is the only error path, and it is the only case where the dynamic-error map sends the
      // request to the posted PageUrl.
      if (pageNumber != null && pageNumber.internalValue() < 0) {
        messages = new Message[] { new MessageBase("NEGATIVE") };
        return null;
      }
      // A null target makes dispatch fall back to the map's default, /default.jsp.
      return pageNumber == null ? null : new ActionTargetBase("/page" + pageNumber + ".jsp");
    }
  }

  static {
    // Static initialisers run in textual order, so this runs before ECHO and DYNAMIC are built.
    new FieldMaps();
  }

  /**
   * The tests expect the qualifier "Test" to be appended to the action's binary class name, giving
   * DispatchTest$EchoTest in both the URL and the invocation path.
   */
  static final ActionMap ECHO = new AlmActionMap(new Echo(), "Test", new ActionTargetBase("/default.jsp"),
      new FieldMap[] { SESSION_PAGE });

  /**
   * Built with no field maps, unlike ECHO.
   */
  static final ActionMap DYNAMIC = new AlmDynamicErrorActionMap(new Echo(), "TestDynamic",
      new ActionTargetBase("/default.jsp"), null);

  /** A controller for which nobody is signed in */
  static class Controller extends HttpAdapter {
    protected boolean isUserAuthenticated(HttpServletRequest request) {
      return false;
    }

    /**
     * The target for a path that names no action, as the last test expects.
     */
    protected ActionTarget getDefaultTarget() {
      return new ActionTargetBase("/index.jsp");
    }

    String run(MockHttpServletRequest request) throws Exception {
      return dispatch(request, new MockHttpServletResponse());
    }
  }

  /**
   * For ECHO, "/controller/DispatchTest$EchoTest" minus "/controller" leaves path info
   * "/DispatchTest$EchoTest". Together with context path /alm and servlet path /controller, this
   * matches the map's URL.
   */
  private static MockHttpServletRequest request(ActionMap map) {
    MockHttpServletRequest request = new MockHttpServletRequest("GET", map.toString());
    request.setContextPath("/alm");
    request.setServletPath("/controller");
    request.setPathInfo(map.getServerInvocationPath().substring("/controller".length()));
    return request;
  }

  /**
   * Each call gets a fresh controller, so state carries over between requests only through a
   * shared session.
   */
  private static String run(MockHttpServletRequest request) throws Exception {
    return new Controller().run(request);
  }

  @Test
  public void namesAndUrlsComeFromTheActionClassAndQualifier() {
    assertEquals("/alm/controller/DispatchTest$EchoTest", ECHO.toString());
    assertEquals("/controller/DispatchTest$EchoTest", ECHO.getServerInvocationPath());
  }

  @Test
  public void fieldsAreFilledByNameKeptInTheirScopeAndReadBackFromTheSession() throws Exception {
    MockHttpServletRequest first = request(ECHO);
    first.addParameter("PageNumber", "3");
    // Three values give a three-element array. The empty string still produces an element, but its
    // value is null.
    first.addParameter("IsSelected", new String[] { "false", "true", "" });
    assertEquals("/page3.jsp", run(first));
    // PageNumber is kept in the session because of its scope, while IsSelected is only set as a
    // request attribute.
    assertEquals(new PageNumber(3), first.getSession().getAttribute("PageNumber"));
    IsSelected[] selected = (IsSelected[]) first.getAttribute("IsSelected");
    assertEquals(3, selected.length);
    assertEquals(true, selected[1].internalValue());
    assertNull(selected[2].getValue());

    MockHttpServletRequest second = request(ECHO);
    second.setSession(first.getSession());
    assertEquals("/page3.jsp", run(second));
  }

  @Test
  public void badTextGivesAMessageAndTheDefaultTarget() throws Exception {
    MockHttpServletRequest request = request(ECHO);
    // Text that cannot be parsed does not reach a page. Instead, an INVALID_FORMAT message names
    // the PageNumber field.
    request.addParameter("PageNumber", "three");
    assertEquals("/default.jsp", run(request));
    Message[] messages = (Message[]) request.getAttribute(HttpAdapter.MESSAGES);
    assertEquals("INVALID_FORMAT", messages[0].getCode());
    assertArrayEquals(new Class[] { PageNumber.class }, messages[0].getFields());
  }

  @Test
  public void dynamicErrorMapGoesToThePostedActionUrlOnlyOnError() throws Exception {
    MockHttpServletRequest error = request(DYNAMIC);
    error.addParameter("PageNumber", "-1");
    error.addParameter("PageUrl", "/alm/controller/Basket");
    // The context path /alm is stripped from the posted URL, so the target is /controller/Basket.
    assertEquals("/controller/Basket", run(error));

    MockHttpServletRequest outside = request(DYNAMIC);
    outside.addParameter("PageNumber", "-1");
    outside.addParameter("PageUrl", "/alm/main/basket.jsp");
    // A posted URL outside the controller's servlet path is ignored, and dispatch falls back to
    // the default.
    assertEquals("/default.jsp", run(outside));

    MockHttpServletRequest noTarget = request(DYNAMIC);
    noTarget.addParameter("PageUrl", "/main/basket.jsp");
    // With no PageNumber, perform returns null without an error, so the PageUrl is not used.
    assertEquals("/default.jsp", run(noTarget));
  }

  @Test
  public void sessionFieldsAreReadAndNullingOneRemovesItAndUnknownActionsGoToTheDefault() throws Exception {
    MockHttpServletRequest request = request(ECHO);
    CustomerWrapper wrapper = new CustomerWrapper("customer");
    request.getSession().setAttribute("CustomerWrapper", wrapper);
    // No page number means no target. The session wrapper is the same instance before and after
    // the call.
    assertEquals("/default.jsp", run(request));
    assertSame(wrapper, request.getSession().getAttribute("CustomerWrapper"));

    MockHttpServletRequest nulling = request(ECHO);
    nulling.setSession(request.getSession());
    // Page 0 makes perform set customerWrapper to null, which removes the attribute from the
    // shared session.
    nulling.addParameter("PageNumber", "0");
    run(nulling);
    assertNull(request.getSession().getAttribute("CustomerWrapper"));

    MockHttpServletRequest unknown = request(ECHO);
    // A path that no action map claims goes to the Controller's own default target.
    unknown.setPathInfo("/NoSuchAction");
    assertEquals("/index.jsp", run(unknown));
  }
}
