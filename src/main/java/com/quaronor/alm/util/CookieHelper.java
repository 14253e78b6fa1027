/*
 * Reads, writes and expires cookies through the servlet request and response given to its
 * constructors. Lookups and erasure match a cookie by URL-decoding its name from UTF-8 and
 * comparing it exactly. Setting and erasing both use the path "/" plus Config.CONTEXT_ROOT, so a
 * cookie set here can be erased here.
 */
package com.quaronor.alm.util;

import com.quaronor.config.Config;
import com.quaronor.util.system.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * CookieHelper is used to get values of cookie set by browser, and also to set cookie that will send to
 * browser with name and value as parameters
 */
public class CookieHelper
{
    /**
     * Left null by the response-only constructor, so getCookieValue and eraseCookie need a
     * constructor that takes a request.
     */
    private HttpServletRequest request;

    /**
     * Left null by the request-only constructor; setCookie and eraseCookie write through it.
     */
    private HttpServletResponse response;

    public CookieHelper(HttpServletRequest request)
    {
        this.request = request;
    }

    public CookieHelper(HttpServletResponse response)
    {
        this.response = response;
    }

    public CookieHelper(HttpServletRequest request, HttpServletResponse response)
    {
        this.request = request;
        this.response = response;
    }

    public String getCookieValue(String cookieName)
    {
        Cookie[] cookies = this.request.getCookies();
        String value = null;

        // the request carries no cookies at all
        if (cookies == null)
        {
            return value;
        }

        // The loop does not stop at a match, so when several cookie names decode to the same name
        // the last one wins; the value itself is returned without decoding.
        for (Cookie cookie : cookies)
        {
            try
            {
                if (URLDecoder.decode(cookie.getName(), "UTF-8").equals(cookieName))
                {
                    value = cookie.getValue();
                }
            }
            catch (UnsupportedEncodingException e)
            {
                Log.debug(this, "Error during processing cookies:" + e.getMessage());
            }
        }

        return value;
    }

    public void setCookie(String cookieName, String cookieValue)
    {
        Cookie modeCookie = new Cookie(cookieName, cookieValue);
        modeCookie.setPath("/" + Config.CONTEXT_ROOT);
        this.response.addCookie(modeCookie);
    }

    public void eraseCookie(String cookieName)
    {
        Cookie[] cookies = this.request.getCookies();

        // nothing to erase when the request carries no cookies
        if (cookies == null)
        {
            return;
        }

        try
        {
            for (Cookie cookie : cookies)
            {
                if (URLDecoder.decode(cookie.getName(), "UTF-8").equals(cookieName))
                {
                    cookie.setValue("");
                    cookie.setPath("/" + Config.CONTEXT_ROOT);
                    // A max age of 0 with the same path as setCookie tells the browser to delete
                    // the stored cookie; every cookie whose name matches is sent back this way.
                    cookie.setMaxAge(0);
                    this.response.addCookie(cookie);
                }
            }
        }
        catch (UnsupportedEncodingException e)
        {
            Log.debug(this, "Error during processing cookies:" + e.getMessage());
        }
    }
}
