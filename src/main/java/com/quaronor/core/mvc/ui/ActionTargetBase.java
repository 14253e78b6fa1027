package com.quaronor.core.mvc.ui;

/**
 * A target given by its URI.
 */
public class ActionTargetBase implements ActionTarget {

  private final String uri;

  /**
   * @param uri the URI relative to the web application
   */
  public ActionTargetBase(String uri) {
    this.uri = uri;
  }

  /**
   * @param map the action whose invocation is the target
   */
  public ActionTargetBase(ActionMap map) {
    // Points at the action through the controller, without the context root, e.g. "/ctl/Edit".
    this(map.getServerInvocationPath());
  }

  public String toString() {
    return uri;
  }
}
