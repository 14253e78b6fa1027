package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Percentage of stock on hand the supplier may see, "0" or empty for none.
 */
public class ViewStockPct extends FieldBase.StringProperty {

  public ViewStockPct() {
  }

  /**
   * This is text, and both "0" and empty mean none, so check for both.
   */
  public ViewStockPct(String value) {
    super(value);
  }
}
