package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Review status of a key-retail rebate: "A" accepted, "D" disputed, "I" in review.
 */
public class KRRebateReviewStatus extends FieldBase.StringProperty {

  public KRRebateReviewStatus() {
  }

  /**
   * Any string is accepted here, not only "A", "D" or "I".
   */
  public KRRebateReviewStatus(String value) {
    super(value);
  }
}
