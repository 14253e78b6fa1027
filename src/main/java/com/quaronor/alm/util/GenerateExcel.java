/*
 * Builds a one-sheet Excel dispute form for one customer and store, writes it under
 * Config.IBA_DISPUTE_FORM_PATH, and mails it when asked. generate drives everything: it looks up
 * the quarter, writes the title on row 0 and the header block on rows 1 to 4 through
 * displayCustomerInfo, displayStoreInfo and displayPromoAudit, and puts the headings on row 5
 * through configureHeadings. It then lists only the supplier rows whose ratings or litres differ
 * from their original values, grouped under category rows. The DocumentData arrays are all read at
 * the same index i, so each must be at least as long as getName().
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

public class GenerateExcel implements GenerateDocument
{

	private static final String CUSTOMER_ID_LABEL = "Customer ID";

	private static final String CUSTOMER_NAME_LABEL = "Customer Name";

	private static final String STORE_ID_LABEL = "Store ID";

	private static final String STORE_NAME_LABEL = "Store Name";

	private static final String PROMO_AUDIT_LABEL = "Promo Audit";

	private static final String COLUMN_HEADER_SUPPLIER = "SUPPLIER";

	private static final String COLUMN_HEADER_FOCUS_PURCHASES = "FOCUS PURCHASES";

	private static final String COLUMN_HEADER_SPOTLIGHT_PURCHASES = "SPOTLIGHT PURCHASES";

	private static final String COLUMN_HEADER_SALES = "$";

	private static final String COLUMN_HEADER_LITRES = "LITRES";

	private static final String COLUMN_HEADER_RATED_BY = "RATED BY";

	private static final String COLUMN_HEADER_FOCUS_AUDIT = "FOCUS AUDIT %";

	private static final String COLUMN_HEADER_SPOTLIGHT_AUDIT = "SPOTLIGHT AUDIT %";

	/**
	 * Only sets the initial capacity of the heading list; configureHeadings adds six headings, one
	 * for each data column 0 to 5.
	 */
	private static final int NO_OF_COLUMNS = 6;

	@Override
	public void generate(DocumentData excelData, boolean sendMail)
			throws MetException
	{

		try
		{
			// get customer info
			Customer customer = excelData.getCustomer();
			// The customer id names both the sheet and the output file.
			String customerId = customer.getCustomerKey().customerId
					.internalValue();
			customer.name.internalValue();
			// get cycle info
			IBAQuarterConf ibaQuarterConf = getQuarterConf(excelData);

			// setup the excel sheet name to be the customer id
			String sheetName = customerId;

			HSSFWorkbook wb = new HSSFWorkbook();

			HSSFSheet sheet = wb.createSheet(sheetName);

			String title = "Ratings for quarter "
					+ ibaQuarterConf.getQuarterText().internalValue();

			// Ensure that the base style has all the important stuff like wrap
			// text
			HSSFFont font = wb.createFont();
			font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

			HSSFCellStyle style = wb.createCellStyle();

			font.setFontHeightInPoints((short) 12);
			font.setFontName("Arial");

			style.setFont(font);
			style.setWrapText(false);
			/********** Title ********************/
			HSSFRow titleRow = sheet.createRow(0);
			HSSFCell titleCell = titleRow.createCell((short) 2);
			titleCell.setCellValue(title);

			titleCell.setCellStyle(style);

			displayCustomerInfo(excelData, wb, sheet);

			displayStoreInfo(excelData, wb, sheet);

			displayPromoAudit(excelData, wb, sheet, ibaQuarterConf);

			// Widths are in 1/256ths of a character, so column 0 gets 9000 units (about 35
			// characters) for supplier names and labels, and columns 2 to 5 get 6000 units each.
			sheet.setColumnWidth((short) 0, (short) (50 * 180));

			sheet.setColumnWidth((short) 1, (short) (30 * 100));
			sheet.setColumnWidth((short) 2, (short) (40 * 150));
			sheet.setColumnWidth((short) 3, (short) (40 * 150));
			sheet.setColumnWidth((short) 4, (short) (40 * 150));
			sheet.setColumnWidth((short) 5, (short) (40 * 150));

			/*************************************************************************
			 * Column headings
			 **************************************************************************/
			HSSFRow row = sheet.createRow(5);
			configureHeadings(wb, row);

			// rowCount counts the rows kept below heading row 5, so the next row goes at rowCount
			// + 6 and the last written row is at rowCount + 5; every removeRow is paired with
			// rowCount-- to keep this true.
			String category = null;
			int rowCount = 0;

			// This bold red style marks each cell whose value differs from its original value.
			HSSFFont changedValueFont = wb.createFont();
			changedValueFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

			HSSFCellStyle changedValueStyle = wb.createCellStyle();
			changedValueFont.setColor(HSSFFont.COLOR_RED);

			changedValueStyle.setFont(changedValueFont);
			// categoryFlag records whether the current category has had at least one changed
			// value, and so at least one kept item row.
			boolean categoryFlag = false;
			for (int i = 0; i < excelData.getName().length; i++)
			{

				// Grouping compares each category name only with the previous one, so items of one
				// category must be adjacent; a name that appears again later starts a new category
				// row.
				if (category == null
						|| !category.equals(excelData.getCategoryName()[i]
								.internalValue()))
				{
					/**
					 * compare the previous value being changed or not. if it is
					 * not changed. remove the previous row
					 **/
					if ((category != null) && (categoryFlag == false))
					{
						// The previous category kept no item rows, so the row at rowCount + 5 is
						// its own category row. Example: category A is at row 6 and its item at
						// row 7 (rowCount 2); the unchanged item is removed (rowCount 1), so row 6
						// is removed here and rowCount returns to 0, letting the new category row
						// reuse row 6.
						sheet.removeRow(sheet.getRow(rowCount + 5));
						rowCount--;
					}

					categoryFlag = false;

					HSSFFont categoryFont = wb.createFont();
					categoryFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

					HSSFCellStyle categoryStyle = wb.createCellStyle();
					categoryStyle.setFont(categoryFont);

					category = excelData.getCategoryName()[i].internalValue();

					// display the category details
					row = sheet.createRow((short) (rowCount + 6));
					rowCount++;
					HSSFCell categoryCell = row.createCell((short) 0);
					categoryCell.setCellValue(category);

					categoryCell.setCellStyle(categoryStyle);

				}

				int columnNo = 0;

				row = sheet.createRow((short) (rowCount + 6));
				rowCount++;

				row.createCell((short) columnNo++).setCellValue(
						excelData.getName()[i].internalValue());

				row.createCell((short) columnNo++).setCellValue(
						excelData.getRatedBy()[i].getAsText());

				// changeFound decides whether this item row survives; each compared pair below
				// that differs sets it, together with categoryFlag.
				boolean changeFound = false;
				// Litres are shown and compared only when the row uses literage and not category
				// sales; otherwise the sales value is shown and is never marked as changed.
				if (excelData.getLiterage()[i].internalValue()
						&& !excelData.getCategorySales()[i].internalValue())
				{
					HSSFCell cell = row.createCell((short) columnNo++);
					cell.setCellValue(excelData.getLitres()[i].getAsText());

					if (excelData.getOrigLitres()[i].internalValue() != excelData
							.getLitres()[i].internalValue())
					{

						changeFound = true;
						categoryFlag = true;
						cell.setCellStyle(changedValueStyle);

					}

				}
				else
				{
					HSSFCell cell = row.createCell((short) columnNo++);
					cell.setCellValue(excelData.getSales()[i].getAsText());

				}

				HSSFCell cellFocusRating = row.createCell((short) columnNo++);
				cellFocusRating.setCellValue(excelData.getFocusRat()[i]
						.getAsText());

				// The focus rating is compared in every row, whichever of litres or sales was
				// shown.
				if (excelData.getOrigFocusRating()[i].internalValue() != excelData
						.getFocusRat()[i].internalValue())
				{
					changeFound = true;
					categoryFlag = true;
					cellFocusRating.setCellStyle(changedValueStyle);
				}

				// Uses the same litres-or-sales test as column 2, so both purchase columns of a
				// row show the same unit.
				if (excelData.getLiterage()[i].internalValue()
						&& !excelData.getCategorySales()[i].internalValue())
				{
					HSSFCell cellSpotLightLitres = row
							.createCell((short) columnNo++);
					cellSpotLightLitres.setCellValue(excelData
							.getSpotLightLitres()[i].getAsText());

					if (excelData.getOrigSpotLightLitres()[i].internalValue() != excelData
							.getSpotLightLitres()[i].internalValue())
					{
						changeFound = true;
						categoryFlag = true;
						cellSpotLightLitres.setCellStyle(changedValueStyle);
					}

				}
				else
				{
					HSSFCell cellSpotLightSales = row
							.createCell((short) columnNo++);
					cellSpotLightSales.setCellValue(excelData
							.getSpotLightSales()[i].getAsText());
				}

				HSSFCell cellSpotLightRating = row
						.createCell((short) columnNo++);

				cellSpotLightRating
						.setCellValue(excelData.getSpotRat()[i].getAsText());

				if (excelData.getOrigSpotRating()[i].internalValue() != excelData
						.getSpotRat()[i].internalValue())
				{
					changeFound = true;
					categoryFlag = true;
					cellSpotLightRating.setCellStyle(changedValueStyle);
				}

				// An unchanged row is removed, and rowCount-- lets the next row take its index.
				if (!changeFound)
				{// delete the row if no changes are found
					sheet.removeRow(row);
					rowCount--;
				}

				// After the last item no later category change can clean up, so a final category
				// with no changes drops its category row here; if nothing changed anywhere, only
				// rows 0 to 5 remain.
				if ((i == (excelData.getName().length - 1))
						&& (categoryFlag == false))
				{
					sheet.removeRow(sheet.getRow(rowCount + 5));
					rowCount--;
				}
			}// end of for

			// Calendar to get the current system date
			Calendar cal = Calendar.getInstance();
			// The timestamp is appended to tell apart repeated forms for the same customer and
			// store; hh is the hour on a 12-hour clock.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

			String fileName = "IBADisputeForm_" + customerId + "_"
					+ excelData.getStoreId().getAsText() + "_"
					+ sdf.format(cal.getTime()) + ".xls";
			// The configured path is prefixed as it is, with no separator added between it and the
			// file name.
			FileOutputStream fileOut = new FileOutputStream(
					Config.IBA_DISPUTE_FORM_PATH + fileName);
			wb.write(fileOut);
			fileOut.close();

			// The file is written before mailing, so a mail failure still leaves the form on disk.
			if (sendMail)
			{
				sendMail(excelData, fileName);
			}

		}
		catch (Exception e)
		{
			// Any failure, including the quarter lookup and the file write, is rethrown as
			// MetException carrying only the message text of the original exception.
			throw new MetException(
					"GenerateExcel.generate: Exception while generating excel : \n"
							+ e.getMessage());

		}
	}

	private IBAQuarterConf getQuarterConf(DocumentData excelData)
			throws MetException
	{
		// A new service is created on each call, and the quarter is found by the quarter id
		// carried in the document data.
		IBACustomerService ibaCustomerService = new IBACustomerService();
		return ibaCustomerService
				.findQuarterInfo(excelData.getQuarterId());
	}

	private void displayCustomerInfo(DocumentData excelData, HSSFWorkbook wb,
			HSSFSheet sheet)
	{
		Customer customer = excelData.getCustomer();
		String customerId = customer.getCustomerKey().customerId
				.internalValue();
		String customerName = customer.name.internalValue();
		String stateId = customer.stateId.getAsText();
		String stateShortName = customer.stateId.getShortName();

		// Row 1 puts labels in columns 0 and 3, their values in columns 1 and 4, and the state
		// short name in column 2.
		HSSFRow customerRow = sheet.createRow(1);

		/**
		 * Display the customer id in the format "7" + customerStateID +
		 * customerID
		 */
		HSSFCell customerIDLabelCell = customerRow.createCell((short) 0);
		customerIDLabelCell.setCellValue(CUSTOMER_ID_LABEL);

		HSSFCell customerIDTextCell = customerRow.createCell((short) 1);
		// Example: state id text "3" and customer id "12345" give "7312345".
		customerIDTextCell.setCellValue("7" + stateId + customerId);

		// Display the state short name (e.g. QLD)
		HSSFCell customerStateShortNameCell = customerRow.createCell((short) 2);
		customerStateShortNameCell.setCellValue(stateShortName);

		// Display the customer label-name row
		HSSFCell customerNameLabelCell = customerRow.createCell((short) 3);
		customerNameLabelCell.setCellValue(CUSTOMER_NAME_LABEL);

		HSSFCell customerNameTextCell = customerRow.createCell((short) 4);
		customerNameTextCell.setCellValue(customerName);

		// Set the style for label text cells
		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		HSSFCellStyle style = wb.createCellStyle();

		font.setFontName("Arial");

		style.setFont(font);
		style.setWrapText(false);

		// Only the label cells get the bold style; the value cells keep the default style.
		customerIDLabelCell.setCellStyle(style);
		customerNameLabelCell.setCellStyle(style);

	}

	private void displayStoreInfo(DocumentData excelData, HSSFWorkbook wb,
			HSSFSheet sheet)
	{

		// Row 2 uses the same columns as the customer row, with labels at 0 and 3, values at 1 and
		// 4, and column 2 left empty.
		HSSFRow storeRow = sheet.createRow(2);

		// Display the Store ID
		HSSFCell storeIDLabelCell = storeRow.createCell((short) 0);
		storeIDLabelCell.setCellValue(STORE_ID_LABEL);

		HSSFCell storeIDTextCell = storeRow.createCell((short) 1);
		storeIDTextCell.setCellValue(excelData.getStoreId().getAsText());

		// Display the Store Name
		HSSFCell storeNameLabelCell = storeRow.createCell((short) 3);
		storeNameLabelCell.setCellValue(STORE_NAME_LABEL);

		HSSFCell storeNameTextCell = storeRow.createCell((short) 4);
		storeNameTextCell.setCellValue(excelData.getStoreName()
				.internalValue());

		// Set the style for label text cells
		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		HSSFCellStyle style = wb.createCellStyle();

		font.setFontName("Arial");

		style.setFont(font);
		style.setWrapText(false);

		storeIDLabelCell.setCellStyle(style);
		storeNameLabelCell.setCellStyle(style);
	}

	private void displayPromoAudit(DocumentData excelData, HSSFWorkbook wb,
			HSSFSheet sheet, IBAQuarterConf ibaQuarterConf){
		HSSFRow promoAuditRow = sheet.createRow(3);
		HSSFCell promoAuditLabelCell = promoAuditRow.createCell((short) 0);
		promoAuditLabelCell.setCellValue(PROMO_AUDIT_LABEL);

		HSSFCell promoAuditTextCell = promoAuditRow.createCell((short) 1);

		// The comparison is inclusive: a promo rating of 75 against a pass percentage of 75 shows
		// PASS, while 74 shows FAIL.
		if (excelData.getPromoRating().internalValue() >= ibaQuarterConf.iqrPassPct
				.internalValue())
		{
			promoAuditTextCell.setCellValue("PASS");
		}
		else
		{
			promoAuditTextCell.setCellValue("FAIL");
		}

		// Skipping this so we have some margin between column names and record
		HSSFRow rowSkip = sheet.createRow(4);
		rowSkip.createCell((short) 0);

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		HSSFCellStyle style = wb.createCellStyle();

		font.setFontName("Arial");

		style.setFont(font);
		style.setWrapText(false);

		promoAuditLabelCell.setCellStyle(style);
	}

	/**
	 * Writes six headings into row 5 in the order in which generate fills columns 0 to 5; each
	 * purchase heading ends in "$/LITRES" because its column may hold either unit.
	 */
	private void configureHeadings(HSSFWorkbook wb, HSSFRow row)
	{
		List headings = new ArrayList(NO_OF_COLUMNS);

		headings.add(COLUMN_HEADER_SUPPLIER);

		headings.add(COLUMN_HEADER_RATED_BY);

		StringBuilder focusPurchasesHeader = new StringBuilder();
		focusPurchasesHeader.append(COLUMN_HEADER_FOCUS_PURCHASES).append(" ")
				.append(COLUMN_HEADER_SALES).append("/").append(
						COLUMN_HEADER_LITRES);

		StringBuilder spotLightPurchasesHeader = new StringBuilder();
		spotLightPurchasesHeader.append(COLUMN_HEADER_SPOTLIGHT_PURCHASES)
				.append(" ").append(COLUMN_HEADER_SALES).append("/").append(
						COLUMN_HEADER_LITRES);

		headings.add(focusPurchasesHeader.toString());
		headings.add(COLUMN_HEADER_FOCUS_AUDIT);
		headings.add(spotLightPurchasesHeader.toString());
		headings.add(COLUMN_HEADER_SPOTLIGHT_AUDIT);

		HSSFFont font = wb.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		HSSFCellStyle style = wb.createCellStyle();

		font.setFontHeightInPoints((short) 10);
		font.setFontName("Arial");

		style.setFont(font);
		// Text wrap is turned on only here, so the long purchase headings break to fit the column
		// widths set in generate.
		style.setWrapText(true);

		for (int i = 0; i < headings.size(); i++)
		{
			HSSFCell cell = row.createCell((short) i);
			cell.setCellValue(String.valueOf(headings.get(i)));
			cell.setCellStyle(style);
		}

	}

	/**
	 * Passes MailConfig.MAIL_IBA_ADMINISTRATOR_AUS, the customer's profile email and name, and the
	 * mail settings to MailService, with the full file path plus "///" as the last argument.
	 * Address, encoding and messaging errors are printed and swallowed, so generate still returns
	 * normally when the mail is not sent.
	 */
	private void sendMail(DocumentData excelData, String fileName){

		try
		{
			Customer customer = excelData.getCustomer();
			String customerName = customer.name.internalValue();

			CustomerProfile customerProfile = excelData.getCustomerProfile();
			String customerMail = customerProfile.email.internalValue();
			MailService.sendReportToAdmin(MailConfig.MAIL_IBA_ADMINISTRATOR_AUS,
					customerMail, MailConfig.MAIL_IBA_CUSTOMER, customerName,
					MailConfig.MAIL_IBA_SUBJECT, MailConfig.MAIL_IBA_BODY,
					Config.IBA_DISPUTE_FORM_PATH + fileName + "///");
		}
		catch (AddressException e)
		{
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
