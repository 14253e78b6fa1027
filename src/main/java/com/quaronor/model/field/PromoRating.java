package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Promotion rating of a store, in percent.
 */
public class PromoRating extends FieldBase.IntegerProperty {

  public PromoRating() {
  }

  public PromoRating(int value) {
    super(value);
  }
}
