package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Status code of an order line; a line that can be supplied as ordered has the status " ".
 */
public class OrderLineStatus extends FieldBase.StringProperty {

  /**
   * Must be declared above the constants, because status() fills it while they are built; declared
   * below, it would still be null then.
   */
  private static final Map<String, String> NAMES = new HashMap<String, String>();

  public static final OrderLineStatus OUT_OF_STOCK = status("1", "Out of stock");
  public static final OrderLineStatus PARTIAL_QTY = status("2", "Quantity adjusted");
  public static final OrderLineStatus NOT_IN_RANGE = status("3", "Not in range");
  public static final OrderLineStatus NOT_AVAILABLE = status("4", "Temporarily not available");
  public static final OrderLineStatus XDOCKED_QA = status("5", "Cross docked, quantity adjusted");
  public static final OrderLineStatus CANCELLED = status("6", "Cancelled");
  public static final OrderLineStatus CROSS_DOCKED = status("7", "Cross docked");

  public OrderLineStatus() {
  }

  public OrderLineStatus(String value) {
    super(value);
  }

  /**
   * Stores the long name under the code, then returns the constant. A repeated code would replace
   * the earlier name.
   */
  private static OrderLineStatus status(String code, String longName) {
    NAMES.put(code, longName);
    return new OrderLineStatus(code);
  }

  /**
   * @return the text that describes the status, or "" when the code is not a known status
   */
  public String getLongName() {
    // An order line with status " " has no entry here, so it gets "".
    String name = NAMES.get(internalValue());
    return name == null ? "" : name;
  }
}
