/*
 * Builds a downloadable .xls audit template for one store, one supplier and the current quarter.
 * perform loads the quarter, the store view, the audit and its categories through
 * KRAuditDetailsService, then attaches each category's reward groups before calling
 * exportTemplate. exportTemplate writes one sheet per category. Each sheet has header rows 0–8
 * from configureAuditHeaderInfo and headings in row 9 from configureHeadings. From row 10 there is
 * one row per product, each with dropdown validations, followed by labels for manual entry. The
 * workbook is streamed straight to the HTTP response, and the coolroom column appears only when
 * the store's krCoolRoom flag is true.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.KRAuditDetailsService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailProduct;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VKeyRetailStore;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.DVConstraint;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.apache.poi.ss.util.WorkbookUtil;

public class KRGenerateAuditExcel extends HttpActionBase {

	/**
	 * Customer id of the store; perform combines it with the current quarter id to look up the key
	 * retail store view.
	 */
	public CustomerId krCustomerId;

	/**
	 * Holder whose value perform casts to Supplier; its supplier id keys the audit and category
	 * lookups.
	 */
	public SupplierWrapper supplier;

	private static final String KEY_RETAIL_AUDIT_SHEET = "Key Retail Audit Sheet";
	private static final String ALM_CUSTOMER = "ALM Customer : ";
	private static final String ADDRESS = "Address: ";
	private static final String SUPPLIER = "Supplier : ";
	private static final String PERIOD = "Period : ";
	private static final String REWARD_GROUP = "Reward Group : ";
	private static final String BANNER = "Banner : ";
	private static final String STATE = "State : ";

	private static final String COLUMN_HEADER_PRODUCT_ID = "Product ID";
	private static final String COLUMN_HEADER_PRODUCT_DESC = "Product Description";
	private static final String COLUMN_HEADER_RANGING = "Ranging";
	private static final String COLUMN_HEADER_IN_STOCK = "In Stock?";
	private static final String COLUMN_HEADER_CORRECT_POSITION = "Correct Position?";
	private static final String COLUMN_HEADER_ON_PROMO = "Should this be on Promo?";
	private static final String COLUMN_HEADER_PROMO_TICKETED = "Promo Ticketed?";
	private static final String COLUMN_HEADER_COOLROOM = "In Coolroom?";

	/**
	 * Passed to response.setBufferSize before the workbook is written.
	 */
	private static final int MINIMUM_BUFFER_SIZE = 4072;

	@Override
	public boolean requiresAuthentication() {
		// Returns false, so this action reports to HttpActionBase that it does not require
		// authentication.
		return false;
	}

	@Override
	public ActionTarget perform() throws MetException {
		// Each lookup feeds the next: quarter id, then store, then audit, then categories. A
		// missing result along the chain fails on the next dereference and is wrapped into a
		// MetException by the general catch.
		try {
			KRAuditDetailsService krAuditDetailsService = new KRAuditDetailsService();
			Supplier supplierObj = (Supplier) supplier.getValue();
			String supplierId = supplierObj.getSupplierKey().supplierId.internalValue();

			IBAQuarterConf ibaQuarterConf = krAuditDetailsService.findCurrentQuarterInfo();

			VKeyRetailStore vKeyRetailStore = krAuditDetailsService.findKeyRetailStoreByStoreId(krCustomerId.internalValue(), ibaQuarterConf
					.getIBAQuarterConfKey().iqrQuarterId.internalValue());

			KeyRetailAudit keyRetailAudit = krAuditDetailsService.fetchAudit(supplierId, ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId
					.internalValue(), vKeyRetailStore.storeId.internalValue());

			List<KeyRetailCatagory> categoryList = krAuditDetailsService.fetchStoreCategories(supplierId, ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId
					.internalValue(), vKeyRetailStore.stateId.internalValue(), keyRetailAudit.krAuditId.internalValue());

			Iterator<KeyRetailCatagory> itrCat = categoryList.iterator();
			while (itrCat.hasNext()) {
				KeyRetailCatagory catagory = itrCat.next();

				// Reward groups are fetched per audit and category. The per-group service call's
				// result is discarded; exportTemplate later reads products from each group's
				// keyRetailProductList.
				List<KeyRetailRewardGroup> rewardGrpList = krAuditDetailsService.fetchStoreRewardGroups(keyRetailAudit.krAuditId.internalValue(), catagory
						.krCategoryId.internalValue());
				Iterator<KeyRetailRewardGroup> itrRewGrp = rewardGrpList.iterator();
				while (itrRewGrp.hasNext()) {
					KeyRetailRewardGroup rewardGrp = itrRewGrp.next();
					krAuditDetailsService.fetchStoreProductListByRewardGrpCatagory(keyRetailAudit, catagory, rewardGrp, vKeyRetailStore);
				}
				// exportTemplate reads reward groups only from keyRetailRewardGroupList, so a
				// category whose groups are not added here produces a sheet with headings but no
				// product rows.
				catagory.keyRetailRewardGroupList.addAll(rewardGrpList);
			}
			exportTemplate(categoryList, vKeyRetailStore, supplierObj, ibaQuarterConf);
		} catch (MvcSecurityException e) {
			throw new MvcSecurityException(e);
		} catch (Exception e) {
			throw new MetException("Failed to generate Key Retail Audit Excel!", e);
		}
		// Returns null because the file has already been written directly to the response.
		return null;
	}

	private void exportTemplate(List<KeyRetailCatagory> keyRetailCatList, VKeyRetailStore keyRetailStore, Supplier supplier,
			IBAQuarterConf ibaQuarterConf) {

		try {
			// These ranges and validations are reassigned for every product cell; each one covers
			// a single cell.
			CellRangeAddressList addressList1 = null, addressList2 = null, addressList3 = null, addressList4 = null, addressList5 = null;
			// Yes/No/NA is used only for the Promo Ticketed column (6). Yes/No is used for In
			// Stock, On Promo, Correct Position when checkPosition is set, and In Coolroom when
			// inCoolRoom is set. The NA-only list locks a cell to NA.
			DVConstraint dvConstraint1 = DVConstraint.createExplicitListConstraint(new String[] { "Yes", "No", "NA" });
			DVConstraint dvConstraint2 = DVConstraint.createExplicitListConstraint(new String[] { "Yes", "No" });
			DVConstraint dvConstraint3 = DVConstraint.createExplicitListConstraint(new String[] { "NA" });

			DataValidation dataValidation1 = null, dataValidation2 = null, dataValidation3 = null, dataValidation4 = null, dataValidation5 = null;

			String fileName = "KeyRetail_AuditSheet.xls";

			// For a null or empty category list nothing is written to the response, so no file is
			// sent.
			if (keyRetailCatList != null && keyRetailCatList.size() > 0) {
				HSSFWorkbook wb = new HSSFWorkbook();
				for (int i = 0; i < keyRetailCatList.size(); i++) {
					KeyRetailCatagory category = keyRetailCatList.get(i);
					String sheetName = WorkbookUtil.createSafeSheetName(category.krCategoryName.internalValue());
					// getSheetIndex returns -1 for an unused name. For a duplicate, the 1-based
					// position is prefixed and the result sanitised again: a second category also
					// named Dairy at index 1 becomes "2 Dairy". createSafeSheetName caps names at
					// 31 characters, so a long prefixed name loses its tail.
					HSSFSheet sheet = wb.createSheet(wb.getSheetIndex(sheetName) < 0 ? sheetName : WorkbookUtil.createSafeSheetName((i + 1) + " " + sheetName));
					// Widths are in 1/256ths of a character: 500 * 12 = 6000, about 23 characters,
					// and the description column's 9000 is about 35.
					sheet.setColumnWidth((short) 0, (short) (500 * 12));
					sheet.setColumnWidth((short) 1, (short) (500 * 18));
					sheet.setColumnWidth((short) 2, (short) (500 * 12));
					sheet.setColumnWidth((short) 3, (short) (500 * 12));
					sheet.setColumnWidth((short) 4, (short) (500 * 12));
					sheet.setColumnWidth((short) 5, (short) (500 * 12));
					sheet.setColumnWidth((short) 6, (short) (500 * 12));
					if (keyRetailStore.krCoolRoom.internalValue()) {
						sheet.setColumnWidth((short) 7, (short) (500 * 12));
					}

					configureAuditHeaderInfo(wb, sheet, keyRetailStore, supplier, ibaQuarterConf);

					// Row 9 follows the header block that configureAuditHeaderInfo writes in rows
					// 0–8.
					HSSFRow row = sheet.createRow(9);
					configureHeadings(wb, row, keyRetailStore);

					int rowCount = 10;

					List<KeyRetailRewardGroup> rewardGroupList = category.keyRetailRewardGroupList;
					if (rewardGroupList != null && rewardGroupList.size() > 0) {
						for (int j = 0; j < rewardGroupList.size(); j++) {
							List<KeyRetailProduct> keyRetailProductList = rewardGroupList.get(j).keyRetailProductList;
							if (keyRetailProductList != null && keyRetailProductList.size() > 0) {
								for (int k = 0; k < keyRetailProductList.size(); k++) {
									KeyRetailProduct auditProduct = keyRetailProductList.get(k);
									// Product rows start at 10 and rowCount advances once per
									// product across all reward groups in the category.
									row = sheet.createRow((short) rowCount);
									int col = 0;
									// col is incremented after each cell, so cell indexes stay
									// aligned with the hard-coded validation columns 3 to 7.
									row.createCell((short) col++).setCellValue(auditProduct.krProductID.internalValue());
									row.createCell((short) col++).setCellValue(auditProduct.krProductDescription.internalValue());
									// The Ranging column shows the reward group's name, not a
									// product field.
									row.createCell((short) col++).setCellValue(rewardGroupList.get(j).krRewardGroupName.internalValue());

									// Every validated cell gets a default value from its own
									// allowed list, so the template opens in a valid state.
									addressList1 = new CellRangeAddressList(rowCount, rowCount, 3, 3);
									dataValidation1 = new HSSFDataValidation(addressList1, dvConstraint2);
									dataValidation1.setSuppressDropDownArrow(false);
									sheet.addValidationData(dataValidation1);
									row.createCell((short) col++).setCellValue("No");
									addressList2 = new CellRangeAddressList(rowCount, rowCount, 4, 4);
									// When a product needs no position check, the cell is
									// restricted to NA only.
									if (auditProduct.checkPosition.internalValue()) {
										dataValidation2 = new HSSFDataValidation(addressList2, dvConstraint2);
										dataValidation2.setSuppressDropDownArrow(false);
										sheet.addValidationData(dataValidation2);
										row.createCell((short) col++).setCellValue("No");
									} else {
										dataValidation2 = new HSSFDataValidation(addressList2, dvConstraint3);
										dataValidation2.setSuppressDropDownArrow(false);
										sheet.addValidationData(dataValidation2);
										row.createCell((short) col++).setCellValue("NA");
									}
									addressList3 = new CellRangeAddressList(rowCount, rowCount, 5, 5);
									dataValidation3 = new HSSFDataValidation(addressList3, dvConstraint2);
									dataValidation3.setSuppressDropDownArrow(false);
									sheet.addValidationData(dataValidation3);
									row.createCell((short) col++).setCellValue("No");
									addressList4 = new CellRangeAddressList(rowCount, rowCount, 6, 6);
									dataValidation4 = new HSSFDataValidation(addressList4, dvConstraint1);
									dataValidation4.setSuppressDropDownArrow(false);
									sheet.addValidationData(dataValidation4);
									row.createCell((short) col++).setCellValue("NA");
									// This column is added under the same krCoolRoom flag that
									// controls the coolroom width and heading, keeping data and
									// headings aligned.
									if (keyRetailStore.krCoolRoom.internalValue()) {
										if (auditProduct.inCoolRoom.internalValue()) {
											addressList5 = new CellRangeAddressList(rowCount, rowCount, 7, 7);
											dataValidation5 = new HSSFDataValidation(addressList5, dvConstraint2);
											dataValidation5.setSuppressDropDownArrow(false);
											sheet.addValidationData(dataValidation5);
											row.createCell((short) col++).setCellValue("No");
										} else {
											addressList5 = new CellRangeAddressList(rowCount, rowCount, 7, 7);
											dataValidation5 = new HSSFDataValidation(addressList5, dvConstraint3);
											dataValidation5.setSuppressDropDownArrow(false);
											sheet.addValidationData(dataValidation5);
											row.createCell((short) col++).setCellValue("NA");
										}
									}

									rowCount++;
								}
							}
						}
					}

					// One bold 10pt Arial style per sheet is shared by all seven footer labels.
					HSSFFont font = wb.createFont();
					font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
					HSSFCellStyle style = wb.createCellStyle();
					font.setFontHeightInPoints((short) 10);
					font.setFontName("Arial");
					style.setFont(font);
					style.setWrapText(false);

					// Incrementing first leaves a blank row after the last product. With three
					// products in rows 10–12, rowCount is 13, so the labels fill rows 14 to 20.
					// With no products they fill rows 11 to 17.
					rowCount++;
					row = sheet.createRow((short) rowCount);
					HSSFCell cell = row.createCell((short) 0);
					cell.setCellValue("Store Stacks (for this category)");
					cell.setCellStyle(style);

					rowCount++;
					row = sheet.createRow((short) rowCount);
					cell = row.createCell((short) 0);
					cell.setCellValue("Mandatory Supplier Stacks");
					cell.setCellStyle(style);

					rowCount++;
					row = sheet.createRow((short) rowCount);
					cell = row.createCell((short) 0);
					cell.setCellValue("No. of Supplier Stacks Executed");
					cell.setCellStyle(style);

					rowCount++;
					row = sheet.createRow((short) rowCount);
					cell = row.createCell((short) 0);
					cell.setCellValue("Supplier Rep Name");
					cell.setCellStyle(style);

					rowCount++;
					row = sheet.createRow((short) rowCount);
					cell = row.createCell((short) 0);
					cell.setCellValue("Store Rep Name");
					cell.setCellStyle(style);

					rowCount++;
					row = sheet.createRow((short) rowCount);
					cell = row.createCell((short) 0);
					cell.setCellValue("Audit Comment");
					cell.setCellStyle(style);

					rowCount++;
					row = sheet.createRow((short) rowCount);
					cell = row.createCell((short) 0);
					cell.setCellValue("Store Accept/Dispute Audit?");
					cell.setCellStyle(style);
				}

				// Headers and buffer size are set before wb.write, because the servlet container
				// rejects setBufferSize once content has been written.
				response.setContentType("application/xls");
				response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
				response.setBufferSize(MINIMUM_BUFFER_SIZE);
				wb.write(response.getOutputStream());
			}
		} catch (Exception e) {
			Log.error(this, "ExcelHelper unable to create excel template.");
			throw new IllegalStateException("ExcelHelper unable to create excel template.", e);
		}
	}

	/**
	 * Writes 7 headings, or 8 when the store has a coolroom, into the given row. The position in
	 * the list equals the column index. Each cell gets its own bold 10pt Arial style with wrap
	 * text so the long headings fit within the set column widths.
	 */
	private final void configureHeadings(HSSFWorkbook wb, HSSFRow row, VKeyRetailStore keyRetailStore) {

		int columnCount = 7;
		if (keyRetailStore.krCoolRoom.internalValue()) {
			columnCount = columnCount + 1;
		}
		// The capacity matches the number of headings that follow: 7, plus one for the coolroom.
		List headings = new ArrayList(columnCount);

		headings.add(COLUMN_HEADER_PRODUCT_ID);
		headings.add(COLUMN_HEADER_PRODUCT_DESC);
		headings.add(COLUMN_HEADER_RANGING);
		headings.add(COLUMN_HEADER_IN_STOCK);
		headings.add(COLUMN_HEADER_CORRECT_POSITION);
		headings.add(COLUMN_HEADER_ON_PROMO);
		headings.add(COLUMN_HEADER_PROMO_TICKETED);
		if (keyRetailStore.krCoolRoom.internalValue()) {
			headings.add(COLUMN_HEADER_COOLROOM);
		}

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
	 * Fills rows 0–8 of a sheet. Row 0 has the title in column 2 using a bold 12pt style. Rows 1–7
	 * pair a bold label in column 0 with an unstyled value in column 1. Row 8 gets one empty cell
	 * and acts as a spacer before the headings row.
	 */
	private final void configureAuditHeaderInfo(HSSFWorkbook wb, HSSFSheet sheet, VKeyRetailStore keyRetailStore, Supplier supplier,
			IBAQuarterConf ibaQuarterConf) {

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style = wb.createCellStyle();
		font.setFontHeightInPoints((short) 12);
		font.setFontName("Arial");
		style.setFont(font);
		style.setWrapText(false);

		HSSFFont font1 = wb.createFont();
		font1.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFCellStyle style1 = wb.createCellStyle();
		font1.setFontName("Arial");
		style1.setFont(font1);
		style1.setWrapText(false);

		HSSFRow row = sheet.createRow(0);
		HSSFCell cell = row.createCell((short) 2);
		cell.setCellValue(KEY_RETAIL_AUDIT_SHEET);
		cell.setCellStyle(style);

		row = sheet.createRow(1);
		cell = row.createCell((short) 0);
		cell.setCellValue(ALM_CUSTOMER);
		cell.setCellStyle(style1);
		cell = row.createCell((short) 1);
		// Shows the customer name followed by its id in parentheses.
		cell.setCellValue(keyRetailStore.customerName.internalValue() + " (" + keyRetailStore.customerId.internalValue() + ")");

		row = sheet.createRow(2);
		cell = row.createCell((short) 0);
		cell.setCellValue(ADDRESS);
		cell.setCellStyle(style1);
		cell = row.createCell((short) 1);
		// Street, suburb and postcode are joined with " , " into a single cell.
		cell.setCellValue(keyRetailStore.street.internalValue() + " , " + keyRetailStore.suburb.internalValue() + " , "
				+ keyRetailStore.postcode.internalValue());

		row = sheet.createRow(3);
		cell = row.createCell((short) 0);
		cell.setCellValue(SUPPLIER);
		cell.setCellStyle(style1);
		cell = row.createCell((short) 1);
		cell.setCellValue(supplier.supplierName.internalValue());

		row = sheet.createRow(4);
		cell = row.createCell((short) 0);
		cell.setCellValue(PERIOD);
		cell.setCellStyle(style1);
		cell = row.createCell((short) 1);
		cell.setCellValue(ibaQuarterConf.iqrQuarterName.internalValue());

		row = sheet.createRow(5);
		cell = row.createCell((short) 0);
		cell.setCellValue(REWARD_GROUP);
		cell.setCellStyle(style1);
		cell = row.createCell((short) 1);
		cell.setCellValue(keyRetailStore.krRewardGroupName.internalValue());

		row = sheet.createRow(6);
		cell = row.createCell((short) 0);
		cell.setCellValue(STATE);
		cell.setCellStyle(style1);
		cell = row.createCell((short) 1);
		// The state is shown by its long name rather than its internal value.
		cell.setCellValue(keyRetailStore.stateId.getLongName());

		row = sheet.createRow(7);
		cell = row.createCell((short) 0);
		cell.setCellValue(BANNER);
		cell.setCellStyle(style1);
		cell = row.createCell((short) 1);
		cell.setCellValue(keyRetailStore.brandName.internalValue());

		row = sheet.createRow(8);
		cell = row.createCell((short) 0);
	}

}
