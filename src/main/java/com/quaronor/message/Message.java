package com.quaronor.message;

/**
 * A message for the page: a code resolved to text, for a field and a row.
 */
public interface Message {

  /**
   * @return the message code, or the text itself when no text is kept for it
   */
  String getCode();

  /**
   * @return the text shown to the user
   */
  String getText();

  /**
   * @return the classes of the fields the message is about, empty when none
   */
  Class[] getFields();

  /**
   * @return the row the message is about, -1 for none
   */
  int getIndex();
}
