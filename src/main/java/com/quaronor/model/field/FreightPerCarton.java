package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Freight cost per carton entered in the outer calculator, in cents.
 */
public class FreightPerCarton extends FieldBase.IntegerProperty {

  public FreightPerCarton() {
  }

  public FreightPerCarton(int value) {
    super(value);
  }
}
