package com.quaronor.model.segment.db;

import com.quaronor.model.field.AuditFileName;
import com.quaronor.model.field.KRAuditComment;
import com.quaronor.model.field.KRBaseCatScore;
import com.quaronor.model.field.KRCategoryID;
import com.quaronor.model.field.KRCategoryName;
import com.quaronor.model.field.KRExecutedStacks;
import com.quaronor.model.field.KRExtdCatScore;
import com.quaronor.model.field.KRFlagStoreCatSignOff;
import com.quaronor.model.field.KRPremCatScore;
import com.quaronor.model.field.KRStoreRepName;
import com.quaronor.model.field.KRSupplierRepName;
import com.quaronor.model.field.KRTotalScore;
import com.quaronor.model.field.MandatoryStacks;
import com.quaronor.model.field.StoreStacks;

import java.util.ArrayList;
import java.util.List;

/**
 * One product category of a key-retail audit, with the store's sign-off, the auditor's comment,
 * the category scores per reward group and in total, the display stacks, the names of the two reps,
 * the category's planogram file (if any) and its reward groups.
 */
public class KeyRetailCatagory extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRCategoryID krCategoryId = new KRCategoryID();
  public KRCategoryName krCategoryName = new KRCategoryName();
  public KRAuditComment krAuditComment = new KRAuditComment();
  public KRFlagStoreCatSignOff krFlagStoreCatSignOff = new KRFlagStoreCatSignOff();
  /**
   * The category's own total is stored as loaded, not computed from the three group scores.
   */
  public KRTotalScore krTotalScore = new KRTotalScore();
  public KRBaseCatScore krBaseCatScore = new KRBaseCatScore();
  public KRExtdCatScore krExtdCatScore = new KRExtdCatScore();
  public KRPremCatScore krPremCatScore = new KRPremCatScore();
  /**
   * Stack counts are held as loaded; nothing here compares executed against mandatory stacks.
   */
  public StoreStacks storeStacks = new StoreStacks();
  public MandatoryStacks mandatoryStacks = new MandatoryStacks();
  public KRExecutedStacks krExecutedStacks = new KRExecutedStacks();
  /**
   * The supplier's rep; the store's rep is the next field.
   */
  public KRSupplierRepName krSupplierRepName = new KRSupplierRepName();
  public KRStoreRepName krStoreRepName = new KRStoreRepName();
  public AuditFileName auditFileName = new AuditFileName();
  /** The category's reward groups, never null */
  public List<KeyRetailRewardGroup> keyRetailRewardGroupList = new ArrayList<KeyRetailRewardGroup>();

  public KeyRetailCatagory() {
  }
}
