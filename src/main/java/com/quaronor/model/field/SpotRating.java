package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Spotlight rating given to a store for one rewards category.
 */
public class SpotRating extends FieldBase.IntegerProperty {

  public SpotRating() {
  }

  public SpotRating(int value) {
    super(value);
  }
}
