package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Title of a rewards quarter with its dates.
 */
public class QuarterText extends FieldBase.StringProperty {

  public QuarterText() {
  }

  public QuarterText(String value) {
    super(value);
  }
}
