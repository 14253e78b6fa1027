package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * A store's sales in a key-retail category, in dollars.
 */
public class KRSale extends FieldBase.DoubleProperty {

  public KRSale() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public KRSale(double value) {
    super(value);
  }
}
