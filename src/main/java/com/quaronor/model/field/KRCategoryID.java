package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a key-retail category.
 */
public class KRCategoryID extends FieldBase.IntegerProperty {

  public KRCategoryID() {
  }

  /**
   * Primitive int, so the identifier can never be null, only a number.
   */
  public KRCategoryID(int value) {
    super(value);
  }
}
