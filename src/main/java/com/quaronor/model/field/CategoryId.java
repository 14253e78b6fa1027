package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a rewards rating category.
 */
public class CategoryId extends FieldBase.IntegerProperty {

  public CategoryId() {
  }

  public CategoryId(int value) {
    super(value);
  }
}
