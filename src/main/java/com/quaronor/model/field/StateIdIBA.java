package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * State code chosen in the rewards rating search.
 */
public class StateIdIBA extends FieldBase.StringProperty {

  public StateIdIBA() {
  }

  /**
   * A plain string, without StateId's short and full name lookups.
   */
  public StateIdIBA(String value) {
    super(value);
  }
}
