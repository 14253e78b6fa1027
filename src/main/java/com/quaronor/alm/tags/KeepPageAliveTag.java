/*
 * Keeps a page alive by writing a meta refresh and counting refreshes in the session, and logs the
 * user out once the count reaches a limit. The count, the limit and the chosen interval live in
 * session attributes; ResetKeepPageAliveTag sets the count to zero and records a start time, and
 * the first refresh after that recomputes the interval so the remaining refreshes spread over the
 * time left. On logout the session is invalidated, the request is forwarded to the timeout page,
 * and doEndTag skips the rest of the page.
 */
package com.quaronor.alm.tags;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.util.system.Log;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class KeepPageAliveTag extends TagSupport 
{
  /**
   * Session attribute names; KEEP_PAGE_ALIVE holds the refresh count, MAX_REFRESH_NO the limit and
   * REFRESH_TIME the last interval in seconds as a string.
   */
  public static String KEEP_PAGE_ALIVE = "KEEP_PAGE_ALIVE";
  public static String REFRESH_TIME  = "REFRESH_TIME";
  public static String MAX_REFRESH_NO = "MAX_REFRESH_NO";
  /**
   * 28800 seconds is 8 hours, and 28800 / 600 gives 48 refreshes by default.
   */
  public static int DEFAULT_MAX_KEEP_ALIVE_SECS  = 28800; //= 480 Mins = 8hrs

  private String refreshInterval = null;
  private String maxKeepAliveSecs = null;
  /**
   * Carries the logout decision from doStartTag to doEndTag.
   */
  private boolean loggedOut = false;
  
  public int doStartTag() throws JspException 
  {
		HttpSession session = pageContext.getSession();
		
		Integer refreshesThisSession = (Integer)session.getAttribute(KEEP_PAGE_ALIVE);			

    Integer maxRefreshNumber = (Integer)session.getAttribute(MAX_REFRESH_NO);

    String customerStr = null;
    Customer customer = null;
    CustomerWrapper customerWrapper = null;
    // The customer and supplier rep keys only build a suffix for the debug log line.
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

    int refreshSecs = 600; //=10mins
    int maxKeepAliveInt = DEFAULT_MAX_KEEP_ALIVE_SECS;
    int maxOccursInt = DEFAULT_MAX_KEEP_ALIVE_SECS / refreshSecs;
    
    try
    {
      // Parsed in order, so a valid interval with a bad maximum keeps the parsed interval but the
      // default maximum and the default limit of 48.
      refreshSecs = Integer.parseInt(refreshInterval);
      maxKeepAliveInt = Integer.parseInt(maxKeepAliveSecs);
      // A zero interval leaves the limit at 48 and stores nothing; for example "300" and "3600"
      // give 3600 / 300 = 12 refreshes.
      if(refreshSecs!=0)
      {
        maxOccursInt = maxKeepAliveInt / refreshSecs;
        // Only the first computed limit is stored; later requests with other attribute values
        // still use the stored one.
        if(maxRefreshNumber == null)
        {
          session.setAttribute(MAX_REFRESH_NO,new Integer(maxOccursInt));
        }
      }
    } catch(NumberFormatException nfe) 
    {
      //keep the default values
    }
    
    boolean logout = false;

    Integer storedMaxRefreshNumber = (Integer)session.getAttribute(MAX_REFRESH_NO);
    if(storedMaxRefreshNumber != null)
    {
      maxOccursInt = storedMaxRefreshNumber.intValue();
    }
    
    //Increment the count of times in this session the keep page alive has occurred
    if(refreshesThisSession == null)
    {
      // Without a prior reset the first visit starts at 0, so the interval is not recomputed until
      // the next refresh brings the count to 1.
      refreshesThisSession = new Integer(0);
			session.setAttribute(KEEP_PAGE_ALIVE,refreshesThisSession);	
    }
    else
    {
      refreshesThisSession = new Integer(1 + refreshesThisSession.intValue());
			session.setAttribute(KEEP_PAGE_ALIVE,refreshesThisSession);						
    }
    //Get the latest count of times in this session the keep page alive has occurred
		refreshesThisSession = (Integer)session.getAttribute(KEEP_PAGE_ALIVE);		
      
    // Only at count 1 is the interval recomputed; later refreshes go back to the interval from the
    // tag attribute.
    if(refreshesThisSession.intValue() == 1)
    {
      long startTime = System.currentTimeMillis();
      
      if(session.getAttribute(ResetKeepPageAliveTag.REFRESH_START_TIME)!=null)
      {
        startTime = ((Long)session.getAttribute( 
                                      ResetKeepPageAliveTag.REFRESH_START_TIME)).longValue();
      }
      
      long currentTime = System.currentTimeMillis();

      // The millisecond difference is divided as a long, so elapsed time is truncated to whole
      // seconds before rounding.
      float timeElapsed = (currentTime - startTime)/1000;

      int timeLeftInSecs = maxKeepAliveInt - Math.round(timeElapsed);

      // With a 3600 second maximum, a limit of 12 and 120 seconds since the reset, 3480 seconds
      // remain over 11 refreshes, giving 3480 / 11 = 316 seconds.
      int refreshCountLeft = maxOccursInt - refreshesThisSession.intValue();
      
      // Integer division again; skipped when no refreshes are left.
      if(refreshCountLeft > 0)
      {
        float newRefreshSecs = timeLeftInSecs/refreshCountLeft;
      
        refreshSecs = Math.round(newRefreshSecs);
      }
    }
    session.setAttribute(REFRESH_TIME,refreshSecs+"");
		
    //How many times should you try to keep the page alive for
    if( refreshesThisSession.intValue() >= maxOccursInt )
    {
      // A limit of 0, as when the maximum is below the interval, logs out on every request.
      logout = true;
    }
      
    Log.debug(this,"############### KeepPageAliveTag: Refresh Count =" +  
                       refreshesThisSession.intValue() + logStr.toString());
			
    //Refresh the page at the set interval and after certain number of times it will
    //logout
    try 
    {
      JspWriter out = pageContext.getOut();			
      
      if(logout)
      {
        //Log user out and redirect user to timeout page
        session.invalidate();
        try
        {
          // A ServletException from the forward is ignored, as is an IOException from the writer;
          // the tag still returns SKIP_BODY.
          pageContext.forward("/timeout.jsp");
        }
        catch(ServletException se)
        {

        }
      }
      else
      {
        //Tell the page to refresh itself after refreshSecs to keep it alive
        out.println("<meta http-equiv='refresh' content='"+refreshSecs+"'>");				
      }      
    }
    catch (IOException ie) 
    {
    }
    loggedOut = logout;
    return logout ? SKIP_BODY : EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException
  {
    // SKIP_PAGE after a logout stops the rest of the page from rendering once the session has been
    // invalidated.
    return loggedOut ? SKIP_PAGE : EVAL_PAGE;
  }
  
  public String getRefreshInterval() {
    return refreshInterval;
  }
  
  public void setRefreshInterval(String refreshInterval) {
    this.refreshInterval = refreshInterval;
  }

  public String getMaxKeepAliveSecs() {
    return maxKeepAliveSecs;
  }
  
  public void setMaxKeepAliveSecs(String maxKeepAliveSecs) {
    this.maxKeepAliveSecs = maxKeepAliveSecs;
  }

}
