package com.quaronor.common.services;

import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.KRCustomerComment;
import com.quaronor.model.field.KRSupplierRebateID;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.IBAStores;
import com.quaronor.model.segment.db.KeyRetailRebate;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a retail customer's Key Retail stores: profile, quarters, rebates by category, audit
 * score, and rebate disputes. The quarters shown are those with published payments for the store;
 * its rebates can be disputed until the quarter's dispute end date.
 */
public class KRCustomerService {

  /** The rebates (KeyRetailRebate) with their supplier's name; a condition on r follows */
  private static final String REBATES = "SELECT r.*, CAST(r.SUPPLIERID AS INT) AS KRSUPPLIERID,"
      + " s.SUPPLIERNAME AS KRSUPPLIERNAME FROM KRSUPPLIERREBATE r JOIN IBASTORE st ON st.IBSSTOREID = r.IBSSTOREID"
      + " LEFT JOIN SUPPLIER s ON s.PILLARID = st.PILLARID AND s.STATEID = r.STATEID AND s.SUPPLIERID = r.SUPPLIERID"
      + " WHERE ";

  /**
   * Creates the service.
   */
  public KRCustomerService() {
  }

  /**
   * Return the rewards-customer flag of the signed-in customer's profile, false when there is none.
   */
  public boolean isIBARewardsCustomer(CustomerProfileWrapper customerProfile) throws MetException {
    return new IBACustomerService().isIBARewardsCustomer(customerProfile);
  }

  /**
   * Return the customer's active stores that are or were in Key Retail (IBAStores), by name.
   */
  public ArrayList findStoreList(Customer customer) throws MetException {
    return new ArrayList<IBAStores>(DataAccess.query(IBAStores.class, "SELECT IBSSTOREID, IBSSTORENAME FROM IBASTORE"
        + " WHERE PILLARID = ? AND STATEID = ? AND IBSALMCUSTOMERID = ? AND IBSACTIVEFLAG"
        + " AND IBSSTOREID IN (SELECT IBSSTOREID FROM KRSTOREQUARTER) ORDER BY IBSSTORENAME",
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId));
  }

  /**
   * Return the store's profile and rewards.
   */
  public VIBAStoreRewardsProfile findStoreProfileAndRewards(StoreId storeId) throws MetException {
    return new IBACustomerService().findStoreProfileAndRewards(storeId);
  }

  /**
   * @return the quarters with published payments for the store whose disputes are open (or closed),
   *         latest first
   */
  private static List<IBAQuarterConf> quarters(int storeId, String disputes) throws MetException {
    return DataAccess.query(IBAQuarterConf.class, "SELECT * FROM IBAQUARTERCONF q WHERE IQRPAYMENTPUBLISHEDFLAG"
        + " AND COALESCE(IQRDISPUTEENDDATE, IQRENDDATE) " + disputes + " CURRENT_DATE AND EXISTS (SELECT 1"
        + " FROM KRSUPPLIERREBATE r WHERE r.IBSSTOREID = ? AND r.IQRQUARTERID = q.IQRQUARTERID)"
        + " ORDER BY IQRSTARTDATE DESC", storeId);
  }

  /**
   * Return the store's current quarters: published, disputes still open.
   */
  public List<IBAQuarterConf> findCurrentQuarterInfo(int storeId) throws MetException {
    return quarters(storeId, ">=");
  }

  /**
   * Return the store's previous quarters: published, disputes closed.
   */
  public List<IBAQuarterConf> findPrevQuarterInfo(int storeId) throws MetException {
    return quarters(storeId, "<");
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    return new IBASupplierService().findQuarterInfo(quarterId);
  }

  /**
   * @return the categories of the rebates that meet the condition, in category order, each with
   *         those rebates by supplier name
   */
  private static List<KeyRetailRebateCategory> rebateCategories(String condition, Object... params)
      throws MetException {
    List<KeyRetailRebateCategory> categories = DataAccess.query(KeyRetailRebateCategory.class, "SELECT * FROM KRCATEGORY"
        + " WHERE KRCATEGORYID IN (SELECT r.KRCATEGORYID FROM KRSUPPLIERREBATE r WHERE " + condition + ")"
        + " ORDER BY SEQUENCENUMBER", params);
    for (KeyRetailRebateCategory category : categories) {
      Object[] ofCategory = Arrays.copyOf(params, params.length + 1);
      ofCategory[params.length] = category.krCategoryId;
      category.keyRetailRebateList.addAll(DataAccess.query(KeyRetailRebate.class, REBATES + condition
          + " AND r.KRCATEGORYID = ? ORDER BY s.SUPPLIERNAME", ofCategory));
    }
    return categories;
  }

  /**
   * Return the store's rebates grouped by category.
   */
  public List<KeyRetailRebateCategory> fetchRebateCategoryList(int storeId, int quarterId)
      throws MetException {
    return rebateCategories("r.IBSSTOREID = ? AND r.IQRQUARTERID = ?", storeId, quarterId);
  }

  /**
   * Return the store's promotion audit score in percent, 0 when it has none.
   */
  public double fetchPromoAuditScore(int storeId, int quarterId) throws MetException {
    Double score = DataAccess.queryOne(Double.class, "SELECT KRPROMOAUDITSCORE FROM KRPROMOAUDIT WHERE IBSSTOREID = ?"
        + " AND IQRQUARTERID = ?", storeId, quarterId);
    return score == null ? 0 : score;
  }

  /**
   * Return the store's total rebate for the quarter, from all suppliers.
   */
  public double fetchTotalPaymentByStore(int storeId, int quarterId) throws MetException {
    return DataAccess.queryOne(Double.class, "SELECT COALESCE(SUM(KRTOTALPAYMENT), 0) FROM KRSUPPLIERREBATE"
        + " WHERE IBSSTOREID = ? AND IQRQUARTERID = ?", storeId, quarterId);
  }

  /**
   * Return one supplier-rebate line in its category, null when there is none.
   */
  public KeyRetailRebateCategory fetchRebateDetails(int supplierRebateId) throws MetException {
    List<KeyRetailRebateCategory> categories = rebateCategories("r.KRSUPPLIERREBATEID = ?", supplierRebateId);
    return categories.isEmpty() ? null : categories.get(0);
  }

  /**
   * Mark an accepted rebate line of one of the customer's stores disputed with the customer's comment,
   * while the quarter's disputes are open.
   * 
   * @return true when saved; false when the comment is empty, the line is another customer's, was
   *         disputed before or the dispute period is over
   */
  public boolean updateDisputeDetails(KRSupplierRebateID supplierRebateId, KRCustomerComment comment,
      Customer customer) throws MetException {
    String text = comment == null ? "" : comment.getAsText().trim();
    boolean saved = text.length() > 0 && DataAccess.update("UPDATE KRSUPPLIERREBATE r SET KRREBATEREVIEWSTATUS = 'D',"
        + " KRCUSTOMERCOMMENT = ?, KRDISPUTEDATE = LOCALTIMESTAMP WHERE KRSUPPLIERREBATEID = ?"
        + " AND KRREBATEREVIEWSTATUS = 'A' AND EXISTS (SELECT 1 FROM IBAQUARTERCONF q WHERE q.IQRQUARTERID = r.IQRQUARTERID"
        + " AND COALESCE(IQRDISPUTEENDDATE, IQRENDDATE) >= CURRENT_DATE) AND EXISTS (SELECT 1 FROM IBASTORE s"
        + " WHERE s.IBSSTOREID = r.IBSSTOREID AND s.PILLARID = ? AND s.STATEID = ? AND s.IBSALMCUSTOMERID = ?)", text,
        supplierRebateId, customer.getCustomerKey().pillarId, customer.stateId, customer.customerId) == 1;
    Log.info(this, "Key Retail rebate " + supplierRebateId + (saved ? "" : " not") + " disputed");
    return saved;
  }
}
