package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Kind of target of an advertised deal, "PL" for a parcel list.
 */
public class AdTargetType extends FieldBase.StringProperty {

  public AdTargetType() {
  }

  public AdTargetType(String value) {
    super(value);
  }
}
