package com.quaronor.core.mvc.ui;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * An action that works on the HTTP request and response it was called with.
 */
public abstract class HttpActionBase extends ActionBase {

  /** The request being served */
  protected HttpServletRequest request;

  /** The response being written */
  protected HttpServletResponse response;

  /**
   * Set before the authentication check and before the fields are filled, so request and response
   * are there for validate and perform.
   */
  void setHttp(HttpServletRequest request, HttpServletResponse response) {
    this.request = request;
    this.response = response;
  }
}
