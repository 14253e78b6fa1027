/*
 * String field type for the text searched for, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Text searched for.
 */
public class SearchPattern extends FieldBase.StringProperty {

  public SearchPattern() {
  }

  public SearchPattern(String value) {
    super(value);
  }
}
