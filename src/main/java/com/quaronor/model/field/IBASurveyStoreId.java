package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Store whose survey report is asked for.
 */
public class IBASurveyStoreId extends FieldBase.StringProperty {

  public IBASurveyStoreId() {
  }

  public IBASurveyStoreId(String value) {
    super(value);
  }
}
