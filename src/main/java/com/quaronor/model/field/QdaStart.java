package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * First day of a quantity discount allowance.
 */
public class QdaStart extends FieldBase.DateProperty {

  public QdaStart() {
  }

  public QdaStart(Date value) {
    super(value);
  }
}
