/*
 * Guards a page on the user's login state: when PageHelper finds no logged-in user, the tag
 * answers with HTTP 408 and stops the page, otherwise the page continues.
 */
package com.quaronor.alm.tags;

import com.quaronor.alm.util.ui.PageHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag causes a 408 timeout error to be returned if the session is invalid.
 */
public class CheckSessionTag extends TagSupport {
	
	public int doEndTag() throws JspException {
		try {
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			if(PageHelper.isUserLoggedIn(request)) {
				return EVAL_PAGE;
			} else {
				HttpServletResponse response = (HttpServletResponse) pageContext.getResponse();
				// sendError commits the response, which is why SKIP_PAGE follows so nothing more
				// is written.
				response.sendError(HttpServletResponse.SC_REQUEST_TIMEOUT);
				return SKIP_PAGE;
			}
		} catch (Exception ex) {
			throw new JspTagException(ex.getMessage());
		}
	}
}
