package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Units per carton entered in a calculator.
 */
public class UnitsPerCarton extends FieldBase.StringProperty {

  public UnitsPerCarton() {
  }

  /**
   * Kept as text; parse it before using it as a count.
   */
  public UnitsPerCarton(String value) {
    super(value);
  }
}
