package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Point-of-sale vendor chosen in the survey.
 */
public class POSVendor extends FieldBase.StringProperty {

  public POSVendor() {
  }

  public POSVendor(String value) {
    super(value);
  }
}
