package com.quaronor.model.segment;

import com.quaronor.model.field.EmailRequiresUpdate;
import com.quaronor.model.field.PasswordRequiresUpdate;

import java.io.Serializable;

/**
 * What a customer must update after signing in: the password (temporary or expired) and the
 * e-mail address (missing).
 */
public class CustomerUpdateSpec implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Both flags start as new objects, never null, so readers can test them without a null check.
   */
  public PasswordRequiresUpdate passwordRequiresUpdate = new PasswordRequiresUpdate();
  public EmailRequiresUpdate emailRequiresUpdate = new EmailRequiresUpdate();

  public CustomerUpdateSpec() {
  }
}
