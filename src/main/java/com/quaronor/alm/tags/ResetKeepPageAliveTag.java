/*
 * Starts a new keep-alive period for KeepPageAliveTag and logs the reset with whichever customer
 * or supplier rep is in the session. The next KeepPageAliveTag request raises the count to 1 and
 * uses the stored start time to spread its remaining refreshes over the time left. MAX_REFRESH_NO
 * is left as is, so a limit already stored in the session keeps applying.
 */
package com.quaronor.alm.tags;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Resets the page refresh count to 0 and records the refresh start time so that
 * keep alive can time out a page later.
 */
public class ResetKeepPageAliveTag extends TagSupport 
{
  /**
   * Read by KeepPageAliveTag as a Long holding epoch milliseconds.
   */
  public static String REFRESH_START_TIME = "REFRESH_START_TIME";
  
	public int doStartTag() throws JspException 
 	{
			HttpSession session = pageContext.getSession();
			
      // The start time is written on every pass, so the keep-alive window is measured from the
      // most recent page that uses this tag.
      session.setAttribute(REFRESH_START_TIME,new Long(System.currentTimeMillis()));
      
			//Set this to 0 because we have just done something other than refresh the page 
			session.setAttribute(KeepPageAliveTag.KEEP_PAGE_ALIVE,new Integer(0));	

      String customerStr = null;
      Customer customer = null;
      CustomerWrapper customerWrapper = null;
      // Customer and supplier rep keys are used only to build the log suffix; either part is left
      // out when its wrapper or value is missing.
      if(session.getAttribute("CustomerWrapper") != null)
      {
        customerWrapper = (CustomerWrapper)session.getAttribute("CustomerWrapper");
      }
      
      customerStr = "";
      
      if(customerWrapper != null)
      {
        customer = (Customer)customerWrapper.getValue();
        if(customer!=null)
        {
          customerStr = customer.getCustomerKey().customerId.internalValue() +
                              " " + customer.getCustomerKey().stateId.getShortName();
        }
      }
      
      String suppRepStr = null;
      SuppRepLoggedInWrapper suppRepLoggedInWrapper = null;
      
      if(session.getAttribute("SuppRepLoggedInWrapper") != null)
      {
        suppRepLoggedInWrapper =  
                   (SuppRepLoggedInWrapper)session.getAttribute("SuppRepLoggedInWrapper");
      }
      
      SupplierRep supplierRep = null;
      suppRepStr = "";
      if(suppRepLoggedInWrapper != null)
      {
        supplierRep = (SupplierRep)suppRepLoggedInWrapper.getValue();
        if(supplierRep!=null)
        {
          suppRepStr = supplierRep.getSupplierRepKey().supplierRepId.internalValue() +
                              " " + supplierRep.getSupplierRepKey().stateId.getShortName();
        }
      }
    
      StringBuffer logStr = new StringBuffer("");
      
      if(customerStr!=null && !customerStr.equals(""))
      {
        logStr.append(" for Customer ");
        logStr.append(customerStr);
      }
      if(suppRepStr!=null && !suppRepStr.equals(""))
      {
        logStr.append(" for Supplier ");
        logStr.append(suppRepStr);
      }
      
			// Reads back the count just written, so it shows 0 for this request.
			Log.debug(this,"############### ResetKeepPageAliveTag: Reset Refresh Count =" + 
                      ((Integer)session.getAttribute(KeepPageAliveTag.KEEP_PAGE_ALIVE)).intValue()+
                      logStr.toString());
               
			// The body is always included; the tag only changes session state and logs.
			return EVAL_BODY_INCLUDE;
  }
}
