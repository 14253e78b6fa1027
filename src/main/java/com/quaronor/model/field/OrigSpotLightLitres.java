package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Spotlight litres as first rated, before the store disputed them.
 */
public class OrigSpotLightLitres extends FieldBase.IntegerProperty {

  public OrigSpotLightLitres() {
  }

  public OrigSpotLightLitres(int value) {
    super(value);
  }
}
