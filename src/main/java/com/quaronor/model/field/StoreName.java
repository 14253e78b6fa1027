/*
 * String field type for store names, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a store.
 */
public class StoreName extends FieldBase.StringProperty {

  public StoreName() {
  }

  public StoreName(String value) {
    super(value);
  }
}
