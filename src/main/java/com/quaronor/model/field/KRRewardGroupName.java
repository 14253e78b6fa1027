package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a key-retail reward group.
 */
public class KRRewardGroupName extends FieldBase.StringProperty {

  public KRRewardGroupName() {
  }

  /**
   * The name goes straight to the base class; no null check here.
   */
  public KRRewardGroupName(String value) {
    super(value);
  }
}
