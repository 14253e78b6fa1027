package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Button the user chose on a form, such as "later".
 */
public class FormAction extends FieldBase.StringProperty {

  public FormAction() {
  }

  public FormAction(String value) {
    super(value);
  }
}
