package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Spotlight rating as first given, before the store disputed it.
 */
public class OrigSpotRating extends FieldBase.IntegerProperty {

  public OrigSpotRating() {
  }

  public OrigSpotRating(int value) {
    super(value);
  }
}
