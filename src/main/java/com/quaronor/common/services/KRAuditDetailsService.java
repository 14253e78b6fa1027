package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailProduct;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;
import com.quaronor.model.segment.db.VKeyRetailStore;
import com.quaronor.util.system.Log;

import java.util.List;

/**
 * Runs the Key Retail store audits a supplier does: starts an audit and reads and rescores its
 * categories, reward groups and products. An open audit takes in the products its range
 * (KRPRODUCT) gained since it started; its scores are those of the KRAUDITPRODUCTSCORE view.
 */
public class KRAuditDetailsService {

  /**
   * The order is load-bearing. Index 0, 1 and 2 become reward groups 1, 2 and 3 in scores(), and
   * TOTAL must stay last because it is the one entry without a reward-group filter.
   */
  private static final String[] GROUPS = { "BASE", "EXTD", "PREM", "TOTAL" };

  /**
   * This ties each score subquery to the category of the row being updated. For KRAUDIT rows no
   * condition is passed, so every category of the audit counts.
   */
  private static final String OF_CATEGORY = " AND s.KRCATEGORYID = x.KRCATEGORYID";

  /**
   * Creates the service.
   */
  public KRAuditDetailsService() {
  }

  /**
   * @return the score columns KR[BASE|EXTD|PREM|TOTAL]suffix of row x, each followed by op and its
   *         score over the products of x's audit that meet the condition (reward groups 1, 2, 3 and
   *         all), joined by join
   */
  private static String scores(String suffix, String condition, String op, String join) {
    StringBuilder sql = new StringBuilder();
    for (int g = 0; g < GROUPS.length; g++) {
      // Each group becomes a column, the operator and a subquery. For example, scores("SCORE", "",
      // " = ", ", ") yields "KRBASESCORE = (... AND s.KRREWARDGROUPID = 1), KREXTDSCORE = (... =
      // 2), KRPREMSCORE = (... = 3), KRTOTALSCORE = (...)". The score is a rounded percentage: 7
      // passed of 9 checks gives 77.8, stored as 78. NULLIF turns zero checks into NULL instead of
      // a division error, and COALESCE then stores 0.
      sql.append(g == 0 ? "" : join).append("KR").append(GROUPS[g]).append(suffix).append(op)
          .append("(SELECT COALESCE(CAST(ROUND(100.0 * SUM(PASSED) / NULLIF(SUM(CHECKS), 0)) AS INT), 0)")
          .append(" FROM KRAUDITPRODUCTSCORE s WHERE s.KRAUDITID = x.KRAUDITID").append(condition)
          .append(g < 3 ? " AND s.KRREWARDGROUPID = " + (g + 1) : "").append(")");
    }
    return sql.toString();
  }

  /**
   * Recompute and save the scores of the audit and of one of its categories (0: of all).
   */
  static void rescore(int auditId, int categoryId) throws MetException {
    // The alias x is required because scores() refers to x.KRAUDITID and x.KRCATEGORYID. A
    // categoryId of 0 matches every category row of the audit through "? IN (0, ...)". The audit
    // row is scored from the view directly, not from the category rows.
    DataAccess.update("UPDATE KRAUDITCATEGORY x SET " + scores("CATSCORE", OF_CATEGORY, " = ", ", ")
        + " WHERE KRAUDITID = ? AND ? IN (0, KRCATEGORYID)", auditId, categoryId);
    DataAccess.update("UPDATE KRAUDIT x SET " + scores("SCORE", "", " = ", ", ") + " WHERE KRAUDITID = ?", auditId);
  }

  /**
   * Add to an open audit the products of its range it lacks: of one category and reward group, or
   * (0) of all.
   */
  private static void addProducts(int auditId, int categoryId, int rewardGroupId) throws MetException {
    // This can be rerun. NOT EXISTS keys on audit, category and product, so only products added to
    // the range since the last run are inserted. A completed audit gets none. The range covers the
    // audit's reward group and every lower one. A 0 in categoryId or rewardGroupId matches all.
    DataAccess.update("INSERT INTO KRAUDITPRODUCT (KRAUDITID, KRCATEGORYID, KRREWARDGROUPID, KRPRODUCTID,"
        + " KRPRODUCTDESCRIPTION, CHECKPOSITION, INCOOLROOM) SELECT a.KRAUDITID, k.KRCATEGORYID, k.KRREWARDGROUPID,"
        + " k.KRPRODUCTID, k.KRPRODUCTDESCRIPTION, k.CHECKPOSITION, k.INCOOLROOM FROM KRAUDIT a JOIN KRPRODUCT k"
        + " ON k.IQRQUARTERID = a.IQRQUARTERID AND k.SUPPLIERID = a.SUPPLIERID AND k.STATEID = a.STATEID"
        + " AND k.KRREWARDGROUPID <= a.KRREWARDGROUPID WHERE a.KRAUDITID = ? AND NOT a.KRFLAGAUDITCOMPLETE"
        + " AND ? IN (0, k.KRCATEGORYID) AND ? IN (0, k.KRREWARDGROUPID) AND NOT EXISTS (SELECT 1 FROM KRAUDITPRODUCT p"
        + " WHERE p.KRAUDITID = a.KRAUDITID AND p.KRCATEGORYID = k.KRCATEGORYID AND p.KRPRODUCTID = k.KRPRODUCTID)",
        auditId, categoryId, rewardGroupId);
  }

  /**
   * Return the current rewards quarter.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    return new SupplierService().findCurrentQuarterInfo();
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    return new IBASupplierService().findQuarterInfo(quarterId);
  }

  /**
   * Return the Key Retail store of the customer for the quarter, null when it has none.
   * 
   * @param customerId the full customer number: "7" + state id + customer id
   */
  public VKeyRetailStore findKeyRetailStoreByStoreId(String customerId, int quarterId) throws MetException {
    // The customer number is built by concatenating with no separator: state "2" and customer
    // "12345" give "7212345".
    return DataAccess.queryOne(VKeyRetailStore.class, KRStoreListService.STORES
        + " WHERE '7' || s.STATEID || s.IBSALMCUSTOMERID = ?", quarterId, null, customerId);
  }

  /**
   * Return the id of the supplier's audit of the store in the quarter, 0 when there is none.
   */
  public int fetchAuditID(String supplierId, int quarterId, int storeId) throws MetException {
    KeyRetailAudit audit = fetchAudit(supplierId, quarterId, storeId);
    return audit == null ? 0 : audit.krAuditId.internalValue();
  }

  /**
   * Create the audit with the categories and products of the supplier's range for the store's state
   * and reward group (and the lower groups).
   */
  public void startAudit(String supplierId, int quarterId, String stateId, Integer brandId,
      Integer rewardGroupId, int storeId) throws MetException {
    // The generated key is narrowed to int, which is how every other method here passes audit ids.
    int auditId = (int) DataAccess.insert("INSERT INTO KRAUDIT (SUPPLIERID, IQRQUARTERID, STATEID, BRANDID,"
        + " KRREWARDGROUPID, IBSSTOREID) VALUES (?, ?, ?, ?, ?, ?)", supplierId, quarterId, stateId, brandId,
        rewardGroupId, storeId);
    // Products must be inserted first, because the category rows below are derived from them. A
    // category of the range with no products gets no row, and an empty range leaves the audit with
    // no categories.
    addProducts(auditId, 0, 0);
    DataAccess.update("INSERT INTO KRAUDITCATEGORY (KRAUDITID, KRCATEGORYID) SELECT DISTINCT KRAUDITID, KRCATEGORYID"
        + " FROM KRAUDITPRODUCT WHERE KRAUDITID = ?", auditId);
    Log.info(this, "Key Retail audit " + auditId + " of store " + storeId + " started by supplier " + supplierId);
  }

  /**
   * Return the supplier's audit of the store in the quarter, null when there is none.
   */
  public KeyRetailAudit fetchAudit(String supplierId, int quarterId, int storeId) throws MetException {
    return DataAccess.queryOne(KeyRetailAudit.class, "SELECT * FROM KRAUDIT WHERE SUPPLIERID = ? AND IQRQUARTERID = ?"
        + " AND IBSSTOREID = ?", supplierId, quarterId, storeId);
  }

  /**
   * Return the audit's categories with their scores, in category order.
   */
  public List<KeyRetailCatagory> fetchStoreCategories(String supplierId, int quarterId, String stateId,
      int auditId) throws MetException {
    return DataAccess.query(KeyRetailCatagory.class, "SELECT c.*, c.KRTOTALCATSCORE AS KRTOTALSCORE, k.KRCATEGORYNAME,"
        + " k.AUDITFILENAME FROM KRAUDITCATEGORY c JOIN KRCATEGORY k ON k.KRCATEGORYID = c.KRCATEGORYID"
        + " WHERE c.KRAUDITID = ? ORDER BY k.SEQUENCENUMBER", auditId);
  }

  /**
   * Return the reward groups of one audit category: those of its products and, while the audit is
   * open, those of its range.
   */
  public List<KeyRetailRewardGroup> fetchStoreRewardGroups(int auditId, int categoryId) throws MetException {
    // AND binds before OR. A group is listed if the audit already has products of it in the
    // category, or if the audit is open, the group is at or below the audit's group, and the range
    // has products of it. An unknown auditId returns nothing.
    return DataAccess.query(KeyRetailRewardGroup.class, "SELECT g.* FROM KRREWARDGROUP g JOIN KRAUDIT a"
        + " ON a.KRAUDITID = ? WHERE EXISTS (SELECT 1 FROM KRAUDITPRODUCT p WHERE p.KRAUDITID = a.KRAUDITID"
        + " AND p.KRCATEGORYID = ? AND p.KRREWARDGROUPID = g.KRREWARDGROUPID) OR NOT a.KRFLAGAUDITCOMPLETE"
        + " AND g.KRREWARDGROUPID <= a.KRREWARDGROUPID AND EXISTS (SELECT 1 FROM KRPRODUCT k"
        + " WHERE k.IQRQUARTERID = a.IQRQUARTERID AND k.SUPPLIERID = a.SUPPLIERID AND k.STATEID = a.STATEID"
        + " AND k.KRCATEGORYID = ? AND k.KRREWARDGROUPID = g.KRREWARDGROUPID) ORDER BY g.KRREWARDGROUPID", auditId,
        categoryId, categoryId);
  }

  /**
   * Fill rewardGroup.keyRetailProductList with the audit's products of the group in the category,
   * after adding to an open audit those of its range it lacks.
   * 
   * @return true when the category's saved scores are not those of its products
   */
  public boolean fetchStoreProductListByRewardGrpCatagory(KeyRetailAudit audit, KeyRetailCatagory category,
      KeyRetailRewardGroup rewardGroup, VKeyRetailStore store) throws MetException {
    int auditId = audit.krAuditId.internalValue();
    int categoryId = category.krCategoryId.internalValue();
    int groupId = rewardGroup.krRewardGroupId.internalValue();
    // Range products are added before the list is read, so an open audit shows them at once. They
    // can leave the saved category scores stale, which the return value reports.
    addProducts(auditId, categoryId, groupId);
    rewardGroup.keyRetailProductList.addAll(new KRSaveAuditService().fetchStoreProductListByRewardGrpCatagory(auditId,
        categoryId, groupId));
    // A completed audit returns false without running the query. Any column that differs counts as
    // a change. A NULL saved score compares as neither equal nor unequal, so it never counts as a
    // change.
    return !audit.krFlagAuditComplete.internalValue() && DataAccess.queryOne(Integer.class, "SELECT COUNT(*)"
        + " FROM KRAUDITCATEGORY x WHERE KRAUDITID = ? AND KRCATEGORYID = ? AND ("
        + scores("CATSCORE", OF_CATEGORY, " <> ", " OR ") + ")", auditId, categoryId) > 0;
  }

  /**
   * Recompute and save the category's and the audit's scores, and set them on the two.
   */
  public void triggerTotalScoreRecalculation(VKeyRetailStore store, KeyRetailCatagory category,
      KeyRetailAudit audit) throws MetException {
    int auditId = audit.krAuditId.internalValue();
    rescore(auditId, category.krCategoryId.internalValue());
    // The scores are computed in SQL, so they are read back rather than calculated here.
    // KRTOTALCATSCORE is aliased so that it lands in krTotalScore.
    KeyRetailCatagory scored = DataAccess.queryOne(KeyRetailCatagory.class, "SELECT KRBASECATSCORE, KREXTDCATSCORE,"
        + " KRPREMCATSCORE, KRTOTALCATSCORE AS KRTOTALSCORE FROM KRAUDITCATEGORY WHERE KRAUDITID = ? AND KRCATEGORYID = ?",
        auditId, category.krCategoryId);
    category.krBaseCatScore = scored.krBaseCatScore;
    category.krExtdCatScore = scored.krExtdCatScore;
    category.krPremCatScore = scored.krPremCatScore;
    category.krTotalScore = scored.krTotalScore;
    KeyRetailAudit header = DataAccess.queryOne(KeyRetailAudit.class, "SELECT * FROM KRAUDIT WHERE KRAUDITID = ?",
        auditId);
    audit.krBaseScore = header.krBaseScore;
    audit.krExtdScore = header.krExtdScore;
    audit.krPremScore = header.krPremScore;
    audit.krTotalScore = header.krTotalScore;
    Log.info(this, "Key Retail audit " + auditId + " rescored: category " + category.krCategoryId + " "
        + category.krTotalScore + "%, audit " + audit.krTotalScore + "%");
  }

  /**
   * Return the audit's categories for the retailer's read-only view.
   */
  public List<KeyRetailCatagory> fetchCategories(String supplierId, int quarterId, String stateId,
      Integer brandId, Integer rewardGroupId, int auditId) throws MetException {
    return fetchStoreCategories(supplierId, quarterId, stateId, auditId);
  }

  /**
   * Return the reward groups of one category in the supplier's audits of stores of that state, brand
   * and reward group in the quarter, for the read-only view.
   */
  public List<KeyRetailRewardGroup> fetchRewardGroups(String supplierId, int quarterId, String stateId,
      Integer brandId, Integer rewardGroupId, int categoryId) throws MetException {
    // This matches the supplier's audits of every store with the same state, brand and reward
    // group, not of one store. A null brand or reward group matches nothing, because = NULL is
    // never true.
    return DataAccess.query(KeyRetailRewardGroup.class, "SELECT g.* FROM KRREWARDGROUP g WHERE EXISTS (SELECT 1"
        + " FROM KRAUDITPRODUCT p JOIN KRAUDIT a ON a.KRAUDITID = p.KRAUDITID WHERE a.SUPPLIERID = ?"
        + " AND a.IQRQUARTERID = ? AND a.STATEID = ? AND a.BRANDID = ? AND a.KRREWARDGROUPID = ? AND p.KRCATEGORYID = ?"
        + " AND p.KRREWARDGROUPID = g.KRREWARDGROUPID) ORDER BY g.KRREWARDGROUPID", supplierId, quarterId, stateId,
        brandId, rewardGroupId, categoryId);
  }

  /**
   * Return the products of one reward group and category in the supplier's audit of the store, for
   * the read-only view.
   */
  public List<KeyRetailProduct> fetchProductListByRewardGrpCatagory(IBAQuarterConf ibaQuarterConf,
      VKeyRetailStore store, String supplierId, Integer rewardGroupId, int categoryId) throws MetException {
    // When the store has no audit, fetchAuditID gives 0 and the products are read for that id.
    return new KRSaveAuditService().fetchStoreProductListByRewardGrpCatagory(fetchAuditID(supplierId,
        ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(), store.storeId.internalValue()), categoryId,
        rewardGroupId);
  }
}
