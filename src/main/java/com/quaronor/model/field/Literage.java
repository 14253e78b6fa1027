package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a rewards category is rated on litres.
 */
public class Literage extends FieldBase.BooleanProperty {

  public Literage() {
  }

  /**
   * Takes a primitive boolean, so a null flag cannot be passed here.
   */
  public Literage(boolean value) {
    super(value);
  }
}
