package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRAuditId;
import com.quaronor.model.field.KRFlagAuditComplete;

/**
 * The header of a key-retail store audit: its id and whether the audit is complete.
 */
public class KeyRetailAudit extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRAuditId krAuditId = new KRAuditId();
  public KRFlagAuditComplete krFlagAuditComplete = new KRFlagAuditComplete();

  public KeyRetailAudit() {
  }
}
