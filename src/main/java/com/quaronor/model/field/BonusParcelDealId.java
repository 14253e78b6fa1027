package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a bonus parcel deal.
 */
public class BonusParcelDealId extends FieldBase.StringProperty {

  public BonusParcelDealId() {
  }

  public BonusParcelDealId(String value) {
    super(value);
  }
}
