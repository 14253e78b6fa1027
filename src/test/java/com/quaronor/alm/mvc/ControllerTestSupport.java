package com.quaronor.alm.mvc;

import com.quaronor.core.mvc.ui.ActionMap;
import com.quaronor.data.DataAccess;

import org.junit.Before;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

/**
 * Base of the job tests: requests dispatched through the application's own controller, on the seed
 * data loaded afresh before each test.
 */
public abstract class ControllerTestSupport {

  /**
   * One controller serves every test in the run and is made on the first call; only the data and
   * the session are new for each test.
   */
  private static AlmController controller;

  /** The session of the requests made by the test */
  protected MockHttpSession session = new MockHttpSession();

  /** The request and response of the last call */
  protected MockHttpServletRequest request;
  protected MockHttpServletResponse response;

  @Before
  public void loadSeedData() throws Exception {
    // Runs before each test, so no test sees rows that another test changed.
    DataAccess.reload();
  }

  /**
   * Call an action with parameters given as name, value pairs (a name may repeat)
   * 
   * @return the URI the controller forwarded to, null when the action wrote the response
   */
  protected String call(ActionMap map, String... parameters) throws Exception {
    if (controller == null) {
      controller = new AlmController();
      controller.init(new MockServletConfig());
    }
    request = new MockHttpServletRequest("POST", map.toString());
    request.setContextPath("/alm");
    request.setServletPath("/controller");
    // The path info is the invocation path from its last slash on, slash included.
    request.setPathInfo(map.getServerInvocationPath().substring(map.getServerInvocationPath().lastIndexOf('/')));
    request.setSession(session);
    // Parameters come in pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
    // name.
    for (int i = 0; i < parameters.length; i += 2) {
      request.addParameter(parameters[i], parameters[i + 1]);
    }
    response = new MockHttpServletResponse();
    controller.service(request, response);
    return response.getForwardedUrl();
  }

  /**
   * @return the value of the field kept under that name in the request, else the session
   */
  protected Object value(String name) {
    // A request attribute wins over a session attribute of the same name; field objects are
    // unwrapped to their value.
    Object field = request.getAttribute(name) != null ? request.getAttribute(name) : session.getAttribute(name);
    return field instanceof com.quaronor.core.mvc.FieldBase ? ((com.quaronor.core.mvc.FieldBase) field).getValue() : field;
  }
}
