package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of single units of a line before the basket was changed.
 */
public class OrigOrderUnitQty extends FieldBase.IntegerProperty {

  public OrigOrderUnitQty() {
  }

  public OrigOrderUnitQty(int value) {
    super(value);
  }
}
