/*
 * String field type for an order's special instructions, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Special instructions for an order.
 */
public class SpecialInstructions extends FieldBase.StringProperty {

  public SpecialInstructions() {
  }

  public SpecialInstructions(String value) {
    super(value);
  }
}
