package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether an audited product is in stock.
 */
public class KRFlagInStock extends FieldBase.BooleanProperty {

  public KRFlagInStock() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRFlagInStock(boolean value) {
    super(value);
  }
}
