package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRAuditScore;
import com.quaronor.model.field.KRCategoryID;
import com.quaronor.model.field.KRSale;
import com.quaronor.model.field.KRTotalPayment;
import com.quaronor.model.field.StoreId;

/**
 * A store's (ibsStoreId) rating in one category for a supplier's key-retail payment: audit score, sales and
 * payment (dollars).
 */
public class KeyRetailCategoryRating extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * Payment here is in dollars, unlike the cent amounts of deals and allowances.
   */
  public StoreId ibsStoreId = new StoreId();
  public KRCategoryID krCategoryId = new KRCategoryID();
  public KRAuditScore krAuditScore = new KRAuditScore();
  public KRSale krSale = new KRSale();
  public KRTotalPayment krTotalPayment = new KRTotalPayment();

  public KeyRetailCategoryRating() {
  }
}
