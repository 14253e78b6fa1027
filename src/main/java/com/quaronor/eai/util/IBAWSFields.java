package com.quaronor.eai.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The columns of an answer of the rewards report web service: the position of each column by its
 * name (in any case), and the values of a row read by column name. Every row of the supplier
 * payment report also carries the report's totals, in the columns TOTAL_RECORDS and FINAL_PAYMENT.
 */
public class IBAWSFields {

  /** The column holding the number of rows of the whole report (every page) */
  public static final String TOTAL_RECORDS = "TOTALRECORDS";

  /** The column holding the supplier's final payment for the whole report, excluding GST */
  public static final String FINAL_PAYMENT = "FINALPAYMENT";

  /**
   * The keys are the trimmed, upper-cased column names.
   */
  private final Map<String, Integer> indexes = new HashMap<String, Integer>();

  /**
   * @param columns the column names of the answer, in the order of the values in each row
   */
  public IBAWSFields(String[] columns) {
    if (columns != null) {
      for (int i = 0; i < columns.length; i++) {
        // Null names are skipped. Of two names that match once trimmed and upper-cased, the first
        // position is kept.
        if (columns[i] != null && !indexes.containsKey(key(columns[i]))) {
          indexes.put(key(columns[i]), i);
        }
      }
    }
  }

  private static String key(String column) {
    // Locale.ROOT keeps the upper-casing the same whatever the server's default locale is.
    return column.trim().toUpperCase(Locale.ROOT);
  }

  /**
   * @return the position of the column, or -1 when the answer has no such column
   */
  public int indexOf(String column) {
    // A null column is treated as one the answer does not have.
    Integer index = column == null ? null : indexes.get(key(column));
    return index == null ? -1 : index;
  }

  /**
   * @return whether the answer has the column
   */
  public boolean has(String column) {
    return indexOf(column) >= 0;
  }

  /**
   * @return the row's value in the column, or null when the column or the value is missing
   */
  public Object get(Object[] row, String column) {
    int index = indexOf(column);
    // A row shorter than the columns gives null for the missing values rather than failing.
    return row == null || index < 0 || index >= row.length ? null : row[index];
  }

  /**
   * @return the row's value in the column as text, or null when it is missing
   */
  public String getString(Object[] row, String column) {
    Object value = get(row, column);
    return value == null ? null : value.toString().trim();
  }

  /**
   * @return the row's number in the column, 0 when it is missing or blank
   * @throws NumberFormatException when the value is not a number
   */
  public double getDouble(Object[] row, String column) {
    Object value = get(row, column);
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    String text = value == null ? "" : value.toString().trim();
    // Text is trimmed first, so " 12.5 " reads as 12.5.
    return text.length() == 0 ? 0 : Double.parseDouble(text);
  }

  /**
   * @return the row's whole number in the column, 0 when it is missing or blank
   * @throws NumberFormatException when the value is not a number
   */
  public int getInt(Object[] row, String column) {
    // Rounds half up: 2.5 gives 3, 2.4 gives 2 and -2.5 gives -2.
    return (int) Math.round(getDouble(row, column));
  }
}
