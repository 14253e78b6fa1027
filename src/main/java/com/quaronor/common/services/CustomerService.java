package com.quaronor.common.services;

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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Looks after the retail customers: login, registration, passwords, contact details, profile flags
 * and the activity log.
 */
public class CustomerService {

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
    throw new UnsupportedOperationException("CustomerService.loginCustomer");
  }

  /**
   * Write one customer-activity log row for the event ("LOGIN", "LOGOUT", "ADDTOBASKET", "ORDERCONFIRM")
   * from the request attributes the caller has just set.
   */
  public void setCustomerData(HttpServletRequest request, Customer customer, String event)
      throws MetException {
    throw new UnsupportedOperationException("CustomerService.setCustomerData");
  }

  /**
   * Check whether the session is being used for another customer and, if so, send the session-swap alert
   * mail.
   */
  public void sessionExists(HttpSession session) throws MetException {
    throw new UnsupportedOperationException("CustomerService.sessionExists");
  }

  /**
   * Return non-zero when the major group is an LMG group, 0 otherwise.
   */
  public int CheckIfLMGgroup(String majorGroupId) throws MetException {
    throw new UnsupportedOperationException("CustomerService.CheckIfLMGgroup");
  }

  /**
   * Return the customer's major group, or null.
   */
  public MajorGroup findCustomerMajorGroup(Customer customer) throws MetException {
    throw new UnsupportedOperationException("CustomerService.findCustomerMajorGroup");
  }

  /**
   * Return the branch row (with its description), or null.
   */
  public Branch findBranch(String pillarId, String stateId, String branchId) throws MetException {
    throw new UnsupportedOperationException("CustomerService.findBranch");
  }

  /**
   * Load a customer by key, or return null.
   */
  public Customer findCustomer(PillarId pillarId, CustomerId customerId, StateId stateId)
      throws MetException {
    throw new UnsupportedOperationException("CustomerService.findCustomer");
  }

  /**
   * Load the customer's web profile, or return null.
   */
  public CustomerProfile findCustomerProfile(PillarId pillarId, StateId stateId, CustomerId customerId)
      throws MetException {
    throw new UnsupportedOperationException("CustomerService.findCustomerProfile");
  }

  /**
   * Say whether the password (temporary or expired) or the e-mail (missing) must be changed after login.
   */
  public CustomerUpdateSpec getCustomerUpdateSpec(Customer customer) throws MetException {
    throw new UnsupportedOperationException("CustomerService.getCustomerUpdateSpec");
  }

  /**
   * Say whether the customer has completed the POS-system survey.
   */
  public SurveyFlag hasDoneSurvey(CustomerId customerId, StateId stateId) throws MetException {
    throw new UnsupportedOperationException("CustomerService.hasDoneSurvey");
  }

  /**
   * Register an existing trade customer for web access: create the profile and mail a new password; errors
   * go into the messages.
   */
  public ServiceResult registerCustomer(PillarId pillarId, CustomerId customerId, StateId stateId,
      Phone phone, Fax fax, Email email, EmailAR emailAR, ContactPerson contactPerson) throws MetException {
    throw new UnsupportedOperationException("CustomerService.registerCustomer");
  }

  /**
   * Forgotten password: check the e-mail against the profile, set a new random password and mail it; errors
   * go into the messages.
   */
  public ServiceResult generateCustomerPassword(PillarId pillarId, CustomerId customerId, StateId stateId,
      Email email) throws MetException {
    throw new UnsupportedOperationException("CustomerService.generateCustomerPassword");
  }

  /**
   * Check the current password and that new equals confirmed, then store it and clear "requires update";
   * errors go into the messages.
   */
  public ServiceResult updateCustomerPassword(Customer customer, Password password, NewPassword newPassword,
      ConfirmedPassword confirmedPassword) throws MetException {
    throw new UnsupportedOperationException("CustomerService.updateCustomerPassword");
  }

  /**
   * Save the e-mail; getObject() is the updated CustomerProfile.
   */
  public ServiceResult updateCustomerEmail(Customer customer, Email email) throws MetException {
    throw new UnsupportedOperationException("CustomerService.updateCustomerEmail");
  }

  /**
   * Save the e-mail, the fax and (when not null) the accounts-receivable e-mail; getObject() is the updated
   * CustomerProfile.
   */
  public ServiceResult updateContactDetails(Customer customer, Email email, Fax fax, EmailAR emailAR,
      boolean fromWebPage) throws MetException {
    throw new UnsupportedOperationException("CustomerService.updateContactDetails");
  }

  /**
   * Save the accounts-receivable e-mail and its update date; getObject() is the updated CustomerProfile.
   */
  public ServiceResult updateEmailAR(Customer customer, EmailAR emailAR, boolean fromWebPage)
      throws MetException {
    throw new UnsupportedOperationException("CustomerService.updateEmailAR");
  }

  /**
   * Record the customer's PPP-registration agreement; getObject() is the updated CustomerProfile.
   */
  public ServiceResult updateCustomerPPPRegistrationDetails(Customer customer, Agree agree)
      throws MetException {
    throw new UnsupportedOperationException("CustomerService.updateCustomerPPPRegistrationDetails");
  }

  /**
   * Flip and save the profile's info flag.
   */
  public void toggleInfo(Customer customer) throws MetException {
    throw new UnsupportedOperationException("CustomerService.toggleInfo");
  }

  /**
   * Flip and save the profile's tutorial flag.
   */
  public void toggleTutorial(Customer customer) throws MetException {
    throw new UnsupportedOperationException("CustomerService.toggleTutorial");
  }
}
