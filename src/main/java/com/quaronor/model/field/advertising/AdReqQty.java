package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Quantity to buy to get an advertised deal.
 */
public class AdReqQty extends FieldBase.IntegerProperty {

  public AdReqQty() {
  }

  /**
   * Counted in the unit that AdUOM gives.
   */
  public AdReqQty(int value) {
    super(value);
  }
}
