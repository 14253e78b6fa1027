/*
 * Handles a forgotten-password request for a survey user by passing the submitted user name and
 * email to the survey service, which generates a new password. On an error result its messages go
 * into the inherited messages field and the form target is returned again. Otherwise the
 * confirmation target is returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.common.services.IBASurveyService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBASurveyEmail;
import com.quaronor.model.field.IBASurveyUserName;
import com.quaronor.service.ServiceResult;

public class SurveyForgottenPassword extends HttpActionBase
{

   public IBASurveyUserName ibaSurveyUserName;
   public IBASurveyEmail email;

   @Override
   public ActionTarget perform() throws MetException
   {
      IBASurveyService ibaSurveyService = new IBASurveyService();
      ServiceResult result = ibaSurveyService.generateSurveyCustomerPassword(ibaSurveyUserName, email);
      
      if (result.isInError())
      {
         messages = result.getMessagesAsArray();
         return Targets.IBASURVEY_FORGOTTEN_PWD;
      }
      
      return Targets.IBASURVEY_FORGOTTEN_PWD_CONFIRM;
   }

   @Override
   public boolean requiresAuthentication()
   {
      // Returns false, because the user asking for a new password cannot log in yet.
      return false;
   }
}
