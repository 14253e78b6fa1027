package com.quaronor.model.segment.db;

import com.quaronor.model.field.BrandId;
import com.quaronor.model.field.BrandName;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.CustomerName;
import com.quaronor.model.field.KRAuditId;
import com.quaronor.model.field.KRFlagAuditComplete;
import com.quaronor.model.field.KRFlagInCoolroom;
import com.quaronor.model.field.KRRewardGroupId;
import com.quaronor.model.field.KRRewardGroupName;
import com.quaronor.model.field.Postcode;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.StoreName;
import com.quaronor.model.field.Street;
import com.quaronor.model.field.Suburb;

/**
 * A key-retail store: its customer, address, banner brand, reward group and whether it has a cool
 * room; in a supplier's store list also the supplier's audit of it (no id when not started).
 */
public class VKeyRetailStore extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * There is no key, so the same store read twice gives two unequal rows.
   */
  public StoreId storeId = new StoreId();
  public StateId stateId = new StateId();
  public StoreName storeName = new StoreName();
  public CustomerId customerId = new CustomerId();
  public CustomerName customerName = new CustomerName();
  public Street street = new Street();
  public Suburb suburb = new Suburb();
  public Postcode postcode = new Postcode();
  public BrandId brandId = new BrandId();
  public BrandName brandName = new BrandName();
  /**
   * The same id and name field classes as KeyRetailRewardGroup, which holds the group's audited
   * products.
   */
  public KRRewardGroupId krRewardGroupId = new KRRewardGroupId();
  public KRRewardGroupName krRewardGroupName = new KRRewardGroupName();
  public KRFlagInCoolroom krCoolRoom = new KRFlagInCoolroom();
  /**
   * Empty when the supplier has not started an audit. krFlagAuditComplete is read together with
   * this id.
   */
  public KRAuditId krAuditId = new KRAuditId();
  public KRFlagAuditComplete krFlagAuditComplete = new KRFlagAuditComplete();

  public VKeyRetailStore() {
  }
}
