package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Final key-retail rewards payment of a store, in dollars excluding GST.
 */
public class KRFinalPayment extends FieldBase.DoubleProperty {

  public KRFinalPayment() {
  }

  /**
   * Primitive double; this constructor does not check the amount's sign or range.
   */
  public KRFinalPayment(double value) {
    super(value);
  }
}
