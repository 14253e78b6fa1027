package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Unit of measure of the quantity to buy for an advertised deal.
 */
public class AdUOM extends FieldBase.StringProperty {

  public AdUOM() {
  }

  public AdUOM(String value) {
    super(value);
  }
}
