package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of cartons of a line before the basket was changed.
 */
public class OrigOrderCtnQty extends FieldBase.IntegerProperty {

  public OrigOrderCtnQty() {
  }

  public OrigOrderCtnQty(int value) {
    super(value);
  }
}
