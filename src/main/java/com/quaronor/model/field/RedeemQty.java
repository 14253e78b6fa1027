package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of vouchers of one kind to redeem.
 */
public class RedeemQty extends FieldBase.IntegerProperty {

  public RedeemQty() {
  }

  public RedeemQty(int value) {
    super(value);
  }
}
