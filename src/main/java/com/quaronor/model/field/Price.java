package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount of money in cents, written as dollars with two decimals (1234 is "12.34").
 */
public class Price extends FieldBase.IntegerProperty {

  public Price() {
  }

  public Price(int value) {
    super(value);
  }

  /**
   * @param dollars an amount in dollars
   * @return the amount in cents, rounded half up
   */
  public static int convertToCents(double dollars) {
    // BigDecimal.valueOf uses the double's shortest text, so 2.675 stays 2.675 and rounds to 268
    // cents.
    return toCents(BigDecimal.valueOf(dollars), String.valueOf(dollars));
  }

  protected Object fromText(String text) {
    return Integer.valueOf(parseDollars(text));
  }

  protected String toText(Object value) {
    return formatDollars(((Number) value).intValue());
  }

  /**
   * @param text dollars, such as "12.34", "-0.5" or "29.0"
   * @return the amount in cents, rounded half up
   * @throws IllegalArgumentException when the text is not a decimal number
   */
  static int parseDollars(String text) {
    return toCents(new BigDecimal(text), text);
  }

  /**
   * @return the cents as dollars with two decimals, such as "12.34" or "-0.05"
   */
  static String formatDollars(int cents) {
    // Scale 2 keeps two decimals: 5 gives "0.05", 1200 gives "12.00".
    return BigDecimal.valueOf(cents, 2).toPlainString();
  }

  private static int toCents(BigDecimal dollars, String text) {
    try {
      // Half up rounds away from zero, so "-0.005" gives -1. Results outside the int range throw.
      return dollars.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
    }
    catch (ArithmeticException e) {
      throw new IllegalArgumentException(text);
    }
  }
}
