package com.quaronor.alm.mvc;

import com.quaronor.alm.util.ui.PageHelper;
import com.quaronor.alm.util.ui.SiteContexts;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpAdapter;
import com.quaronor.util.system.Log;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * The controller loads the field, action and site context mappings when it is
 * initialised.
 * 
 * When called, the servlet dispatches the request to find the target and
 * forwards the request to the resulting URI.
 *
 */
public class AlmController extends HttpAdapter {

  /**
   * This is initialised by the container and loads the field, action and site
   * context mappings that control how the downstream objects are built
   * 
   * @param config
   * @throws ServletException
   */
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);

    // The mapping objects are not kept, so only the side effects of their constructors matter
    // here.
    try {
      // Load up the fields
      Log.info(this, "Loading Field mapping");
      new FieldMaps();
      // Load up the actions
      Log.info(this, "Loading Action mapping");
      new Actions();
      // Load up the page targets
      Log.info(this, "Loading Site Contexts");
      new SiteContexts();

    }
    catch (Exception e) {
      // Failures are logged and not rethrown, so the servlet still starts with whatever loaded
      // before the failure.
      Log.error(this, e);
    }
  }

  /**
   * Handle the request using a dispatcher
   */
  public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    String targetUri = dispatch(req, res);
    // A null target means the action has already written the response, as the Excel export does,
    // so nothing is forwarded.
    if (targetUri != null) {
      req.getRequestDispatcher(targetUri).forward(req, res);
    }
  }

  /**
   * @see HttpAdapter#isUserAuthenticated(HttpServletRequest)
   */
  protected boolean isUserAuthenticated(HttpServletRequest request) {
    return PageHelper.isUserLoggedIn(request);
  }

  /**
   * Get the default start target
   */
  protected ActionTarget getDefaultTarget() {
    // Used as the start page when no other target applies.
    return Targets.INDEX;
  }
}
