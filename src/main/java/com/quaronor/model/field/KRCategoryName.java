package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a key-retail product category.
 */
public class KRCategoryName extends FieldBase.StringProperty {

  public KRCategoryName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public KRCategoryName(String value) {
    super(value);
  }
}
