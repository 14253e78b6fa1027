package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.Date;

/**
 * Date on which the accounts receivable e-mail address was last updated.
 */
public class EmailARUpdatedDate extends FieldBase.DateProperty {

  public EmailARUpdatedDate() {
  }

  public EmailARUpdatedDate(Date value) {
    super(value);
  }
}
