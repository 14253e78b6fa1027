package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's delivery fee per keg, in cents.
 */
public class DeliveryFeePerKeg extends FieldBase.IntegerProperty {

  public DeliveryFeePerKeg() {
  }

  /**
   * Cents, so 500 is $5.00 a keg; this is not a Price, unlike the per-carton fee.
   */
  public DeliveryFeePerKeg(int value) {
    super(value);
  }
}
