package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Long description of an advertised product.
 */
public class AdProductLongDescription extends FieldBase.StringProperty {

  public AdProductLongDescription() {
  }

  public AdProductLongDescription(String value) {
    super(value);
  }
}
