/*
 * Describes one branded site: its company names, the targets for its logo, index page and
 * application form, its customer service contacts, and the string used to recognise its server
 * name.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.core.mvc.ui.ActionTarget;

public interface SiteContext 
{   
    
    public String getShortCompanyName();
    public String getCompanyName();
    public ActionTarget getApplicationFormTarget();
    public ActionTarget getSmallLogoPageTarget();
    public ActionTarget getIndexPageTarget();
    public ActionTarget getIndexPageTarget(String context);
    public ActionTarget getIndexPageTarget(String context, String subContext);
    public ActionTarget getIndexPageTarget(String context, String subContext, String sideContext);
    
    public String getCustomerServiceEmailAddress();
    public String getCustomerServicePhoneNumber();
    
    /**
     * SiteContextManager matches this as a case-insensitive substring of the request's server
     * name.
     */
    public String getServerNameRecognitionString();
}
