package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the customer takes part in the rewards programme.
 */
public class IBARewardsCustomer extends FieldBase.BooleanProperty {

  public IBARewardsCustomer() {
  }

  public IBARewardsCustomer(boolean value) {
    super(value);
  }
}
