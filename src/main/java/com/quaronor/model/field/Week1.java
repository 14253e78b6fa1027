package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Cartons of a product sold at a branch one week ago, as a number text.
 */
public class Week1 extends FieldBase.StringProperty {

  public Week1() {
  }

  /**
   * A number held as text; parse it before adding weeks together.
   */
  public Week1(String value) {
    super(value);
  }
}
