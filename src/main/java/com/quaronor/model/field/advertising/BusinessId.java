package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Business a customer trades under.
 */
public class BusinessId extends FieldBase.StringProperty {

  /** The wholesale business */
  public static final BusinessId ALM = new BusinessId("ALM");

  /** The HOP business */
  public static final BusinessId HOP = new BusinessId("HOP");

  public BusinessId() {
  }

  /**
   * Takes a code such as the ALM and HOP constants above.
   */
  public BusinessId(String value) {
    super(value);
  }
}
