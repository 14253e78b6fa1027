package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Focus rating as first given, before the store disputed it.
 */
public class OrigFocusRating extends FieldBase.IntegerProperty {

  public OrigFocusRating() {
  }

  public OrigFocusRating(int value) {
    super(value);
  }
}
