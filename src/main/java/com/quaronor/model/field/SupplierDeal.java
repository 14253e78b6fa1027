package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier's share of an advertised deal, in cents.
 */
public class SupplierDeal extends FieldBase.IntegerProperty {

  public SupplierDeal() {
  }

  /**
   * Holds cents but is not a Price, so Price's dollar text form does not apply.
   */
  public SupplierDeal(int value) {
    super(value);
  }
}
