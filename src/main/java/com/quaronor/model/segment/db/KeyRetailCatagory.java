package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRAuditComment;
import com.quaronor.model.field.KRCategoryID;
import com.quaronor.model.field.KRCategoryName;
import com.quaronor.model.field.KRFlagStoreCatSignOff;
import com.quaronor.model.field.KRTotalScore;

import java.util.ArrayList;
import java.util.List;

/**
 * One product category of a key-retail audit, with the store's sign-off, the auditor's comment,
 * the category score and its reward groups.
 */
public class KeyRetailCatagory extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRCategoryID krCategoryId = new KRCategoryID();
  public KRCategoryName krCategoryName = new KRCategoryName();
  public KRAuditComment krAuditComment = new KRAuditComment();
  public KRFlagStoreCatSignOff krFlagStoreCatSignOff = new KRFlagStoreCatSignOff();
  public KRTotalScore krTotalScore = new KRTotalScore();
  /** The category's reward groups, never null */
  public List<KeyRetailRewardGroup> keyRetailRewardGroupList = new ArrayList<KeyRetailRewardGroup>();

  public KeyRetailCatagory() {
  }
}
