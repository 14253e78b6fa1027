package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of an advertised parcel.
 */
public class ParcelId extends FieldBase.IntegerProperty {

  public ParcelId() {
  }

  public ParcelId(int value) {
    super(value);
  }
}
