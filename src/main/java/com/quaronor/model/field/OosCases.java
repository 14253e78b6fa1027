package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Cartons of a product out of stock at a branch, as a number text.
 */
public class OosCases extends FieldBase.StringProperty {

  public OosCases() {
  }

  /**
   * Held as text, so this constructor does not check that it is numeric.
   */
  public OosCases(String value) {
    super(value);
  }
}
