/*
 * Builds an .xls payment summary for one supplier across all states for one quarter and streams it
 * to the HTTP response as an attachment. perform checks the logged-in rep and the supplier flag,
 * loads the quarter settings and resolves the supplier, possibly a child chosen by supplierId. It
 * then fetches the rebate categories, the per-store rebate map and the supplier total, and hands
 * them to exportTemplate. exportTemplate sizes the columns and calls configureSupplierInfo for
 * rows 0 to 3 and configureHeadings for rows 4 and 5. It then writes one row per store from row 6,
 * followed by a total row and a GST row.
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

public class GenerateKRSupplierAllPaymentSummaryExcel extends HttpActionBase {
	/**
	 * perform reads quarterId to load the quarter, and supplier holds the default Supplier used
	 * when supplierId gives no other choice.
	 */
	public QuarterId quarterId;
	public SupplierWrapper supplier;
	
	/**
	 * Not final: perform appends the quarter text to it, and configureSupplierInfo later writes
	 * the result into row 0, so perform must set it before the workbook is built.
	 */
	private String EXCEL_TITLE = "IBA Payment Summary";
	private static final String SUPPLIER_NAME = "SUPPLIER NAME";
	private static final String STATE = "STATE";
	
	//Column Headers
	private static final String COLUMN_HEADER_STATE = "STATE";
	private static final String COLUMN_HEADER_CUSTOMER = "CUSTOMER";
	private static final String COLUMN_HEADER_CUSTOMER_NUMBER = "CUSTOMER NUMBER";
	private static final String COLUMN_HEADER_STORE_LOCATION = "STORE LOCATION";
	private static final String COLUMN_HEADER_SUBURB = "SUBURB";
	private static final String COLUMN_PROMO_AUDIT = "PROMO AUDIT";
	private static final String COLUMN_HEADER_FOCUS_AUDIT = "KEY RETAIL AUDIT %";
	private static final String COLUMN_HEADER_FOCUS_SALES = "SALES";
	private static final String COLUMN_HEADER_FOCUS_LITERAGE = "LITERAGE";
	private static final String COLUMN_HEADER_FOCUS_PAYMENT = "PAYMENT";
	private static final String COLUMN_HEADER_TOTAL_PAYMENT = "TOTAL PAYMENT";
	private static final String COLUMN_HEADER_TOTAL_PAYMENT_INCL_GST = "Total Payment Summary INCL GST ";

	/**
	 * Written at row 5, column 0 when the store key set is null.
	 */
	private static final String NOT_AVAILABLE ="No customer payment information found"; 
	
	/**
	 * Evaluates to 4072 bytes and is passed to response.setBufferSize before the workbook is
	 * written.
	 */
	private static final int MINIMUM_BUFFER_SIZE = 4096 -24;

	/**
	 * supplierId optionally selects a child supplier, while suppRepLoggedInWrapper and ibaSupplier
	 * feed the access check at the start of perform.
	 */
	public SupplierId supplierId;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public IBASupplier ibaSupplier;
	
	/**
	 * Returns null once the workbook has been written to the response. A security exception is
	 * rethrown wrapped in a new MvcSecurityException. Any other failure, including the
	 * RuntimeException from exportTemplate, becomes a MetException.
	 */
	public ActionTarget perform() throws MetException {
		try {
			KRSupplierService krSupplierService = new KRSupplierService();
			SupplierRepService supplierRepService = new SupplierRepService();
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			boolean isIBASupplierFlag = krSupplierService.isIBASupplier(ibaSupplier);
			
			// Both the head-office rep check and the IBA supplier check must pass, even though
			// requiresAuthentication returns false.
			if (!isHOSupplierRep	|| !isIBASupplierFlag)
				throw new MvcSecurityException("Unauthorized access");
			IBAQuarterConf ibaQuarterConf = krSupplierService.findQuarterInfo(quarterId);
			
			// Two spaces separate the base title from the quarter text, so a quarter text of X
			// gives "IBA Payment Summary  X".
			EXCEL_TITLE = EXCEL_TITLE + "  " + ibaQuarterConf.getQuarterText().internalValue();
			KRSupplierPublishedRatingsWrapper krSupplierPublishedRatingsWrapper = new KRSupplierPublishedRatingsWrapper();
			krSupplierPublishedRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
			
			
			Supplier supplierObj = (Supplier)supplier.getValue();
			// A null or empty supplierId, or one equal to the default supplier's own id, keeps the
			// default supplier. Any other id is resolved through findChildSupplier against that
			// default.
			if (supplierId != null
					&& !supplierId.internalValue().equals("")
					&& !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())) {
	
				SupplierService suppService = new SupplierService();		
				supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
			}
			
			List<KeyRetailRebateCategory> keyRetailRebateCategoryList = krSupplierService.fetchSupplierRebateCategoriesListAllState(supplierObj, ibaQuarterConf);
			krSupplierPublishedRatingsWrapper.setKeyRetailRebateCategoryList(keyRetailRebateCategoryList);
	
			// Store rows are written in the iteration order of this map's key set, so their order
			// depends on the Map implementation returned.
			Map<Integer, KeyRetailSupplierRebate> storeMap = krSupplierService.fetchStoreListAllStates(supplierObj, ibaQuarterConf);
			
			// Used both for the final payment row and, multiplied by 1.1, for the GST row.
			double supplierTotalPayment = krSupplierService.fetchTotalPaymentBySupplierAllStates(supplierObj, ibaQuarterConf);
			krSupplierPublishedRatingsWrapper.setKrFinalPayment(new KRFinalPayment(supplierTotalPayment));
			exportTemplate(krSupplierPublishedRatingsWrapper, supplierObj, storeMap);
		} catch (MvcSecurityException e) {
			throw new MvcSecurityException(e);
		} catch (Exception e) {
			throw new MetException("Failed to generate IBA customers payment summary excel!", e);
		}
		
		return null;
	}
	
	
	private void exportTemplate(KRSupplierPublishedRatingsWrapper krSupplierPublishedRatingsWrapper, Supplier supplier, Map<Integer, KeyRetailSupplierRebate> storeMap) {
		try {
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			// The supplier id names both the file and the sheet; an id of ABC gives
			// Excel_ABC_PaymentSummary.xls and a sheet named ABC.
			String fileName = "Excel_" + supplier.getSupplierKey().supplierId.internalValue() + "_PaymentSummary" + ".xls";
			String sheetName = supplier.getSupplierKey().supplierId.internalValue();
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(sheetName);
			// Column widths are in POI units of 1/256 of a character. Columns 0 to 5 hold the
			// fixed store fields: state, customer, number, street, suburb and promo audit.
			sheet.setColumnWidth((short) 0, (short) 3000);
			sheet.setColumnWidth((short) 1, (short) 9000);
			sheet.setColumnWidth((short) 2, (short) 3000);
			sheet.setColumnWidth((short) 3, (short) 6000);
			sheet.setColumnWidth((short) 4, (short) 6000);
			sheet.setColumnWidth((short) 5, (short) 3000);
			// Holds the index of the last sized column. It starts at the last fixed column and
			// ends on the total-payment column.
			short columnCount = 5;
			
			List<KeyRetailRebateCategory> keyRetailRebateCategoryList = (LinkedList<KeyRetailRebateCategory>)krSupplierPublishedRatingsWrapper.getKeyRetailRebateCategoryList();
			Set<Integer> keySet = storeMap.keySet();
			KRFinalPayment krFinalPayment = krSupplierPublishedRatingsWrapper.getKrFinalPayment();
			if (keyRetailRebateCategoryList != null) {

				// Each category adds three columns (audit, sales or literage, payment). With two
				// categories, columns 6 to 11 are sized, and the step below adds column 12 for the
				// total, so columnCount ends at 6 + 3n.
				for (Iterator categoryHeadingIter = keyRetailRebateCategoryList.iterator(); categoryHeadingIter.hasNext();) {
					KeyRetailRebateCategory categoryRatingSeg = (KeyRetailRebateCategory) categoryHeadingIter.next();
					columnCount = (short)(columnCount + 1);
					sheet.setColumnWidth((short) columnCount, (short) 6000);
					columnCount = (short)(columnCount + 1);
					sheet.setColumnWidth((short) columnCount, (short) 6000);
					columnCount = (short)(columnCount + 1);
					sheet.setColumnWidth((short) columnCount, (short) 6000);
				}
			}
			columnCount = (short)(columnCount + 1);
			sheet.setColumnWidth((short) columnCount, (short) 6000);
			// Header rows 0 to 5 are written first, which is why the data rows below start at
			// offset 6.
			configureSupplierInfo(supplier, wb, sheet);
			configureHeadings(wb, sheet, keyRetailRebateCategoryList);

			HSSFRow row = null; 
			int rowCount = 0;
			if (keySet != null ) {
				for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
					Integer storeId = (Integer) iterator.next();
					KeyRetailSupplierRebate keyRetailSupplierRebate = storeMap.get(storeId);

					// rowCount counts the rows written so far, and the offset of 6 skips the
					// header block.
					row = sheet.createRow((short) (rowCount + 6));
					rowCount++;
					int cellIndex = 0;
					row.createCell((short) cellIndex++).setCellValue(keyRetailSupplierRebate.krStateName.internalValue());
					row.createCell((short) cellIndex++).setCellValue(keyRetailSupplierRebate.KrCustomerName.internalValue());
					// The prefix is string concatenation, so a customer id of 1234 is shown as
					// 71234.
					row.createCell((short) cellIndex++).setCellValue("7"+keyRetailSupplierRebate.krCustomerId.internalValue());
					row.createCell((short) cellIndex++).setCellValue(keyRetailSupplierRebate.krStreet.internalValue());
					row.createCell((short) cellIndex++).setCellValue(keyRetailSupplierRebate.krSuburb.internalValue());
					row.createCell((short) cellIndex++).setCellValue(keyRetailSupplierRebate.krPromoAudit.internalValue());

					List<KeyRetailCategoryRating> categoryRatings = keyRetailSupplierRebate.KeyRetailCategoryRatingList;

					// When either list is null, no category cells are written, and the store total
					// lands directly at column 6.
					if (null != categoryRatings && null != keyRetailRebateCategoryList) {
					
						// Category triples follow heading order, not the store's rating order.
						// Each category is looked up by id in the store's ratings, and a store
						// without that category gets three blank cells so later columns stay under
						// their headings.
						for (int i = 0; i < keyRetailRebateCategoryList.size(); i++) {
							KeyRetailRebateCategory keyRetailRebateCategorySeg = keyRetailRebateCategoryList.get(i);
							boolean isExist = false;
							for (int j = 0; j < categoryRatings.size(); j++) {
								KeyRetailCategoryRating keyRetailCategoryRating = categoryRatings.get(j);
								if (keyRetailRebateCategorySeg.krCategoryId.internalValue() == (keyRetailCategoryRating.krCategoryId.internalValue())) {
									isExist = true;
									// The pattern groups thousands and keeps two decimals, so
									// 1234567.5 becomes the text "1,234,567.50". The cells hold
									// strings, not numbers.
									row.createCell((short) cellIndex++).setCellValue(df.format(keyRetailCategoryRating.krAuditScore.internalValue()));
									row.createCell((short) cellIndex++).setCellValue(df.format(keyRetailCategoryRating.krSale.internalValue()));
									row.createCell((short) cellIndex++).setCellValue(df.format(keyRetailCategoryRating.krTotalPayment.internalValue()));
								} 
							}
							if (!isExist) {
								row.createCell((short) cellIndex++).setCellValue("");
								row.createCell((short) cellIndex++).setCellValue("");
								row.createCell((short) cellIndex++).setCellValue("");
							}
						}
					}
					// The store total sits right after the last category triple, under the TOTAL
					// PAYMENT heading when all categories were written.
					row.createCell((short) cellIndex++).setCellValue(df.format(keyRetailSupplierRebate.krTotalStorePayment.internalValue()));
				}

				//final payment
				HSSFFont font = wb.createFont();
				font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
				HSSFCellStyle style = wb.createCellStyle();
				font.setFontHeightInPoints((short) 10);
				font.setFontName("Arial");
				style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
				style.setFont(font);
				style.setWrapText(true);

				// The supplier total goes one row below the last store row, in the total column
				// columnCount.
				row = sheet.createRow((short) (rowCount + 6));
				rowCount++;
				HSSFCell finalPaymentCell = row.createCell(columnCount);
				finalPaymentCell.setCellValue(df.format(krFinalPayment.internalValue()));
				finalPaymentCell.setCellStyle(style);

				//Total Summary INCL GST
				row = sheet.createRow((short) (rowCount + 6));
				
				// The label sits one column left of the value. The value adds 10% to the supplier
				// total, so 1000 is shown as "1,100.00".
				HSSFCell cell1 = row.createCell(columnCount -1);
				cell1.setCellValue(COLUMN_HEADER_TOTAL_PAYMENT_INCL_GST);
				cell1.setCellStyle(style);

				HSSFCell cell2 = row.createCell(columnCount);
				cell2.setCellValue(df.format(krFinalPayment.internalValue() * 1.1));
				cell2.setCellStyle(style);
			} else {
				// Reached only when the store key set is null. The message is placed in row 5, the
				// sub-heading row index.
				HSSFRow noDataRow = sheet.createRow(5);
				HSSFFont font = wb.createFont();
				HSSFCellStyle style = wb.createCellStyle();
				font.setColor((short) 10);
				style.setFont(font);
				HSSFCell cell = noDataRow.createCell((short) 0);
				cell.setCellValue(NOT_AVAILABLE);
				cell.setCellStyle(style);
			}

			// The headers and buffer size are set before the workbook bytes are streamed to the
			// response output.
			response.setContentType("application/xls");
			response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
			response.setBufferSize(MINIMUM_BUFFER_SIZE);
			wb.write(response.getOutputStream());
		} catch (Exception e) {
			// Any failure is logged and rethrown unchecked, which perform converts to a
			// MetException.
			Log.error(this, "ExcelHelper unable to create excel template.");
			throw new RuntimeException("ExcelHelper unable to create excel template.", e);
		}
	}

	/**
	 * Row 4 carries the category names above their triples, and row 5 the per-column sub-headings,
	 * whose count is 7 + 3n for n categories, matching the data columns.
	 */
	private final void configureHeadings(HSSFWorkbook wb, HSSFSheet sheet, List<KeyRetailRebateCategory>  keyRetailRebateCategoryList) {
		HSSFRow categoryHeadingRow = sheet.createRow(4);

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style = wb.createCellStyle();
		font.setFontHeightInPoints((short) 10);
		font.setFontName("Arial");
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		style.setFont(font);
		style.setWrapText(true);
		// An empty styled cell is placed at column 4 of the category row.
		HSSFCell emptyCell = categoryHeadingRow.createCell((short) 4);
		emptyCell.setCellValue("");
		emptyCell.setCellStyle(style);

		short column = 0;
		if (keyRetailRebateCategoryList != null) {
			for (Iterator categoryHeadingIter = keyRetailRebateCategoryList.iterator(); categoryHeadingIter.hasNext();) {
				KeyRetailRebateCategory keyRetailRebateCategory = (KeyRetailRebateCategory) categoryHeadingIter.next();
				// The first category name goes in column 6, and each later one three columns
				// further on (6, 9, 12 …). This puts each name above the first column of its
				// triple.
				if (column == 0) {
					column = (short) (column + 6);
				} else {
					column = (short) (column + 3);
				}

				HSSFCell cell = categoryHeadingRow.createCell(column);
				// Creates an empty cell at the start of the next triple, or at the total column
				// after the last category.
				categoryHeadingRow.createCell((short) (column + 3));
				cell.setCellValue(keyRetailRebateCategory.krCategoryName.internalValue().toUpperCase());
				cell.setCellStyle(style);
			}
		}

		HSSFRow categorySubHeadingRow = sheet.createRow(5);
		// The first six entries match the fixed data columns in the order they are written per
		// store.
		List subHeadingList = new ArrayList();
		subHeadingList.add(COLUMN_HEADER_STATE);
		subHeadingList.add(COLUMN_HEADER_CUSTOMER);
		subHeadingList.add(COLUMN_HEADER_CUSTOMER_NUMBER);
		subHeadingList.add(COLUMN_HEADER_STORE_LOCATION);
		subHeadingList.add(COLUMN_HEADER_SUBURB);
		subHeadingList.add(COLUMN_PROMO_AUDIT);

		if (keyRetailRebateCategoryList != null) {

			for (Iterator categoryHeadingIter = keyRetailRebateCategoryList.iterator(); categoryHeadingIter.hasNext();) {
				KeyRetailRebateCategory categoryRatingSeg = (KeyRetailRebateCategory) categoryHeadingIter.next();
				subHeadingList.add(COLUMN_HEADER_FOCUS_AUDIT);
				// The category's literage flag chooses the label: a category named beer would get
				// "BEER LITERAGE" or "BEER SALES".
				if (categoryRatingSeg.krLiterage.internalValue()) {
					subHeadingList.add(categoryRatingSeg.krCategoryName.internalValue().toUpperCase() + " " + COLUMN_HEADER_FOCUS_LITERAGE);
				} else {
					subHeadingList.add(categoryRatingSeg.krCategoryName.internalValue().toUpperCase() + " " + COLUMN_HEADER_FOCUS_SALES);
				}
				subHeadingList.add(categoryRatingSeg.krCategoryName.internalValue().toUpperCase() + " " + COLUMN_HEADER_FOCUS_PAYMENT);
			}
		}
		subHeadingList.add(COLUMN_HEADER_TOTAL_PAYMENT);

		// The sub-heading at list index k goes in column k and uses the same centred bold style as
		// the category row.
		for (int k = 0; k < subHeadingList.size(); k++) {
			HSSFFont subCategoryFont = wb.createFont();
			subCategoryFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			HSSFCellStyle subCategoryStyle = wb.createCellStyle();
			subCategoryFont.setFontHeightInPoints((short) 10);
			subCategoryFont.setFontName("Arial");
			subCategoryStyle.setFont(subCategoryFont);
			subCategoryStyle.setWrapText(true);

			HSSFCell cell = categorySubHeadingRow.createCell((short) k);
			cell.setCellValue(String.valueOf(subHeadingList.get(k)));
			cell.setCellStyle(style);
		}
	}
	/**
	 * Row 0 holds the title at column 2, row 1 the supplier name, and row 2 the state as "All".
	 * Row 3 gets a single empty cell as a spacer before the headings.
	 */
	private final void configureSupplierInfo(Supplier supplier, HSSFWorkbook wb, HSSFSheet sheet) {
		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style = wb.createCellStyle();
		font.setFontHeightInPoints((short) 12);
		font.setFontName("Arial");

		style.setFont(font);
		style.setWrapText(false);
		HSSFRow row1 = sheet.createRow(0);
		HSSFCell cell = row1.createCell((short) 2);
		cell.setCellValue(EXCEL_TITLE);
		cell.setCellStyle(style);

		HSSFRow row2 = sheet.createRow(1);
		HSSFCell supplierNameCell = row2.createCell((short) 0);
		supplierNameCell.setCellValue(SUPPLIER_NAME);

		cell = row2.createCell((short) 1);
		cell.setCellValue(supplier.supplierName.toString());

		HSSFRow row3 = sheet.createRow(2);
		HSSFCell stateCell = row3.createCell((short) 0);
		stateCell.setCellValue(STATE);
		cell = row3.createCell((short) 1);
		cell.setCellValue("All");

		HSSFRow row4 = sheet.createRow(3);
		row4.createCell((short) 0);
		// The labels in column 0 get bold Arial at the default size, separate from the 12-point
		// title style.
		HSSFFont font2 = wb.createFont();
		font2.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style2 = wb.createCellStyle();
		font2.setFontName("Arial");

		style2.setFont(font2);
		style2.setWrapText(false);
		supplierNameCell.setCellStyle(style2);
		stateCell.setCellStyle(style2);
	}
	/**
	 * Access is not gated here; perform itself rejects callers who fail the rep and supplier
	 * checks.
	 */
	@Override
	public boolean requiresAuthentication() {
		return false;
	}

}
