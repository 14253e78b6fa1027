package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a quantity-discount parcel deal.
 */
public class QdaParcelDealId extends FieldBase.StringProperty {

  public QdaParcelDealId() {
  }

  public QdaParcelDealId(String value) {
    super(value);
  }
}
