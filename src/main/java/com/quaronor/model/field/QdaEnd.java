package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * Last day of a quantity discount allowance.
 */
public class QdaEnd extends FieldBase.DateProperty {

  public QdaEnd() {
  }

  public QdaEnd(Date value) {
    super(value);
  }
}
