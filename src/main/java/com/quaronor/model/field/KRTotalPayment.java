package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Key-retail payment for one category, in dollars excluding GST.
 */
public class KRTotalPayment extends FieldBase.DoubleProperty {

  public KRTotalPayment() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public KRTotalPayment(double value) {
    super(value);
  }
}
