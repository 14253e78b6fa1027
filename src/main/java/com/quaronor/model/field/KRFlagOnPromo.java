package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether an audited product is on promotion.
 */
public class KRFlagOnPromo extends FieldBase.BooleanProperty {

  public KRFlagOnPromo() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRFlagOnPromo(boolean value) {
    super(value);
  }
}
