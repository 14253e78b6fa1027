package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Rewards quarter chosen from a list.
 */
public class SelectedQuarterId extends FieldBase.IntegerProperty {

  public SelectedQuarterId() {
  }

  public SelectedQuarterId(int value) {
    super(value);
  }
}
