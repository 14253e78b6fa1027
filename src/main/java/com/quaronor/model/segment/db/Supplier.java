package com.quaronor.model.segment.db;

import com.quaronor.model.field.ContactName1;
import com.quaronor.model.field.ContactName2;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.IsRegisteredFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.Postcode;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.Street;
import com.quaronor.model.field.Suburb;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.UserLevel;
import com.quaronor.model.field.ViewNoClaimBonusFlag;
import com.quaronor.model.field.ViewStockFlag;
import com.quaronor.model.field.ViewStockPct;

/**
 * A supplier registered on the site: contact details, access level ("1" is head office) and what
 * its reps may see (stock, stock percentage, no-claim bonuses).
 */
public class Supplier extends RowBase {

  /**
   * Rows are Serializable. Changing this value makes previously serialized rows unreadable.
   */
  private static final long serialVersionUID = 1L;

  /** The key of a supplier row */
  public static class SupplierPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public PillarId pillarId = new PillarId();
    public StateId stateId = new StateId();
    public SupplierId supplierId = new SupplierId();
  }

  /**
   * The key is private with no setter, so the key object lasts as long as the row; fill its fields
   * in place.
   */
  private SupplierPK supplierKey = new SupplierPK();

  public Name supplierName = new Name();
  public ContactName1 contactName1 = new ContactName1();
  public ContactName2 contactName2 = new ContactName2();
  public Street address = new Street();
  public Suburb suburb = new Suburb();
  public Postcode postcode = new Postcode();
  public Phone phone = new Phone();
  public Email email = new Email();
  public Password password = new Password();
  public IsRegisteredFlag registeredFlag = new IsRegisteredFlag();
  /**
   * A value of "1" marks head office. Other values give the narrower view.
   */
  public UserLevel userLevel = new UserLevel();
  public ViewStockFlag viewStockFlag = new ViewStockFlag();
  public ViewStockPct viewStockPct = new ViewStockPct();
  public ViewNoClaimBonusFlag viewNoClaimBonusFlag = new ViewNoClaimBonusFlag();
  /** Whether the supplier is a child of another supplier; set at sign-in, not a column */
  public boolean childSupplier;

  public Supplier() {
  }

  public SupplierPK getSupplierKey() {
    return supplierKey;
  }

  /**
   * Suppliers compare by pillar, state and supplier id only. childSupplier and the contact columns
   * play no part in equality.
   */
  public Object getKey() {
    return supplierKey;
  }
}
