package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * State code of the supplier rep who takes a turn-in order.
 */
public class SuppRepStateId extends FieldBase.StringProperty {

  public SuppRepStateId() {
  }

  /**
   * A plain string, without StateId's short and full name lookups.
   */
  public SuppRepStateId(String value) {
    super(value);
  }
}
