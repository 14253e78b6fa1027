package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Wine equalisation tax rate of a product in whole percent; the text may be a decimal number,
 * such as "29.0" from a calculator link, and is rounded half up.
 */
public class WetRate extends FieldBase.IntegerProperty {

  public WetRate() {
  }

  public WetRate(int value) {
    super(value);
  }

  /**
   * Rounds the decimal text half up: "29.0" gives 29, and "28.5" gives 29.
   */
  protected Object fromText(String text) {
    try {
      return Integer.valueOf(new BigDecimal(text).setScale(0, RoundingMode.HALF_UP).intValueExact());
    }
    catch (ArithmeticException e) {
      // A number outside the int range fails the same way unreadable text does.
      throw new IllegalArgumentException(text);
    }
  }
}
