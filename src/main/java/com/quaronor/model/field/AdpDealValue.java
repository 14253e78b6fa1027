package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Deal of an advertised product in cents per unit of measure.
 */
public class AdpDealValue extends FieldBase.IntegerProperty {

  public AdpDealValue() {
  }

  /**
   * Cents per unit of measure, so 150 is a deal of $1.50.
   */
  public AdpDealValue(int value) {
    super(value);
  }
}
