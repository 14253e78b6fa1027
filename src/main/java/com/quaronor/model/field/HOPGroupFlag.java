package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the customer belongs to a HOP group.
 */
public class HOPGroupFlag extends FieldBase.BooleanProperty {

  public HOPGroupFlag() {
  }

  public HOPGroupFlag(boolean value) {
    super(value);
  }
}
