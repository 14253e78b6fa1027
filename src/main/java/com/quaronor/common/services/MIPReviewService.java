package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MIPStore;
import com.quaronor.model.segment.db.VMIPPromotion;

import java.util.List;

/**
 * Finds a customer's MIP store and its latest and previous MIP promotions.
 */
public class MIPReviewService {

  /**
   * Creates the service.
   */
  public MIPReviewService() {
  }

  /**
   * Say whether the customer has a MIP store.
   */
  public boolean isMIPCustomer(Customer customer) throws MetException {
    // True as soon as any MIP store exists for the customer.
    return getRecentStoreForCustomer(customer) != null;
  }

  /**
   * Return the customer's most recent MIP store.
   */
  public MIPStore getRecentStoreForCustomer(Customer customer) throws MetException {
    // Newest created store first; stores created at the same time go to the higher MIPSTOREID.
    return DataAccess.queryOne(MIPStore.class, "SELECT * FROM MIPSTORE WHERE PILLARID = ? AND STATEID = ?"
        + " AND CUSTOMERID = ? ORDER BY MSRCREATEDDATE DESC, MIPSTOREID DESC", customer.getCustomerKey().pillarId,
        customer.stateId, customer.customerId);
  }

  /**
   * Return the customer's latest MIP promotions: the state's promotion that started last.
   */
  public List getLatestPromoForCustomer(Customer customer) throws MetException {
    // Matches on the customer's state only. Promotions that start after today are ignored, and
    // LIMIT 1 keeps at most one, so the list may be empty.
    return DataAccess.query(VMIPPromotion.class, "SELECT * FROM MIPPROMOTION WHERE STATEID = ?"
        + " AND MPSTARTDATE <= CURRENT_DATE ORDER BY MPSTARTDATE DESC LIMIT 1", customer.stateId);
  }

  /**
   * Return the customer's previous MIP promotions: those other than the latest with rebates for one
   * of its stores (mipStoreId), newest first.
   */
  public List getPrevPromoForCustomer(Customer customer) throws MetException {
    // The latest promotion is looked up first so it can be excluded below.
    List latest = getLatestPromoForCustomer(customer);
    // DISTINCT over the promotion plus MIPSTOREID gives one row per promotion and customer store
    // with rebates in it. With no latest promotion, 0 is compared instead.
    return DataAccess.query(VMIPPromotion.class, "SELECT DISTINCT p.*, s.MIPSTOREID FROM MIPPROMOTION p"
        + " JOIN MIPREBATE r ON r.MIPSTATEPROMOID = p.MIPSTATEPROMOID JOIN MIPSTORE s ON s.MIPSTOREID = r.MIPSTOREID"
        + " WHERE s.PILLARID = ? AND s.STATEID = ? AND s.CUSTOMERID = ? AND p.MIPSTATEPROMOID <> ?"
        + " AND p.MPSTARTDATE <= CURRENT_DATE ORDER BY p.MPSTARTDATE DESC", customer.getCustomerKey().pillarId,
        customer.stateId, customer.customerId,
        latest.isEmpty() ? 0 : ((VMIPPromotion) latest.get(0)).mipStatePromoId.internalValue());
  }
}
