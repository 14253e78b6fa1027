package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.segment.db.VMIPPromotion;
import com.quaronor.model.segment.db.VMIPRebate;

import java.util.List;

/**
 * Finds the rebate lines of a MIP store for one state promotion.
 */
public class MIPReviewDetailsService {

  /**
   * Creates the service.
   */
  public MIPReviewDetailsService() {
  }

  /**
   * Return the store's rebate lines (VMIPRebate) for the state promotion, by product.
   */
  public List getReviewDetails(MIPStoreId mipStoreId, MIPStatePromoId mipStatePromoId) throws MetException {
    // The raw List holds VMIPRebate rows.
    return DataAccess.query(VMIPRebate.class, "SELECT * FROM MIPREBATE WHERE MIPSTOREID = ? AND MIPSTATEPROMOID = ?"
        + " ORDER BY MRPRODUCTCODE", mipStoreId, mipStatePromoId);
  }

  /**
   * Return the state promotion's header, null when there is none.
   */
  public VMIPPromotion getPromoDetailsByStatePromoId(MIPStatePromoId mipStatePromoId) throws MetException {
    // Returns the header alone; the lines come from getReviewDetails.
    return DataAccess.queryOne(VMIPPromotion.class, "SELECT * FROM MIPPROMOTION WHERE MIPSTATEPROMOID = ?",
        mipStatePromoId);
  }
}
