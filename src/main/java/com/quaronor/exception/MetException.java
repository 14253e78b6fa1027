/*
 * A checked exception built from a message, a cause or both, each handed unchanged to Exception.
 */
package com.quaronor.exception;

/**
 * A failure of the application's own work.
 */
public class MetException extends Exception {

  private static final long serialVersionUID = 1L;

  public MetException(String message) {
    super(message);
  }

  /**
   * Exception takes its message from the cause's toString, or null when the cause is null.
   */
  public MetException(Throwable cause) {
    super(cause);
  }

  public MetException(String message, Throwable cause) {
    super(message, cause);
  }
}
