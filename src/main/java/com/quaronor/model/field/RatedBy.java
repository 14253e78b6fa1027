/*
 * String field type naming who rated, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Who gave a rating.
 */
public class RatedBy extends FieldBase.StringProperty {

  public RatedBy() {
  }

  public RatedBy(String value) {
    super(value);
  }
}
