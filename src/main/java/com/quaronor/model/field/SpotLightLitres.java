package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Spotlight litres of a rewards category bought by a store.
 */
public class SpotLightLitres extends FieldBase.IntegerProperty {

  public SpotLightLitres() {
  }

  public SpotLightLitres(int value) {
    super(value);
  }
}
