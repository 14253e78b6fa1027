package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of the banner brand a store trades under.
 */
public class BrandName extends FieldBase.StringProperty {

  public BrandName() {
  }

  public BrandName(String value) {
    super(value);
  }
}
