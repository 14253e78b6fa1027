package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of the major (buying) group a customer belongs to.
 */
public class MajorGroupId extends FieldBase.StringProperty {

  public MajorGroupId() {
  }

  /**
   * Held as text, so this constructor does not check that it is numeric.
   */
  public MajorGroupId(String value) {
    super(value);
  }
}
