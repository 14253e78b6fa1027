/*
 * Renders the body of the collapsible item type menu: one block per ItemTypeView with a clickable
 * heading and a table of links to its sub-commodity searches, then a trailing block that wraps the
 * tag body. doStartTag opens the trailing block and doEndTag finishes it, so both rely on the same
 * list, and both write nothing when the list is null. The markup expects the collapse object
 * created by ItemTypeMenuHeaderScriptTag earlier on the page.
 */
package com.quaronor.alm.tags;

import com.quaronor.alm.util.ui.PageHelper;
import com.quaronor.model.segment.ItemTypeView;
import com.quaronor.model.segment.db.SubCommodity;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ItemTypeMenuTag extends TagSupport {

	/**
	 * Elements are cast to ItemTypeView; any other element type fails the cast and surfaces as a
	 * JspTagException.
	 */
	private List itemTypesData;
	
	// When set, selecting a menu closes all the other submenus so that only one
	// is open at a time.
	private static final boolean closeMenusOnSelection = true;

	public int doStartTag() throws JspException {
		
		if (itemTypesData != null) {
			try {
				JspWriter out = pageContext.getOut();
				
				out.println("<script language=\"JavaScript\">");
				out.println("\tdocument.write(collapse.divStart)");
				out.println("</script>");

				List subCommodities = null;
				ItemTypeView itemType = null;
				SubCommodity subCommodity = null;
				SubCommodity.SubCommodityPK subCommodityPK = null;
				String commodityDesc = null;
				
				for (int i=0; i < itemTypesData.size(); i++) {
					itemType = (ItemTypeView) itemTypesData.get(i);
					subCommodities = itemType.getSubCommodities();
					
					// Each block's index i is the same number passed to collapse.toggle and
					// collapse.close below, so the list order sets the block order.
					out.println("<DIV id=collapseMenuBlock" + i + ">");
					out.println("<DIV id=collapseMenuBlock" + i + "Item>");
					
					out.print("&nbsp;&nbsp;&nbsp;<a class=\"text11wb\" href=\"javascript:collapse.toggle(" + i + ")");
					
					// With three item types, the heading for i=1 links to
					// javascript:collapse.toggle(1);collapse.close(0);collapse.close(2).
					if (closeMenusOnSelection) {
						for (int j=0; j < itemTypesData.size(); j++) {
							if (j != i) {
								out.print(";collapse.close(" + j + ")");
							}
						}
					}
					
					out.print("\">");
					out.print(itemType.getItemTypeDescription());
					out.println("</a></DIV>");
					
					out.println("<DIV id=collapseMenuBlock" + i + "Content>");

					// An item type with a null or empty sub-commodity list still gets an empty
					// content block, so the indexes stay aligned.
					if (subCommodities != null && subCommodities.size() > 0) {

						// start the main table
						out.println("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
						out.println("<tr><td><img src=\"media/images/spacers/spacer.gif\" height=\"4\"></td></tr>");

						for (int j=0; j < subCommodities.size(); j++) {
							subCommodity = (SubCommodity) subCommodities.get(j);
							subCommodityPK = (SubCommodity.SubCommodityPK) subCommodity.getKey();
							// String.valueOf turns a null description into the text "null", which
							// is then shown and passed to the search link builder.
							commodityDesc = String.valueOf(subCommodity.subCommodityDescription);
							
							out.println("<tr valign=\"top\"><td>&nbsp;&nbsp;</td><td>&nbsp;<img src=\"media/images/icons/sub_arrow.gif\" width=\"12\" height=\"6\" hspace=\"5\" vspace=\"4\"></td>");
							out.print("<td><a href=\"");
							out.print(PageHelper.generateSubCommoditySearchRef(subCommodityPK.itemTypeId, subCommodityPK.subCommodityId, commodityDesc));
							out.print("\" class=\"text10w\" target=\"content\">");
							out.print(commodityDesc);
							out.println("</a></td></tr>");
						}
						out.println("</table>");
					}
					out.println("</DIV>");
				}
				
				// The trailing block uses index size, one past the last item type; its Item div
				// stays open so the tag body renders inside it.
				out.println("<DIV id=collapseMenuBlock" + itemTypesData.size() + ">");
				out.println("<DIV id=collapseMenuBlock" + itemTypesData.size() + "Item><br>");
			}
			catch (Exception ex) {
				throw new JspTagException(ex.getMessage());
			}
		}
		
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		
		if (itemTypesData != null) {
			try {
				JspWriter out = pageContext.getOut();
				
				// Closes the Item div left open in doStartTag, then adds an empty content block
				// for the trailing index.
				out.println("</DIV>");
				out.println("<DIV id=collapseMenuBlock" + itemTypesData.size() + "Content></DIV>");
				
				out.println("<script language=\"JavaScript\">");
				out.println("\tdocument.write(collapse.divEnd)");
				out.println("</script>");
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
}
