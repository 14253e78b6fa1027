package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.KeyRetailSupplierRebate;
import com.quaronor.model.segment.db.Supplier;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Shows a supplier its Key Retail rebate payments by store and category.
 */
public class KRSupplierService {

  /**
   * Creates the service.
   */
  public KRSupplierService() {
  }

  /**
   * Return the session's rewards-supplier flag, false when it is null.
   */
  public boolean isIBASupplier(IBASupplier ibaSupplier) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.isIBASupplier");
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.findQuarterInfo");
  }

  /**
   * Return the previous quarters with published payments for the supplier.
   */
  public List<IBAQuarterConf> getPublishedQuarters(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.getPublishedQuarters");
  }

  /**
   * Return the supplier's rebate categories in the state.
   */
  public LinkedList<KeyRetailRebateCategory> fetchSupplierRebateCategoriesList(Supplier supplier,
      StateId stateId, IBAQuarterConf ibaQuarterConf) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchSupplierRebateCategoriesList");
  }

  /**
   * Return the supplier's rebate categories across all states.
   */
  public LinkedList<KeyRetailRebateCategory> fetchSupplierRebateCategoriesListAllState(Supplier supplier,
      IBAQuarterConf ibaQuarterConf) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchSupplierRebateCategoriesListAllState");
  }

  /**
   * Return the number of stores with rebates from the supplier in the state.
   */
  public int fetchStoreCount(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchStoreCount");
  }

  /**
   * Return the supplier's total rebate payment in the state.
   */
  public double fetchTotalPaymentBySupplier(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchTotalPaymentBySupplier");
  }

  /**
   * Return the supplier's total rebate payment across all states.
   */
  public double fetchTotalPaymentBySupplierAllStates(Supplier supplier, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchTotalPaymentBySupplierAllStates");
  }

  /**
   * Return the supplier's rebate row of each store in the state, keyed by store id, with its category
   * ratings.
   */
  public Map<Integer, KeyRetailSupplierRebate> fetchAllStoreList(Supplier supplier,
      IBAQuarterConf ibaQuarterConf, StateId stateId) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchAllStoreList");
  }

  /**
   * Return the supplier's rebate row of each store across all states, keyed by store id.
   */
  public Map<Integer, KeyRetailSupplierRebate> fetchStoreListAllStates(Supplier supplier,
      IBAQuarterConf ibaQuarterConf) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchStoreListAllStates");
  }

  /**
   * Return one page (rows from offset) of the store map's rows.
   */
  public List<KeyRetailSupplierRebate> fetchAllStoreListbyPage(Map<Integer, KeyRetailSupplierRebate> storeMap,
      int offset, int rows) throws MetException {
    throw new UnsupportedOperationException("KRSupplierService.fetchAllStoreListbyPage");
  }
}
