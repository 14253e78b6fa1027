/*
 * Builds an IBA payment summary spreadsheet for one supplier, state and quarter and streams it to
 * the HTTP response as an .xls download. perform first checks the logged-in rep and supplier
 * flags. It then fetches every page of the supplier report from the IBA web service and merges the
 * pages into one record array. It hands that array to IBASupplierService to build per-store
 * ratings and works out the final payment with and without GST. exportTemplate then lays out the
 * sheet with Apache POI: configureSupplierInfo fills rows 0 to 3, configureHeadings fills rows 4
 * and 5, and store rows start at row 6, followed by the payment totals.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.IBAPageNumber;
import com.quaronor.alm.mvc.uifields.IBASupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.IBAWSData;
import com.quaronor.eai.util.IBAWSFields;
import com.quaronor.eai.webservices.IBAWebServiceClient;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.dao.dto.VIBASupplierRating;
import com.quaronor.model.field.FinalPayment;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.TotalPayment;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VIBACategories;
import com.quaronor.util.system.Log;
import com.quaronor.webservices.iba.QueryBean;
import com.quaronor.webservices.iba.Report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Exports the IBA supplier payment summary as an Excel sheet.
 */
public class GenerateIBASupplierPaymentSummaryExcelNoSpot extends HttpActionBase {

	/**
	 * Request inputs read by perform; stateId and supplier must be non-null, because perform calls
	 * internalValue on stateId and getValue on supplier.
	 */
	public StateId stateId;
	public QuarterId quarterId;

	/**
	 * Wraps the logged-in supplier, whose value is cast to Supplier; a different child supplier
	 * may replace it when supplierId names one.
	 */
	public SupplierWrapper supplier;

	/**
	 * Not final: perform appends the quarter text to it before exportTemplate runs, and
	 * configureSupplierInfo writes the result into row 0.
	 */
	private String EXCEL_TITLE = "IBA Payment Summary";
	private static final String SUPPLIER_NAME = "SupplierName :";
	private static final String STATE = "State :";
	private static final String COLUMN_HEADER_CUSTOMER = "CUSTOMER";
	private static final String COLUMN_HEADER_CUSTOMER_NUMBER = "CUSTOMER NUMBER";
	private static final String COLUMN_HEADER_STORE_LOCATION = "STORE LOCATION";
	private static final String COLUMN_HEADER_SUBURB = "SUBURB";
	private static final String COLUMN_PROMO_AUDIT = "PROMO AUDIT";
	private static final String COLUMN_HEADER_FOCUS_AUDIT = "KEY RETAIL AUDIT %";
	private static final String COLUMN_HEADER_FOCUS_SALES = "KEY RETAIL SALES %";
	private static final String COLUMN_HEADER_FOCUS_LITERAGE = "KEY RETAIL LITERAGE";
	private static final String COLUMN_HEADER_FOCUS_PAYMENT = "KEY RETAIL PAYMENT";
	private static final String COLUMN_HEADER_TOTAL_PAYMENT = "TOTAL PAYMENT";
	private static final String COLUMN_HEADER_TOTAL_PAYMENT_INCL_GST = "Total Payment Summary INCL GST ";
	/**
	 * Used only as the starting capacity of the heading list in configureHeadings; that list grows
	 * with each category's columns.
	 */
	private static final int NO_OF_COLUMNS = 9 + 1;
	private static final String NOT_AVAILABLE = "No customer payment information found";
	/**
	 * Response buffer size in bytes, set before anything is written to the response output stream.
	 */
	private static final int MINIMUM_BUFFER_SIZE = 4072;

	/**
	 * Optional; when it is non-empty and differs from the logged-in supplier's id, the report is
	 * run for the matching child supplier instead.
	 */
	public SupplierId supplierId;
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	public IBASupplier ibaSupplier;

	/**
	 * Returns null because the spreadsheet is written straight into the response by
	 * exportTemplate, so no target is needed.
	 */
	public ActionTarget perform() throws MetException {
		try {

			IBASupplierService ibaSupplierService = new IBASupplierService();
			SupplierRepService supplierRepService = new SupplierRepService();
			// Both checks must pass: a rep who is not a head-office rep, or a supplier that is not
			// an IBA supplier, gets an MvcSecurityException.
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
			if (!isHOSupplierRep || !isIBASupplierFlag) {
				throw new MvcSecurityException("Unauthorized access");
			}

			// The quarter config supplies the title suffix, the quarter id sent to the web
			// service, and the context for eligible categories.
			IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo(quarterId);
			EXCEL_TITLE = EXCEL_TITLE + "  " + ibaQuarterConf.getQuarterText().internalValue();

			IBASupplierPublishedRatingsWrapper ibaSupplierPublishedRatingsWrapper = new IBASupplierPublishedRatingsWrapper();

			ibaSupplierPublishedRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);

			Supplier supplierObj = (Supplier) supplier.getValue();

			// An empty supplierId, or one equal to the logged-in supplier's own id, keeps
			// supplierObj unchanged, so only a different id triggers the child lookup.
			if (supplierId != null && !supplierId.internalValue().equals("")
					&& !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())) {
				SupplierService suppService = new SupplierService();
				supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
			}

			List ibaRewardsSuppliersSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, stateId,
					ibaQuarterConf);

			ibaSupplierPublishedRatingsWrapper.setIbaRewardsCategoryList(ibaRewardsSuppliersSegmentList);

			// The page size grows with the category count; for example, 20 configured records per
			// page and 3 categories request 60 rows per page.
			int noOfCategories = ibaSupplierService.getTotalNoOfCategories(ibaRewardsSuppliersSegmentList);

			int noOfRowsPerPage = Integer.parseInt(Config.IBA_RECORDS_PER_PAGE) * (noOfCategories);

			// Paging starts at 1; the loop below raises this same object by one for each further
			// page it fetches.
			IBAPageNumber pageNumber = new IBAPageNumber(1);

			Report report = IBAWebServiceClient.getInstance().getDynamicReportCfc();

			// The first call returns page 1 together with the column list; the row-count arguments
			// are passed as 0.0 both here and in the loop.
			QueryBean wsresponse = report.getSupplierReportOptimised(
					ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(), 0.0,
					Integer.parseInt(stateId.internalValue()), supplierObj.getSupplierKey().supplierId.getAsText(), 0.0,
					noOfRowsPerPage, pageNumber.internalValue());

			/*
			 * For IBA Web Service
			 */
			String[] columns = wsresponse.getColumnList();

			// The field positions come from page 1's column list and are reused both for the
			// summary data and for the merged array later.
			IBAWSFields wsFields = new IBAWSFields(columns);

			// Derives the total page count, the total record count and the final payment from the
			// first response and the category count.
			IBAWSData ibaWSData = ibaSupplierService.getIBSWSData(wsresponse, wsFields, noOfCategories);

			ibaSupplierPublishedRatingsWrapper.setTotalNoOfPages(new PageRows(ibaWSData.getTotalNoOfPages()));

			// Collect the records of all pages into one array
			Object[][] entireRecordsArray = new Object[ibaWSData.getTotalNoofRecords()][columns.length];
			// The merged array is sized from the reported total record count, and page 1 fills its
			// leading rows.
			System.arraycopy(wsresponse.getData(), 0, entireRecordsArray, 0, wsresponse.getData().length);

			QueryBean wsresponseData;
			// destPos starts right after page 1, so page 2 is copied at that offset.
			int destPos = wsresponse.getData().length;
			int arrayLength = 0;
			// Runs once per page after the first, so a single-page report skips the loop and the
			// merged array holds only page 1.
			for (int i = 1; i < ibaSupplierPublishedRatingsWrapper.getTotalNoOfPages().internalValue(); i++) {
				pageNumber.setValue(new Integer(pageNumber.internalValue() + 1));

				wsresponseData = report.getSupplierReportOptimised(
						ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(), 0.0,
						Integer.parseInt(stateId.internalValue()), supplierObj.getSupplierKey().supplierId.getAsText(),
						0.0, noOfRowsPerPage, pageNumber.internalValue());

				// From page 3 on, each copy lands one page-1 length further on; with 40 rows in
				// page 1, pages 2 and 3 start at rows 40 and 80. This keeps pages contiguous as
				// long as each page before the last has page 1's row count.
				if (i > 1) {
					destPos = destPos + arrayLength;
				}
				arrayLength = wsresponse.getData().length;
				System.arraycopy(wsresponseData.getData(), 0, entireRecordsArray, destPos,
						wsresponseData.getData().length);
			}

			// A fresh QueryBean carries the merged rows of all pages, so the summary below sees
			// every record and not just page 1.
			wsresponse = new QueryBean();

			wsresponse.setData(entireRecordsArray);

			// Returns a map from store id to that store's rating DTO; exportTemplate writes one
			// sheet row per entry.
			Map ibaSupplierRatingMap = ibaSupplierService.supplierPaymentSummary(supplierObj, stateId, ibaQuarterConf,
					wsresponse, wsFields);

			ibaSupplierPublishedRatingsWrapper.setVIBASupplierRating(ibaSupplierRatingMap);

			// Both payments come from the web-service figure; the GST-inclusive one is computed by
			// the service, and both are stored as FinalPayment objects built from converted cent
			// amounts.
			FinalPayment finalPaymentObj = new FinalPayment(
					FinalPayment.convertToCents(ibaWSData.getFinalPayment()));

			double finalPaymentInclGST = ibaSupplierService.getPaymentInclGST(ibaWSData.getFinalPayment());

			FinalPayment finalPaymentInclGSTObj = new FinalPayment(FinalPayment.convertToCents(finalPaymentInclGST));

			ibaSupplierPublishedRatingsWrapper.setFinalPayment(finalPaymentObj);
			ibaSupplierPublishedRatingsWrapper.setFinalPaymentInclGST(finalPaymentInclGSTObj);

			// The child supplier, if one was resolved, is passed on, so the file name, the sheet
			// name and the supplier-name row all use it.
			exportTemplate(ibaSupplierPublishedRatingsWrapper, stateId, supplierObj);

		} catch (MvcSecurityException e) {
			// Caught before the general Exception handler, so a failed access check leaves as a
			// security exception and not as the generic MetException.
			throw new MvcSecurityException(e);
		} catch (Exception e) {
			throw new MetException("Failed to generate IBA customers payment summary excel!", e);
		}

		return null;
	}

	/**
	 * perform carries out its own head-office-rep and IBA-supplier check before producing any
	 * output.
	 */
	public boolean requiresAuthentication() {
		return false;
	}

	/**
	 * Lays out the whole sheet and writes it to the response; any failure is logged and rethrown
	 * as a RuntimeException.
	 */
	private void exportTemplate(IBASupplierPublishedRatingsWrapper ibaSupplierPublishedRatingsWrapper, StateId stateId,
			Supplier supplier) {
		try {

			// For a supplier id of 123 and a short state name of AB, this gives
			// Excel_123_AB_PaymentSummary.xls; the sheet itself is named after the supplier id
			// alone.
			String fileName = new StringBuilder().append("Excel_").append(supplier.getSupplierKey().supplierId.internalValue())
					.append("_").append(stateId.getShortName()).append("_PaymentSummary").append(".xls").toString();
			String sheetName = supplier.getSupplierKey().supplierId.internalValue();
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet(sheetName);

			// Column widths
			sheet.setColumnWidth((short) 0, (short) 9000);
			// Widths are in POI's units of 1/256 of a character, so 3000 is about 11 characters
			// and 6000 about 23; the first five columns are the fixed store fields.
			sheet.setColumnWidth((short) 1, (short) 3000);
			sheet.setColumnWidth((short) 2, (short) 6000);
			sheet.setColumnWidth((short) 3, (short) 6000);
			sheet.setColumnWidth((short) 4, (short) 3000);

			// Starts at the last fixed column (index 4) and is raised once for each category
			// column, ending at the total-payment column that the final payment cells use later.
			short columnCount = 4;

			// Column widths of the category columns
			List ibaRewardsCatSegmentList = (ArrayList) ibaSupplierPublishedRatingsWrapper.getIbaRewardsCategoryList();
			// Each category takes one column per subcategory, or a single audit column when it has
			// none, plus a sales or litres column and a payment column. For example, two
			// categories, one with 2 subcategories, end with columnCount at 12.
			if (ibaRewardsCatSegmentList != null) {
				Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
				while (categoryHeadingIter.hasNext()) {
					VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
					if (categoryRatingSeg.getSubCategory() != null) {
						Iterator subCategoryFocusIter = categoryRatingSeg.getSubCategory().iterator();
						while (subCategoryFocusIter.hasNext()) {
							VIBACategories subCategoryRatingSeg = (VIBACategories) subCategoryFocusIter.next();
							columnCount = (short) (columnCount + 1);
							sheet.setColumnWidth(columnCount, (short) 3000);
						}
					} else {
						columnCount = (short) (columnCount + 1);
						sheet.setColumnWidth(columnCount, (short) 3000);
					}
					columnCount = (short) (columnCount + 1);
					sheet.setColumnWidth(columnCount, (short) 3000);
					columnCount = (short) (columnCount + 1);
					sheet.setColumnWidth(columnCount, (short) 3000);
				}
			}
			// One more column for the total payment, which is why columnCount ends on the last
			// heading index.
			columnCount = (short) (columnCount + 1);
			sheet.setColumnWidth(columnCount, (short) 3000);

			// Supplier info
			configureSupplierInfo(stateId, supplier, wb, sheet);

			// Category Headings
			configureHeadings(wb, sheet, ibaRewardsCatSegmentList);

			// Supplier Rating Data
			Map data = ibaSupplierPublishedRatingsWrapper.getVIBASupplierRating();

			HSSFRow row = null;

			// A null or empty map skips all store rows and instead writes only the not-available
			// message.
			if (data != null && data.size() > 0) {
				Set keySet = data.keySet();
				Iterator iterator = keySet.iterator();
				int rowCount = 0;

				// Row for supplier rating
				while (iterator.hasNext()) {
					String storeId = (String) iterator.next();
					VIBASupplierRating supplierRatingDto = (VIBASupplierRating) data.get(storeId);

					// Store rows start at row 6, under the title rows (0 to 3), the category
					// heading row (4) and the column heading row (5); their order follows the
					// map's iteration order.
					row = sheet.createRow((short) (rowCount + 6));

					rowCount++;

					// l tracks the next free column and must advance exactly as configureHeadings
					// adds headings so that values sit under the right heading.
					int l = 0;
					row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsStoreName());
					row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsAlmCustomerId());
					row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsStreet());
					row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsSuburb());
					row.createCell((short) l++).setCellValue(supplierRatingDto.getPromoPass());
					// Focus Audit Data
					Map mainCategoryRatingMap = supplierRatingDto.getCategoryRatingMap();
					// Walks the category list and not the store's map, so every category gets its
					// columns even when the store has no rating for it.
					Iterator categoryRatingIter = ibaRewardsCatSegmentList.iterator();

					while (categoryRatingIter.hasNext()) {
						VIBACategories categoryRatingSeg = (VIBACategories) categoryRatingIter.next();
						// Ratings are keyed by the category id as text; a store without that key
						// takes the blank-cell branch below.
						if (mainCategoryRatingMap.containsKey(categoryRatingSeg.getIrcCatId().getAsText())) {
							VIBASupplierRating mainCategoryRating = (VIBASupplierRating) mainCategoryRatingMap
									.get(categoryRatingSeg.getIrcCatId().getAsText());
							Map subCategoryRatingMap = mainCategoryRating.getSubCategoryRatingMap();

							// A rating with subcategory entries writes one focus rating per entry
							// in that map's key order; otherwise it writes the category's own
							// focus rating.
							if (subCategoryRatingMap != null && subCategoryRatingMap.size() > 0) {
								Set subCategoryKeySet = subCategoryRatingMap.keySet();
								Iterator subCategoryIterator = subCategoryKeySet.iterator();
								while (subCategoryIterator.hasNext()) {
									String subCatId = (String) subCategoryIterator.next();
									VIBASupplierRating subCatsupplierRatingDto = (VIBASupplierRating) subCategoryRatingMap
											.get(subCatId);

									row.createCell((short) l++).setCellValue(subCatsupplierRatingDto.getIraFocusRat());

								}
							} else {
								row.createCell((short) l++).setCellValue(mainCategoryRating.getIraFocusRat());
							}

							// Litres are written only when the rating's literage flag is the
							// string "Y" and the category is not flagged for sales; every other
							// case writes sales.
							if ((mainCategoryRating.getIrcLiterage().equals("Y"))
									&& categoryRatingSeg.getIrsCategorySales().internalValue() == false) {
								row.createCell((short) l++).setCellValue(new Litres(mainCategoryRating.getIraLitres()).internalValue());
							} else {
								row.createCell((short) l++).setCellValue(new Sales(mainCategoryRating.getIraSales()).internalValue());
							}
							row.createCell((short) l++).setCellValue(mainCategoryRating.getFocusPayment());

						} else {
							// Blank cells mirror the column count of a rated category (one per
							// subcategory or one audit cell, then two more) so later columns stay
							// aligned.
							if (categoryRatingSeg.getSubCategory() != null) {
								Iterator subCategoryEmptyIter = categoryRatingSeg.getSubCategory().iterator();
								while (subCategoryEmptyIter.hasNext()) {
									subCategoryEmptyIter.next();
									row.createCell((short) l++).setCellValue("");
								}
							} else {
								row.createCell((short) l++).setCellValue("");
							}
							if (categoryRatingSeg.getIrcLiterage().internalValue() == true
									&& categoryRatingSeg.getIrsCategorySales().internalValue() == false) {
								row.createCell((short) l++).setCellValue("");
							} else {
								row.createCell((short) l++).setCellValue("");
							}

							row.createCell((short) l++).setCellValue("");
						}
					}

					// The total payment is converted to cents and written as the text from
					// getAsText, not as a numeric cell.
					TotalPayment totalPaymentObj = new TotalPayment(
							TotalPayment.convertToCents(supplierRatingDto.getTotalPayment()));

					row.createCell((short) l++).setCellValue(totalPaymentObj.getAsText());

				}

				// Create Style for final payment and set to column.
				HSSFFont font = wb.createFont();
				// Bold 10-point Arial, left-aligned with wrapping, shared by the three total cells
				// written after the store rows.
				font.setBoldweight((short) 700);
				HSSFCellStyle style = wb.createCellStyle();
				font.setFontHeightInPoints((short) 10);
				font.setFontName("Arial");
				style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
				style.setFont(font);
				style.setWrapText(true);

				// The final payment row comes straight after the last store; with 3 stores in rows
				// 6 to 8, it is row 9 and the GST row is row 10.
				row = sheet.createRow((short) (rowCount + 6));
				rowCount++;

				// Placed in the total-payment column, since columnCount ends on that index after
				// the width setup.
				HSSFCell finalPaymentCell = row.createCell(columnCount);
				finalPaymentCell.setCellValue(ibaSupplierPublishedRatingsWrapper.getFinalPayment().getAsText());
				finalPaymentCell.setCellStyle(style);

				// The GST row carries its label in column 0 and the GST-inclusive amount in the
				// same total-payment column.
				row = sheet.createRow((short) (rowCount + 6));
				HSSFCell cell1 = row.createCell((short) 0);
				cell1.setCellValue(COLUMN_HEADER_TOTAL_PAYMENT_INCL_GST);
				cell1.setCellStyle(style);
				HSSFCell cell2 = row.createCell(columnCount);
				cell2.setCellValue(ibaSupplierPublishedRatingsWrapper.getFinalPaymentInclGST().getAsText());
				cell2.setCellStyle(style);
			} else {
				// Row 5 is the column heading row created by configureHeadings; the message goes
				// into its column 0 with the colored font.
				HSSFRow row6 = sheet.createRow((short) 5);
				HSSFFont font = wb.createFont();
				HSSFCellStyle style = wb.createCellStyle();
				font.setColor((short) 10);
				style.setFont(font);
				HSSFCell cell = row6.createCell((short) 0);
				cell.setCellValue(NOT_AVAILABLE);
				cell.setCellStyle(style);
			}

			// Serialize the Document
			response.setContentType("application/xls");
			// The attachment disposition asks the browser to save the file under fileName rather
			// than show it.
			response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
			// Must come before the output stream is written, because servlet containers reject
			// buffer size changes once content has been written.
			response.setBufferSize(MINIMUM_BUFFER_SIZE);

			// The whole workbook is serialized directly into the response body; after this no
			// other output may follow.
			wb.write(response.getOutputStream());

		} catch (Exception e) {
			// Both the log entry and the thrown exception use the same message; the original cause
			// is kept on the RuntimeException.
			Log.error(this, "ExcelHelper unable to create excel template.");
			throw new RuntimeException("ExcelHelper unable to create excel template.", e);
		}
	}

	//
	// Private Methods
	//

	/**
	 * Writes the category heading row and the column heading row
	 */
	private final void configureHeadings(HSSFWorkbook wb, HSSFSheet sheet, List ibaRewardsCatSegmentList) {

		// Row 4 holds the category names, above the column headings in row 5.
		HSSFRow categoryHeadingRow = sheet.createRow((short) 4);

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style = wb.createCellStyle();
		font.setFontHeightInPoints((short) 10);
		font.setFontName("Arial");
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		style.setFont(font);
		style.setWrapText(true);

		// Column 4 is the promo audit column, the last fixed one, given a styled empty cell in the
		// category row.
		HSSFCell emptyCell = categoryHeadingRow.createCell((short) 4);
		emptyCell.setCellValue("");
		emptyCell.setCellStyle(style);
		short i = 0;

		if (ibaRewardsCatSegmentList != null) {
			Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
			while (categoryHeadingIter.hasNext()) {
				VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
				// The first category name goes at column 5, the first column after the fixed ones,
				// and each later one three columns further on (5, 8, 11 and so on). The empty cell
				// created at i + 3 is overwritten by the next category's cell when there is one.
				if (i == 0) {
					i = (short) (i + 5);
				} else {
					i = (short) (i + 3);
				}
				HSSFCell cell = categoryHeadingRow.createCell(i);
				categoryHeadingRow.createCell((short) (i + 3));
				cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
				cell.setCellStyle(style);
			}
		}

		// Built as a list first so the headings can be written left to right by index in the loop
		// below.
		HSSFRow categorySubHeadingRow = sheet.createRow((short) 5);
		List categorySubHeadingIter = new ArrayList(NO_OF_COLUMNS);
		categorySubHeadingIter.add(COLUMN_HEADER_CUSTOMER);
		categorySubHeadingIter.add(COLUMN_HEADER_CUSTOMER_NUMBER);
		categorySubHeadingIter.add(COLUMN_HEADER_STORE_LOCATION);
		categorySubHeadingIter.add(COLUMN_HEADER_SUBURB);
		categorySubHeadingIter.add(COLUMN_PROMO_AUDIT);
		// Per category: the subcategory names or a single audit heading, then a litres or sales
		// heading, then a payment heading, in the same order the store rows fill their cells.
		if (ibaRewardsCatSegmentList != null) {
			Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
			while (categoryHeadingIter.hasNext()) {
				VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
				if (categoryRatingSeg.getSubCategory() != null) {
					Iterator subCategoryFocusIter = categoryRatingSeg.getSubCategory().iterator();
					while (subCategoryFocusIter.hasNext()) {
						VIBACategories subCategoryRatingSeg = (VIBACategories) subCategoryFocusIter.next();
						categorySubHeadingIter.add(subCategoryRatingSeg.getIrcCategoryName().internalValue());
					}
				} else {
					categorySubHeadingIter.add(COLUMN_HEADER_FOCUS_AUDIT);
				}
				// Here the choice uses the category's own boolean literage flag together with the
				// sales flag.
				if ((categoryRatingSeg.getIrcLiterage().internalValue() == true)
						&& categoryRatingSeg.getIrsCategorySales().internalValue() == false) {
					categorySubHeadingIter.add(COLUMN_HEADER_FOCUS_LITERAGE);
				}else {
					categorySubHeadingIter.add(COLUMN_HEADER_FOCUS_SALES);
				}
				categorySubHeadingIter.add(COLUMN_HEADER_FOCUS_PAYMENT);
			}
		}
		// Always last, so it falls in the column that exportTemplate uses for the final payment
		// totals.
		categorySubHeadingIter.add(COLUMN_HEADER_TOTAL_PAYMENT );

		// Every heading cell is given the bold, centred, wrapped style created above for the
		// category row.
		for (int k = 0; k < categorySubHeadingIter.size(); k++) {
			HSSFFont subCategoryFont = wb.createFont();
			subCategoryFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			HSSFCellStyle subCategoryStyle = wb.createCellStyle();
			subCategoryFont.setFontHeightInPoints((short) 10);
			subCategoryFont.setFontName("Arial");
			subCategoryStyle.setFont(subCategoryFont);
			subCategoryStyle.setWrapText(true);
			HSSFCell cell = categorySubHeadingRow.createCell((short) k);
			cell.setCellValue(String.valueOf(categorySubHeadingIter.get(k)));
			cell.setCellStyle(style);
		}

	}

	/**
	 * Writes the title, supplier name and state rows
	 */
	private final void configureSupplierInfo(StateId stateId, Supplier supplier, HSSFWorkbook wb, HSSFSheet sheet) {

		// Bold 12-point Arial without wrapping, used only for the title cell.
		HSSFFont font1 = wb.createFont();
		font1.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style1 = wb.createCellStyle();
		font1.setFontHeightInPoints((short) 12);
		font1.setFontName("Arial");
		style1.setFont(font1);
		style1.setWrapText(false);

		// The title goes in column 2 of row 0, after the quarter text has been appended to it in
		// perform.
		HSSFRow row1 = sheet.createRow((short) 0);
		HSSFCell cell1 = row1.createCell((short) 2);
		cell1.setCellValue(EXCEL_TITLE);
		cell1.setCellStyle(style1);

		HSSFRow row2 = sheet.createRow((short) 1);
		HSSFCell cell21 = row2.createCell((short) 0);
		cell21.setCellValue(SUPPLIER_NAME);
		HSSFCell cell22 = row2.createCell((short) 1);
		cell22.setCellValue(supplier.supplierName.toString());

		HSSFRow row3 = sheet.createRow((short) 2);
		HSSFCell cell31 = row3.createCell((short) 0);
		cell31.setCellValue(STATE);
		HSSFCell cell32 = row3.createCell((short) 1);
		cell32.setCellValue(stateId.getLongName());

		// Row 3 is created with one empty cell to keep a blank line between the supplier details
		// and the headings.
		HSSFRow row4 = sheet.createRow((short) 3);
		HSSFCell row4cell0 = row4.createCell((short) 0);

		HSSFFont font2 = wb.createFont();
		font2.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style2 = wb.createCellStyle();

		font2.setFontName("Arial");
		style2.setFont(font2);
		style2.setWrapText(false);

		// Only the two label cells are bold; the supplier name and the state values keep the
		// default style.
		cell21.setCellStyle(style2);
		cell31.setCellStyle(style2);
	}

}
