package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Universal deal amount including GST, in cents.
 */
public class UniversalDealIncGST extends FieldBase.IntegerProperty {

  public UniversalDealIncGST() {
  }

  /**
   * Cents including GST; BasketLine takes this off each carton's purchase price.
   */
  public UniversalDealIncGST(int value) {
    super(value);
  }
}
