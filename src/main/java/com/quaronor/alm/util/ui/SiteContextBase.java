/*
 * Implements SiteContext as a holder of the values passed to its constructors, wrapping each page
 * path in an ActionTargetBase. Both constructors register the new instance with
 * SiteContextManager, so creating one makes it a candidate for server-name lookup. The one- and
 * two-argument index-page methods pass nulls to the three-argument one, which adds query
 * parameters to the stored index path.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.util.system.Log;
import com.quaronor.util.ui.PageHelper;

public class SiteContextBase implements SiteContext
{
    private String shortName;
    private String name;
    private ActionTarget smallLogoPage;
    private ActionTarget indexPage;
    /**
     * Left null by the constructor without an application form, so getApplicationFormTarget
     * returns null for those contexts.
     */
    private ActionTarget applicationForm;
    private String customerServicePhone;
    private String customerServiceEmail;
    private String serverNameRecognitionString;
    
    public SiteContextBase(String shortName, String name, String smallLogoPage, String indexPage, String applicationForm, String customerServicePhone, String customerServiceEmail, String serverNameRecognitionString)
    {
        this.shortName = shortName;
        this.name = name;
        this.smallLogoPage = new ActionTargetBase(smallLogoPage);
        this.indexPage = new ActionTargetBase(indexPage);
        this.applicationForm = new ActionTargetBase(applicationForm);
        this.customerServicePhone = customerServicePhone;
        this.customerServiceEmail = customerServiceEmail;
        this.serverNameRecognitionString = serverNameRecognitionString;
                
        // Registration comes after every field is set, so the context is complete when the manager
        // first sees it; each construction adds a new entry, even when its values duplicate
        // another context.
        SiteContextManager.registerContext(this);
        Log.info(this, "Creating Site Context: " + name);
    }

    // Site context without an application form
    public SiteContextBase(String shortName, String name, String smallLogoPage, String indexPage, String customerServicePhone, String customerServiceEmail, String serverNameRecognitionString)
    {
        this.shortName = shortName;
        this.name = name;
        this.smallLogoPage = new ActionTargetBase(smallLogoPage);
        this.indexPage = new ActionTargetBase(indexPage);
        this.customerServicePhone = customerServicePhone;
        this.customerServiceEmail = customerServiceEmail;
        this.serverNameRecognitionString = serverNameRecognitionString;
                
        SiteContextManager.registerContext(this);
        Log.info(this, "Creating Site Context: " + name);
    }


    public ActionTarget getApplicationFormTarget()
    {
        return applicationForm;
    }

    public String getCompanyName()
    {
        return name;
    }

    public ActionTarget getIndexPageTarget()
    {
        return indexPage;
    }
    
    public ActionTarget getIndexPageTarget(String context, String subContext, String sideContext)
    {
        // Starts from the stored index path on each call, so indexPage itself is not changed and a
        // fresh ActionTargetBase is returned.
        StringBuffer target = new StringBuffer(indexPage.toString());
        // Each null argument is skipped; only con passes true as the last flag to
        // appendURLParameter, while sub and sd pass false even when con was omitted.
        if (context != null)
            PageHelper.appendURLParameter(target, "con", context, true);
        if (subContext != null)
            PageHelper.appendURLParameter(target, "sub", subContext, false);
        if (sideContext != null)
            PageHelper.appendURLParameter(target, "sd", sideContext, false);
        
        return new ActionTargetBase(target.toString());
    }

    public ActionTarget getIndexPageTarget(String context, String subContext)
    {
        // Delegates with a null sideContext, so no sd parameter is added.
        return getIndexPageTarget(context, subContext, null);
    }

    public ActionTarget getIndexPageTarget(String context)
    {
        // With nulls for both other parts, getIndexPageTarget("x") yields the index path with only
        // the con parameter, set to x.
        return getIndexPageTarget(context, null, null);
    }

    public String getShortCompanyName()
    {
        return shortName;
    }

    public ActionTarget getSmallLogoPageTarget()
    {
        return smallLogoPage;
    }

    public String getCustomerServiceEmailAddress()
    {
        return customerServiceEmail;
    }

    public String getCustomerServicePhoneNumber()
    {
        return customerServicePhone;
    }
    public String getServerNameRecognitionString(){
    	return serverNameRecognitionString;
    	
    }
}
