package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Position of an item in a shopping list, up to four digits.
 */
public class SequenceNumber extends FieldBase.IntegerProperty {

  public SequenceNumber() {
  }

  /**
   * The four-digit limit is not checked by this class.
   */
  public SequenceNumber(int value) {
    super(value);
  }
}
