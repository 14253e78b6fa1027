package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.KRTotalStorePayment;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailCategoryRating;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.KeyRetailSupplierRebate;
import com.quaronor.model.segment.db.Supplier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Shows a supplier its Key Retail rebate payments by store and category, in one state or (state
 * "") in all.
 */
public class KRSupplierService {

  /** The supplier's rebates r of a quarter in a state; the parameters are the supplier, quarter and state */
  private static final String REBATES = " FROM KRSUPPLIERREBATE r WHERE r.SUPPLIERID = ? AND r.IQRQUARTERID = ?"
      + " AND ? IN ('', r.STATEID)";

  /**
   * Creates the service.
   */
  public KRSupplierService() {
  }

  /**
   * Builds the supplier, quarter, state arguments of REBATES. A null state becomes "", and "? IN
   * ('', r.STATEID)" then matches every state.
   */
  private static Object[] of(Supplier supplier, IBAQuarterConf ibaQuarterConf, StateId stateId) {
    return new Object[] { supplier.getSupplierKey().supplierId, ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId,
        stateId == null ? "" : stateId.getAsText() };
  }

  /**
   * Return the session's rewards-supplier flag, false when it is null.
   */
  public boolean isIBASupplier(IBASupplier ibaSupplier) throws MetException {
    return new IBASupplierService().isIBASupplier(ibaSupplier);
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    return new IBASupplierService().findQuarterInfo(quarterId);
  }

  /**
   * Return the quarters with published payments in which the supplier has rebates, latest first.
   */
  public List<IBAQuarterConf> getPublishedQuarters(Supplier supplier) throws MetException {
    // Only quarters whose payments are published and that hold a rebate of this supplier; newest
    // start date first.
    return DataAccess.query(IBAQuarterConf.class, "SELECT * FROM IBAQUARTERCONF q WHERE IQRPAYMENTPUBLISHEDFLAG"
        + " AND EXISTS (SELECT 1 FROM KRSUPPLIERREBATE r WHERE r.SUPPLIERID = ? AND r.IQRQUARTERID = q.IQRQUARTERID)"
        + " ORDER BY IQRSTARTDATE DESC", supplier.getSupplierKey().supplierId);
  }

  /**
   * Return the categories of the supplier's rebates in the state, in category order.
   */
  public LinkedList<KeyRetailRebateCategory> fetchSupplierRebateCategoriesList(Supplier supplier,
      StateId stateId, IBAQuarterConf ibaQuarterConf) throws MetException {
    // The categories come from the supplier's rebates in the quarter and state, ordered by
    // SEQUENCENUMBER.
    return new LinkedList<KeyRetailRebateCategory>(DataAccess.query(KeyRetailRebateCategory.class, "SELECT * FROM KRCATEGORY"
        + " WHERE KRCATEGORYID IN (SELECT r.KRCATEGORYID" + REBATES + ") ORDER BY SEQUENCENUMBER",
        of(supplier, ibaQuarterConf, stateId)));
  }

  /**
   * Return the categories of the supplier's rebates across all states.
   */
  public LinkedList<KeyRetailRebateCategory> fetchSupplierRebateCategoriesListAllState(Supplier supplier,
      IBAQuarterConf ibaQuarterConf) throws MetException {
    // A null state turns into "" in of(), which selects all states.
    return fetchSupplierRebateCategoriesList(supplier, null, ibaQuarterConf);
  }

  /**
   * Return the number of stores with rebates from the supplier in the state.
   */
  public int fetchStoreCount(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    // Counts each store once, however many category rebates it has.
    return DataAccess.queryOne(Integer.class, "SELECT COUNT(DISTINCT r.IBSSTOREID)" + REBATES,
        of(supplier, ibaQuarterConf, stateId));
  }

  /**
   * Return the supplier's total rebate payment in the state.
   */
  public double fetchTotalPaymentBySupplier(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    // COALESCE gives 0 when the supplier has no rebates, instead of a null sum.
    return DataAccess.queryOne(Double.class, "SELECT COALESCE(SUM(r.KRTOTALPAYMENT), 0)" + REBATES,
        of(supplier, ibaQuarterConf, stateId));
  }

  /**
   * Return the supplier's total rebate payment across all states.
   */
  public double fetchTotalPaymentBySupplierAllStates(Supplier supplier, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    // null state means all states; see of().
    return fetchTotalPaymentBySupplier(supplier, null, ibaQuarterConf);
  }

  /**
   * Return the supplier's rebate row of each store in the state, keyed by store id, by state and
   * store name: the store's customer number (state id + customer id), address, promotion audit
   * (PASS at 90%), its ratings per category and their total payment.
   */
  public Map<Integer, KeyRetailSupplierRebate> fetchAllStoreList(Supplier supplier,
      IBAQuarterConf ibaQuarterConf, StateId stateId) throws MetException {
    Object[] of = of(supplier, ibaQuarterConf, stateId);
    // LinkedHashMap keeps the query's state and store-name order for paging.
    Map<Integer, KeyRetailSupplierRebate> stores = new LinkedHashMap<Integer, KeyRetailSupplierRebate>();
    // The promotion-audit join needs the quarter first, so the arguments are quarter, then
    // supplier, quarter, state for REBATES. KRCUSTOMERID concatenates state id and customer id. A
    // score of 90 or more is PASS; below 90, or no audit row, is FAIL.
    for (KeyRetailSupplierRebate store : DataAccess.query(KeyRetailSupplierRebate.class, "SELECT st.IBSSTOREID,"
        + " st.STATEID || st.IBSALMCUSTOMERID AS KRCUSTOMERID, c.NAME AS KRCUSTOMERNAME, st.IBSSTREET AS KRSTREET,"
        + " st.IBSSUBURB AS KRSUBURB, t.STATENAME AS KRSTATENAME, CASE WHEN pa.KRPROMOAUDITSCORE >= 90 THEN 'PASS'"
        + " ELSE 'FAIL' END AS KRPROMOAUDIT FROM IBASTORE st JOIN CUSTOMER c ON c.PILLARID = st.PILLARID"
        + " AND c.STATEID = st.STATEID AND c.CUSTOMERID = st.IBSALMCUSTOMERID JOIN STATE t ON t.STATEID = st.STATEID"
        + " LEFT JOIN KRPROMOAUDIT pa ON pa.IBSSTOREID = st.IBSSTOREID AND pa.IQRQUARTERID = ?"
        + " WHERE st.IBSSTOREID IN (SELECT r.IBSSTOREID" + REBATES + ") ORDER BY st.STATEID, st.IBSSTORENAME", of[1],
        of[0], of[1], of[2])) {
      stores.put(store.ibsStoreId.internalValue(), store);
    }
    // Every rebate row is one category rating of a store. It is added to that store's list and its
    // payment to the store's total. Example: 120.00 and 35.50 make 155.50.
    for (KeyRetailCategoryRating rating : DataAccess.query(KeyRetailCategoryRating.class, "SELECT r.*" + REBATES, of)) {
      KeyRetailSupplierRebate store = stores.get(rating.ibsStoreId.internalValue());
      // The rating's store must have come back from the store query above, which requires its
      // CUSTOMER and STATE rows.
      store.KeyRetailCategoryRatingList.add(rating);
      store.krTotalStorePayment = new KRTotalStorePayment(store.krTotalStorePayment.internalValue()
          + rating.krTotalPayment.internalValue());
    }
    return stores;
  }

  /**
   * Return the supplier's rebate row of each store across all states, keyed by store id.
   */
  public Map<Integer, KeyRetailSupplierRebate> fetchStoreListAllStates(Supplier supplier,
      IBAQuarterConf ibaQuarterConf) throws MetException {
    return fetchAllStoreList(supplier, ibaQuarterConf, null);
  }

  /**
   * Return one page (rows from offset) of the store map's rows.
   */
  public List<KeyRetailSupplierRebate> fetchAllStoreListbyPage(Map<Integer, KeyRetailSupplierRebate> storeMap,
      int offset, int rows) throws MetException {
    // Paging runs over the map's iteration order.
    List<KeyRetailSupplierRebate> all = new ArrayList<KeyRetailSupplierRebate>(storeMap.values());
    // Both ends are clamped to the size. Example: offset 40, rows 20 over 50 stores gives stores
    // 40 to 49. An offset past the end gives an empty page. The result is a new list, not a view
    // of the map.
    return new ArrayList<KeyRetailSupplierRebate>(all.subList(Math.min(offset, all.size()),
        Math.min(offset + rows, all.size())));
  }
}
