package com.quaronor.common.services;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.KRAuditComment;
import com.quaronor.model.field.KRAuditId;
import com.quaronor.model.field.KRAuditProductID;
import com.quaronor.model.field.KRBaseCatScore;
import com.quaronor.model.field.KRBaseScore;
import com.quaronor.model.field.KRCategoryID;
import com.quaronor.model.field.KRExecutedStacks;
import com.quaronor.model.field.KRExtdCatScore;
import com.quaronor.model.field.KRExtdScore;
import com.quaronor.model.field.KRFlagAuditComplete;
import com.quaronor.model.field.KRFlagCorrectPosition;
import com.quaronor.model.field.KRFlagInCoolroom;
import com.quaronor.model.field.KRFlagInStock;
import com.quaronor.model.field.KRFlagOnPromo;
import com.quaronor.model.field.KRFlagPromoTicketed;
import com.quaronor.model.field.KRFlagStoreCatSignOff;
import com.quaronor.model.field.KRPremCatScore;
import com.quaronor.model.field.KRPremScore;
import com.quaronor.model.field.KRStoreRepName;
import com.quaronor.model.field.KRSupplierRepName;
import com.quaronor.model.field.KRTotalCatScore;
import com.quaronor.model.field.KRTotalScore;
import com.quaronor.model.field.MandatoryStacks;
import com.quaronor.model.field.StoreStacks;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailProduct;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;
import com.quaronor.model.segment.db.VKeyRetailStore;

import com.quaronor.util.system.Log;

import java.util.List;

/**
 * Saves a supplier's Key Retail store audit (completion, categories and product flags, then its
 * scores) and finds the addresses its completion is mailed to. saveAudit must come first: the
 * category and product rows are saved only for the audit it found open.
 */
public class KRSaveAuditService {

  /** The audit the last saveAudit found open, 0 when none */
  private int openAuditId;

  /**
   * Creates the service.
   */
  public KRSaveAuditService() {
  }

  /**
   * @return the value of the i-th field, null when there is none
   */
  private static Object at(FieldBase[] fields, int i) {
    // An array that is null, shorter than the ids, or holding a null entry yields null here. The
    // COALESCE in the UPDATE statements then keeps the stored value.
    return fields == null || i >= fields.length || fields[i] == null ? null : fields[i].getValue();
  }

  /**
   * Return the current rewards quarter.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    return new KRAuditDetailsService().findCurrentQuarterInfo();
  }

  /**
   * Return the Key Retail store of the customer ("7" + state id + customer id) for the quarter.
   */
  public VKeyRetailStore findKeyRetailStoreByStoreId(String customerId, int quarterId) throws MetException {
    return new KRAuditDetailsService().findKeyRetailStoreByStoreId(customerId, quarterId);
  }

  /**
   * Return the supplier's audit of the store in the quarter, or null.
   */
  public KeyRetailAudit fetchAudit(String supplierId, int quarterId, int storeId) throws MetException {
    return new KRAuditDetailsService().fetchAudit(supplierId, quarterId, storeId);
  }

  /**
   * Save the audit's completion flag if it is still open. Its scores are not taken from the page:
   * they are computed from the products' flags when those are saved.
   */
  public void saveAudit(KRAuditId auditId, KRBaseScore baseScore, KRPremScore premScore,
      KRExtdScore extdScore, KRTotalScore totalScore, KRFlagAuditComplete auditComplete) throws MetException {
    // A null flag is saved as not complete.
    boolean complete = auditComplete != null && auditComplete.internalValue();
    // The WHERE clause matches only an audit that is still open, so an update count of 1 means the
    // audit was open. Its id is kept even when this call marks it complete, so the category and
    // product saves that follow on this same instance still land. A new instance starts at 0.
    openAuditId = DataAccess.update("UPDATE KRAUDIT SET KRFLAGAUDITCOMPLETE = ?, UPDATEDDATE = LOCALTIMESTAMP"
        + " WHERE KRAUDITID = ? AND NOT KRFLAGAUDITCOMPLETE", complete, auditId) == 1 ? auditId.internalValue() : 0;
    Log.info(this, "Key Retail audit " + auditId + (openAuditId == 0 ? " is closed, not saved" : " saved")
        + (complete ? " as complete" : ""));
  }

  /**
   * Save the sign-off, stacks, rep names and comment of the open audit's categories, one per index of
   * the parallel arrays (a value not given is kept; the category scores are computed).
   */
  public void saveAuditCat(KRAuditId auditId, KRCategoryID[] categoryIds, KRBaseCatScore[] baseScores,
      KRPremCatScore[] premScores, KRExtdCatScore[] extdScores, KRTotalCatScore[] totalScores,
      KRFlagStoreCatSignOff[] signOffs, StoreStacks[] storeStacks, MandatoryStacks[] mandatoryStacks,
      KRExecutedStacks[] executedStacks, KRSupplierRepName[] supplierRepNames, KRStoreRepName[] storeRepNames,
      KRAuditComment[] comments) throws MetException {
    // Rows are matched on openAuditId from the last saveAudit, not on the auditId argument. The
    // category arrays are read index by index against categoryIds.
    for (int i = 0; categoryIds != null && i < categoryIds.length; i++) {
      DataAccess.update("UPDATE KRAUDITCATEGORY SET KRFLAGSTORECATSIGNOFF = COALESCE(?, KRFLAGSTORECATSIGNOFF),"
          + " STORESTACKS = COALESCE(?, STORESTACKS), MANDATORYSTACKS = COALESCE(?, MANDATORYSTACKS),"
          + " KREXECUTEDSTACKS = COALESCE(?, KREXECUTEDSTACKS), KRSUPPLIERREPNAME = COALESCE(?, KRSUPPLIERREPNAME),"
          + " KRSTOREREPNAME = COALESCE(?, KRSTOREREPNAME), KRAUDITCOMMENT = COALESCE(?, KRAUDITCOMMENT)"
          + " WHERE KRAUDITID = ? AND KRCATEGORYID = ?", at(signOffs, i), at(storeStacks, i), at(mandatoryStacks, i),
          at(executedStacks, i), at(supplierRepNames, i), at(storeRepNames, i), at(comments, i), openAuditId,
          categoryIds[i]);
    }
  }

  /**
   * Save the flags of the open audit's products, the in-coolroom flag included, and rescore it.
   */
  public void saveAuditDetails(KRAuditProductID[] auditProductIds, KRFlagInStock[] inStock,
      KRFlagCorrectPosition[] correctPosition, KRFlagOnPromo[] onPromo, KRFlagPromoTicketed[] promoTicketed,
      KRFlagInCoolroom[] inCoolroom) throws MetException {
    for (int i = 0; auditProductIds != null && i < auditProductIds.length; i++) {
      // Requiring KRAUDITID as well means that product ids belonging to another audit, or to an
      // audit saveAudit found closed, are not written.
      DataAccess.update("UPDATE KRAUDITPRODUCT SET KRFLAGINSTOCK = COALESCE(?, KRFLAGINSTOCK),"
          + " KRFLAGCORRECTPOSITION = COALESCE(?, KRFLAGCORRECTPOSITION), KRFLAGONPROMO = COALESCE(?, KRFLAGONPROMO),"
          + " KRFLAGPROMOTICKETED = COALESCE(?, KRFLAGPROMOTICKETED), KRFLAGINCOOLROOM = COALESCE(?, KRFLAGINCOOLROOM)"
          + " WHERE KRAUDITPRODUCTID = ? AND KRAUDITID = ?", at(inStock, i), at(correctPosition, i), at(onPromo, i),
          at(promoTicketed, i), at(inCoolroom, i), auditProductIds[i], openAuditId);
    }
    // Rescoring runs only for an audit saveAudit found open, and with 0 it rescores all of its
    // categories.
    if (openAuditId != 0) {
      KRAuditDetailsService.rescore(openAuditId, 0);
    }
  }

  /**
   * The same for a store without a coolroom: its products' in-coolroom flags are left alone.
   */
  public void saveAuditDetailsWOCoolroom(KRAuditProductID[] auditProductIds, KRFlagInStock[] inStock,
      KRFlagCorrectPosition[] correctPosition, KRFlagOnPromo[] onPromo, KRFlagPromoTicketed[] promoTicketed)
      throws MetException {
    // A null array makes at() return null for each row, so KRFLAGINCOOLROOM keeps its stored
    // value.
    saveAuditDetails(auditProductIds, inStock, correctPosition, onPromo, promoTicketed, null);
  }

  /**
   * Return the audit's categories with their scores.
   */
  public List<KeyRetailCatagory> fetchStoreCategories(String supplierId, int quarterId, String stateId,
      int auditId) throws MetException {
    return new KRAuditDetailsService().fetchStoreCategories(supplierId, quarterId, stateId, auditId);
  }

  /**
   * Return the reward groups of one audit category.
   */
  public List<KeyRetailRewardGroup> fetchStoreRewardGroups(int auditId, int categoryId) throws MetException {
    return new KRAuditDetailsService().fetchStoreRewardGroups(auditId, categoryId);
  }

  /**
   * Return the audit's products of one reward group and category, by product id.
   */
  public List<KeyRetailProduct> fetchStoreProductListByRewardGrpCatagory(int auditId, int categoryId,
      Integer rewardGroupId) throws MetException {
    // A null rewardGroupId matches no row, so the list is empty.
    return DataAccess.query(KeyRetailProduct.class, "SELECT * FROM KRAUDITPRODUCT WHERE KRAUDITID = ?"
        + " AND KRCATEGORYID = ? AND KRREWARDGROUPID = ? ORDER BY KRPRODUCTID", auditId, categoryId, rewardGroupId);
  }

  /**
   * Return the e-mail address of the state's programme champion, null when it has none.
   */
  public String fetchStateChampEmailId(Integer stateId) throws MetException {
    return DataAccess.queryOne(String.class, "SELECT EMAIL FROM KRSTATECHAMPION WHERE STATEID = ?",
        String.valueOf(stateId));
  }

  /**
   * Return the supplier's e-mail address in the state.
   */
  public String fetchSupplierEmailId(Integer stateId, Integer supplierId) throws MetException {
    return DataAccess.queryOne(String.class, "SELECT EMAIL FROM SUPPLIER WHERE STATEID = ? AND SUPPLIERID = ?",
        String.valueOf(stateId), String.valueOf(supplierId));
  }

  /**
   * Return the store owner's e-mail address (of its web profile).
   */
  public String findCustomerEmailId(String customerId, String stateId) throws MetException {
    // The parameters bind in the order state then customer, the reverse of the method's arguments.
    return DataAccess.queryOne(String.class, "SELECT EMAIL FROM CUSTOMERPROFILE WHERE STATEID = ? AND CUSTOMERID = ?",
        stateId, customerId);
  }
}
