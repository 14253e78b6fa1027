package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Spotlight sales of a rewards category to a store, in dollars.
 */
public class SpotLightSales extends FieldBase.DoubleProperty {

  public SpotLightSales() {
  }

  /**
   * Dollars as a double. Price.convertToCents(12.345) gives 1235 cents.
   */
  public SpotLightSales(double value) {
    super(value);
  }
}
