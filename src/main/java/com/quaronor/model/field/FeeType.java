package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * How a customer fee is charged: as a percentage or as a dollar amount per carton.
 */
public class FeeType extends FieldBase.StringProperty {

  /** A percentage */
  public static final FeeType PERCENTAGE = new FeeType("%");

  /** A dollar amount per carton */
  public static final FeeType DOLLAR = new FeeType("C");

  public FeeType() {
  }

  /**
   * DOLLAR is coded "C" and PERCENTAGE "%", so compare against the constants.
   */
  public FeeType(String value) {
    super(value);
  }
}
