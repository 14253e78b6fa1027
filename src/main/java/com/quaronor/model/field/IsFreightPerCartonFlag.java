package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether freight per carton is included in the calculation.
 */
public class IsFreightPerCartonFlag extends FieldBase.BooleanProperty {

  public IsFreightPerCartonFlag() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsFreightPerCartonFlag(boolean value) {
    super(value);
  }
}
