package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Comments typed on a contact or more-information form.
 */
public class Comments extends FieldBase.StringProperty {

  public Comments() {
  }

  public Comments(String value) {
    super(value);
  }
}
