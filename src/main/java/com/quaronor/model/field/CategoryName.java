package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a rewards rating category.
 */
public class CategoryName extends FieldBase.StringProperty {

  public CategoryName() {
  }

  public CategoryName(String value) {
    super(value);
  }
}
