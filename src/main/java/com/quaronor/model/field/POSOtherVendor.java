package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a point-of-sale vendor not in the survey's list.
 */
public class POSOtherVendor extends FieldBase.StringProperty {

  public POSOtherVendor() {
  }

  public POSOtherVendor(String value) {
    super(value);
  }
}
