package com.quaronor.core.mvc.ui;

/**
 * Where a request goes after its action: toString() gives the URI, relative to the web application.
 */
public interface ActionTarget {

  /**
   * The controller strips a leading context path, so a URI that still holds it works as well.
   */
  String toString();
}
