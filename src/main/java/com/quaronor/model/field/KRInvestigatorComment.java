package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * The investigator's comment on a disputed key-retail rebate.
 */
public class KRInvestigatorComment extends FieldBase.StringProperty {

  /**
   * This is the only constructor, so instances always start without a given value.
   */
  public KRInvestigatorComment() {
  }
}
