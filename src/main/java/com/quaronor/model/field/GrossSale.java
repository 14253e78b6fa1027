package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Gross sales of a supplier in the current period, in whole dollars.
 */
public class GrossSale extends FieldBase.IntegerProperty {

  public GrossSale() {
  }

  /**
   * Whole dollars, unlike the cent amounts in other fields: 1500 is $1,500.
   */
  public GrossSale(int value) {
    super(value);
  }
}
