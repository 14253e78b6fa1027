package com.quaronor.model.segment.db;

import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.CustomerName;
import com.quaronor.model.field.KRPromoAudit;
import com.quaronor.model.field.KRStateName;
import com.quaronor.model.field.KRTotalStorePayment;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.Street;
import com.quaronor.model.field.Suburb;

import java.util.ArrayList;
import java.util.List;

/**
 * A supplier's key-retail payment to one store: the store's address, its promotion audit result,
 * the total payment (dollars) and the ratings per category. The two capitalised field names are
 * spelt as the callers spell them.
 */
public class KeyRetailSupplierRebate extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * Every column field starts as its own instance, so a freshly built row has no null columns.
   * This row has no key, so rebates compare by identity.
   */
  public StoreId ibsStoreId = new StoreId();
  public CustomerId krCustomerId = new CustomerId();
  /**
   * Rows are filled by field name, so renaming this field, capitals included, cuts it off from its
   * column and from its callers.
   */
  public CustomerName KrCustomerName = new CustomerName();
  public Street krStreet = new Street();
  public Suburb krSuburb = new Suburb();
  public KRStateName krStateName = new KRStateName();
  public KRPromoAudit krPromoAudit = new KRPromoAudit();
  public KRTotalStorePayment krTotalStorePayment = new KRTotalStorePayment();
  /** The store's ratings per category, never null */
  public List<KeyRetailCategoryRating> KeyRetailCategoryRatingList = new ArrayList<KeyRetailCategoryRating>();

  public KeyRetailSupplierRebate() {
  }
}
