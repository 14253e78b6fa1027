/*
 * Typed string field holding a fax number as text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Fax number.
 */
public class Fax extends FieldBase.StringProperty {

  public Fax() {
  }

  public Fax(String value) {
    super(value);
  }
}
