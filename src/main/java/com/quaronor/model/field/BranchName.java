package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the branch a supplier's stock report line is for.
 */
public class BranchName extends FieldBase.StringProperty {

  public BranchName() {
  }

  /**
   * Names the branch on supplier stock report lines.
   */
  public BranchName(String value) {
    super(value);
  }
}
