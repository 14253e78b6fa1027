package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of points to redeem.
 */
public class RedeemPoints extends FieldBase.IntegerProperty {

  public RedeemPoints() {
  }

  public RedeemPoints(int value) {
    super(value);
  }
}
