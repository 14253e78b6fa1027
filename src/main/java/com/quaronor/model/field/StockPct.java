package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Share of a supplier's sales, in whole percent as a number text, from which stock is shown.
 */
public class StockPct extends FieldBase.StringProperty {

  public StockPct() {
  }

  /**
   * The percent is held as text, such as "25", not as a number.
   */
  public StockPct(String value) {
    super(value);
  }
}
