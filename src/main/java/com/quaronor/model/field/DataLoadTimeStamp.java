/*
 * Date field for the last sales or stock data load, overriding text conversion so parsing and
 * formatting share one English pattern.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time at which sales or stock data was last loaded, written as "12 May 2024 13:45:00".
 */
public class DataLoadTimeStamp extends FieldBase.DateProperty {

  private static final String TIME_STAMP_FORMAT = "dd MMM yyyy HH:mm:ss";

  public DataLoadTimeStamp() {
  }

  public DataLoadTimeStamp(Date value) {
    super(value);
  }

  protected Object fromText(String text) {
    try {
      // Creating a formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
      return new SimpleDateFormat(TIME_STAMP_FORMAT, Locale.ENGLISH).parse(text);
    }
    catch (ParseException e) {
      // Unparseable text becomes an unchecked exception carrying that text.
      throw new IllegalArgumentException(text);
    }
  }

  protected String toText(Object value) {
    return new SimpleDateFormat(TIME_STAMP_FORMAT, Locale.ENGLISH).format((Date) value);
  }
}
