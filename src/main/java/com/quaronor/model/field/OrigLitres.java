package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Litres as first rated, before the store disputed them.
 */
public class OrigLitres extends FieldBase.IntegerProperty {

  public OrigLitres() {
  }

  public OrigLitres(int value) {
    super(value);
  }
}
