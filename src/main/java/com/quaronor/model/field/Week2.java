package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Cartons of a product sold at a branch two weeks ago, as a number text.
 */
public class Week2 extends FieldBase.StringProperty {

  public Week2() {
  }

  /**
   * A number held as text; parse it before adding weeks together.
   */
  public Week2(String value) {
    super(value);
  }
}
