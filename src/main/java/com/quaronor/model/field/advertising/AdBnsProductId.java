package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Product code of the bonus product of an advertised deal.
 */
public class AdBnsProductId extends FieldBase.StringProperty {

  public AdBnsProductId() {
  }

  public AdBnsProductId(String value) {
    super(value);
  }
}
