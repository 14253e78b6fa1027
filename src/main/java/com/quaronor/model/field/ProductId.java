/*
 * String field type for product codes, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Product code.
 */
public class ProductId extends FieldBase.StringProperty {

  public ProductId() {
  }

  public ProductId(String value) {
    super(value);
  }
}
