package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Cartons of a product sold at a branch three weeks ago, as a number text.
 */
public class Week3 extends FieldBase.StringProperty {

  public Week3() {
  }

  /**
   * A number held as text; parse it before adding weeks together.
   */
  public Week3(String value) {
    super(value);
  }
}
