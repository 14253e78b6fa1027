package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether freight per carton is included, for the LUC calculator.
 */
public class IsFreightPerCartonFlag1 extends FieldBase.BooleanProperty {

  public IsFreightPerCartonFlag1() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public IsFreightPerCartonFlag1(boolean value) {
    super(value);
  }
}
