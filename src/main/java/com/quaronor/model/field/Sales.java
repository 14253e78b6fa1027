package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Sales of a rewards category to a store, in dollars.
 */
public class Sales extends FieldBase.DoubleProperty {

  public Sales() {
  }

  /**
   * Dollars as a double. Price.convertToCents(12.345) gives 1235 cents.
   */
  public Sales(double value) {
    super(value);
  }
}
