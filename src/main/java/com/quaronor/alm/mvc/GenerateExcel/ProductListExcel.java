/*
 * Streams a customer's product list to the HTTP response as an Excel workbook. perform loads the
 * aggregate product list into the products field. productListExport then sets fileName and
 * sheetName and builds a heading list and a list of non-null rows. exportProductToExcel builds the
 * workbook from those lists and writes it out. The steps share state through public fields, so
 * perform must run first, and the pricing columns appear only when the customer's showPricing flag
 * is set.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.FileType;
import com.quaronor.model.field.ListType;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ProductListExcel extends HttpActionBase {
	public CustomerWrapper customer;
	public ListType listType;
	public ProductViewWrapper products;
	public String fileName;
	public String sheetName;
	/**
	 * Response buffer size, passed to setBufferSize just before the workbook is written.
	 */
	public static final int MINIMUM_BUFFER_SIZE = 4072;
	public FileType fileType;

	public ActionTarget perform() throws MetException {
		try {
			Customer customerObject = (Customer)this.customer.getValue();
			ProductService service = new ProductService();
			// Only the aggregate list type loads products; for any other type the products field
			// keeps whatever value it already held.
			if (listType.internalValue().equals("AggregateProductList")) {
				products = service.findAggregateProductList(customerObject);
			}
		} catch (Exception e) {
			Log.error(this, "ProductListExcel Error loading products: " + e);
			try {
				this.response.sendError(500);
			} catch (IOException e1) {
				Log.error(this, "ProductListExcel: Error sending error response");
			}
			return null;
		}
		productListExport();
		return null;
	}

	private void productListExport() {
		try {
			ProductView item = null;
			List<ProductView> data = new ArrayList();
			List<String> headings = new ArrayList();
			Customer cust = (Customer)this.customer.getValue();
			if (listType.internalValue().equals("AggregateProductList")) {
				// For customer id 123 this gives Excel123_AggregateProductList.xls, and the xlsx
				// branch later appends an x to make .xlsx.
				this.fileName = new StringBuilder().append("Excel").append(cust.getCustomerKey().customerId.internalValue()).append("_AggregateProductList")
						.append(".xls").toString();
				this.sheetName = "AggregateProductList";
			}
			// With no products both lists stay empty, and the export still sends a workbook whose
			// sheet has only an empty header row.
			if ((this.products != null) && (this.products.size() > 0)) {
				headings.add("CODE");
				headings.add("DESCRIPTION");
				headings.add("PACK QTY");
				headings.add("MIN ORDER");
				// The two pricing headings land in columns 4 and 5, the same columns the data rows
				// fill under the same flag.
				if (cust.showPricing.internalValue()) {
					headings.add("CTN COST (INC TAXES & ALLOWANCE)");
					headings.add("ALLOWANCE(EX TAXES)");
				}
				headings.add("QTY CTNS");
				headings.add("QTY UNITS");
				for (int dataIndex = 0; dataIndex < this.products.size(); dataIndex++) {
					item = this.products.getProduct(dataIndex);
					// Null entries are dropped, so sheet rows follow the filtered list rather than
					// wrapper positions.
					if (item != null) {
						data.add(item);
					}
				}
			}
			exportProductToExcel(this.fileName, this.sheetName, headings, data, cust);
		} catch (Exception e) {
			Log.error(this, "ProductListExcel Error during export to excel");
		}
	}

	private void exportProductToExcel(String fileName, String sheetName, List<String> headings, List<ProductView> data, Customer customer) {
		OutputStream out = null;
		try {
			Workbook wb = null;
			// A null fileType, or any value other than xlsx in any letter case, gives the binary
			// .xls format.
			if ((this.fileType != null) && (this.fileType.internalValue().equalsIgnoreCase("xlsx"))) {
				wb = new XSSFWorkbook();
				fileName = fileName + "x";
			} else {
				wb = new HSSFWorkbook();
			}
			Sheet sheet = wb.createSheet(sheetName);
			// One bold 12-point Arial style is shared by every header cell.
			Font font = wb.createFont();
			font.setBoldweight((short) 700);
			CellStyle style = wb.createCellStyle();
			font.setFontHeightInPoints((short) 12);
			font.setFontName("Arial");
			style.setFont(font);
			style.setWrapText(false);
			Row headerRow = sheet.createRow(0);
			for (int COL = 0; COL < headings.size(); COL++) {
				Cell cell = headerRow.createCell(COL);
				cell.setCellValue(headings.get(COL));
				cell.setCellStyle(style);
			}
			// Data item k goes to sheet row k+1, below the header row.
			for (int k = 0; k < data.size(); k++) {
				Row row = sheet.createRow(k + 1);
				ProductView prod = data.get(k);
				ProductHelper productHelper = new ProductHelper();
				productHelper.setProduct(prod);
				StringBuffer prodDesc = new StringBuffer();
				prodDesc.append(prod.getProductDescription().internalValue());
				String specialOffer = productHelper.getSpecialOffer();
				// A non-empty special offer is appended in parentheses, giving text such as
				// "description (offer)".
				if (!specialOffer.equals("")) {
					prodDesc.append(" (");
					prodDesc.append(specialOffer);
					prodDesc.append(")");
				}
				String desc = prodDesc.toString();
				int packQty = prod.getPackQty().internalValue();
				int minQty = prod.getMinOrdQty().internalValue();
				String purchasePrice = productHelper.generatePurchasePrice();
				String allowance = productHelper.generateAllowance();

				// the allowance is shown with its sign reversed
				boolean isPositive = true;
				// The default locale's number format reads the leading numeric part of the text,
				// so in an English locale "1,234.50" gives 1234.5.
				NumberFormat format = NumberFormat.getNumberInstance();
		    double value = format.parse(allowance).doubleValue();
		    if(value<=0.0d){
		    	isPositive = false;
		    }else{
		    	isPositive = true;
		    }
		    
		    // Worked cases: "12.50" is positive and becomes "-12.50"; "-3.00" is not positive and
		    // starts with '-', so it becomes "3.00"; "0.00" is not positive and keeps its text.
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
				

				int col = 0;
				// The product id is stored as a number; an id that Double.parseDouble cannot read
				// throws and sends the export to the catch block below.
				row.createCell(col++).setCellValue(Double.parseDouble(prod.getProductId().internalValue()));
				row.createCell(col++).setCellValue(desc);
				row.createCell(col++).setCellValue(packQty);
				row.createCell(col++).setCellValue(minQty);
				// Price and allowance are written as text cells, unlike the code and quantities.
				if (customer.showPricing.internalValue()) {
					row.createCell(col++).setCellValue(purchasePrice);
					row.createCell(col++).setCellValue(allowance);
				}
			}
			// Headers are set only after the workbook is fully built, so a failure while building
			// leaves the response uncommitted and still able to carry a 500.
			this.response.setContentType("application/xls");
			this.response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
			// It must be set before the output stream is obtained and anything is written.
			this.response.setBufferSize(MINIMUM_BUFFER_SIZE);

			out = this.response.getOutputStream();
			wb.write(out);
		} catch (Exception e) {
			Log.error(this, "ProductListExcel unable to create excel template: " + e);
			// Under the servlet API, sendError on a committed response throws
			// IllegalStateException, so the status is sent only if nothing has gone out yet.
			if (!this.response.isCommitted()) {
				try {
					this.response.sendError(500);
				} catch (IOException e1) {
					Log.error(this, "ProductListExcel: Error sending error response");
				}
			}
		} finally {
			// The stream is closed whether or not writing succeeded; out is still null if the
			// failure came before getOutputStream.
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e1) {
				Log.error(this, "ProductListExcel: Error during closing output stream");
			}
		}
	}
}
