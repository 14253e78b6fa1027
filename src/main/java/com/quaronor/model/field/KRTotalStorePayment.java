package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Key-retail payment to one store over all categories, in dollars excluding GST.
 */
public class KRTotalStorePayment extends FieldBase.DoubleProperty {

  public KRTotalStorePayment() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public KRTotalStorePayment(double value) {
    super(value);
  }
}
