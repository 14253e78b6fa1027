package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Units per carton entered in the LUC outer calculator.
 */
public class LucUnitsPerCarton extends FieldBase.StringProperty {

  public LucUnitsPerCarton() {
  }

  /**
   * Held as text, so this constructor does not check that it is numeric.
   */
  public LucUnitsPerCarton(String value) {
    super(value);
  }
}
