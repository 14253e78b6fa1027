package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Sales of a rewards category as first rated, before the store disputed them, in dollars.
 */
public class OrigSales extends FieldBase.DoubleProperty {

  public OrigSales() {
  }

  /**
   * Dollars as a double. Price.convertToCents(12.345) gives 1235 cents.
   */
  public OrigSales(double value) {
    super(value);
  }
}
