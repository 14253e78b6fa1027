package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Point;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.TPPoint;
import com.quaronor.model.segment.db.TPPointDetail;

/**
 * Reads and updates the TP points of a HOP-group customer.
 */
public class TPPointService {

  /**
   * Starts with a space so it can be appended straight after the table name; the placeholders take
   * pillar, state and customer id in that order.
   */
  private static final String KEY = " WHERE PILLARID = ? AND STATEID = ? AND CUSTOMERID = ?";

  /**
   * Creates the service.
   */
  public TPPointService() {
  }

  /**
   * Return the customer's TP-point balance (0 without one) with the vouchers, cheapest first.
   */
  public TPPointDetail findHopTpPointList(Customer customer) throws MetException {
    TPPointDetail detail = new TPPointDetail();
    Customer.CustomerPK key = customer.getCustomerKey();
    detail.pillarId = key.pillarId;
    detail.stateId = key.stateId;
    detail.customerId = key.customerId;
    // balance() reads the key fields from the detail, so they must be set before this line.
    detail.totalPoints = new Point(balance(detail));
    detail.vouchers = DataAccess.query(TPPointDetail.Voucher.class, "SELECT * FROM TPVOUCHER ORDER BY REDEEMPOINTS");
    return detail;
  }

  /**
   * Save the customer's remaining points (totalPoints of the TPPointDetail) after a redemption.
   */
  public void updateHopTpCustomerPoint(TPPoint tpPoint) throws MetException {
    // The TPPoint must be the TPPointDetail built by findHopTpPointList, since the key fields
    // exist only there; any other TPPoint throws ClassCastException.
    TPPointDetail detail = (TPPointDetail) tpPoint;
    DataAccess.update("UPDATE TPPOINT SET TOTALPOINTS = ?, UPDATEDDATE = LOCALTIMESTAMP" + KEY,
        tpPoint.totalPoints.internalValue(), detail.pillarId, detail.stateId, detail.customerId);
  }

  private static int balance(TPPointDetail detail) throws MetException {
    Integer points = DataAccess.queryOne(Integer.class, "SELECT TOTALPOINTS FROM TPPOINT" + KEY, detail.pillarId,
        detail.stateId, detail.customerId);
    // A customer with no TPPOINT row reads as 0 points, not null.
    return points == null ? 0 : points;
  }
}
