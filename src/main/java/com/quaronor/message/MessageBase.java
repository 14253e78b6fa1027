package com.quaronor.message;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A message whose text comes from the bundle "messages" under its code, with the code itself as
 * the text when the bundle has none.
 */
public class MessageBase implements Message {

  /** The row index of a message about no row */
  public static final int NO_INDEX = -1;

  private final String code;
  private final Object[] args;
  private final Class[] fields;
  private final int index;

  public MessageBase(String code, Object[] args, Class[] fields, int index) {
    this.code = code;
    this.args = args;
    // Never null: a message about no fields has an empty array.
    this.fields = fields == null ? new Class[0] : fields;
    this.index = index;
  }

  public MessageBase(String code, Object[] args, Class[] fields) {
    this(code, args, fields, NO_INDEX);
  }

  public MessageBase(String code, Object[] args, Class field, int index) {
    this(code, args, field == null ? null : new Class[] { field }, index);
  }

  public MessageBase(String code, Object[] args, Class field) {
    this(code, args, field, NO_INDEX);
  }

  public MessageBase(String code, Class field, int index) {
    this(code, null, field, index);
  }

  public MessageBase(String code) {
    // The cast picks the Class[] constructor. A bare null would match both it and the Class one.
    this(code, null, (Class[]) null);
  }

  public String getCode() {
    return code;
  }

  public String getText() {
    String text = code;
    try {
      // A missing bundle and a missing key both leave the code as the text.
      text = ResourceBundle.getBundle("messages").getString(code);
    }
    catch (MissingResourceException e) {
      // the code is the text
    }
    // With arguments, the text goes through MessageFormat: {0} takes the first argument and single
    // quotes escape, so a lone apostrophe is dropped. Without arguments, the text is shown as it
    // is.
    return args == null ? text : MessageFormat.format(text, args);
  }

  public Class[] getFields() {
    return fields;
  }

  public int getIndex() {
    return index;
  }

  public String toString() {
    return getText();
  }
}
