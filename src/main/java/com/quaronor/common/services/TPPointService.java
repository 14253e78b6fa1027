package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.TPPoint;
import com.quaronor.model.segment.db.TPPointDetail;

/**
 * Reads and updates the TP points of a HOP-group customer.
 */
public class TPPointService {

  /**
   * Creates the service.
   */
  public TPPointService() {
  }

  /**
   * Return the customer's TP-point balance and details.
   */
  public TPPointDetail findHopTpPointList(Customer customer) throws MetException {
    throw new UnsupportedOperationException("TPPointService.findHopTpPointList");
  }

  /**
   * Save the customer's remaining points (totalPoints) after a redemption.
   */
  public void updateHopTpCustomerPoint(TPPoint tpPoint) throws MetException {
    throw new UnsupportedOperationException("TPPointService.updateHopTpCustomerPoint");
  }
}
