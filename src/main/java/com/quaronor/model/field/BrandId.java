package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a key-retail store brand.
 */
public class BrandId extends FieldBase.IntegerProperty {

  public BrandId() {
  }

  /**
   * Numeric, unlike the text codes used for branches and customers.
   */
  public BrandId(int value) {
    super(value);
  }
}
