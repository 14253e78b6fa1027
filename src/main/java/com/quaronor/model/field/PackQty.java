package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of units in a carton.
 */
public class PackQty extends FieldBase.IntegerProperty {

  public PackQty() {
  }

  public PackQty(int value) {
    super(value);
  }
}
