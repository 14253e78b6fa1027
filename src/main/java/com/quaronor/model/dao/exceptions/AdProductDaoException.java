package com.quaronor.model.dao.exceptions;

/**
 * Thrown when advertised product data cannot be read. Unchecked, so that a service method can
 * throw it without declaring it.
 */
public class AdProductDaoException extends RuntimeException {

  /**
   * Changing this number makes instances serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  public AdProductDaoException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying failure as the cause, so its stack trace stays attached.
   */
  public AdProductDaoException(String message, Throwable cause) {
    super(message, cause);
  }
}
