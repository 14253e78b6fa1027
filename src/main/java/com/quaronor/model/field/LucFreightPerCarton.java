package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Freight cost per carton entered in the LUC outer calculator, in cents.
 */
public class LucFreightPerCarton extends FieldBase.IntegerProperty {

  public LucFreightPerCarton() {
  }

  public LucFreightPerCarton(int value) {
    super(value);
  }
}
