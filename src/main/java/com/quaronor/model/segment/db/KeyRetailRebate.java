package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRAuditScore;
import com.quaronor.model.field.KRCustomerComment;
import com.quaronor.model.field.KRInvestigatorComment;
import com.quaronor.model.field.KRPurchase;
import com.quaronor.model.field.KRRebateReviewStatus;
import com.quaronor.model.field.KRSupplierID;
import com.quaronor.model.field.KRSupplierName;
import com.quaronor.model.field.KRSupplierRebateID;
import com.quaronor.model.field.KRTotalPayment;

/**
 * A supplier's key-retail rebate to a store in one category: purchases, audit score and payment
 * (dollars), with the review status ("A" accepted, "D" disputed, "I" investigated), the store's
 * comment and the investigator's.
 */
public class KeyRetailRebate extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRSupplierRebateID krSupplierRebateID = new KRSupplierRebateID();
  public KRSupplierID krSupplierID = new KRSupplierID();
  public KRSupplierName krSupplierName = new KRSupplierName();
  /**
   * Purchases, score and payment are stored figures; the payment is not derived from the others
   * here.
   */
  public KRPurchase krPurchase = new KRPurchase();
  public KRAuditScore krAuditScore = new KRAuditScore();
  public KRTotalPayment krTotalPayment = new KRTotalPayment();
  /**
   * Codes as listed in the class comment; no check here limits the field to them.
   */
  public KRRebateReviewStatus krRebateReviewStatus = new KRRebateReviewStatus();
  public KRCustomerComment krCustomerComment = new KRCustomerComment();
  public KRInvestigatorComment krInvestigatorComment = new KRInvestigatorComment();

  public KeyRetailRebate() {
  }
}
