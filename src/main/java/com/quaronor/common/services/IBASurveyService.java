package com.quaronor.common.services;

import com.quaronor.common.message.MessageCodes;
import com.quaronor.config.Config;
import com.quaronor.config.MailConfig;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBASurveyEmail;
import com.quaronor.model.field.IBASurveyUserName;
import com.quaronor.model.field.IBASurveyUserPassword;
import com.quaronor.model.field.IBAUserConfirmedPassword;
import com.quaronor.model.field.IBAUserNewPassword;
import com.quaronor.model.segment.db.IBASurveyDetail;
import com.quaronor.model.segment.db.IBASurveyUser;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.EncryptionUtility;
import com.quaronor.util.RandomStringGenerator;
import com.quaronor.util.system.Log;

import java.util.List;

/**
 * Looks after the survey users of the rewards programme: access, login details, passwords, report
 * links and results.
 */
public class IBASurveyService {

  /**
   * This fragment starts with a space and binds one value, the survey user name.
   */
  private static final String BY_NAME = " FROM IBASURVEYUSER WHERE IBASURVEYUSERNAME = ?";

  /**
   * Creates the service.
   */
  public IBASurveyService() {
  }

  /**
   * Return 1 when the user may open the survey, else 0 (also for an unknown user).
   */
  public int findIBASurveyAccessControl(IBASurveyUserName userName) throws MetException {
    Integer access = DataAccess.queryOne(Integer.class, "SELECT IBASURVEYACCESS" + BY_NAME, userName);
    // Only an access value of exactly 1 opens the survey. A missing user or a null column gives 0.
    return access != null && access.intValue() == 1 ? 1 : 0;
  }

  /**
   * Return the survey user row, or null.
   */
  public IBASurveyUser getIBASurveyUserDetails(IBASurveyUserName userName) throws MetException {
    return DataAccess.queryOne(IBASurveyUser.class, "SELECT *" + BY_NAME, userName);
  }

  /**
   * Return the user's report links (IBASurveyDetail), by report name.
   */
  public List getIBASurveyLinks(IBASurveyUserName userName) throws MetException {
    return DataAccess.query(IBASurveyDetail.class, "SELECT * FROM IBASURVEYDETAIL WHERE IBASURVEYUSERNAME = ?"
        + " ORDER BY IBAREPORTNAME", userName);
  }

  /**
   * Return the survey results (IBASurveyDetail with the response count), by store.
   */
  public List getIBASurveyResults() throws MetException {
    return DataAccess.query(IBASurveyDetail.class, "SELECT * FROM IBASURVEYRESULT ORDER BY IBASURVEYSTOREID");
  }

  /**
   * Check the current password (the temporary one or the user's own) and that new equals confirmed, then
   * store the new one hashed; errors go into the messages.
   */
  public ServiceResult updateIBASurveyUserPassword(String userName, IBASurveyUserPassword password,
      IBAUserNewPassword newPassword, IBAUserConfirmedPassword confirmedPassword) throws MetException {
    ServiceResult result = new ServiceResult();
    IBASurveyUser user = getIBASurveyUserDetails(new IBASurveyUserName(userName));
    String stored = user == null ? null : user.ibaSurveyUserPassword.internalValue();
    // A missing current password is compared as an empty string.
    String current = password == null ? "" : password.internalValue();
    // The current password matches when its hash equals the stored value, or when the stored value
    // is not in hashed form and equals the typed text. The second case is how a temporary password
    // from generateSurveyCustomerPassword is accepted.
    if (stored == null || !(stored.equals(EncryptionUtility.hashWithAlgorithm(current))
        || !EncryptionUtility.isEncrypted(stored) && stored.equals(current))) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, IBASurveyUserPassword.class);
    }
    else if (!FieldUtility.isStringFieldPopulated(newPassword)
        || newPassword.internalValue().length() < Integer.parseInt(Config.MINIMUM_PASSWORD_LENGTH)) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, IBAUserNewPassword.class);
    }
    else if (confirmedPassword == null || !newPassword.internalValue().equals(confirmedPassword.internalValue())) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, IBAUserConfirmedPassword.class);
    }
    else {
      // The new password is stored hashed, so later checks match it through the hash comparison.
      DataAccess.update("UPDATE IBASURVEYUSER SET IBASURVEYUSERPASSWORD = ? WHERE IBASURVEYUSERNAME = ?",
          EncryptionUtility.hashWithAlgorithm(newPassword.internalValue()), userName);
    }
    return result;
  }

  /**
   * Forgotten password: check the e-mail, set a temporary password (the next login must change it) and
   * mail it; errors go into the messages.
   */
  public ServiceResult generateSurveyCustomerPassword(IBASurveyUserName userName, IBASurveyEmail email)
      throws MetException {
    ServiceResult result = new ServiceResult();
    // The e-mail lookup also checks that the user exists. A user whose e-mail column is null is
    // reported as unknown.
    String stored = DataAccess.queryOne(String.class, "SELECT IBASURVEYEMAIL" + BY_NAME, userName);
    if (stored == null) {
      result.addMessage(MessageCodes.IBASURVEYUSER_INVALID, null, IBASurveyUserName.class);
    }
    else if (!FieldUtility.isStringFieldPopulated(email) || !email.internalValue().trim().equalsIgnoreCase(stored)) {
      result.addMessage(MessageCodes.INVALID_EMAIL, null, IBASurveyEmail.class);
    }
    else {
      String password = RandomStringGenerator.generateString(8);
      // The mail is sent before the password is changed. If sending fails, the exception stops the
      // method and the old password stays in place.
      try {
        MailService.send(stored, null, MailConfig.MAIL_FROM, "Rewards survey", "Your survey site password",
            "The password of survey user " + userName + " is now: " + password
            + "\nPlease change it when you next sign in.", "text/plain; charset=UTF-8", null);
      }
      catch (Exception e) {
        throw new MetException("The password mail could not be sent to " + stored, e);
      }
      // The temporary password is stored as mailed, and the plain comparison in
      // updateIBASurveyUserPassword accepts it until the user sets a new one.
      DataAccess.update("UPDATE IBASURVEYUSER SET IBASURVEYUSERPASSWORD = ? WHERE IBASURVEYUSERNAME = ?", password,
          userName);
      Log.info(this, "Survey user " + userName + " was sent a temporary password");
    }
    return result;
  }
}
