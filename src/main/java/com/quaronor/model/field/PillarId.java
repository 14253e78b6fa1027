package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Business pillar a customer or supplier belongs to.
 */
public class PillarId extends FieldBase.StringProperty {

  /** The wholesale pillar */
  public static final PillarId ALM = new PillarId("ALM");

  public PillarId() {
  }

  /**
   * Codes other than "ALM" are accepted, but only the wholesale pillar has a constant.
   */
  public PillarId(String value) {
    super(value);
  }
}
