package com.quaronor.model.segment.db;

import com.quaronor.model.field.ApprovalThreshold;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.HeadOfficeFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierClaimApprovalFlag;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepApprovalFlag;
import com.quaronor.model.field.SupplierRepId;

/**
 * A supplier's representative: contact details, sign-in password, whether the rep is head office,
 * and the approval settings for the rep's turn-in orders (the claim percentage above which an order
 * needs approval).
 */
public class SupplierRep extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a supplier rep row */
  public static class SupplierRepPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public PillarId pillarId = new PillarId();
    public StateId stateId = new StateId();
    public SupplierRepId supplierRepId = new SupplierRepId();
  }

  private SupplierRepPK supplierRepKey = new SupplierRepPK();

  /**
   * Not part of the key. A rep is identified by pillar, state and rep id; this only names the
   * rep's supplier.
   */
  public SupplierId supplierId = new SupplierId();
  public Name supplierRepName = new Name();
  public Phone contactNumber = new Phone();
  public Email email = new Email();
  public Password password = new Password();
  public HeadOfficeFlag headOfficeFlag = new HeadOfficeFlag();
  public SupplierRepApprovalFlag approvalFlag = new SupplierRepApprovalFlag();
  public SupplierClaimApprovalFlag claimApprovalFlag = new SupplierClaimApprovalFlag();
  /** The claim percentage (0 to 100) above which the rep's turn-in orders need approval */
  public ApprovalThreshold approvalThreshold = new ApprovalThreshold();

  public SupplierRep() {
  }

  /**
   * Fills only the key, for example to look a rep up. The contact and approval columns keep their
   * defaults.
   */
  public SupplierRep(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId) {
    supplierRepKey.pillarId.setValue(pillarId);
    supplierRepKey.stateId.setValue(stateId);
    supplierRepKey.supplierRepId.setValue(supplierRepId);
  }

  public SupplierRepPK getSupplierRepKey() {
    return supplierRepKey;
  }

  /**
   * Reps compare by key alone, so the password, flags and threshold play no part in equality.
   */
  public Object getKey() {
    return supplierRepKey;
  }
}
