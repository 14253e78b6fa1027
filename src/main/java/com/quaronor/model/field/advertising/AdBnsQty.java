package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Bonus quantity of an advertised deal.
 */
public class AdBnsQty extends FieldBase.IntegerProperty {

  public AdBnsQty() {
  }

  /**
   * Counted in the unit that AdBnsUOM gives.
   */
  public AdBnsQty(int value) {
    super(value);
  }
}
