package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Cartons of a supplier's products sold on the web in the current period.
 */
public class CurrWebCtn extends FieldBase.IntegerProperty {

  public CurrWebCtn() {
  }

  /**
   * Counts the web part of the cartons in CurrCtn for the same period.
   */
  public CurrWebCtn(int value) {
    super(value);
  }
}
