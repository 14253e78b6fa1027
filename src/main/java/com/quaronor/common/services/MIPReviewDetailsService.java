package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.segment.db.VMIPPromotion;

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
   * Return the store's rebate lines for the state promotion.
   */
  public List getReviewDetails(MIPStoreId mipStoreId, MIPStatePromoId mipStatePromoId) throws MetException {
    throw new UnsupportedOperationException("MIPReviewDetailsService.getReviewDetails");
  }

  /**
   * Return the state promotion's header.
   */
  public VMIPPromotion getPromoDetailsByStatePromoId(MIPStatePromoId mipStatePromoId) throws MetException {
    throw new UnsupportedOperationException("MIPReviewDetailsService.getPromoDetailsByStatePromoId");
  }
}
