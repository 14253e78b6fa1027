/*
 * Resolves which SiteContext serves a request by matching the request's server name against each
 * registered context's recognition string, and offers static shortcuts that resolve the context
 * and return one of its values. Contexts enter a static list through registerContext, which
 * SiteContextBase calls from its constructors, and successful matches are cached per lower-cased
 * server name in a second static map. Names that match nothing fall back to SiteContexts.ALM and
 * are not cached.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SiteContextManager
{
    /**
     * Created on first registration and kept in registration order, which decides the winner when
     * several recognition strings match one server name.
     */
    private static List contexts;
    /**
     * Maps a lower-cased server name to the context it resolved to; reads and writes synchronize
     * on the map itself.
     */
    private static HashMap contextsPerServerName = new HashMap();

    public static void registerContext(SiteContext context)
    {
        if (contexts == null)
            contexts = new ArrayList();
        contexts.add(context);
    }
    
    private static SiteContext getDefaultContext()
    {
        return SiteContexts.ALM;
    }
    
    public static void registerContextForUser(HttpServletRequest request, HttpServletResponse response, SiteContext context)
    {
    }
    
    /**
     * Each getter below resolves the context afresh through getContextForUser and delegates to it;
     * this one returns null for contexts built without an application form.
     */
    public static ActionTarget getApplicationFormTarget(HttpServletRequest request)
    {
        return getContextForUser(request).getApplicationFormTarget();
    }
    
    public static String getCompanyName(HttpServletRequest request)
    {
        return getContextForUser(request).getCompanyName();
    }
    
    public static ActionTarget getIndexPageTarget(HttpServletRequest request)
    {
        return getContextForUser(request).getIndexPageTarget();
    }
    
    public static ActionTarget getIndexPageTarget(HttpServletRequest request, String context, String subContext, String sideContext)
    {
        return getContextForUser(request).getIndexPageTarget(context, subContext, sideContext);
    }
    
    public static ActionTarget getIndexPageTarget(HttpServletRequest request, String context, String subContext)
    {
        return getContextForUser(request).getIndexPageTarget(context, subContext);
    }
    
    public static ActionTarget getIndexPageTarget(HttpServletRequest request, String context)
    {
        return getContextForUser(request).getIndexPageTarget(context);
    }
    
    public static String getShortCompanyName(HttpServletRequest request)
    {
        return getContextForUser(request).getShortCompanyName();
    }
    
    public static ActionTarget getSmallLogoPageTarget(HttpServletRequest request)
    {
        return getContextForUser(request).getSmallLogoPageTarget();
    }
    
    public static String getCustomerServiceEmailAddress(HttpServletRequest request)
    {
        return getContextForUser(request).getCustomerServiceEmailAddress();
    }
    
    public static String getCustomerServicePhoneNumber(HttpServletRequest request)
    {
        return getContextForUser(request).getCustomerServicePhoneNumber();
    }
    
    public static SiteContext getContextForUser(HttpServletRequest request)
    {
        // Lower-casing here and on the recognition string makes matching case-insensitive and
        // keeps one cache entry per name whatever its case.
        String serverName = request.getServerName().toLowerCase();
        SiteContext context;
        synchronized (contextsPerServerName)
        {
            context = (SiteContext) contextsPerServerName.get(serverName);
        }
        
        if (context != null)
            return context;
        
        // The list exists only once some SiteContextBase has been constructed, so this loop relies
        // on registration having happened before the first lookup.
        Iterator contextsIterator = contexts.iterator();
        while (contextsIterator.hasNext())
        {
            context = (SiteContext)contextsIterator.next();
            if (serverName.indexOf(context.getServerNameRecognitionString().toLowerCase()) != -1)
            {
                synchronized (contextsPerServerName)
                {
                    contextsPerServerName.put(serverName, context);
                }
                Log.info(SiteContextManager.class, "Associating Site Context: " + serverName + " -> " + context.getCompanyName());
                return context;
            }
        }            
        // An unmatched name is left out of the cache, so every later request for it scans the list
        // again.
        return getDefaultContext();
    }
}
