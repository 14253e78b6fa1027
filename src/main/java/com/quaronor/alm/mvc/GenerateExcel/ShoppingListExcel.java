/*
 * Streams a customer's saved shopping template to the HTTP response as an .xls workbook. perform
 * validates the requested shopping list id, loads that list and all of the customer's lists, and
 * then calls shoppingTemplateExport. That method chooses the product query from two view flags and
 * collects the non-null products. exportShoppingTemplate writes a bold header row and one row per
 * product, then sends the workbook. The steps share state through public fields, and both export
 * methods print and swallow their errors.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.DisplaySavedQuantities;
import com.quaronor.alm.mvc.uifields.IsResequenceMode;
import com.quaronor.alm.mvc.uifields.IsSavedSequence;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.ShoppingListWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingTemplateCatalog;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ShoppingTemplateViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ShoppingListExcel extends HttpActionBase {

	public ShoppingListId shoppingListId;
	public CustomerWrapper customer;

	/**
	 * Created up front, so perform can call setValue on these wrappers without a null check.
	 */
	public ShoppingListWrapper shoppingList = new ShoppingListWrapper();
	public IsResequenceMode isResequenceMode;
	public IsSavedSequence isSavedSequence;
	public DisplaySavedQuantities displaySavedQuantities;
	public SearchContext searchContext;
	public ShoppingTemplateCatalog shoppingTemplateCatalog;
	public PageNumber pageNumber;
	public IsSubstitutionMode isSubstitutionMode;
	public Name name;
	public ShoppingListsWrapper shoppingLists = new ShoppingListsWrapper();
	public String fileName;
	public String sheetName;
	public static final int MINIMUM_BUFFER_SIZE = 4072;

	public ActionTarget perform() throws MetException {
		ShoppingListService shoppingListService = new ShoppingListService();

		// The validated id replaces the bound one. When it comes back null, the single list is not
		// loaded and the page, substitution and search fields stay unset, but the customer's list
		// of lists is still loaded and the export still runs.
		this.shoppingListId = shoppingListService.validateShoppingListId((Customer)this.customer.getValue(), this.shoppingListId, this.name);
		if (this.shoppingListId != null) {
			this.shoppingList.setValue(shoppingListService.findShoppingList((Customer)this.customer.getValue(), this.shoppingListId));

			this.pageNumber = new PageNumber(1);

			this.isSubstitutionMode = new IsSubstitutionMode(false);
			this.searchContext = new SearchContext("Saved Shopping Template");
		}
		this.shoppingLists.setValue(shoppingListService.findShoppingLists((Customer)this.customer.getValue()));

		shoppingTemplateExport();

		return null;
	}

	public void shoppingTemplateExport() {
		try {
			ProductView item = null;
			List data = new ArrayList();
			List headings = new ArrayList();
			Customer cust = (Customer)this.customer.getValue();
			// For customer id 123, the file is Excel123.xls and the sheet is named 123.
			this.fileName = ("Excel" + cust.getCustomerKey().customerId.internalValue() + ".xls");
			this.sheetName = cust.getCustomerKey().customerId.internalValue();

			ShoppingListService shoppingListService = new ShoppingListService();

			// The two flags become the last two arguments of findProductsByShoppingList, and a
			// null flag counts as off; for example, a null saved-sequence flag with quantities on
			// gives (false, true).
			if ((this.isSavedSequence != null) && (this.isSavedSequence.internalValue())) {
				if ((this.displaySavedQuantities != null) && (this.displaySavedQuantities.internalValue())) {
					// displaySavedQuantities is replaced with a non-null value that matches the
					// branch taken, so later reads never see null.
					this.displaySavedQuantities = new DisplaySavedQuantities(true);
					this.shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList((Customer)this.customer.getValue(),
							this.shoppingListId, true, true));
				} else {
					this.displaySavedQuantities = new DisplaySavedQuantities(false);
					this.shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList((Customer)this.customer.getValue(),
							this.shoppingListId, true, false));
				}
			} else if ((this.displaySavedQuantities != null) && (this.displaySavedQuantities.internalValue())) {
				this.displaySavedQuantities = new DisplaySavedQuantities(true);
				this.shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList((Customer)this.customer.getValue(),
						this.shoppingListId, false, true));
			} else {
				this.displaySavedQuantities = new DisplaySavedQuantities(false);
				this.shoppingTemplateCatalog = new ShoppingTemplateCatalog(shoppingListService.findProductsByShoppingList((Customer)this.customer.getValue(),
						this.shoppingListId, false, false));
			}
			ShoppingTemplateViewWrapper shoppingTemplateViewWrapper = (ShoppingTemplateViewWrapper)this.shoppingTemplateCatalog.getValue();
			// Headings are added only when there are products, so an empty template yields a sheet
			// with an empty header row.
			if ((shoppingTemplateViewWrapper != null) && (shoppingTemplateViewWrapper.size() > 0)) {
				headings.add("Code");
				headings.add("Description");
				headings.add("Pack Qty");
				headings.add("Min Ord");
				headings.add("Qty Ctns");
				headings.add("Qty Units");
				for (int dataIndex = 0; dataIndex < shoppingTemplateViewWrapper.size(); dataIndex++) {
					item = shoppingTemplateViewWrapper.getProduct(dataIndex);
					if (item != null) {
						data.add(item);
					}
				}
			}
			exportShoppingTemplate(this.fileName, this.sheetName, headings, data);
		} catch (Exception e) {
			// Failures here are only printed; nothing is logged or sent to the client.
			e.printStackTrace();
		}
	}

	public void exportShoppingTemplate(String fileName, String sheetName, List headings, List data) {
		try {
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMaximumFractionDigits(2);
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(sheetName);

			HSSFRow row = sheet.createRow(0);
			for (int i = 0; i < headings.size(); i++) {
				// A fresh bold 12-point Arial font and style is created for every heading cell.
				HSSFFont font = wb.createFont();
				font.setBoldweight((short) 700);
				HSSFCellStyle style = wb.createCellStyle();
				font.setFontHeightInPoints((short) 12);
				font.setFontName("Arial");
				style.setFont(font);
				style.setWrapText(false);
				HSSFCell cell = row.createCell((short) i);
				cell.setCellValue(String.valueOf(headings.get(i)));
				cell.setCellStyle(style);
			}
			// Each row holds one product's code, description, pack quantity and minimum order, in
			// sheet row k+1 below the header.
			for (int k = 0; k < data.size(); k++) {
				row = sheet.createRow((short) (k + 1));
				ProductView prod = (ProductView)data.get(k);
				ProductHelper productHelper = new ProductHelper();
				productHelper.setProduct(prod);
				int l = 0;
				float purchacePrice = prod.getPurchasePrice().internalValue() - productHelper.getUniversalDealIncGSTForProduct().internalValue();
				purchacePrice /= 100.0F;
				int packQty = prod.getPackQty().internalValue();
				int minQty = prod.getMinOrdQty().internalValue();
				String desc = prod.getProductDescription().internalValue();
				row.createCell((short) l++).setCellValue(String.valueOf(prod.getProductId()));
				row.createCell((short) l++).setCellValue(desc);
				row.createCell((short) l++).setCellValue(packQty);
				row.createCell((short) l++).setCellValue(minQty);
			}
			this.response.setContentType("application/xls");
			this.response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
			// The buffer size is set before the output stream is obtained and before anything is
			// written.
			this.response.setBufferSize(MINIMUM_BUFFER_SIZE);

			wb.write(this.response.getOutputStream());
		} catch (Exception e) {
			// Errors are printed and logged but not rethrown, so perform returns normally even
			// when the export fails.
			e.printStackTrace();
			Log.error(this, "ExcelHelper unable to create excel template.");
		}
	}
}
