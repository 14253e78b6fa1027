package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Description of a product checked in a key-retail audit.
 */
public class KRProductDescription extends FieldBase.StringProperty {

  public KRProductDescription() {
  }

  /**
   * The description goes straight to the base class; no null check here.
   */
  public KRProductDescription(String value) {
    super(value);
  }
}
