package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Share of a supplier's cartons sold on the web in the current period, in whole percent.
 */
public class CurrPct extends FieldBase.IntegerProperty {

  public CurrPct() {
  }

  /**
   * Derived from CurrWebCtn over CurrCtn: 30 web cartons of 120 gives 25.
   */
  public CurrPct(int value) {
    super(value);
  }
}
