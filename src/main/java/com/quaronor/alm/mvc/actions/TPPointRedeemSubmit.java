/*
 * Submits a TP point redemption. perform takes the customer and point record from their wrappers,
 * replaces the point total with remainingPoints when one was sent, and saves it. It then emails
 * the redeemed vouchers and quantities to the address in the customer profile, which is found by
 * the pillar, state and customer id in the customer key. A MetException is rethrown as is, and
 * other exceptions are wrapped in RuntimeException.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.TPPointWrapper;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.MailService;
import com.quaronor.common.services.TPPointService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Point;
import com.quaronor.model.field.RedeemQty;
import com.quaronor.model.field.TPVoucherDescription;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.TPPoint;
import com.quaronor.util.system.Log;

public class TPPointRedeemSubmit extends HttpActionBase
{

   public TPPointWrapper tpPoint;
   public CustomerWrapper customer;
   /**
    * Passed together with redeemVouchers to the mail service, and the mail is sent only when both
    * arrays are non-null.
    */
   public RedeemQty[] redeemQtys;
   public TPVoucherDescription[] redeemVouchers;
   /**
    * When null, the stored point total is neither changed nor saved.
    */
   public Point remainingPoints;
   public SearchContext searchContext;

   @Override
   public ActionTarget perform() throws MetException
   {
      Log.debug(this, "*********** TPPointRedeemSubmit.perform() start *************");
      try
      {
         Customer customerObject = (Customer) customer.getValue();
         TPPoint pointsObject = (TPPoint) tpPoint.getValue();
         
         // The new total arrives already computed and is copied without arithmetic, so a
         // remainingPoints of 350 replaces whatever totalPoints held.
         if (remainingPoints != null)
         {
            pointsObject.totalPoints = remainingPoints;
         }
         
         CustomerService customerService = new CustomerService();
         CustomerProfile custProfile = customerService.findCustomerProfile(customerObject.getCustomerKey().pillarId,
                                                                           customerObject.getCustomerKey().stateId,
                                                                           customerObject.getCustomerKey().customerId);

         TPPointService TpPointService = new TPPointService();

         if( remainingPoints != null)
         {
            // Saved only when a new total was supplied, so a submit without remainingPoints can
            // still send the mail.
            TpPointService.updateHopTpCustomerPoint(pointsObject);
         }
         
         MailService mailService = new MailService();
         
         // No mail is sent without vouchers, quantities and a profile, and a missing profile does
         // not undo the point update above.
         if (redeemVouchers != null && redeemQtys != null && custProfile != null)
         {
            mailService.sendMailTPVoucherRedemption(customerObject, custProfile.email, redeemVouchers, redeemQtys);
         }

      }
      catch (Exception e)
      {
         e.printStackTrace();
         // MetException passes through unchanged, and anything else becomes unchecked so it still
         // fits perform's throws clause.
         if (e instanceof MetException)
         {
            throw (MetException) e;
         }
         throw new RuntimeException(e);
      }

      return Targets.HOP_TP_POINT_SUBMIT;
   }

}
