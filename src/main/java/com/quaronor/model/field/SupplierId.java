/*
 * String field type for supplier numbers, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Supplier number.
 */
public class SupplierId extends FieldBase.StringProperty {

  public SupplierId() {
  }

  public SupplierId(String value) {
    super(value);
  }
}
