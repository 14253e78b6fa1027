/*
 * Writes the script header that loads the collapsible menu library and creates the JavaScript
 * collapse object sized to the item type list. It must come before the ItemTypeMenuTag output,
 * which writes collapse.divStart and toggles blocks by index on that object. When no list is set
 * the tag writes nothing.
 */
package com.quaronor.alm.tags;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ItemTypeMenuHeaderScriptTag extends TagSupport {

	/**
	 * Only its size is used here; one menu block is created per element plus one trailing block.
	 */
	private List itemTypesData;
	private String widthPos;
	private String heightPos;
	
	public static final String DEFAULT_X_POS = "203";
	public static final String DEFAULT_Y_POS = "220";

	public int doEndTag() throws JspException {
		
		if (itemTypesData != null) {


			try {
				try {
					// Parsed only to validate; a null or non-numeric value falls back to the
					// default, and the resulting string is written unchanged into the script.
					Integer.parseInt(heightPos);
				}
				catch (NumberFormatException nfe) {
					heightPos = DEFAULT_Y_POS;
				}

				try {
					Integer.parseInt(widthPos);
				}
				catch (NumberFormatException nfe) {
					widthPos = DEFAULT_X_POS;
				}

				JspWriter out = pageContext.getOut();


				out.println("<SCRIPT language=JavaScript src=\"media/js/dynlayer.js\"></SCRIPT>");
				out.println("<SCRIPT language=JavaScript src=\"media/js/dynlayer-glide.js\"></SCRIPT>");
				out.println("<SCRIPT language=JavaScript src=\"media/js/dynlayer-common.js\"></SCRIPT>");
				out.println("<SCRIPT language=JavaScript src=\"media/js/collapsemenu.js\"></SCRIPT>");
				out.println("<SCRIPT language=JavaScript>");
				out.println("<!--");
				out.println("onload = init");
				out.println("function init() {");
				out.println("\tcollapse.activate();");
				out.println("}");
				// For example, three item types with both positions unset give
				// CollapseMenu(0,220,203,4,'collapseMenu'); the fourth block matches the trailing
				// block that ItemTypeMenuTag writes at index size.
				out.println("collapse = new CollapseMenu(0," + heightPos +"," + widthPos + "," + (itemTypesData.size() + 1) + ",'collapseMenu')");
				out.println("if (navigator.appName == \"Netscape\") { ");
				out.println("\tcollapse.openStyle = \"slide\";");
				out.println("}");
				out.println("collapse.bgColor = '#000066'");
				out.println("collapse.build()");
				out.println("writeCSS(");
				out.println("\tcollapse.css");
				out.println(")");
				out.println("//-->");
				out.println("</SCRIPT>");  
			}
			catch (Exception ex) {
				throw new JspTagException(ex.getMessage());
			}
		}
		
		return EVAL_PAGE;
	}

	
	
	public List getItemTypesData() {
		return itemTypesData;
	}

	public void setItemTypesData(List itemTypesData) {
		this.itemTypesData = itemTypesData;
	}



	public String getWidthPos() {
		return widthPos;
	}

	public void setWidthPos(String pos) {
		this.widthPos = pos;
	}

	public String getHeightPos() {
		return heightPos;
	}

	public void setHeightPos(String pos) {
		this.heightPos = pos;
	}

}
