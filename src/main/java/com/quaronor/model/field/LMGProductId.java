package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Customer's own product code typed in the LMG quick order.
 */
public class LMGProductId extends FieldBase.StringProperty {

  public LMGProductId() {
  }

  /**
   * The typed code goes straight to the base class; no null check.
   */
  public LMGProductId(String value) {
    super(value);
  }
}
