package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Universal deal amount excluding GST, in cents.
 */
public class UniversalDealExGST extends FieldBase.IntegerProperty {

  public UniversalDealExGST() {
  }

  /**
   * Cents excluding GST; not interchangeable with UniversalDealIncGST, which includes GST.
   */
  public UniversalDealExGST(int value) {
    super(value);
  }
}
