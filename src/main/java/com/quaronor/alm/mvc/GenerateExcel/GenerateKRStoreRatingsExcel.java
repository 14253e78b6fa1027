/*
 * Builds an .xls workbook that summarises one store's Key Retail ratings for a quarter and streams
 * it back as a download. perform fetches the quarter configuration, the rebate categories, the
 * promo audit score and the store total payment from KRCustomerService, then derives PASS or FAIL
 * and passes everything to exportTemplate. exportTemplate sets the column widths and has
 * configureHeaderInfo fill summary rows 0 to 5. It then has configureHeadings write row 6, adds
 * one row per rebate from row 7 down, and writes the workbook to the HTTP response. perform reads
 * the customer, ibsStoreId and quarterId fields, so they must be set before it runs.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.KRCustomerService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebate;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.util.system.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/*
 * An action that writes a store's Key Retail ratings summary onto an excel sheet.
 */
public class GenerateKRStoreRatingsExcel extends HttpActionBase {
	
	/**
	 * Title text placed at row 0, column 2 by configureHeaderInfo.
	 */
	private static final String IBA_REWARDS_RATINGS = "Key Retail Ratings";
	private static final String CUSTOMER = "CUSTOMER";
	private static final String PROMO_AUDIT = "PROMO AUDIT";
	private static final String QUARTER = "QUARTER";
	
	/**
	 * Headings for the eight data columns; COLUMN_HEADER_TOTAL_PAYMENT is used instead as the
	 * label of summary row 4.
	 */
	private static final String COLUMN_HEADER_SUPPLIER = "SUPPLIER";
	private static final String COLUMN_HEADER_CATEGORY = "CATEGORY";
	private static final String COLUMN_HEADER_KEY_RETAIL_PURCHASES = "KEY RETAIL PURCHASES LITRES / $";
	private static final String COLUMN_HEADER_KEY_RETAIL_AUDIT = "KEY RETAIL AUDIT %";
	private static final String COLUMN_HEADER_PAYMENT = "PAYMENT $(EX GST)";
	private static final String COLUMN_HEADER_TOTAL_PAYMENT = "TOTAL PAYMENT $(EX GST)";
	private static final String COLUMN_HEADER_REVIEW_STATUS = "REVIEW STATUS";
	private static final String COLUMN_HEADER_REASON_FOR_DISPUTE = "REASON FOR DISPUTE";
	private static final String COLUMN_HEADER_INVESTIGATOR_COMMENT = "INVESTIGATOR'S COMMENT";
	
	/**
	 * Used only as the initial capacity of the heading list; the headings and column widths are
	 * set separately.
	 */
	private static final int NO_OF_COLUMNS = 8;
	/**
	 * Byte size passed to response.setBufferSize just before the workbook is written.
	 */
	private static final int MINIMUM_BUFFER_SIZE = 4072;

	/**
	 * Request inputs read by perform; the customer's value is cast to Customer.
	 */
	public CustomerWrapper customer;
	public StoreId ibsStoreId;
	public QuarterId quarterId;
	
	@Override
	public ActionTarget perform() throws MetException {
		try {
			Customer customerObject = (Customer) customer.getValue();
			
			KRCustomerService krCustomerService = new KRCustomerService();
			IBAQuarterConf ibaQuarterConf =  krCustomerService.findQuarterInfo(quarterId);
			List<KeyRetailRebateCategory> keyRetailRebateCategoryList = krCustomerService.fetchRebateCategoryList(ibsStoreId.internalValue(),quarterId.internalValue());
			
			double promoAuditScore = krCustomerService.fetchPromoAuditScore(ibsStoreId.internalValue(),quarterId.internalValue());
			double storeTotalPayment = krCustomerService.fetchTotalPaymentByStore(ibsStoreId.internalValue(), quarterId.internalValue());
			// A score of 90 or more is PASS; for example, 89.99 gives FAIL and 90.0 gives PASS.
			String promoAudit = (promoAuditScore >= 90) ? "PASS": "FAIL";
			
			exportTemplate(keyRetailRebateCategoryList,promoAuditScore,promoAudit,ibaQuarterConf, ibsStoreId, customerObject,storeTotalPayment);
		} catch (MvcSecurityException e) {
			throw new MvcSecurityException(e);
		} catch (Exception e) {
			throw new MetException("Failed to generate IBA customers payment summary excel!", e);
		}
		// Nothing is returned because the workbook has already been written to the response.
		return null;
	}
		
	/*
	 * This method is used to create a customer payment and review summary report
	 * in excel format.
	 * 
	 */
	
	@SuppressWarnings("unchecked")
	private void exportTemplate(List<KeyRetailRebateCategory> keyRetailRebateCategoryList,double promoAuditScore,String promoAudit,IBAQuarterConf ibaQuarterConf,
			StoreId ibsStoreId,Customer customerObject,double storeTotalPayment) {
		try {
			
			// Groups thousands and fixes two decimals; for example, 1234567.5 becomes
			// "1,234,567.50" and 0 becomes "0.00".
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			
			// "7" followed by the state and customer values concatenated as text; for example,
			// state 3 and customer 4521 give "734521", which names both the sheet and the file.
			String customerId = "7" + customerObject.getCustomerKey().stateId.internalValue()
					+ customerObject.getCustomerKey().customerId.internalValue();
			
			String fileName = "Key_Retail_Ratings" + "_" + customerId + ".xls";
			
			HSSFWorkbook wb = new HSSFWorkbook();

			HSSFSheet sheet = wb.createSheet(customerId);
			HSSFRow row = null;
			
			// Columns 0 to 7 each get 9000 units (POI counts in 1/256 of a character), about 35
			// characters wide.
			sheet.setColumnWidth((short) 0, (short) 9000);
			sheet.setColumnWidth((short) 1, (short) 9000);
			sheet.setColumnWidth((short) 2, (short) 9000);
			sheet.setColumnWidth((short) 3, (short) 9000);
			sheet.setColumnWidth((short) 4, (short) 9000);
			sheet.setColumnWidth((short) 5, (short) 9000);
			sheet.setColumnWidth((short) 6, (short) 9000);
			sheet.setColumnWidth((short) 7, (short) 9000);
			
			//configure the header information
			configureHeaderInfo(wb, sheet,ibaQuarterConf,promoAudit,promoAuditScore,customerObject,storeTotalPayment);
			
			//configure the column headings for the excel sheet.
			row = sheet.createRow(6);
			// The headings sit at row 6, directly below the summary block in rows 0 to 5.
			configureHeadings(wb, row);
			
			// Data starts at row 7; rowCount advances only when a rebate row is written, so a
			// category with a null or empty rebate list adds no rows.
			int rowCount = 7;
			//rows in the excel..
			 if(keyRetailRebateCategoryList != null && keyRetailRebateCategoryList.size() > 0) {
				for(int i=0;i<keyRetailRebateCategoryList.size();i++) {
					KeyRetailRebateCategory keyRetailRebateCategory = keyRetailRebateCategoryList.get(i);
					List<KeyRetailRebate> keyRetailRebateList = keyRetailRebateCategory.keyRetailRebateList;
					
					if(keyRetailRebateList != null && keyRetailRebateList.size() > 0) {
						for(int j=0;j<keyRetailRebateList.size();j++) {
							
							KeyRetailRebate keyRetailRebate = keyRetailRebateList.get(j);
							row = sheet.createRow((short) rowCount);
							int col = 0;
							// Cell order must match configureHeadings: category, supplier,
							// purchases, audit, payment, status, reason, investigator comment.
							row.createCell((short) col++).setCellValue(keyRetailRebateCategory.krCategoryName.internalValue());
							row.createCell((short) col++).setCellValue(keyRetailRebate.krSupplierName.internalValue());
							row.createCell((short) col++).setCellValue(df.format(keyRetailRebate.krPurchase.internalValue()));
							row.createCell((short) col++).setCellValue(df.format(keyRetailRebate.krAuditScore.internalValue()));
							row.createCell((short) col++).setCellValue(df.format(keyRetailRebate.krTotalPayment.internalValue()));
							
							if(keyRetailRebate.krRebateReviewStatus.internalValue().equalsIgnoreCase("A")) {
								row.createCell((short) col++).setCellValue("Accepted");;
							}
							else if(keyRetailRebate.krRebateReviewStatus.internalValue().equalsIgnoreCase("D")) {
								row.createCell((short) col++).setCellValue("Disputed");;
							}
							else if(keyRetailRebate.krRebateReviewStatus.internalValue().equalsIgnoreCase("I")) {
								row.createCell((short) col++).setCellValue("Investigated");;
							}
							row.createCell((short) col++).setCellValue(keyRetailRebate.krCustomerComment.internalValue());
							row.createCell((short) col++).setCellValue(keyRetailRebate.krInvestigatorComment.internalValue());
							rowCount++;
						}
					}
				}
			}
			
			// The content type, the attachment header and the buffer size are set before anything
			// is written, because the servlet API rejects setBufferSize once content has been
			// written.
			response.setContentType("application/xls");
			response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
			response.setBufferSize(MINIMUM_BUFFER_SIZE);
			wb.write(response.getOutputStream());
		} catch (Exception e) {
			// The failure is logged and rethrown unchecked, and perform's generic catch then wraps
			// it in MetException.
			Log.error(this, "ExcelHelper unable to create excel template.");
			throw new RuntimeException("ExcelHelper unable to create excel template.", e);
		}
	}
	
	/**
	 * Writes the eight headings into the given row in bold 10 pt Arial with wrapping. A new font
	 * and cell style are created for every cell, so each call adds eight of each to the workbook.
	 */
	private final void configureHeadings(HSSFWorkbook wb, HSSFRow row) {
		int columnCount = NO_OF_COLUMNS;
		List<String> headings = new ArrayList<String>(columnCount);
		headings.add(COLUMN_HEADER_CATEGORY);
		headings.add(COLUMN_HEADER_SUPPLIER);
		headings.add(COLUMN_HEADER_KEY_RETAIL_PURCHASES);
		headings.add(COLUMN_HEADER_KEY_RETAIL_AUDIT);
		headings.add(COLUMN_HEADER_PAYMENT);
		headings.add(COLUMN_HEADER_REVIEW_STATUS);
		headings.add(COLUMN_HEADER_REASON_FOR_DISPUTE);
		headings.add(COLUMN_HEADER_INVESTIGATOR_COMMENT);

		for (int i = 0; i < headings.size(); i++) {
			HSSFFont font = wb.createFont();
			font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			HSSFCellStyle style = wb.createCellStyle();
			font.setFontHeightInPoints((short) 10);
			font.setFontName("Arial");
			style.setFont(font);
			
			style.setWrapText(true);
			HSSFCell cell = row.createCell((short) i);
			cell.setCellValue(String.valueOf(headings.get(i)));
			cell.setCellStyle(style);

		}
	}
	
	
	/**
	 * Fills rows 0 to 5. The title uses bold 12 pt Arial, the labels in column 0 use bold Arial at
	 * the default size, and the values in column 1 have no style. Row 5 gets only an empty cell,
	 * which leaves a blank line above the headings.
	 */
	private final void configureHeaderInfo(HSSFWorkbook wb, HSSFSheet sheet,IBAQuarterConf ibaQuarterConf,String krPromoAudit,double krPromoAuditScore,Customer customerObject,double storeTotalPayment) {
		
		DecimalFormat df = new DecimalFormat("###,###,##0.00");
		
		HSSFFont font1 = wb.createFont();
		font1.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style1 = wb.createCellStyle();
		font1.setFontHeightInPoints((short) 12);
		font1.setFontName("Arial");
		style1.setFont(font1);
		style1.setWrapText(false);
		
		HSSFFont font2 = wb.createFont();
		font2.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style2 = wb.createCellStyle();
		font2.setFontName("Arial");
		style2.setFont(font2);
		style2.setWrapText(false);
		
		HSSFRow row0 = sheet.createRow(0);
		HSSFCell cell1 = row0.createCell((short) 2);
		cell1.setCellValue(IBA_REWARDS_RATINGS);
		cell1.setCellStyle(style1);
		
		HSSFRow row1 = sheet.createRow(1);
		HSSFCell cell10 = row1.createCell((short) 0);
		cell10.setCellValue(CUSTOMER);
		cell10.setCellStyle(style2);
		
		HSSFCell cell11 = row1.createCell((short) 1);
		// Builds the name followed by the same 7-prefixed id in parentheses; for example, name
		// "Acme" with state 3 and customer 4521 gives "Acme ( 734521 )".
		String s1 = customerObject.name.internalValue();
		s1 += " ( " ;
		s1 += "7" ;
		s1 += customerObject.getCustomerKey().stateId.internalValue();
		s1 += customerObject.getCustomerKey().customerId.internalValue();
		s1 += " )";
		cell11.setCellValue(s1);
		
		HSSFRow row2 = sheet.createRow(2);
		HSSFCell cell20 = row2.createCell((short) 0);
		cell20.setCellValue(PROMO_AUDIT);
		cell20.setCellStyle(style2);
		
		HSSFCell cell21 = row2.createCell((short) 1);



		// The score 92.5 with PASS becomes "92.50 [ PASS ] ", including the trailing space.
		String s2 = df.format(krPromoAuditScore) + " [ "+krPromoAudit+" ] ";
		cell21.setCellValue(s2);
		
		HSSFRow row3 = sheet.createRow(3);
		HSSFCell cell30 = row3.createCell((short) 0);
		cell30.setCellValue(QUARTER);
		cell30.setCellStyle(style2);
		
		HSSFCell cell31 = row3.createCell((short) 1);
		// Shows the quarter's display name from the configuration fetched in perform.
		cell31.setCellValue(ibaQuarterConf.iqrQuarterName.internalValue());
		
		HSSFRow row4 = sheet.createRow(4);
		HSSFCell cell40 = row4.createCell((short) 0);
		cell40.setCellValue(COLUMN_HEADER_TOTAL_PAYMENT);
		cell40.setCellStyle(style2);
		
		HSSFCell cell41 = row4.createCell((short) 1);
		// The store total uses the same two-decimal grouping as the per-rebate payments.
		cell41.setCellValue(df.format(storeTotalPayment));
		
		HSSFRow row5 = sheet.createRow(5);
		row5.createCell((short) 0);
	}
	
	@Override
	public boolean requiresAuthentication() {
		return true;
	}
}
