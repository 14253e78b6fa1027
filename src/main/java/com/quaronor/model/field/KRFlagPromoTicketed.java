package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether an audited product carries its promotion ticket.
 */
public class KRFlagPromoTicketed extends FieldBase.BooleanProperty {

  public KRFlagPromoTicketed() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRFlagPromoTicketed(boolean value) {
    super(value);
  }
}
