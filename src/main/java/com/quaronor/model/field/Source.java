package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Page a request came from, such as "home".
 */
public class Source extends FieldBase.StringProperty {

  public Source() {
  }

  public Source(String value) {
    super(value);
  }
}
