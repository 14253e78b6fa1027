package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBASurveyEmail;
import com.quaronor.model.field.IBASurveyUserName;
import com.quaronor.model.field.IBASurveyUserPassword;
import com.quaronor.model.field.IBAUserConfirmedPassword;
import com.quaronor.model.field.IBAUserNewPassword;
import com.quaronor.model.segment.db.IBASurveyUser;
import com.quaronor.service.ServiceResult;

import java.util.List;

/**
 * Looks after the survey users of the rewards programme: access, login details, passwords, report
 * links and results.
 */
public class IBASurveyService {

  /**
   * Creates the service.
   */
  public IBASurveyService() {
  }

  /**
   * Return 1 when the user may open the survey, else 0.
   */
  public int findIBASurveyAccessControl(IBASurveyUserName userName) throws MetException {
    throw new UnsupportedOperationException("IBASurveyService.findIBASurveyAccessControl");
  }

  /**
   * Return the survey user row, or null.
   */
  public IBASurveyUser getIBASurveyUserDetails(IBASurveyUserName userName) throws MetException {
    throw new UnsupportedOperationException("IBASurveyService.getIBASurveyUserDetails");
  }

  /**
   * Return the user's report links and stored procedures (IBASurveyDetail).
   */
  public List getIBASurveyLinks(IBASurveyUserName userName) throws MetException {
    throw new UnsupportedOperationException("IBASurveyService.getIBASurveyLinks");
  }

  /**
   * Return the survey results.
   */
  public List getIBASurveyResults() throws MetException {
    throw new UnsupportedOperationException("IBASurveyService.getIBASurveyResults");
  }

  /**
   * Check the current password and that new equals confirmed, then store the new one hashed; errors go into
   * the messages.
   */
  public ServiceResult updateIBASurveyUserPassword(String userName, IBASurveyUserPassword password,
      IBAUserNewPassword newPassword, IBAUserConfirmedPassword confirmedPassword) throws MetException {
    throw new UnsupportedOperationException("IBASurveyService.updateIBASurveyUserPassword");
  }

  /**
   * Forgotten password: check the e-mail, reset the password and mail it; errors go into the messages.
   */
  public ServiceResult generateSurveyCustomerPassword(IBASurveyUserName userName, IBASurveyEmail email)
      throws MetException {
    throw new UnsupportedOperationException("IBASurveyService.generateSurveyCustomerPassword");
  }
}
