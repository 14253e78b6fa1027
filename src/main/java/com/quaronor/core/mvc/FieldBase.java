package com.quaronor.core.mvc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of every field: a typed value that the class itself identifies. The value can be read and
 * written as an object or as text; the text form round-trips, so a field can be written into a URL
 * and read back from a request parameter. An unset field holds null.
 */
public abstract class FieldBase implements Serializable {

  private static final long serialVersionUID = 1L;

  /** The value, null when unset */
  protected Object value;

  /**
   * @return the value, null when unset
   */
  public Object getValue() {
    return value;
  }

  /**
   * Set the value. A text is parsed as the field's text form, and a field gives its own value.
   * 
   * @param value the new value
   */
  public void setValue(Object value) {
    // A field is unwrapped first, so its value still goes through this field's parsing. For
    // example, a StringProperty holding "12" set into an IntegerProperty stores Integer 12.
    if (value instanceof FieldBase) {
      value = ((FieldBase) value).getValue();
    }
    if (value instanceof String) {
      setAsText((String) value);
    }
    else {
      this.value = value;
    }
  }

  /**
   * Set the value from its text form.
   * 
   * @param text the text, "" or null for unset
   * @throws IllegalArgumentException when the text is not of the field's kind
   */
  public void setAsText(String text) {
    // The emptiness test comes before trim(), so "  " reaches fromText as "". For a numeric field
    // that throws NumberFormatException.
    value = (text == null || text.length() == 0) ? null : fromText(text.trim());
  }

  /**
   * @return the text form of the value, "" when unset
   */
  public String getAsText() {
    return value == null ? "" : toText(value);
  }

  /**
   * Convert a non-empty text to the value
   */
  protected Object fromText(String text) {
    return text;
  }

  /**
   * Convert a value to its text form
   */
  protected String toText(Object value) {
    return String.valueOf(value);
  }

  public String toString() {
    return getAsText();
  }

  public boolean equals(Object other) {
    // Exact class match: an IntegerProperty never equals a DoubleProperty of the same number, nor
    // a subclass instance.
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    Object otherValue = ((FieldBase) other).value;
    return value == null ? otherValue == null : value.equals(otherValue);
  }

  public int hashCode() {
    // Mixes in the class so that hashing agrees with equals().
    return getClass().hashCode() * 31 + (value == null ? 0 : value.hashCode());
  }

  /**
   * A field holding any object; its text is kept as a String.
   */
  public static class ObjectProperty extends FieldBase {
    private static final long serialVersionUID = 1L;

    public ObjectProperty() {
    }

    public ObjectProperty(Object value) {
      this.value = value;
    }

    /**
     * Stores as given, so a String is not parsed and a field is not unwrapped.
     */
    public void setValue(Object value) {
      this.value = value;
    }
  }

  /**
   * A field holding a String; the empty text is kept, so that a blank form row reads "".
   */
  public static class StringProperty extends FieldBase {
    private static final long serialVersionUID = 1L;

    public StringProperty() {
    }

    public StringProperty(String value) {
      this.value = value;
    }

    /**
     * Keeps the text untrimmed; null stays null and "" stays "".
     */
    public void setAsText(String text) {
      value = text;
    }

    public String internalValue() {
      return (String) value;
    }

    public void internalValue(String value) {
      this.value = value;
    }
  }

  /**
   * A field holding a boolean; text "true" or "false".
   */
  public static class BooleanProperty extends FieldBase {
    private static final long serialVersionUID = 1L;

    public BooleanProperty() {
    }

    public BooleanProperty(boolean value) {
      this.value = Boolean.valueOf(value);
    }

    protected Object fromText(String text) {
      // Never throws: any text other than "true" in any case gives false.
      return Boolean.valueOf(text);
    }

    /**
     * @return the value, false when unset
     */
    public boolean internalValue() {
      return Boolean.TRUE.equals(value);
    }

    public void internalValue(boolean value) {
      this.value = Boolean.valueOf(value);
    }
  }

  /**
   * A field holding an int, e.g. a quantity or an amount in cents.
   */
  public static class IntegerProperty extends FieldBase {
    private static final long serialVersionUID = 1L;

    public IntegerProperty() {
    }

    public IntegerProperty(int value) {
      this.value = Integer.valueOf(value);
    }

    protected Object fromText(String text) {
      // Throws NumberFormatException for "1.5" or for numbers outside the int range.
      return Integer.valueOf(text);
    }

    /**
     * @return the value, 0 when unset
     */
    public int internalValue() {
      // Any Number set through setValue is narrowed here, e.g. a Long beyond the int range wraps.
      return value == null ? 0 : ((Number) value).intValue();
    }

    public void internalValue(int value) {
      this.value = Integer.valueOf(value);
    }
  }

  /**
   * A field holding a double, e.g. an amount in dollars or a score; text as a plain decimal.
   */
  public static class DoubleProperty extends FieldBase {
    private static final long serialVersionUID = 1L;

    public DoubleProperty() {
    }

    public DoubleProperty(double value) {
      this.value = Double.valueOf(value);
    }

    protected Object fromText(String text) {
      // BigDecimal accepts exponent forms too, e.g. "1.5E2" gives 150.0.
      return Double.valueOf(new BigDecimal(text).doubleValue());
    }

    protected String toText(Object value) {
      double number = ((Number) value).doubleValue();
      if (Double.isNaN(number) || Double.isInfinite(number)) {
        // BigDecimal cannot hold NaN or infinity, so these keep Double's text.
        return String.valueOf(number);
      }
      // Avoids exponents in URLs: 1.0E10 prints "10000000000" and 1.0E-7 prints "0.00000010".
      return BigDecimal.valueOf(number).toPlainString();
    }

    /**
     * @return the value, 0 when unset
     */
    public double internalValue() {
      return value == null ? 0 : ((Number) value).doubleValue();
    }

    public void internalValue(double value) {
      this.value = Double.valueOf(value);
    }
  }

  /**
   * A field holding a date; text in {@link #VIEW_DATE_FORMAT}.
   */
  public static class DateProperty extends FieldBase {
    private static final long serialVersionUID = 1L;

    /** The pattern of the date's text form */
    public static final String VIEW_DATE_FORMAT = "dd/MM/yyyy";

    public DateProperty() {
    }

    public DateProperty(Date value) {
      this.value = value;
    }

    protected Object fromText(String text) {
      try {
        // A new format for each call because SimpleDateFormat is not thread-safe. Non-lenient
        // parsing rejects day 31 of February instead of rolling it into March.
        SimpleDateFormat format = new SimpleDateFormat(VIEW_DATE_FORMAT);
        format.setLenient(false);
        return format.parse(text);
      }
      catch (ParseException e) {
        // Converted to match the IllegalArgumentException that setAsText documents.
        throw new IllegalArgumentException(text);
      }
    }

    protected String toText(Object value) {
      // Formatted in the JVM's default time zone, as parsing is, so a value round-trips on the
      // same JVM.
      return new SimpleDateFormat(VIEW_DATE_FORMAT).format((Date) value);
    }

    public Date internalValue() {
      return (Date) value;
    }

    public void internalValue(Date value) {
      this.value = value;
    }
  }
}
