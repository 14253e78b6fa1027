package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Focus rating given to a store for one rewards category.
 */
public class FocusRating extends FieldBase.IntegerProperty {

  public FocusRating() {
  }

  public FocusRating(int value) {
    super(value);
  }
}
