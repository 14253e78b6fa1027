package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Description of an advertised product's deal, shown when the deal is not a plain amount off.
 */
public class AdpDescription extends FieldBase.StringProperty {

  public AdpDescription() {
  }

  public AdpDescription(String value) {
    super(value);
  }
}
