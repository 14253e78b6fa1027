/*
 * Typed boolean model field whose storage and access come from the inherited property base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the supplier is registered.
 */
public class IsRegisteredFlag extends FieldBase.BooleanProperty {

  public IsRegisteredFlag() {
  }

  public IsRegisteredFlag(boolean value) {
    super(value);
  }
}
