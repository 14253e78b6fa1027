package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the supplier may see stock on hand.
 */
public class ViewStockFlag extends FieldBase.BooleanProperty {

  public ViewStockFlag() {
  }

  public ViewStockFlag(boolean value) {
    super(value);
  }
}
