package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Most that one customer may order of an advertised deal.
 */
public class AdMaxQtyCust extends FieldBase.IntegerProperty {

  public AdMaxQtyCust() {
  }

  public AdMaxQtyCust(int value) {
    super(value);
  }
}
