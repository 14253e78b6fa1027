package com.quaronor.model.segment.db;

import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.RedeemPoints;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.TPVoucherDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A customer's trade-points balance with the customer it belongs to and the vouchers the points can
 * be redeemed for; kept in the session and read back as a TPPoint when points are redeemed.
 */
public class TPPointDetail extends TPPoint {

  private static final long serialVersionUID = 1L;

  /** A voucher and its price in points */
  public static class Voucher implements Serializable {
    /**
     * Vouchers are serialized with their row in the session, so this class and its fields must
     * stay Serializable.
     */
    private static final long serialVersionUID = 1L;

    public TPVoucherDescription tpVoucherDescription = new TPVoucherDescription();
    public RedeemPoints redeemPoints = new RedeemPoints();
  }

  /**
   * These are plain columns, not a key, so a detail row still compares by identity.
   */
  public PillarId pillarId = new PillarId();
  public StateId stateId = new StateId();
  public CustomerId customerId = new CustomerId();
  public List<Voucher> vouchers = new ArrayList<Voucher>();
}
