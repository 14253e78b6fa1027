package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Code of a warehouse branch.
 */
public class BranchId extends FieldBase.StringProperty {

  public BranchId() {
  }

  /**
   * The branch code; the readable name is held in BranchDescription.
   */
  public BranchId(String value) {
    super(value);
  }
}
