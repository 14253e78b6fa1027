package com.quaronor.common.services;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.config.MailConfig;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Agree;
import com.quaronor.model.field.ConfirmedPassword;
import com.quaronor.model.field.ContactPerson;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EmailAR;
import com.quaronor.model.field.Fax;
import com.quaronor.model.field.NewPassword;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SurveyFlag;
import com.quaronor.model.segment.CustomerUpdateSpec;
import com.quaronor.model.segment.db.Branch;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.MajorGroup;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.EncryptionUtility;
import com.quaronor.util.RandomStringGenerator;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Looks after the retail customers: login, registration, passwords, contact details, profile flags
 * and the activity log.
 */
public class CustomerService {

  /**
   * The placeholders take pillar, state and customer id in that order, which is also the order
   * key() returns.
   */
  private static final String WHERE_CUSTOMER = " WHERE PILLARID = ? AND STATEID = ? AND CUSTOMERID = ?";

  private static final String TEXT = "text/plain; charset=UTF-8";

  /**
   * Creates the service.
   */
  public CustomerService() {
  }

  /**
   * Authenticate the retailer: when OK getObject() is the Customer, getObject(1) the CustomerProfile and
   * getObject(2) the MajorGroup, else the result holds the messages.
   */
  public ServiceResult loginCustomer(PillarId pillarId, CustomerId customerId, StateId stateId,
      Password password) throws MetException {
    ServiceResult result = new ServiceResult();
    // The password is read only when the CUSTOMER row is active. An unknown or inactive customer
    // gets null and the same refusal as a wrong password.
    String stored = DataAccess.queryOne(String.class, "SELECT PASSWORD FROM CUSTOMERPROFILE p" + WHERE_CUSTOMER
        + " AND EXISTS (SELECT 1 FROM CUSTOMER c WHERE c.PILLARID = p.PILLARID AND c.STATEID = p.STATEID"
        + " AND c.CUSTOMERID = p.CUSTOMERID AND c.ACTIVEFLAG)", pillarId, stateId, customerId);
    // The stored value is a hash, so the entered password is hashed before comparing. An empty
    // password is refused without hashing.
    if (stored == null || !FieldUtility.isStringFieldPopulated(password)
        || !stored.equals(EncryptionUtility.hashWithAlgorithm(password.internalValue()))) {
      Log.info(this, "Login refused for customer " + customerId + " in state " + stateId);
      result.addMessage(MessageCodes.LOGIN_INVALID);
      return result;
    }
    // The last login date is set only after the password has matched.
    DataAccess.update("UPDATE CUSTOMERPROFILE SET LASTLOGINDATE = LOCALTIMESTAMP" + WHERE_CUSTOMER,
        pillarId, stateId, customerId);
    Customer customer = findCustomer(pillarId, customerId, stateId);
    MajorGroup majorGroup = findCustomerMajorGroup(customer);
    // Callers read the results by position: 0 is the customer, 1 the profile and 2 the major
    // group.
    result.addObject(customer);
    result.addObject(findCustomerProfile(pillarId, stateId, customerId));
    // A missing group is replaced by an empty MajorGroup, so getObject(2) is never null.
    result.addObject(majorGroup == null ? new MajorGroup() : majorGroup);
    return result;
  }

  /**
   * Write one customer-activity log row for the event ("LOGIN", "LOGOUT", "ADDTOBASKET", "ORDERCONFIRM")
   * from the request attributes the caller has just set.
   */
  public void setCustomerData(HttpServletRequest request, Customer customer, String event)
      throws MetException {
    // Request attributes the caller has not set are stored as null. getSession() creates a session
    // if none exists, so a session id is always logged.
    DataAccess.update("INSERT INTO CUSTOMERACTIVITYLOG (EVENT, PILLARID, STATEID, CUSTOMERID, STATENAME, SESSIONID,"
        + " PRODUCTIDS, WEBORDERID, BASKETCUSTOMERID, BASKETSTATENAME, ORDERCUSTOMERID, ORDERSTATENAME)"
        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", event, customer.getCustomerKey().pillarId, customer.stateId,
        customer.customerId, customer.stateId.getShortName(), request.getSession().getId(),
        request.getAttribute("ADD_BASKET_PRODUCT_IDS"), request.getAttribute("ORDER_ID"),
        request.getAttribute("BASKET_CUSTOMER_ID"), request.getAttribute("BASKET_STATE_ID"),
        request.getAttribute("ORDER_CUSTOMER_ID"), request.getAttribute("ORDER_STATE_ID"));
  }

  /**
   * Check whether the session is being used for another customer and, if so, send the session-swap alert
   * mail.
   */
  public void sessionExists(HttpSession session) throws MetException {
    CustomerWrapper wrapper = (CustomerWrapper) session.getAttribute("CustomerWrapper");
    Customer customer = wrapper == null ? null : (Customer) wrapper.getValue();
    // ORDER BY LOGID DESC puts the most recent login of this session first.
    String loggedIn = DataAccess.queryOne(String.class, "SELECT CUSTOMERID FROM CUSTOMERACTIVITYLOG"
        + " WHERE SESSIONID = ? AND EVENT = 'LOGIN' ORDER BY LOGID DESC", session.getId());
    // Nothing is sent when no customer is on the session, no login was logged, or the logged-in
    // customer is the current one.
    if (customer == null || loggedIn == null || loggedIn.equals(customer.customerId.internalValue())) {
      return;
    }
    // The warning is logged before the mail, so it is kept even if sending fails.
    Log.warn(this, "Session " + session.getId() + " signed in as " + loggedIn + " is used by " + customer.customerId);
    try {
      MailService.send(MailConfig.MAIL_CUSTOMER_SERVICE_ALM, null, MailConfig.MAIL_FROM, "Web site",
          "Session swap alert", "Session " + session.getId() + " was signed in by customer " + loggedIn
          + " and is now used by customer " + customer.customerId + " (state " + customer.stateId.getShortName() + ").",
          TEXT, null);
    }
    catch (Exception e) {
      // Any mail failure is passed to the caller as a MetException.
      throw new MetException("The session swap alert could not be sent", e);
    }
  }

  /**
   * Return non-zero when the major group is an LMG group, 0 otherwise.
   */
  public int CheckIfLMGgroup(String majorGroupId) throws MetException {
    // The count is 0 when the group is unknown or not flagged.
    return DataAccess.queryOne(Integer.class,
        "SELECT COUNT(*) FROM MAJORGROUP WHERE MAJORGROUPID = ? AND LMGGROUPFLAG", majorGroupId);
  }

  /**
   * Return the customer's major group, or null.
   */
  public MajorGroup findCustomerMajorGroup(Customer customer) throws MetException {
    return DataAccess.queryOne(MajorGroup.class,
        "SELECT * FROM MAJORGROUP WHERE PILLARID = ? AND STATEID = ? AND MAJORGROUPID = ?",
        customer.getCustomerKey().pillarId, customer.stateId, customer.majorGroupId);
  }

  /**
   * Return the branch row (with its description), or null.
   */
  public Branch findBranch(String pillarId, String stateId, String branchId) throws MetException {
    return DataAccess.queryOne(Branch.class, "SELECT * FROM BRANCH WHERE PILLARID = ? AND STATEID = ? AND BRANCHID = ?",
        pillarId, stateId, branchId);
  }

  /**
   * Load a customer by key, or return null.
   */
  public Customer findCustomer(PillarId pillarId, CustomerId customerId, StateId stateId)
      throws MetException {
    return DataAccess.queryOne(Customer.class, "SELECT * FROM CUSTOMER" + WHERE_CUSTOMER, pillarId, stateId,
        customerId);
  }

  /**
   * Load the customer's web profile, or return null.
   */
  public CustomerProfile findCustomerProfile(PillarId pillarId, StateId stateId, CustomerId customerId)
      throws MetException {
    return DataAccess.queryOne(CustomerProfile.class, "SELECT * FROM CUSTOMERPROFILE" + WHERE_CUSTOMER, pillarId,
        stateId, customerId);
  }

  /**
   * Say whether the password (temporary or expired) or the e-mail (missing) must be changed after login.
   */
  public CustomerUpdateSpec getCustomerUpdateSpec(Customer customer) throws MetException {
    // COALESCE turns a null e-mail into '', so a missing or empty e-mail both report that an
    // update is needed.
    return DataAccess.queryOne(CustomerUpdateSpec.class, "SELECT PASSWORDREQUIRESUPDATE,"
        + " COALESCE(EMAIL, '') = '' AS EMAILREQUIRESUPDATE FROM CUSTOMERPROFILE" + WHERE_CUSTOMER, key(customer));
  }

  /**
   * Say whether the customer has completed the POS-system survey.
   */
  public SurveyFlag hasDoneSurvey(CustomerId customerId, StateId stateId) throws MetException {
    // The survey is matched on state and customer id only. A count above 0 means the survey is
    // done.
    return new SurveyFlag(DataAccess.queryOne(Integer.class,
        "SELECT COUNT(*) FROM POSSURVEY WHERE STATEID = ? AND CUSTOMERID = ?", stateId, customerId) > 0);
  }

  /**
   * Register an existing trade customer for web access: create the profile and mail a new password; errors
   * go into the messages.
   */
  public ServiceResult registerCustomer(PillarId pillarId, CustomerId customerId, StateId stateId,
      Phone phone, Fax fax, Email email, EmailAR emailAR, ContactPerson contactPerson) throws MetException {
    ServiceResult result = new ServiceResult();
    // The checks run in order and only the first failure is reported.
    if (!FieldUtility.isStringFieldPopulated(customerId) || !FieldUtility.isStringFieldPopulated(stateId)
        || !FieldUtility.isStringFieldPopulated(email)) {
      result.addMessage(MessageCodes.MANDATORY_FIELD);
    }
    else if (!FieldUtility.isValidEmail(email, true) || !FieldUtility.isValidEmail(emailAR, false)) {
      // A bad accounts-receivable e-mail is also reported against the Email field.
      result.addMessage(MessageCodes.INVALID_EMAIL, null, Email.class);
    }
    else if (findCustomer(pillarId, customerId, stateId) == null) {
      result.addMessage(MessageCodes.CUSTOMER_INVALID, null, CustomerId.class);
    }
    else if (findCustomerProfile(pillarId, stateId, customerId) != null) {
      result.addMessage(MessageCodes.ALREADY_EXISTS, null, CustomerId.class);
    }
    else {
      // The mail is sent before the insert, so a failed mail throws and no profile is created.
      String password = mailNewPassword(email.internalValue(), customerId);
      // PASSWORDREQUIRESUPDATE is TRUE, so getCustomerUpdateSpec asks for a new password after the
      // next login.
      DataAccess.update("INSERT INTO CUSTOMERPROFILE (PILLARID, STATEID, CUSTOMERID, PASSWORD, PASSWORDREQUIRESUPDATE,"
          + " EMAIL, EMAILAR, PHONE, FAX, CONTACTPERSON, REGISTEREDDATE) VALUES (?, ?, ?, ?, TRUE, ?, ?, ?, ?, ?,"
          + " LOCALTIMESTAMP)", pillarId, stateId, customerId, password, email, emailAR, phone, fax, contactPerson);
      Log.info(this, "Customer " + customerId + " in state " + stateId + " registered");
    }
    return result;
  }

  /**
   * Forgotten password: check the e-mail against the profile, set a new random password and mail it; errors
   * go into the messages.
   */
  public ServiceResult generateCustomerPassword(PillarId pillarId, CustomerId customerId, StateId stateId,
      Email email) throws MetException {
    ServiceResult result = new ServiceResult();
    CustomerProfile profile = findCustomerProfile(pillarId, stateId, customerId);
    if (profile == null) {
      result.addMessage(MessageCodes.CUSTOMER_INVALID, null, CustomerId.class);
    }
    else if (!FieldUtility.isStringFieldPopulated(email)
        || !email.internalValue().trim().equalsIgnoreCase(profile.email.getAsText())) {
      result.addMessage(MessageCodes.INVALID_EMAIL, null, Email.class);
    }
    else {
      // The mail goes to the stored address. It is sent while the arguments are built, before the
      // update runs, so a failed mail leaves the old password in place.
      DataAccess.update("UPDATE CUSTOMERPROFILE SET PASSWORD = ?, PASSWORDREQUIRESUPDATE = TRUE" + WHERE_CUSTOMER,
          mailNewPassword(profile.email.internalValue(), customerId), pillarId, stateId, customerId);
    }
    return result;
  }

  /**
   * Check the current password and that new equals confirmed, then store it and clear "requires update";
   * errors go into the messages.
   */
  public ServiceResult updateCustomerPassword(Customer customer, Password password, NewPassword newPassword,
      ConfirmedPassword confirmedPassword) throws MetException {
    ServiceResult result = new ServiceResult();
    String stored = DataAccess.queryOne(String.class, "SELECT PASSWORD FROM CUSTOMERPROFILE" + WHERE_CUSTOMER,
        key(customer));
    // With no profile the stored value is null, the comparison fails and PASSWORD_INVALID is
    // reported.
    if (!FieldUtility.isStringFieldPopulated(password)
        || !EncryptionUtility.hashWithAlgorithm(password.internalValue()).equals(stored)) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, Password.class);
    }
    else if (!FieldUtility.isStringFieldPopulated(newPassword)) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, NewPassword.class);
    }
    else if (confirmedPassword == null || !newPassword.internalValue().equals(confirmedPassword.internalValue())) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, ConfirmedPassword.class);
    }
    else {
      // Only the hash is stored. Clearing the flag ends the forced password change.
      DataAccess.update("UPDATE CUSTOMERPROFILE SET PASSWORD = ?, PASSWORDREQUIRESUPDATE = FALSE,"
          + " PASSWORDCHANGEDDATE = CURRENT_DATE" + WHERE_CUSTOMER,
          EncryptionUtility.hashWithAlgorithm(newPassword.internalValue()), customer.getCustomerKey().pillarId,
          customer.stateId, customer.customerId);
    }
    return result;
  }

  /**
   * Save the e-mail; getObject() is the updated CustomerProfile.
   */
  public ServiceResult updateCustomerEmail(Customer customer, Email email) throws MetException {
    // A null fax keeps the stored fax, and a null accounts-receivable e-mail is left untouched.
    return updateContactDetails(customer, email, null, null, false);
  }

  /**
   * Save the e-mail, the fax and (when not null) the accounts-receivable e-mail; getObject() is the updated
   * CustomerProfile.
   */
  public ServiceResult updateContactDetails(Customer customer, Email email, Fax fax, EmailAR emailAR,
      boolean fromWebPage) throws MetException {
    ServiceResult result = new ServiceResult();
    // On an invalid e-mail nothing is saved and the result holds no profile.
    if (!FieldUtility.isValidEmail(email, true)) {
      result.addMessage(MessageCodes.INVALID_EMAIL, null, Email.class);
      return result;
    }
    // The e-mail is stored trimmed. COALESCE keeps the current fax when fax is null.
    DataAccess.update("UPDATE CUSTOMERPROFILE SET EMAIL = ?, FAX = COALESCE(?, FAX)" + WHERE_CUSTOMER,
        email.internalValue().trim(), fax, customer.getCustomerKey().pillarId, customer.stateId, customer.customerId);
    // Both branches return the profile as re-read after saving.
    return emailAR == null ? profileResult(customer) : updateEmailAR(customer, emailAR, fromWebPage);
  }

  /**
   * Save the accounts-receivable e-mail and its update date; getObject() is the updated CustomerProfile.
   */
  public ServiceResult updateEmailAR(Customer customer, EmailAR emailAR, boolean fromWebPage)
      throws MetException {
    // The date is set to today on every call, even when the value is unchanged.
    DataAccess.update("UPDATE CUSTOMERPROFILE SET EMAILAR = ?, EMAILARUPDATEDDATE = CURRENT_DATE" + WHERE_CUSTOMER,
        emailAR, customer.getCustomerKey().pillarId, customer.stateId, customer.customerId);
    return profileResult(customer);
  }

  /**
   * Record the customer's PPP-registration agreement; getObject() is the updated CustomerProfile.
   */
  public ServiceResult updateCustomerPPPRegistrationDetails(Customer customer, Agree agree)
      throws MetException {
    // A null or false agreement saves nothing.
    if (agree == null || !agree.internalValue()) {
      ServiceResult result = new ServiceResult();
      result.addMessage(MessageCodes.AGREE, null, Agree.class);
      return result;
    }
    DataAccess.update("UPDATE CUSTOMERPROFILE SET AGREE = TRUE, AGREEDATE = CURRENT_DATE" + WHERE_CUSTOMER,
        key(customer));
    return profileResult(customer);
  }

  /**
   * Flip and save the profile's info flag.
   */
  public void toggleInfo(Customer customer) throws MetException {
    // In SQL, NOT of a NULL flag stays NULL.
    DataAccess.update("UPDATE CUSTOMERPROFILE SET INFO = NOT INFO" + WHERE_CUSTOMER, key(customer));
  }

  /**
   * Flip and save the profile's tutorial flag.
   */
  public void toggleTutorial(Customer customer) throws MetException {
    DataAccess.update("UPDATE CUSTOMERPROFILE SET TUTORIAL = NOT TUTORIAL" + WHERE_CUSTOMER, key(customer));
  }

  /**
   * @return the customer's key values in the order of WHERE_CUSTOMER
   */
  private static Object[] key(Customer customer) {
    return new Object[] { customer.getCustomerKey().pillarId, customer.stateId, customer.customerId };
  }

  /**
   * @return a result holding the customer's profile as it is now stored
   */
  private ServiceResult profileResult(Customer customer) throws MetException {
    ServiceResult result = new ServiceResult();
    // The object is null when no profile is stored.
    result.addObject(findCustomerProfile(customer.getCustomerKey().pillarId, customer.stateId, customer.customerId));
    return result;
  }

  /**
   * Mail a new random password to the customer
   * 
   * @return the hash of the password to store
   */
  private String mailNewPassword(String email, CustomerId customerId) throws MetException {
    // The 8-character password exists in plain text only in this mail. The caller gets its hash.
    String password = RandomStringGenerator.generateString(8);
    try {
      MailService.send(email, null, MailConfig.MAIL_FROM, "Customer service", "Your web site password",
          "The password of customer " + customerId + " is now: " + password
          + "\nPlease change it when you next sign in.", TEXT, null);
    }
    catch (Exception e) {
      // The message includes the address the mail was meant for.
      throw new MetException("The password mail could not be sent to " + email, e);
    }
    return EncryptionUtility.hashWithAlgorithm(password);
  }
}
