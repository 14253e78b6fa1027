package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of sub-categories of a rewards category.
 */
public class SubCatCount extends FieldBase.IntegerProperty {

  public SubCatCount() {
  }

  public SubCatCount(int value) {
    super(value);
  }
}
