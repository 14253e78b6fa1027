package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether quantity discounts (QDAs) still apply beside an allowance.
 */
public class QdaFlag extends FieldBase.BooleanProperty {

  public QdaFlag() {
  }

  public QdaFlag(boolean value) {
    super(value);
  }
}
