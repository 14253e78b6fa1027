package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Claim percentage, from 0 to 100, above which a supplier rep's turn-in line is sent for approval.
 */
public class ApprovalThreshold extends FieldBase.IntegerProperty {

  public ApprovalThreshold() {
  }

  /**
   * Whole percent: with 25, a line claiming 26 goes for approval, one claiming exactly 25 does
   * not.
   */
  public ApprovalThreshold(int value) {
    super(value);
  }
}
