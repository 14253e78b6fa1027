package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRAuditId;
import com.quaronor.model.field.KRBaseScore;
import com.quaronor.model.field.KRExtdScore;
import com.quaronor.model.field.KRFlagAuditComplete;
import com.quaronor.model.field.KRPremScore;
import com.quaronor.model.field.KRTotalScore;

/**
 * The header of a key-retail store audit: its id, whether the audit is complete, and its scores
 * (whole percent) per reward group and in total.
 */
public class KeyRetailAudit extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRAuditId krAuditId = new KRAuditId();
  public KRFlagAuditComplete krFlagAuditComplete = new KRFlagAuditComplete();
  /**
   * The total score is stored as loaded; nothing here adds the group scores up to it.
   */
  public KRBaseScore krBaseScore = new KRBaseScore();
  public KRExtdScore krExtdScore = new KRExtdScore();
  public KRPremScore krPremScore = new KRPremScore();
  public KRTotalScore krTotalScore = new KRTotalScore();

  public KeyRetailAudit() {
  }
}
