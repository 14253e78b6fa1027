package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Queue of a customer's host files to download from.
 */
public class HostFileQueueName extends FieldBase.StringProperty {

  /** The next file waiting in the queue */
  public static final HostFileQueueName NEXT_FILE = new HostFileQueueName("next");

  /** The file retrieved last */
  public static final HostFileQueueName LAST_RETRIEVED_FILE = new HostFileQueueName("last");

  public HostFileQueueName() {
  }

  /**
   * Takes any text; the listed queue names are lower case, "next" and "last".
   */
  public HostFileQueueName(String value) {
    super(value);
  }
}
