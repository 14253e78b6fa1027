/*
 * Checks text conversions of field types: integer cents shown as dollars with two decimals,
 * float-formatted text parsed back to cents, dollar amounts held as doubles, and a time stamp
 * whose text Date can parse.
 */
package com.quaronor.model.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

/**
 * Text forms that carry a rule: money as dollars, rates and prices from calculator links, and the
 * data load time stamp.
 */
public class FieldTextFormsTest {

  @Test
  public void moneyIsWrittenAsDollarsAndReadBack() {
    // 1234 cents gives 12.34, and -5 cents gives -0.05 with the sign before the leading zero.
    assertEquals("12.34", new Price(1234).getAsText());
    assertEquals("-0.05", new Price(-5).toString());
    assertEquals("0.00", new FinalPayment(0).getAsText());
    assertEquals("1234567.89", new TotalPayment(123456789).getAsText());
    Price price = new Price();
    // Text written by getAsText reads back to the same 1234 cents.
    price.setAsText(new Price(1234).getAsText());
    assertEquals(1234, price.internalValue());
    PurchasePrice purchasePrice = new PurchasePrice();
    purchasePrice.setValue("-7.50");
    assertEquals(-750, purchasePrice.internalValue());
    // Empty text clears the value to null.
    price.setValue("");
    assertNull(price.getValue());
  }

  @Test
  public void convertToCentsRoundsHalfUp() {
    // 12.345 dollars is 1234.5 cents and rounds up to 1235, while 0.004 is under half a cent and
    // gives 0.
    assertEquals(1235, Price.convertToCents(12.345));
    assertEquals(1099, FinalPayment.convertToCents(10.99));
    assertEquals(-1050, TotalPayment.convertToCents(-10.5));
    assertEquals(0, Price.convertToCents(0.004));
  }

  @Test
  public void calculatorLinkTextIsAccepted() {
    BaseCostPriceExGST basePrice = new BaseCostPriceExGST();
    // String.valueOf(12.34f) reads as 1234 cents. Further down, 1.0E7f is written in exponent form
    // and still reads as 1000000000 cents.
    basePrice.setAsText(String.valueOf(12.34f));
    assertEquals(1234, basePrice.internalValue());
    assertEquals("12.34", basePrice.getAsText());
    basePrice.setAsText(basePrice.getAsText());
    assertEquals(1234, basePrice.internalValue());
    basePrice.setAsText(String.valueOf(1.0E7f));
    assertEquals(1000000000, basePrice.internalValue());
    WetRate wetRate = new WetRate();
    // WetRate keeps 29 as it is, not scaled to cents, and its own text reads back to 29.
    wetRate.setAsText(String.valueOf(29f));
    assertEquals(29, wetRate.internalValue());
    wetRate.setAsText(wetRate.getAsText());
    assertEquals(29, wetRate.internalValue());
  }

  @Test(expected = IllegalArgumentException.class)
  public void moneyTextMustBeANumber() {
    // A dollar sign makes the text unreadable, so IllegalArgumentException is thrown.
    new BaseCostPriceExGST().setAsText("$12.34");
  }

  @Test
  public void dollarAmountsHoldFractions() {
    Sales sales = new Sales();
    // Sales holds 1234.56 as a double, which convertToCents turns into 123456 cents.
    sales.setAsText("1234.56");
    assertEquals(1234.56, sales.internalValue(), 0);
    assertEquals(123456, Price.convertToCents(sales.internalValue()));
    assertEquals("1234.56", sales.getAsText());
    assertEquals(99.5, new KRFinalPayment(99.5).internalValue(), 0);
  }

  @Test
  @SuppressWarnings("deprecation")
  public void timeStampTextIsReadByDate() {
    Date loaded = new Date(1700000000000L);
    DataLoadTimeStamp stamp = new DataLoadTimeStamp(loaded);
    // toString must stay readable by the Date(String) constructor and give back the same instant,
    // and getAsText must read back through setAsText.
    assertEquals(loaded, new Date(stamp.toString()));
    DataLoadTimeStamp read = new DataLoadTimeStamp();
    read.setAsText(stamp.getAsText());
    assertEquals(loaded, read.internalValue());
  }
}
