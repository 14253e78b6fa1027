package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of the master line that the undelivered part of a split basket line belongs to.
 */
public class ChildId extends FieldBase.IntegerProperty {

  public ChildId() {
  }

  /**
   * Holds the master line's number, not the number of the split line itself.
   */
  public ChildId(int value) {
    super(value);
  }
}
