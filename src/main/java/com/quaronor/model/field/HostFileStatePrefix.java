package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * State prefix of the host files of a customer's queue.
 */
public class HostFileStatePrefix extends FieldBase.StringProperty {

  public HostFileStatePrefix() {
  }

  public HostFileStatePrefix(String value) {
    super(value);
  }
}
