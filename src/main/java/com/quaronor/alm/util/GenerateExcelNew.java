/*
 * Builds one Excel (.xls) dispute sheet from a DocumentData with Apache POI, saves it to disk and
 * can pass it on for mailing. generate first loads the quarter configuration, then the helper
 * methods fill a fixed header block: the title in row 0, the customer in row 1, the store in row
 * 2, the promo audit result in row 3, a blank row 4 and the column headings in row 5. From row 6
 * down, generate writes supplier rows grouped under category headings. It keeps only suppliers
 * whose sales or litres differ from their original value, and it drops headings left with no
 * supplier rows. sendMail runs only after the workbook has been written, and it gets the saved
 * file's path.
 */
package com.quaronor.alm.util;

import com.quaronor.common.services.IBACustomerService;
import com.quaronor.common.services.MailService;
import com.quaronor.config.Config;
import com.quaronor.config.MailConfig;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.DocumentData;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Holds no instance state, so each generate call builds and writes its own workbook.
 */
public class GenerateExcelNew implements GenerateDocument{
	
	private static final String CUSTOMER_ID_LABEL = "Customer ID";
	private static final String CUSTOMER_NAME_LABEL = "Customer Name";
	private static final String STORE_ID_LABEL = "Store ID";
	private static final String STORE_NAME_LABEL = "Store Name";
	private static final String PROMO_AUDIT_LABEL = "Promo Audit";
	private static final String COLUMN_HEADER_SUPPLIER = "SUPPLIER";
	private static final String COLUMN_HEADER_FOCUS_PURCHASES = "FOCUS PURCHASES";
	private static final String COLUMN_HEADER_SALES = "$";
	private static final String COLUMN_HEADER_LITRES = "LITRES";
	private static final String COLUMN_HEADER_FOCUS_AUDIT = "FOCUS AUDIT %";
	/**
	 * Used only as the initial capacity of the headings list in configureHeadings.
	 */
	private static final int NO_OF_COLUMNS = 3;
	
	/*
	 * Consume the DocumentData bean and generate an excel version of all the data
	 */
	@Override
	public void generate(DocumentData excelData,boolean sendMail) throws MetException {
		// Any exception in this block is rethrown as a MetException that carries only the cause's
		// message text. This covers the quarter lookup, POI and file writing.
		try
		{
			Customer customer = excelData.getCustomer();
			String customerId = customer.getCustomerKey().customerId.internalValue();
			String customerName = customer.name.internalValue();
			// The quarter configuration supplies both the title text and the pass percentage used
			// by displayPromoAudit.
			IBAQuarterConf ibaQuarterConf = getQuarterConf(excelData);
			
			String sheetName = customerId;
			
			//Get the work book and create the sheet
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(sheetName);
			
			String title = "Ratings for quarter " + ibaQuarterConf.getQuarterText().internalValue();
			
			HSSFFont font = wb.createFont();
			font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			HSSFCellStyle style = wb.createCellStyle();
			// This 12-point bold Arial style is applied only to the title cell in column 2.
			font.setFontHeightInPoints((short) 12);
			
			font.setFontName("Arial");
			style.setFont(font);
			style.setWrapText(false);
			
			HSSFRow titleRow = sheet.createRow(0);
			HSSFCell titleCell = titleRow.createCell((short) 2);
			
			titleCell.setCellValue(title);	
			titleCell.setCellStyle(style);	  
			
			//Display the customer info, store info, promo audit
			displayCustomerInfo(excelData,wb,sheet);			
			displayStoreInfo(excelData,wb,sheet);
			displayPromoAudit(excelData,wb,sheet,ibaQuarterConf);
			
			//Select column widths
			sheet.setColumnWidth((short) 0, (short) 9000);
			// Widths are in units of 1/256 of a character. So 9000 is about 35 characters (columns
			// 0 and 4), and 6000 is about 23 (columns 1 to 3).
			sheet.setColumnWidth((short) 1, (short) 6000);
			sheet.setColumnWidth((short) 2, (short) 6000);
			sheet.setColumnWidth((short) 3, (short) 6000);
			sheet.setColumnWidth((short) 4, (short) 9000);
			
			//Create the heading row for the sheet
			HSSFRow row = sheet.createRow(5);
			
			//Configure the heading style and cell style and add it to the row
			configureHeadings(wb, row);
			
			String category = null;
			
			// rowCount is the number of rows currently kept below the headings. The next row
			// therefore goes to rowCount + 6, and the last written row is at rowCount + 5. Every
			// createRow below increments it and every removeRow decrements it, so this stays true.
			int rowCount = 0;
			
			HSSFFont changedValueFont = wb.createFont();
			changedValueFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			HSSFCellStyle changedValueStyle= wb.createCellStyle();
			changedValueFont.setColor((short) 10); // red
			changedValueStyle.setFont(changedValueFont);
			
			// Becomes true once any supplier row in the current category has a changed value. It
			// decides whether that category's heading survives.
			boolean categoryFlag = false;
			
			// getName() sets the loop length, and every other DocumentData array is read at the
			// same index i, so those arrays must be at least as long.
			for(int i = 0; i < excelData.getName().length ; i ++){		
				
				// A heading is written whenever the category name differs from the previous row's.
				// Rows must therefore arrive grouped by category, or one category gets several
				// headings.
				if(category == null || !category.equals(excelData.getCategoryName()[i].internalValue()) ){
				
					//Drop the previous category heading when none of its rows changed
					if(category != null && ! categoryFlag){
						
						// Example: heading A goes to row 6 (rowCount 1) and its only supplier to
						// row 7 (rowCount 2). That supplier is unchanged and removed, so rowCount
						// is 1. When B starts, row 1 + 5 = 6 is A's heading, it is removed, and
						// B's heading is then created at row 6.
						sheet.removeRow(sheet.getRow(rowCount+5));
						rowCount--;
						
					}
					
					categoryFlag = false;
					HSSFFont categoryFont = wb.createFont();
					categoryFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
					HSSFCellStyle categoryStyle = wb.createCellStyle();
					categoryStyle.setFont(categoryFont);
					
					category = excelData.getCategoryName()[i].internalValue();
					
					// The heading goes in column 0 in its own bold style and takes a row, like a
					// supplier row.
					row = sheet.createRow((short) (rowCount + 6));
					rowCount ++;
					HSSFCell categoryCell = row.createCell((short) 0);
					categoryCell.setCellValue(category);
					categoryCell.setCellStyle(categoryStyle);
				}
				int columnNo = 0;
				
				//Create a new row and append the supplier first				
				row = sheet.createRow((short) (rowCount + 6));
				rowCount++;				
				row.createCell((short) columnNo++).setCellValue(excelData.getName()[i].internalValue());				  
				
				boolean changeFound = false;
				
				//Set the appropriate price
				if(excelData.getLiterage()[i].internalValue() && !excelData.getCategorySales()[i].internalValue()) // Literage
				{  
                  HSSFCell cell = row.createCell((short) columnNo++);
                  cell.setCellValue(excelData.getLitres()[i].getAsText());
                  
                  // A value that differs from its original is shown bold red. It also marks both
                  // this row and its category as changed.
                  if(excelData.getOrigLitres()[i].internalValue() != excelData.getLitres()[i].internalValue()){
                	  
                	  changeFound = true;
                	  categoryFlag = true;
                	  cell.setCellStyle(changedValueStyle);
                  }
				}
				else  // Sales
				{
	              HSSFCell cell = row.createCell((short) columnNo++);
	              cell.setCellValue(excelData.getSales()[i].getAsText());	             
	              
	              if(excelData.getOrigSales()[i].internalValue() != excelData.getSales()[i].internalValue()){
	            	  
	            	  changeFound = true;
	            	  categoryFlag = true;
	            	  cell.setCellStyle(changedValueStyle);
	              }
				}
				
				// Column 2 holds the focus audit rating.
				HSSFCell cellFocusRating = row.createCell((short) columnNo++);						  
                                   
				
				//Check if the respective category has any subcategory
				int subCatCount = excelData.getSubCategoryCount()[i].internalValue();
				
                // With no subcategories the row shows only its own rating.
                if(subCatCount == 0 ){
                
                	cellFocusRating.setCellValue(excelData.getFocusRat()[i].getAsText());					
                	
	                    }
                
                else{
	                 
	                	// Joins the ratings at indexes i through i + subCatCount - 1 with commas.
	                	// For example, 3 subcategories rated 80, 90 and 70 give "80,90,70". An
	                	// empty rating text leaves focusRatText empty, so the next rating is
	                	// written without a leading comma. The outer loop still visits each of
	                	// those indexes as its own row.
	                	String focusRatText = "";
		            	 
		            	for(int idx=0; idx < subCatCount; idx ++) {
	            		
		            		if("".equals(focusRatText)) {
		            			
		            			focusRatText = excelData.getFocusRat()[i + idx].getAsText();
		            		}
		            		
		            		else {
		            			
		            			focusRatText = focusRatText + "," + excelData.getFocusRat()[i + idx].getAsText();
		            		}
		            	}
		            	
		            	cellFocusRating.setCellValue(focusRatText);
                  }
                
                //Only rows with changed values are kept
                if(!changeFound){
                	// The row has already been filled when it is removed. Decrementing rowCount
                	// lets the next createRow reuse the same index.
                	sheet.removeRow(row);
                	rowCount--;
                }
                
                // On the last index, a category with no changed rows has its heading as the last
                // written row, so that heading is removed here. If getName() is empty, the loop
                // never runs and only the header block is saved.
                if(i == excelData.getName().length-1 && !categoryFlag){
                	sheet.removeRow(sheet.getRow(rowCount + 5));
					rowCount--;
                }
                
			}			
			
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
			
			// For customer "123" and store "45" this gives IBADisputeForm_123_45_ followed by the
			// timestamp and ".xls".
			String fileName = "IBADisputeForm_"+customerId+"_"+excelData.getStoreId().getAsText()+"_"+sdf.format(cal.getTime())+".xls";
			FileOutputStream fileOut = new FileOutputStream(Config.IBA_DISPUTE_FORM_PATH+fileName);
			wb.write(fileOut);
			fileOut.close();
			
			// Mail failures are caught inside sendMail and not rethrown, so they never turn into a
			// MetException here.
			if(sendMail)
				sendMail(excelData,fileName);
		}
		catch(Exception e)
		{
			throw new MetException("GenerateExcel.generate: Exception while generating excel : \n" + e.getMessage());
		}   
	}
	
	private IBAQuarterConf getQuarterConf(DocumentData excelData) throws MetException {

		// A new service is created on each call, and the lookup is by the document's quarter id.
		IBACustomerService ibaCustomerService = new IBACustomerService();
		return ibaCustomerService.findQuarterInfo(excelData.getQuarterId());
	}

	private void displayCustomerInfo(DocumentData excelData,HSSFWorkbook wb,HSSFSheet sheet) 
	{
		Customer customer = excelData.getCustomer();
		String customerId = customer.getCustomerKey().customerId.internalValue();
		String customerName = customer.name.internalValue();	
		String stateId = customer.stateId.getAsText();
		String stateShortName = customer.stateId.getShortName();
		
		//Customer ID row
		HSSFRow customerRow = sheet.createRow(1);

		//Label for "Customer ID"
	    HSSFCell customerIDLabelCell = customerRow.createCell((short) 0);
	    customerIDLabelCell.setCellValue(CUSTOMER_ID_LABEL);
	
	    //Label for value of customer ID
		HSSFCell customerIDTextCell = customerRow.createCell((short) 1);
		// Joins the literal 7, the state id text and the customer id. For example, state "2" and
		// customer "12345" show as "7212345".
		customerIDTextCell.setCellValue("7"+stateId+customerId);
		
		//Cell for state short name
		HSSFCell customerStateShortNameCell = customerRow.createCell((short) 2);
		customerStateShortNameCell.setCellValue(stateShortName);
	 
		//Label for "Customer Name"
		HSSFCell customerNameLabelCell = customerRow.createCell((short) 3);
		customerNameLabelCell.setCellValue(CUSTOMER_NAME_LABEL);
	
		//Label for value of Customer Name
		HSSFCell customerNameTextCell = customerRow.createCell((short) 4);
		customerNameTextCell.setCellValue(customerName);
	
		// The bold Arial style goes only on the two label cells. The value cells keep the default
		// style.
		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		
		HSSFCellStyle style = wb.createCellStyle();
				
		font.setFontName("Arial");
		style.setFont(font);
		style.setWrapText(false);
		
		customerIDLabelCell.setCellStyle(style);
		customerNameLabelCell.setCellStyle(style);
	} 

	private void displayStoreInfo(DocumentData excelData,HSSFWorkbook wb,HSSFSheet sheet) 
	{	
		
		HSSFRow storeRow = sheet.createRow(2);
		
		//Label for "Store ID"
		HSSFCell storeIDLabelCell = storeRow.createCell((short) 0);
		storeIDLabelCell.setCellValue(STORE_ID_LABEL);
		
		//Label for value of Store ID
		HSSFCell storeIDTextCell = storeRow.createCell((short) 1);		
		// Uses the same store id text that generate puts into the file name.
		storeIDTextCell.setCellValue(excelData.getStoreId().getAsText());
		
		//Label for "Store Name"
		HSSFCell storeNameLabelCell = storeRow.createCell((short) 3);
		storeNameLabelCell.setCellValue(STORE_NAME_LABEL);
		
		//Label for value of store name
		HSSFCell storeNameTextCell = storeRow.createCell((short) 4);		
		storeNameTextCell.setCellValue(excelData.getStoreName().internalValue());    

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		
		HSSFCellStyle style = wb.createCellStyle();
				
		font.setFontName("Arial");
		style.setFont(font);
		style.setWrapText(false);
		
		storeIDLabelCell.setCellStyle(style);
		storeNameLabelCell.setCellStyle(style);	  
	}

	private void displayPromoAudit(DocumentData excelData, HSSFWorkbook wb, HSSFSheet sheet, IBAQuarterConf ibaQuarterConf) 
	{
		
		//Create Promo Audit row	
		HSSFRow promoAuditRow = sheet.createRow(3);

		// Label for "Promo Audit"
		HSSFCell promoAuditLabelCell = promoAuditRow.createCell((short) 0);
		promoAuditLabelCell.setCellValue(PROMO_AUDIT_LABEL);
		
		//Label for value of Promo Audit
		HSSFCell promoAuditTextCell = promoAuditRow.createCell((short) 1);
		
		// The result is PASS when the promo rating is at or above the quarter's pass percentage.
		// For example, a rating of 75 against 75 passes, and 74 fails.
		if( excelData.getPromoRating().internalValue() >= ibaQuarterConf.iqrPassPct.internalValue())
			promoAuditTextCell.setCellValue("PASS");
		else
			promoAuditTextCell.setCellValue("FAIL");
			
		//Empty row to separate the customer info from the rest of the data
		HSSFRow emptyRow = sheet.createRow(4);
		// Row 4 gets a single empty cell so that the gap above the column headings exists as a
		// real row.
		HSSFCell emptyCell = emptyRow.createCell((short) 0);		

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		
		HSSFCellStyle style = wb.createCellStyle();
				
		font.setFontName("Arial");
		style.setFont(font);
		style.setWrapText(false);
		
		promoAuditLabelCell.setCellStyle(style);
	}

	/**
	 * Writes the bold, wrapped column headings into the given row.
	 */
	private void configureHeadings(HSSFWorkbook wb, HSSFRow row) {
		
		List headings = new ArrayList(NO_OF_COLUMNS);
		headings.add(COLUMN_HEADER_SUPPLIER);
		// The text reads "FOCUS PURCHASES $/LITRES" because column 1 holds either sales or litres,
		// depending on the row.
		String focusPurchasesHeader = COLUMN_HEADER_FOCUS_PURCHASES + " " + COLUMN_HEADER_SALES + "/" + COLUMN_HEADER_LITRES;
		headings.add(focusPurchasesHeader);
		headings.add(COLUMN_HEADER_FOCUS_AUDIT);

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		
		HSSFCellStyle style = wb.createCellStyle();
				
		font.setFontHeightInPoints((short) 10);
		font.setFontName("Arial");
		style.setFont(font);
		// Wrapping is on here, unlike the other label styles, so long headings break inside their
		// column width.
		style.setWrapText(true);
		
		for(int i=0;i<headings.size();i++)
		{
			HSSFCell cell = row.createCell((short) i);
			cell.setCellValue(String.valueOf(headings.get(i)));			
			cell.setCellStyle(style);
			
		}
	}
	
	private void sendMail(DocumentData excelData, String fileName)
	{
		try 
		{
			Customer customer = excelData.getCustomer();
			String customerName = customer.name.internalValue();
			CustomerProfile customerProfile = excelData.getCustomerProfile();
			String customerMail = customerProfile.email.internalValue();
			// The customer email is passed in two argument positions. The attachment argument is
			// the saved file's path with "///" appended, exactly as built.
			MailService.sendReportToAdmin(MailConfig.MAIL_IBA_ADMINISTRATOR_AUS,customerMail,customerMail,customerName,MailConfig.MAIL_IBA_SUBJECT,MailConfig.MAIL_IBA_BODY,Config.IBA_DISPUTE_FORM_PATH+fileName+"///");		
		} 
		catch (AddressException e) 
		{
			// Each mail failure is printed and swallowed, so the saved spreadsheet stays in place.
			e.printStackTrace();
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		} 
		catch (MessagingException e) 
		{
			e.printStackTrace();
		} 
	}

}
