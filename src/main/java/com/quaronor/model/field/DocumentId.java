package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of a report-to-web document.
 */
public class DocumentId extends FieldBase.StringProperty {

  public DocumentId() {
  }

  public DocumentId(String value) {
    super(value);
  }
}
