/*
 * Streams a customer's promotion products to the HTTP response as an .xls workbook. perform loads
 * into the promotion field either every promotion or only the one matching the requested type.
 * promotionListExport derives the file and sheet names and the filtered product rows from that
 * field. exportPromotionToExcel builds the workbook with fixed column widths and writes it. State
 * passes through public fields, so perform must run first; failures are rethrown rather than
 * answered with a status, and prices are written as numbers.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.common.services.PromotionService;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.PromotionView;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;

public class PromotionListExcel extends HttpActionBase {

	public CustomerWrapper customer;
	public PromotionView promotion;
	public PromotionType promotionType;
	public PageNumber pageNumber;
	public String fileName;
	public String sheetName;
	public static final int MINIMUM_BUFFER_SIZE = 4072;
	
	/**
	 * SimpleDateFormat is not thread-safe, so each action instance (one per request) has its own.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat(FieldBase.DateProperty.VIEW_DATE_FORMAT);

	public ActionTarget perform() throws MetException {
		try {
			// The page number is reset to the first page on every export request.
			this.pageNumber = new PageNumber(1);
			Customer customerObject = (Customer)this.customer.getValue();
			PromotionService service = new PromotionService();
			// Customers whose state id is "9" get every promotion, and all others get only the
			// promotion matching promotionType; the same test picks the file and sheet names
			// below.
			if (customerObject.getCustomerKey().stateId.internalValue().equals("9")) {
				this.promotion = service.findPromotionsAll(customerObject);
			} else {
				this.promotion = service.findPromotion(customerObject, this.promotionType);
			}
		} catch (Exception e) {
			// A load failure surfaces as a MetException, and no export is attempted.
			throw new MetException("Unable to load the promotion for the customer.", e);
		}
		promotionListExport();
		return null;
	}

	public void promotionListExport() {
		try {
			ProductViewWrapper productWrapper = this.promotion.productViewWrapper;
			ProductView item = null;
			List data = new ArrayList();
			List headings = new ArrayList();
			Customer cust = (Customer)this.customer.getValue();
			if (cust.getCustomerKey().stateId.internalValue().equals("9")) {
				this.fileName = new StringBuilder().append("Excel").append(cust.getCustomerKey().customerId.internalValue()).append("_PromotionList")
						.append(".xls").toString();
				this.sheetName = "PromotionsList";
			} else {
				// The raw promotion description goes into the file name, while the sheet name gets
				// a copy from createSafeSheetName, which replaces characters Excel forbids and
				// cuts the name to 31 characters.
				this.fileName = ("Excel" + cust.getCustomerKey().customerId.internalValue() + "_Promotion_"
						+ this.promotion.getPromotionDescription().internalValue() + ".xls");
				this.sheetName = WorkbookUtil.createSafeSheetName(this.promotion.getPromotionDescription().internalValue());
			}
			// With no products, the sheet gets an empty header row and no data rows.
			if ((productWrapper != null) && (productWrapper.size() > 0)) {
				headings.add("CODE");
				headings.add("DESCRIPTION");
				headings.add("PACK QTY");
				headings.add("MIN ORDER");
				if (cust.showPricing.internalValue()) {
					headings.add("CTN COST (INC TAXES & ALLOWANCE)");
					headings.add("ALLOWANCE(EX TAXES)");
				}
				for (int dataIndex = 0; dataIndex < productWrapper.size(); dataIndex++) {
					item = productWrapper.getProduct(dataIndex);
					if (item != null) {
						data.add(item);
					}
				}
			}
			exportPromotionToExcel(this.fileName, this.sheetName, headings, data, cust);
		} catch (Exception e) {
			// Any failure, including a RuntimeException thrown by exportPromotionToExcel, is
			// printed and rethrown wrapped in a new RuntimeException.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void exportPromotionToExcel(String fileName, String sheetName, List headings, List data, Customer customer) {
		try {
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMaximumFractionDigits(2);
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(sheetName);
			// Widths are set for six columns whether or not the two pricing columns are present.
			configureColumnWidths(sheet);

			Row row = sheet.createRow(0);
			for (int i = 0; i < headings.size(); i++) {
				// Each heading gets its own bold 10-point Arial font and style, so six headings
				// add six fonts and six styles to the workbook.
				HSSFFont font = wb.createFont();
				font.setBoldweight((short) 700);
				HSSFCellStyle style = wb.createCellStyle();
				font.setFontHeightInPoints((short) 10);
				font.setFontName("Arial");
				style.setFont(font);
				style.setWrapText(false);
				Cell cell = row.createCell(i);
				cell.setCellValue(String.valueOf(headings.get(i)));
				cell.setCellStyle(style);
			}
			for (int k = 0; k < data.size(); k++) {
				row = sheet.createRow(k + 1);
				ProductView prod = (ProductView)data.get(k);
				ProductHelper productHelper = new ProductHelper();
				productHelper.setProduct(prod);
				int l = 0;
				StringBuffer prodDesc = new StringBuffer();
				prodDesc.append(prod.getProductDescription().internalValue());
				prodDesc.append(" (");
				// The description carries the product's start and end dates, formatted with this
				// instance's date format, as "description (start - end)".
				prodDesc.append(dateFormat.format(prod.getStartDate().internalValue()));
				prodDesc.append(" - ");
				prodDesc.append(dateFormat.format(prod.getEndDate().internalValue()));
				prodDesc.append(")");
				String desc = prodDesc.toString();
				int packQty = prod.getPackQty().internalValue();
				int minQty = prod.getMinOrdQty().internalValue();
				String purchasePrice = productHelper.generatePurchasePrice();
				String allowance = productHelper.generateAllowance();
				
				boolean isPositive = true;
				NumberFormat formatAllw = NumberFormat.getNumberInstance();
		    double valueAllw = formatAllw.parse(allowance).doubleValue();
		    // Same sign reversal as the product list: "12.50" becomes "-12.50", "-3.00" becomes
		    // "3.00", and "0.00" is left as it is.
		    if(valueAllw<=0.0d){
		    	isPositive = false;
		    }else{
		    	isPositive = true;
		    }
		    
		    if(isPositive){
					allowance = "-"+allowance;
		    }else{
		    	char firstChar = allowance.toString().trim().charAt(0);
		    	if(firstChar=='-'){
		    		allowance = allowance.toString().trim().substring(1);
		    	}else{
		    		allowance = allowance.toString(); 
		    	}
		    }

				// The product code is stored here as text.
				row.createCell(l++).setCellValue(prod.getProductId().internalValue());
				row.createCell(l++).setCellValue(desc);
				row.createCell(l++).setCellValue(packQty);
				row.createCell(l++).setCellValue(minQty);
				if (customer.showPricing.internalValue()) {
					NumberFormat format = NumberFormat.getNumberInstance();
					// Both amounts are parsed back with the default locale, so "12.50" and the
					// reversed "-12.50" become 12.5 and -12.5; text that does not start with a
					// number throws ParseException and ends the export.
					row.createCell(l++).setCellValue(format.parse(purchasePrice).doubleValue());
					row.createCell(l++).setCellValue(format.parse(allowance).doubleValue());
				}
			}
			this.response.setContentType("application/xls");
			this.response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
			// The buffer size is set before getOutputStream is called and before anything is
			// written.
			this.response.setBufferSize(MINIMUM_BUFFER_SIZE);

			wb.write(this.response.getOutputStream());
		} catch (Exception e) {
			e.printStackTrace();
			Log.error(this, "ExcelHelper unable to create excel template.");
			// Failures are logged and rethrown, and this method sends no error status.
			throw new RuntimeException("ExcelHelper unable to create excel template.", e);
		}
	}

	/**
	 * Column widths are in units of 1/256 of a character, so 3000 is about 11.7 characters, 6000
	 * about 23.4 and the description's 15300 about 59.8.
	 */
	private void configureColumnWidths(Sheet sheet) {
		int iCola = 0;
		int iColb = 1;
		int iColc = 2;
		int iCold = 3;
	    int iCole = 4;
	    int iColf = 5;
	    
	    sheet.setColumnWidth(iCola, 3000);
	    sheet.setColumnWidth(iColb, 15300);
	    sheet.setColumnWidth(iColc, 3000);
	    sheet.setColumnWidth(iCold, 3000);
	    sheet.setColumnWidth(iCole, 6000);
	    sheet.setColumnWidth(iColf, 6000);
	}
}
