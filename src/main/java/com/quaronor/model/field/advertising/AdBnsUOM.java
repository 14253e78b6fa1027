package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Unit of measure of the bonus quantity of an advertised deal.
 */
public class AdBnsUOM extends FieldBase.StringProperty {

  public AdBnsUOM() {
  }

  public AdBnsUOM(String value) {
    super(value);
  }
}
