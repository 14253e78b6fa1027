package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * A store's purchases that a key-retail rebate is based on, in dollars.
 */
public class KRPurchase extends FieldBase.DoubleProperty {

  public KRPurchase() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public KRPurchase(double value) {
    super(value);
  }
}
