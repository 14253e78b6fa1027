/*
 * Loads a customer's TP point details for display. The customer is read from its wrapper and
 * passed to TPPointService.findHopTpPointList, and the result is wrapped into tpPoint for the
 * page. searchContext is set to the product-search label before the point page target is returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.TPPointWrapper;
import com.quaronor.common.services.TPPointService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.TPPointDetail;

public class TPPointDetails extends HttpActionBase
{
   public TPPointWrapper tpPoint;
   public CustomerWrapper customer;
   public SearchContext searchContext;
   
   @Override
   public ActionTarget perform() throws MetException
   {
      try
      {
         Customer customerObject = (Customer) customer.getValue();
         TPPointService TpPointService = new TPPointService();
         // The service takes the whole customer object rather than separate key fields.
         TPPointDetail pointSegment = TpPointService.findHopTpPointList(customerObject);
         tpPoint = new TPPointWrapper(pointSegment);
         // Sets the label of the search context shown with the page.
         searchContext = new SearchContext("Search Products");
      } catch (Exception e) {
         
      }
      
      return Targets.HOP_TP_POINT;
   }
}
