package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a key-retail rebate category is rated on litres.
 */
public class KRLiterage extends FieldBase.BooleanProperty {

  public KRLiterage() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public KRLiterage(boolean value) {
    super(value);
  }
}
