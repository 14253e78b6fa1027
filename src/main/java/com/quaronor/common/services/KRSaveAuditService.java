package com.quaronor.common.services;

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

import java.util.List;

/**
 * Saves a supplier's Key Retail store audit (scores, categories and product flags) and finds the
 * addresses its completion is mailed to.
 */
public class KRSaveAuditService {

  /**
   * Creates the service.
   */
  public KRSaveAuditService() {
  }

  /**
   * Return the current rewards quarter.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.findCurrentQuarterInfo");
  }

  /**
   * Return the Key Retail store of the customer for the quarter.
   */
  public VKeyRetailStore findKeyRetailStoreByStoreId(String customerId, int quarterId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.findKeyRetailStoreByStoreId");
  }

  /**
   * Return the supplier's audit of the store in the quarter, or null.
   */
  public KeyRetailAudit fetchAudit(String supplierId, int quarterId, int storeId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.fetchAudit");
  }

  /**
   * Save the audit's scores and completion flag.
   */
  public void saveAudit(KRAuditId auditId, KRBaseScore baseScore, KRPremScore premScore,
      KRExtdScore extdScore, KRTotalScore totalScore, KRFlagAuditComplete auditComplete) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.saveAudit");
  }

  /**
   * Save one audit-category row per index of the parallel arrays.
   */
  public void saveAuditCat(KRAuditId auditId, KRCategoryID[] categoryIds, KRBaseCatScore[] baseScores,
      KRPremCatScore[] premScores, KRExtdCatScore[] extdScores, KRTotalCatScore[] totalScores,
      KRFlagStoreCatSignOff[] signOffs, StoreStacks[] storeStacks, MandatoryStacks[] mandatoryStacks,
      KRExecutedStacks[] executedStacks, KRSupplierRepName[] supplierRepNames, KRStoreRepName[] storeRepNames,
      KRAuditComment[] comments) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.saveAuditCat");
  }

  /**
   * Save the audit products' flags, the in-coolroom flag included.
   */
  public void saveAuditDetails(KRAuditProductID[] auditProductIds, KRFlagInStock[] inStock,
      KRFlagCorrectPosition[] correctPosition, KRFlagOnPromo[] onPromo, KRFlagPromoTicketed[] promoTicketed,
      KRFlagInCoolroom[] inCoolroom) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.saveAuditDetails");
  }

  /**
   * Save the audit products' flags for a store without a coolroom.
   */
  public void saveAuditDetailsWOCoolroom(KRAuditProductID[] auditProductIds, KRFlagInStock[] inStock,
      KRFlagCorrectPosition[] correctPosition, KRFlagOnPromo[] onPromo, KRFlagPromoTicketed[] promoTicketed)
      throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.saveAuditDetailsWOCoolroom");
  }

  /**
   * Return the audit's categories with their scores.
   */
  public List<KeyRetailCatagory> fetchStoreCategories(String supplierId, int quarterId, String stateId,
      int auditId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.fetchStoreCategories");
  }

  /**
   * Return the reward groups of one audit category.
   */
  public List<KeyRetailRewardGroup> fetchStoreRewardGroups(int auditId, int categoryId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.fetchStoreRewardGroups");
  }

  /**
   * Return the audit's product rows of one reward group.
   */
  public List<KeyRetailProduct> fetchStoreProductListByRewardGrpCatagory(int auditId, int categoryId,
      Integer rewardGroupId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.fetchStoreProductListByRewardGrpCatagory");
  }

  /**
   * Return the e-mail address of the state's programme champion.
   */
  public String fetchStateChampEmailId(Integer stateId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.fetchStateChampEmailId");
  }

  /**
   * Return the supplier's e-mail address.
   */
  public String fetchSupplierEmailId(Integer stateId, Integer supplierId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.fetchSupplierEmailId");
  }

  /**
   * Return the store owner's e-mail address.
   */
  public String findCustomerEmailId(String customerId, String stateId) throws MetException {
    throw new UnsupportedOperationException("KRSaveAuditService.findCustomerEmailId");
  }
}
