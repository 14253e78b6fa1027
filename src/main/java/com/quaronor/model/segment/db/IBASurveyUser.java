package com.quaronor.model.segment.db;

import com.quaronor.model.field.IBASurveyUserPassword;

/**
 * A user of the rewards survey site, with the user's password.
 */
public class IBASurveyUser extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * The only column here; this class defines no key class.
   */
  public IBASurveyUserPassword ibaSurveyUserPassword = new IBASurveyUserPassword();

  public IBASurveyUser() {
  }
}
