package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Result of a store's key-retail promotion audit, "PASS" or "FAIL".
 */
public class KRPromoAudit extends FieldBase.StringProperty {

  public KRPromoAudit() {
  }

  /**
   * Any string is accepted here, not only "PASS" or "FAIL".
   */
  public KRPromoAudit(String value) {
    super(value);
  }
}
