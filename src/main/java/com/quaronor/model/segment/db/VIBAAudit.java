/*
 * A store row for a supplier's rewards audit list, holding contact details, liquor licence, level
 * and banner brand, each in a public field with a matching getter. It declares no key, so under
 * RowBase each instance equals only itself and hashes by identity. VIBAStoreRewardsProfile extends
 * it with a store id.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.BrandActive;
import com.quaronor.model.field.BrandName;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.Fax;
import com.quaronor.model.field.LiqLicNo;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.Postcode;
import com.quaronor.model.field.StoreLevel;
import com.quaronor.model.field.StoreName;
import com.quaronor.model.field.Street;
import com.quaronor.model.field.Suburb;

/**
 * A rewards store as the supplier's audit list shows it: the store's contact details, liquor
 * licence, store level and the banner brand it trades under.
 */
public class VIBAAudit extends RowBase {

  private static final long serialVersionUID = 1L;

  public CustomerId ibsAlmCustomerId = new CustomerId();
  public StoreName ibsStoreName = new StoreName();
  public Street ibsStreet = new Street();
  public Suburb ibsSuburb = new Suburb();
  public Postcode ibsPcode = new Postcode();
  public Phone ibsPhone = new Phone();
  public Fax ibsFax = new Fax();
  public Email ibsEmail = new Email();
  public LiqLicNo ibsLiqLicNo = new LiqLicNo();
  public StoreLevel storeLevel = new StoreLevel();
  public BrandName brandName = new BrandName();
  public BrandActive brandActive = new BrandActive();

  public VIBAAudit() {
  }

  /**
   * Each getter returns the field object itself rather than a copy, so a change made through a
   * returned field shows in the row.
   */
  public CustomerId getIbsAlmCustomerId() {
    return ibsAlmCustomerId;
  }

  public StoreName getIbsStoreName() {
    return ibsStoreName;
  }

  public Street getIbsStreet() {
    return ibsStreet;
  }

  public Suburb getIbsSuburb() {
    return ibsSuburb;
  }

  public Postcode getIbsPcode() {
    return ibsPcode;
  }

  public Phone getIbsPhone() {
    return ibsPhone;
  }

  public Fax getIbsFax() {
    return ibsFax;
  }

  public Email getIbsEmail() {
    return ibsEmail;
  }

  public LiqLicNo getIbsLiqLicNo() {
    return ibsLiqLicNo;
  }

  public StoreLevel getStoreLevel() {
    return storeLevel;
  }

  public BrandName getBrandName() {
    return brandName;
  }

  public BrandActive getBrandActive() {
    return brandActive;
  }
}
