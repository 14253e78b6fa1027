package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Kind of promotion, such as "ParcelBuysList", "QdaDetails" or "BonusesDetails".
 */
public class PromotionType extends FieldBase.StringProperty {

  public PromotionType() {
  }

  public PromotionType(String value) {
    super(value);
  }
}
