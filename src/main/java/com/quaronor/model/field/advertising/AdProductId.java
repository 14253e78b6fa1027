package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Product code of an advertised product.
 */
public class AdProductId extends FieldBase.StringProperty {

  public AdProductId() {
  }

  public AdProductId(String value) {
    super(value);
  }
}
