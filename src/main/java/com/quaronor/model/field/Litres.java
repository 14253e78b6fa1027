package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Litres of a rewards category bought by a store.
 */
public class Litres extends FieldBase.IntegerProperty {

  public Litres() {
  }

  /**
   * Primitive int, so fractions of a litre cannot be held here.
   */
  public Litres(int value) {
    super(value);
  }
}
