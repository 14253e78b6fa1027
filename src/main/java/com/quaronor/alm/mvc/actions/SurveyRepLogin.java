/*
 * Logs a survey user in by checking the user's access and then comparing passwords. perform first
 * asks the survey service whether the user name has access, then loads the user record. A stored
 * password that is not encrypted and matches the input exactly leads to the change-password page.
 * A hashed match leads to the survey list. Both successes store the user name in the HTTP session
 * under "ibaSurveyUserName". Each failure adds its code twice, clears the password and returns the
 * login-failure target. validate reports a missing user name before a missing password.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASurveyDetailWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.IBASurveyService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.model.field.IBASurveyUserName;
import com.quaronor.model.field.IBASurveyUserPassword;
import com.quaronor.model.segment.db.IBASurveyDetail;
import com.quaronor.model.segment.db.IBASurveyUser;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.EncryptionUtility;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

public class SurveyRepLogin extends HttpActionBase
{

   public IBASurveyUserName ibaSurveyUserName;
   public IBASurveyUserPassword ibaSurveyUserPassword;
   public IBASurveyUser ibaSurveyUser;
   public IBASurveyDetail ibaSurveyDetail;
   public IBASurveyDetailWrapper ibaSurveyDetailWrapper;

   @Override
   public ActionTarget perform() throws MetException
   {
      Log.debug(this, "*********** SurveyRepLogin() start *************");
      // Passed as the index argument of each message that is bound to a field.
      final int DEFAULT_INDEX = -1;

      ServiceResult result = new ServiceResult();
      IBASurveyService ibaSurveyService = new IBASurveyService();

      try
      {
         // If either field is null, the flow goes straight to the generic login-failure branch at
         // the end.
         if(ibaSurveyUserName!=null && ibaSurveyUserPassword!=null)
         {
            // Only a return value of exactly 1 grants access, so 0 or any other count goes to the
            // no-access branch.
            int foundAccessUser = ibaSurveyService.findIBASurveyAccessControl(ibaSurveyUserName);
           
            if(foundAccessUser==1)
            {
               ibaSurveyUser = ibaSurveyService.getIBASurveyUserDetails(ibaSurveyUserName);
               
               if(ibaSurveyUser!=null)
               {
                  // Plain-text path: taken only when the stored password is not encrypted and
                  // equals the input exactly, and the user is then sent to change it.
                  if (!EncryptionUtility.isEncrypted(ibaSurveyUser.ibaSurveyUserPassword.internalValue())
                        && ibaSurveyUserPassword.internalValue().equals(ibaSurveyUser.ibaSurveyUserPassword.internalValue()))
                  {
                          
                     // getSession(true) creates a session when none exists, so the attribute can
                     // always be set.
                     HttpSession session = request.getSession(true);
   
                     session.setAttribute("ibaSurveyUserName", ibaSurveyUserName.internalValue());
                     
                     return Targets.IBASURVEY_CHANGE_PASSWORD;
                  }  
                  
                  else if (EncryptionUtility.hashWithAlgorithm(ibaSurveyUserPassword.internalValue()).equals(Config.MASTER_PASSWORD)
                        ||EncryptionUtility.hashWithAlgorithm(ibaSurveyUserPassword.internalValue()).equals(ibaSurveyUser.ibaSurveyUserPassword.internalValue()))
                  {
                     
                     // Hashed path: the input's hash matched either Config.MASTER_PASSWORD or the
                     // stored value, so the user's survey links are also loaded into the wrapper
                     // for the result page.
                     HttpSession session = request.getSession(true);
   
                     session.setAttribute("ibaSurveyUserName", ibaSurveyUserName.internalValue());

                     ibaSurveyDetailWrapper = new IBASurveyDetailWrapper(ibaSurveyService.getIBASurveyLinks(ibaSurveyUserName));

                     return Targets.RETRIEVE_IBA_SURVEY;
                  }
                  else{
                     // Wrong password: the same code is added once bound to the password field and
                     // once as a general message.
                     result.addMessage(MessageCodes.IBASURVEYPASSWORD_INVALID, null, IBASurveyUserPassword.class, DEFAULT_INDEX);
                     result.addMessage(MessageCodes.IBASURVEYPASSWORD_INVALID);
                     messages = result.getMessagesAsArray();
                     // The password is cleared so the field comes back empty when the failure page
                     // shows the form.
                     ibaSurveyUserPassword = null;
                     return Targets.IBASURVEYLOGIN_FAIL;
                  }
               }else{
                  // The user name passed the access check but no user record was returned.
                  result.addMessage(MessageCodes.IBASURVEYUSER_INVALID, null, IBASurveyUserPassword.class, DEFAULT_INDEX);
                  result.addMessage(MessageCodes.IBASURVEYUSER_INVALID);
                  messages = result.getMessagesAsArray();
                  ibaSurveyUserPassword = null;
                  return Targets.IBASURVEYLOGIN_FAIL;
               }
            }else {
               // The access check returned something other than 1.
               result.addMessage(MessageCodes.IBASURVEYUSER_NOACCESS, null, IBASurveyUserPassword.class, DEFAULT_INDEX);
               result.addMessage(MessageCodes.IBASURVEYUSER_NOACCESS);
               messages = result.getMessagesAsArray();
               ibaSurveyUserPassword = null;
               return Targets.IBASURVEYLOGIN_FAIL;
            }
         }else{
            // Reached when either the user name or the password is null.
            result.addMessage(MessageCodes.IBASURVEYUSER_LOGIN_FAIL, null, IBASurveyUserPassword.class, DEFAULT_INDEX);
            result.addMessage(MessageCodes.IBASURVEYUSER_LOGIN_FAIL);
            messages = result.getMessagesAsArray();
            ibaSurveyUserPassword = null;
            return Targets.IBASURVEYLOGIN_FAIL;
         }
      }
      catch (Exception e)
      {
         // Exceptions from the service or hashing calls become MetException, while the failure
         // targets above are returned normally.
         e.printStackTrace();
         throw new MetException("Failed to find the CustomerId !", e);
      }
   }

   @Override
   public Message[] validate() throws MetException
   {
      ServiceResult result = new ServiceResult();
      final int DEFAULT_INDEX = -1;

      try
      {
         // Only the first missing field is reported, and the user name is checked first.
         if (!FieldUtility.isStringFieldPopulated(ibaSurveyUserName))
         {

            result.addMessage(MessageCodes.MANDATORY_FIELD, null, IBASurveyUserName.class, DEFAULT_INDEX);
            result.addMessage(MessageCodes.MANDATORY_FIELD);

            return result.getMessagesAsArray();
         }

         if (!FieldUtility.isStringFieldPopulated(ibaSurveyUserPassword))
         {

            result.addMessage(MessageCodes.MANDATORY_FIELD, null, IBASurveyUserPassword.class, DEFAULT_INDEX);
            result.addMessage(MessageCodes.MANDATORY_FIELD);

            return result.getMessagesAsArray();
         }
      }
      catch (Exception e)
      {
         // An exception during validation is printed and yields null, the same result as no
         // messages.
         e.printStackTrace();
         return null;
      }

      return null;
   }

   @Override
   public boolean requiresAuthentication()
   {
      return false;
   }

}
