package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Field searched in, such as "customerID" or "storeName".
 */
public class SearchField extends FieldBase.StringProperty {

  public SearchField() {
  }

  public SearchField(String value) {
    super(value);
  }
}
