package com.quaronor.exception;

/**
 * An action was called by a user who may not use it.
 */
public class MvcSecurityException extends MetException {

  private static final long serialVersionUID = 1L;

  /**
   * As a MetException, it is caught wherever MetException is handled.
   */
  public MvcSecurityException(String message) {
    super(message);
  }

  public MvcSecurityException(Throwable cause) {
    super(cause);
  }
}
