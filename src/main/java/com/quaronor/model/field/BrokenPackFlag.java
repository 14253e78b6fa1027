package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether single units (a broken carton) of a product may be ordered.
 */
public class BrokenPackFlag extends FieldBase.BooleanProperty {

  public BrokenPackFlag() {
  }

  /**
   * When false, only whole cartons of the product may be ordered.
   */
  public BrokenPackFlag(boolean value) {
    super(value);
  }
}
