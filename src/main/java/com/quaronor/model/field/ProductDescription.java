package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Product description, or the words searched for in it.
 */
public class ProductDescription extends FieldBase.StringProperty {

  public ProductDescription() {
  }

  public ProductDescription(String value) {
    super(value);
  }
}
