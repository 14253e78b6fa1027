/*
 * Shows its body only when PageHelper.isValueTrue reports the showPromotion field as true for the
 * current request; the tag itself writes no output.
 */
package com.quaronor.alm.tags;

import com.quaronor.alm.mvc.FieldMaps;
import com.quaronor.alm.util.ui.PageHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class PromotionTag extends TagSupport {

	public int doStartTag() throws JspException {
		
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		
		if (PageHelper.isValueTrue(request, FieldMaps.showPromotion)) {
			return EVAL_BODY_INCLUDE;
		} else {
		 	return SKIP_BODY;
		}
	}
}
