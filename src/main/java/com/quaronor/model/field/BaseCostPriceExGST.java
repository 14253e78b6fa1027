package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Base cost price excluding GST in cents, written as dollars with two decimals; the text may be any decimal number of dollars, such as "12.3" from a calculator link.
 */
public class BaseCostPriceExGST extends FieldBase.IntegerProperty {

  public BaseCostPriceExGST() {
  }

  public BaseCostPriceExGST(int value) {
    super(value);
  }

  protected Object fromText(String text) {
    return Integer.valueOf(Price.parseDollars(text));
  }

  protected String toText(Object value) {
    return Price.formatDollars(((Number) value).intValue());
  }
}
