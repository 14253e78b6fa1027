package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Cartons of a supplier's products sold in the current period.
 */
public class CurrCtn extends FieldBase.IntegerProperty {

  public CurrCtn() {
  }

  /**
   * All cartons for the period, web orders included; CurrWebCtn counts the web part.
   */
  public CurrCtn(int value) {
    super(value);
  }
}
