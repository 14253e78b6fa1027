/*
 * Builds a downloadable .xls payment summary for one supplier, state and quarter, and streams it
 * to the HTTP response. perform first requires the logged-in rep to be a head-office rep and the
 * supplier to be an IBA supplier. It then loads the quarter, switches to a child supplier when a
 * different supplier id is given, and fetches rebate categories, per-store rebates and the
 * supplier's total payment. exportTemplate sizes the columns, calls configureSupplierInfo for rows
 * 0 to 3 and configureHeadings for rows 4 and 5, writes one row per store from row 6, and appends
 * a total row and a GST-inclusive row. The title field is shared state: perform appends the
 * quarter text to it before configureSupplierInfo prints it.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.KRSupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.KRSupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.KRFinalPayment;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailCategoryRating;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.KeyRetailSupplierRebate;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.util.system.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class GenerateKRSupplierPaymentSummaryExcel extends HttpActionBase {
	
	/**
	 * Request inputs read by perform: the state filters categories, stores and totals and names
	 * the file, the quarter selects the IBAQuarterConf, and supplier wraps the Supplier to report
	 * on.
	 */
	public StateId stateId;
	public QuarterId quarterId;
	public SupplierWrapper supplier;
	
	/**
	 * Not constant: perform appends two spaces and the quarter text, and configureSupplierInfo
	 * writes the result into row 0.
	 */
	private String EXCEL_TITLE="IBA Payment Summary";
	private static final String SUPPLIER_NAME="SUPPLIER NAME";
	private static final String STATE="STATE";
	private static final String COLUMN_HEADER_CUSTOMER="CUSTOMER";
	private static final String COLUMN_HEADER_CUSTOMER_NUMBER="CUSTOMER NUMBER";
	private static final String COLUMN_HEADER_STORE_LOCATION="STORE LOCATION";
	private static final String COLUMN_HEADER_SUBURB="SUBURB";
	private static final String COLUMN_PROMO_AUDIT="PROMO AUDIT";
	
	private static final String COLUMN_HEADER_FOCUS_AUDIT="KEY RETAIL AUDIT %";
	private static final String COLUMN_HEADER_FOCUS_SALES="SALES";
	private static final String COLUMN_HEADER_FOCUS_LITERAGE="LITERAGE";
	private static final String COLUMN_HEADER_FOCUS_PAYMENT="PAYMENT";
	
	private static final String COLUMN_HEADER_TOTAL_PAYMENT="TOTAL PAYMENT";
	private static final String COLUMN_HEADER_TOTAL_PAYMENT_INCL_GST="Total Payment Summary INCL GST ";
	
	/**
	 * Used as the initial capacity of the heading list and to place the blank category-row cell at
	 * column 4 (10 minus 6); the real column count is 6 plus three per category.
	 */
	private static final int NO_OF_COLUMNS=10;
	private static final String NOT_AVAILABLE = "No customer payment information found";
	/**
	 * Response buffer size in bytes, set before the workbook is written.
	 */
	private static final int MINIMUM_BUFFER_SIZE = 4072;
	/**
	 * Optional id of a supplier to report on instead of the wrapped one; when it is set and
	 * different, it is resolved as a child of that supplier.
	 */
	public SupplierId supplierId;
	/**
	 * Both are passed to the access check at the start of perform.
	 */
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public IBASupplier ibaSupplier;
	/**
	 * Returns null, because the workbook has already been written to the response. An
	 * MvcSecurityException is rethrown wrapped in a new one, while any other failure, including
	 * the RuntimeException from exportTemplate, becomes a MetException.
	 */
	@Override
	public ActionTarget perform() throws MetException {
		try{
			KRSupplierService krSupplierService=new KRSupplierService();
			SupplierRepService supplierRepService=new SupplierRepService();
			boolean isHOSupplierRep=supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			boolean isIBASupplierFlag=krSupplierService.isIBASupplier(ibaSupplier);
			// Both checks must pass; failing either one stops before any data is loaded.
			if(!isHOSupplierRep||!isIBASupplierFlag){
				throw new MvcSecurityException("Unauthorized access");

			}
			IBAQuarterConf ibaQuarterConf=krSupplierService.findQuarterInfo(quarterId);
			// Mutates the field, giving 'IBA Payment Summary' followed by the quarter text; this
			// must happen before exportTemplate so the title row shows the quarter.
			EXCEL_TITLE = EXCEL_TITLE + "  " + ibaQuarterConf.getQuarterText().internalValue();
			KRSupplierPublishedRatingsWrapper krSupplierPublishedRatingsWrapper = new KRSupplierPublishedRatingsWrapper();
			krSupplierPublishedRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
			
			Supplier supplierObj=(Supplier)supplier.getValue();
			// A null or empty supplierId keeps the wrapped supplier, and so does an id equal to
			// the wrapped supplier's own; only a different id triggers findChildSupplier.
			if(null!=supplierId&&!supplierId.internalValue().equals("")){
				if(!(supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue()))){
					SupplierService suppService=new SupplierService();
					supplierObj=suppService.findChildSupplier(supplierObj, supplierId);
				}
			}
			// The category list, store map and total all use the resolved supplier, so the sheet
			// describes the child supplier when one was chosen.
			List<KeyRetailRebateCategory> keyRetailRebateCategoryList=krSupplierService.fetchSupplierRebateCategoriesList(supplierObj,stateId,ibaQuarterConf);
			krSupplierPublishedRatingsWrapper.setKeyRetailRebateCategoryList(keyRetailRebateCategoryList);
			Map<Integer, KeyRetailSupplierRebate> storeMap=krSupplierService.fetchAllStoreList(supplierObj,ibaQuarterConf,stateId);
			double supplierTotalPayment=krSupplierService.fetchTotalPaymentBySupplier(supplierObj, stateId, ibaQuarterConf);
			// The total is carried in the wrapper and later printed both as is and multiplied by
			// 1.1.
			krSupplierPublishedRatingsWrapper.setKrFinalPayment(new KRFinalPayment(supplierTotalPayment));
			exportTemplate(krSupplierPublishedRatingsWrapper, stateId, supplierObj,storeMap);
			
		}
		catch(MvcSecurityException mse){
			throw new MvcSecurityException(mse);
		}
		catch (Exception e) {
			throw new MetException("Failed to generate IBA customers payment summary excel!",e);
		}
		return null;
	}
	
	/**
	 * Lays out the sheet and streams it; any failure is logged and rethrown as a RuntimeException,
	 * which perform turns into a MetException.
	 */
	private void exportTemplate(KRSupplierPublishedRatingsWrapper krSupplierPublishedRatingsWrapper,
										StateId stateId, Supplier supplier,
										Map<Integer, KeyRetailSupplierRebate> storeMap) {
		try {
			// Two decimals with thousands separators: 1234567.5 becomes 1,234,567.50 and 0.5
			// becomes 0.50. Amounts are stored as these strings, not as numbers.
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			// Gives, for example, Excel_<supplier id>_<state short name>_PaymentSummary.xls; the
			// supplier id also names the sheet.
			String fileName = "Excel_" + supplier.getSupplierKey().supplierId.internalValue()
																				+ "_" + stateId.getShortName() +"_PaymentSummary"+ ".xls";
			String sheetName = supplier.getSupplierKey().supplierId.internalValue();
			// create a new workbook
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(sheetName);
			// Widths are in 1/256ths of a character; the five fixed columns hold name, number,
			// street, suburb and promo audit.
			sheet.setColumnWidth((short) 0, (short) 9000);
			sheet.setColumnWidth((short) 1, (short) 3000);
			sheet.setColumnWidth((short) 2, (short) 6000);
			sheet.setColumnWidth((short) 3, (short) 6000);
			sheet.setColumnWidth((short) 4, (short) 3000);
			// columnCount tracks the last sized column. After three per category and one for the
			// total it equals the total column's index, e.g. 4 + 3*2 + 1 = 11 for two categories,
			// and the footer rows reuse it.
			short columnCount = 4;
			// The cast expects the wrapper to hold a LinkedList or null; a null list leaves only
			// the fixed columns, with the total at column 5.
			List<KeyRetailRebateCategory> keyRetailRebateCategoryList=(LinkedList<KeyRetailRebateCategory>)krSupplierPublishedRatingsWrapper.getKeyRetailRebateCategoryList();
			Set<Integer> keySet=storeMap.keySet();
			KRFinalPayment krFinalPayment=krSupplierPublishedRatingsWrapper.getKrFinalPayment();
			if(null!=keyRetailRebateCategoryList){
				for (Iterator iterator3 = keyRetailRebateCategoryList
						.iterator(); iterator3.hasNext();) {
					KeyRetailRebateCategory categoryRatingSeg = (KeyRetailRebateCategory) iterator3
							.next();
					columnCount=(short)(columnCount+1);
					sheet.setColumnWidth(columnCount, (short) 6000);
					columnCount=(short)(columnCount+1);
					sheet.setColumnWidth(columnCount, (short) 6000);
					columnCount=(short)(columnCount+1);
					sheet.setColumnWidth(columnCount, (short) 6000);
				}
			}
			columnCount=(short)(columnCount+1);
			sheet.setColumnWidth(columnCount, (short) 6000);
			
			// The headings occupy rows 0 to 5, so data rows start at row 6.
			configureSupplierInfo(stateId, supplier, wb, sheet);
			configureHeadings(wb, sheet, keyRetailRebateCategoryList);
			
			HSSFRow row = null;
			int rowCount=0;
			if(null!=keySet){
				for(Iterator iterator= keySet.iterator();iterator.hasNext();){
					Integer storeId=(Integer)iterator.next();
					KeyRetailSupplierRebate keyRetailSupplierRebate=storeMap.get(storeId);
					// The row index is rowCount+6, so the first store lands on row 6 and the nth
					// on row 5+n.
					row = sheet.createRow((short)( rowCount+6));
					rowCount++;
					short l=0;
					row.createCell(l++).setCellValue(keyRetailSupplierRebate.KrCustomerName.internalValue());
					row.createCell(l++).setCellValue(keyRetailSupplierRebate.krCustomerId
							.internalValue());
					row.createCell(l++).setCellValue(keyRetailSupplierRebate.krStreet.internalValue());
					row.createCell(l++).setCellValue(keyRetailSupplierRebate.krSuburb.internalValue());
					row.createCell(l++).setCellValue(keyRetailSupplierRebate.krPromoAudit.internalValue());
					
					List<KeyRetailCategoryRating> KeyRetailCategoryRatingList=keyRetailSupplierRebate.KeyRetailCategoryRatingList;
					// For each category in heading order, a rating with the same category id fills
					// three cells: audit score, sale and payment. A category the store has no
					// rating for gets three empty cells, so later columns stay under their
					// headings.
					if(null!=KeyRetailCategoryRatingList&&null!=keyRetailRebateCategoryList){
						for(int i=0;i<keyRetailRebateCategoryList.size();i++){
							KeyRetailRebateCategory keyRetailRebateCategorySeg = keyRetailRebateCategoryList.get(i);
							boolean isExist=false;
							for(int j=0;j<KeyRetailCategoryRatingList.size();j++){
								KeyRetailCategoryRating keyRetailCategoryRating=KeyRetailCategoryRatingList.get(j);
								
								if(keyRetailRebateCategorySeg.krCategoryId.internalValue()==keyRetailCategoryRating.krCategoryId.internalValue()){
									isExist=true;
									row.createCell(l++).setCellValue(df.format(keyRetailCategoryRating.krAuditScore.internalValue()));
									row.createCell(l++).setCellValue(df.format(keyRetailCategoryRating.krSale.internalValue()));
									row.createCell(l++).setCellValue(df.format(keyRetailCategoryRating.krTotalPayment.internalValue()));
								}
							}
							if(!isExist){
								row.createCell(l++).setCellValue("");
								row.createCell(l++).setCellValue("");
								row.createCell(l++).setCellValue("");
							}
						}
					}
					// Written at the next free cell, which sits under the TOTAL PAYMENT heading
					// when every category produced three cells.
					row.createCell(l++).setCellValue(df.format(keyRetailSupplierRebate.krTotalStorePayment.internalValue()));
				}
				
				HSSFCellStyle style;
				HSSFFont font;
				
				font = wb.createFont();
				font.setBoldweight((short)700);
				style = wb.createCellStyle();
				font.setFontHeightInPoints((short) 10);
				font.setFontName("Arial");
				// Alignment 1 is POI's left alignment, and boldweight 700 is bold.
				style.setAlignment((short)1);
				style.setFont(font);
				style.setWrapText(true);
				
				// With n stores the total row is 6+n and the GST row is 7+n; both values go in
				// column columnCount, under TOTAL PAYMENT.
				row = sheet.createRow((short)( rowCount+6));
				rowCount++;
				HSSFCell cell = row.createCell(columnCount);
				cell.setCellValue(df
						.format(krFinalPayment.internalValue()));
				cell.setCellStyle(style);
				row = sheet.createRow((short)( rowCount+6));
				cell = row.createCell((short) 0);
				cell.setCellValue(COLUMN_HEADER_TOTAL_PAYMENT_INCL_GST);
				cell.setCellStyle(style);
				cell = row.createCell(columnCount);
				cell.setCellValue(df
						.format(krFinalPayment.internalValue() * 1.1));
				cell.setCellStyle(style);
			}
			else{
				// Reached only when keySet is null; the message goes in red in column 0 of row 5.
				HSSFRow tempRow=sheet.createRow(5);
				HSSFFont font = wb.createFont();
				HSSFCellStyle style = wb.createCellStyle();
				font.setColor(HSSFFont.COLOR_RED);
				style.setFont(font);
				HSSFCell cell = tempRow.createCell((short)0);
				cell.setCellValue(NOT_AVAILABLE);
				cell.setCellStyle(style);
			}
			response.setContentType("application/xls");
			response.addHeader("Content-Disposition", "attachment; filename="
					+ fileName);
			// Must come before any write to the output stream, because the servlet API rejects
			// buffer changes once content has been written.
			response.setBufferSize(MINIMUM_BUFFER_SIZE);
			wb.write(response.getOutputStream());
		} catch (Exception e) {
			Log.error(this, "ExcelHelper unable to create excel template.");
			throw new RuntimeException("ExcelHelper unable to create excel template.", e);
		}
	}

	/**
	 * Fills row 4 with each category's name above the first of its three columns. It fills row 5
	 * with one label per data column, in the same order exportTemplate writes the cells.
	 */
	private final void configureHeadings(HSSFWorkbook wb, HSSFSheet sheet,
			List<KeyRetailRebateCategory> keyRetailRebateCategoryList) {
		HSSFCell cell;
		HSSFFont font;
		List l;
		HSSFCellStyle style;
		
		HSSFRow categoryHeadingRow = sheet.createRow( 4);
		font = wb.createFont();
		font.setBoldweight((short)700);
		style = wb.createCellStyle();
		font.setFontHeightInPoints((short) 10);
		font.setFontName("Arial");
		// Alignment 2 is POI's centre alignment; this style is reused for every heading cell in
		// both rows.
		style.setAlignment((short)2);
		style.setFont(font);
		style.setWrapText(true);
		cell = categoryHeadingRow.createCell((short) (NO_OF_COLUMNS - 6));
		cell.setCellValue("");
		cell.setCellStyle(style);
		short i=0;
		if(null!=keyRetailRebateCategoryList){
			for (Iterator iterator3 = keyRetailRebateCategoryList
					.iterator(); iterator3.hasNext();) {
				KeyRetailRebateCategory keyRetailRebateCategory = (KeyRetailRebateCategory) iterator3
						.next();
				
				// The first category starts at column 5 and each later one three columns further
				// on (5, 8, 11), matching the three cells per category in the data rows.
				if(i==0){
					i=(short)(i+5);
				}
				else{
					i=(short)(i+3);
				}
				cell = categoryHeadingRow.createCell(i);
				// Pre-creates the cell where the next category heading would start.
				categoryHeadingRow.createCell((short)(i+3));
				cell.setCellValue(keyRetailRebateCategory.krCategoryName.internalValue().toUpperCase());
				cell.setCellStyle(style);
				
			}
		}
		HSSFRow categorySubHeadingRow = sheet.createRow( 5);
		 l = new ArrayList(NO_OF_COLUMNS);
		
		l.add(COLUMN_HEADER_CUSTOMER);
		l.add(COLUMN_HEADER_CUSTOMER_NUMBER);
		l.add(COLUMN_HEADER_STORE_LOCATION);
		l.add(COLUMN_HEADER_SUBURB);
		l.add(COLUMN_PROMO_AUDIT);
		
		if(null!=keyRetailRebateCategoryList){
			for (Iterator iterator3 = keyRetailRebateCategoryList.iterator(); iterator3.hasNext();) {
				KeyRetailRebateCategory categoryRatingSeg = (KeyRetailRebateCategory) iterator3.next();
				l.add(COLUMN_HEADER_FOCUS_AUDIT);
				// The second column is labelled LITERAGE or SALES by the category's krLiterage
				// flag, while the data rows fill it from krSale in both cases.
				if(categoryRatingSeg.krLiterage.internalValue()){
					l.add(categoryRatingSeg.krCategoryName.internalValue().toUpperCase()+" "+COLUMN_HEADER_FOCUS_LITERAGE);
				}else{
					l.add(categoryRatingSeg.krCategoryName.internalValue().toUpperCase()+" "+COLUMN_HEADER_FOCUS_SALES);
				}
				l.add(categoryRatingSeg.krCategoryName.internalValue().toUpperCase()+" "+COLUMN_HEADER_FOCUS_PAYMENT);
			}
		}
		l.add(COLUMN_HEADER_TOTAL_PAYMENT);
		// Cell k gets label k, so the label order must match the cell order in exportTemplate.
		for (int k = 0; k < l.size(); k++) {
			HSSFFont subCategoryFont = wb.createFont();
			subCategoryFont.setBoldweight((short)700);
			HSSFCellStyle subCategoryStyle = wb.createCellStyle();
			subCategoryFont.setFontHeightInPoints((short) 10);
			subCategoryFont.setFontName("Arial");
			subCategoryStyle.setFont(subCategoryFont);
			subCategoryStyle.setWrapText(true);
			cell = categorySubHeadingRow.createCell((short) k);
			cell.setCellValue(String.valueOf(l.get(k)));
			cell.setCellStyle(style);
		}
	}
	
	/**
	 * Writes the title at row 0, column 2 in 12-point bold Arial, the supplier name in row 1 and
	 * the state's long name in row 2, then bolds the two labels.
	 */
	private final void configureSupplierInfo(StateId stateId,
			Supplier supplier, HSSFWorkbook wb, HSSFSheet sheet) {

		HSSFCell cell;
		HSSFCellStyle style;
		HSSFFont font;
		
		font = wb.createFont();
		font.setBoldweight((short)700);
		 style = wb.createCellStyle();
		font.setFontHeightInPoints((short) 12);
		font.setFontName("Arial");
		style.setFont(font);
		style.setWrapText(false);
		HSSFRow supplierInfo = sheet.createRow( 0);
		
		cell = supplierInfo.createCell((short) 2);
		cell.setCellValue(EXCEL_TITLE);
		cell.setCellStyle(style);
		
		
		// Supplier Information
		supplierInfo = sheet.createRow(1);
		cell = supplierInfo.createCell((short) 0);
		cell.setCellValue(SUPPLIER_NAME);
		cell = supplierInfo.createCell((short) 1);
		cell.setCellValue(supplier.supplierName.toString());

		supplierInfo = sheet.createRow(2);
		cell = supplierInfo.createCell((short) 0);
		cell.setCellValue(STATE);
		cell = supplierInfo.createCell((short) 1);
		cell.setCellValue(stateId.getLongName());

		// Row 3 is left with one empty cell, between the state and the category headings.
		supplierInfo = sheet.createRow(3);
		 cell =supplierInfo.createCell((short) 0);
		
		
		font = wb.createFont();
		font.setBoldweight((short)700);
		style = wb.createCellStyle();
		font.setFontName("Arial");
		style.setFont(font);
		style.setWrapText(false);
		// getRow and getCell work here only because rows 1 and 2 and their column 0 cells were
		// created above.
		cell = sheet.getRow(1).getCell((short) 0);
		cell.setCellStyle(style); 
		cell = sheet.getRow(2).getCell((short) 0);
		cell.setCellStyle(style);
	}
	/**
	 * Returns false; access is instead limited by the head-office rep and IBA supplier check at
	 * the start of perform.
	 */
	@Override
	public boolean requiresAuthentication() {
		return false;
	}
	

}
