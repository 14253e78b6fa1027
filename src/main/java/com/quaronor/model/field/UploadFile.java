package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * File uploaded with a form.
 */
public class UploadFile extends FieldBase.ObjectProperty {

  public UploadFile() {
  }

  public UploadFile(Object value) {
    super(value);
  }
}
