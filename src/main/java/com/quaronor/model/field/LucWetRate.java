package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Wine equalisation tax rate entered in the LUC outer calculator, in percent.
 */
public class LucWetRate extends FieldBase.IntegerProperty {

  public LucWetRate() {
  }

  /**
   * Primitive int, so the rate holds whole percent only.
   */
  public LucWetRate(int value) {
    super(value);
  }
}
