package com.quaronor.model.segment.db;

import com.quaronor.model.field.Agree;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EmailAR;
import com.quaronor.model.field.Fax;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.Info;
import com.quaronor.model.field.Tutorial;

/**
 * A customer's profile: contact e-mail and fax, accounts e-mail, page help settings, loyalty
 * registration and rewards membership.
 */
public class CustomerProfile extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * The contact address; mail for accounts goes to emailAR.
   */
  public Email email = new Email();
  public Fax fax = new Fax();
  public EmailAR emailAR = new EmailAR();
  /** Agreed to the loyalty (PPP) programme terms */
  public Agree agree = new Agree();
  public Info info = new Info();
  public Tutorial tutorial = new Tutorial();
  /**
   * The membership field. The loaded details sit separately in vIBACustInfo.
   */
  public IBARewardsCustomer ibaRewardsCustomer = new IBARewardsCustomer();
  /** The customer's rewards-programme details as the service loads them; null when there are none */
  public Object vIBACustInfo;

  /**
   * Every field-class field starts as an empty object; only vIBACustInfo starts null.
   */
  public CustomerProfile() {
  }
}
