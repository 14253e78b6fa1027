/*
 * Builds the Key Retail Audit List as an Excel (.xls) workbook for one supplier and one state, and
 * streams it to the HTTP response as a file download. perform first checks that the logged-in
 * supplier rep is a head-office rep and that the supplier is an IBA supplier. It then picks the
 * supplier to report on, fetches the current quarter configuration and the store audit map, and
 * passes them to exportTemplate. exportTemplate lays out the sheet: configureSupplierInfo fills
 * rows 0 to 3, configureHeadings fills row 4, and one row per audited store starts at row 5.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VIBAAudit;
import com.quaronor.util.system.Log;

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
 * This class is responsible for getting all the data for the IBA official Audit list (Key Retail Audit list)
 * and generate the excel for the list
 *
 */
public class GenerateIBAAuditListExcel extends HttpActionBase {

    /**
     * wrapper for the stateId segment
     */
    public StateId stateId;

    /**
     * wrapper for the supplier segment
     */
    public SupplierWrapper supplier;

    /**
     * Title text, written into column 2 of row 0 by configureSupplierInfo.
     */
    private static final String IBA_AUDIT_LIST = "Key Retail Audit List";

    private static final String SUPPLIER_NAME = "SupplierName :";

    private static final String STATE = "State :";

    /**
     * The twelve COLUMN_HEADER_* constants are added to the heading row in this order, and each
     * one must line up with the cell order written for every data row in exportTemplate.
     */
    private static final String COLUMN_HEADER_CUSTOMER_NUMBER = "ALM CUSTOMER NUMBER";

    private static final String COLUMN_HEADER_BRAND = "BRAND";

    private static final String COLUMN_HEADER_STORE_NAME = "STORE NAME";

    private static final String COLUMN_HEADER_STORE_LOCATION = "STORE LOCATION";

    private static final String COLUMN_HEADER_SUBURB = "SUBURB";

    private static final String COLUMN_HEADER_POST_CODE = "POST CODE";

    private static final String COLUMN_HEADER_LICENCE_NO = "LICENCE NO.";

    private static final String COLUMN_HEADER_PHONE = "PHONE";

    private static final String COLUMN_HEADER_FAX = "FAX";

    private static final String COLUMN_HEADER_EMAIL = "EMAIL";

    private static final String COLUMN_HEADER_STORE_LEVEL = "LEVEL";

    private static final String COLUMN_HEADER_REWARDS_STATUS = "STATUS";

    /**
     * Used only as the starting capacity of the headings list; twelve headings are actually added.
     */
    private static final int NO_OF_COLUMNS = 11;

    /**
     * Written in red in row 5 when the audit map is null or empty, so the download always has a
     * body.
     */
    private static final String AUDIT_LIST_NOT_AVAILABLE = "No customer audit list information found";

    /**
     * Buffer size used for the response.
     */
    private static final int MINIMUM_BUFFER_SIZE = 4072;

    /**
     * This is the wrapper segment for supplier id
     * Used instead of the logged in supplier when it differs
     */
    public SupplierId supplierId;

    /**
     * This is the segment to find if the logged in person is a supplier rep
     */
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

    /**
     * This is the segment to find if the supplier is IBA
     */
    public IBASupplier ibaSupplier;

    /**
     * Generates the audit list excel and writes it to the response.
     *
     * @return null, the excel is written directly to the response
     */
    @Override
    public ActionTarget perform() throws MetException {
        // MvcSecurityException is caught before the general Exception clause, so an authorization
        // failure stays a security exception instead of being turned into the generic
        // MetException.
        try {
            // check to see the supplier rep logged in is a HO rep
            SupplierRepService supplierRepService = new SupplierRepService();
            // Both checks must pass: a rep who is not head office, or a supplier that is not IBA,
            // ends the request before any data is read.
            boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
            // check to see the supplier is an IBA
            IBASupplierService ibaSupplierService = new IBASupplierService();
            boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
            if (!isHOSupplierRep || !isIBASupplierFlag) {
                // kick the user out
                throw new MvcSecurityException("Unauthorized access");
            }

            // get the supplier segment
            Supplier supplierObj = null;
            // The supplier wrapper supplies the default supplier, which is normally the logged-in
            // one.
            if (supplier != null) {
                supplierObj = (Supplier) supplier.getValue();
            }

            // A child supplier is looked up only when supplierId is present, non-empty and differs
            // from the default supplier's own id; the checks short-circuit in that order. For
            // example, if the default is "S1" and supplierId is "S1" or "", the default is kept.
            if (supplierId != null && !supplierId.internalValue().equals("") && !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())) {
                SupplierService suppService = new SupplierService();
                supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
            }

            // The quarter configuration is fetched first because the audit lookup on the next line
            // takes it as an argument along with the state and supplier.
            IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo();
            Map ibaStoreAuditMap = ibaSupplierService.getIBAStoreAudit(stateId, supplierObj, ibaQuarterConf);

            // perform the excel creation
            exportTemplate(ibaStoreAuditMap, stateId, supplierObj);
        } catch (MvcSecurityException e) {
            // The original security exception is wrapped in a new one of the same type, so callers
            // still see an authorization failure.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            // Any other failure, including the RuntimeException thrown by exportTemplate, reaches
            // the caller as a MetException.
            throw new MetException("Failed to generate IBA customers audit list excel!", e);
        }
        // The workbook has already been written to the response, so no view target is returned.
        return null;
    }

    /**
     * This method initialises the columns ,rows and styles
     * for the excel.And generates the excel file
     *
     */
    private void exportTemplate(Map data, StateId stateId, Supplier supplier) {
        // The file name combines the supplier id and the state short name; for example, supplier
        // "S100" with state "NSW" gives "Excel_S100_NSW_Audit.xls", and the sheet is named "S100".
        try {
            // set the filename for the excel sheet
            String fileName = "Excel_" + supplier.getSupplierKey().supplierId.internalValue() + "_" + stateId.getShortName() + "_Audit.xls";
            // set the sheetName for the excel sheet
            String sheetName = supplier.getSupplierKey().supplierId.internalValue();
            HSSFWorkbook wb = new HSSFWorkbook();
            HSSFSheet sheet = wb.createSheet(sheetName);
            // set the column width of the sheet
            sheet.setColumnWidth((short) 0, (short) 3000);
            // POI column widths are in 1/256ths of a character width, so 6000 is about 23
            // characters. Widths are set for columns 0 through 11, matching the twelve headings
            // and the twelve cells written in each data row.
            sheet.setColumnWidth((short) 1, (short) 6000);
            sheet.setColumnWidth((short) 2, (short) 9000);
            sheet.setColumnWidth((short) 3, (short) 6000);
            sheet.setColumnWidth((short) 4, (short) 6000);
            sheet.setColumnWidth((short) 5, (short) 2000);
            sheet.setColumnWidth((short) 6, (short) 5000);
            sheet.setColumnWidth((short) 7, (short) 5000);
            sheet.setColumnWidth((short) 8, (short) 5000);
            sheet.setColumnWidth((short) 9, (short) 9000);
            sheet.setColumnWidth((short) 10, (short) 3000);
            sheet.setColumnWidth((short) 11, (short) 3000);

            // set the supplier info at top of the sheet
            configureSupplierInfo(stateId, supplier, wb, sheet);
            // create column headings
            HSSFRow row = sheet.createRow(4);
            // Headings go in row 4, after the title, supplier, state and blank rows that
            // configureSupplierInfo creates in rows 0 to 3.
            configureHeadings(wb, row);

            // A null map and an empty map are handled alike: both lead to the single red message
            // row in the else branch.
            if (data != null && data.size() > 0) {
                Set keySet = data.keySet();
                Iterator iterator = keySet.iterator();
                // rowCount is offset by 5 so the first store lands directly below the heading row;
                // the third key therefore goes to row 7. Rows follow the key iteration order of
                // the map returned by the service.
                int rowCount = 0;
                while (iterator.hasNext()) {
                    String storeId = (String) iterator.next();
                    VIBAAudit auditSeg = (VIBAAudit) data.get(storeId);
                    row = sheet.createRow((short) (rowCount + 5));
                    rowCount++;
                    int column = 0;
                    // The data should start from row 5
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsAlmCustomerId().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getBrandName().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsStoreName().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsStreet().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsSuburb().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsPcode().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsLiqLicNo().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsPhone().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsFax().internalValue());
                    row.createCell((short) column++).setCellValue(auditSeg.getIbsEmail().internalValue());
                    // Stores whose level is exactly "Tier 1" get a blank LEVEL cell, and every
                    // other level is shown as is; the comparison is case-sensitive.
                    if (auditSeg.getStoreLevel().internalValue().equals("Tier 1")) {
                        row.createCell((short) column++).setCellValue("");
                    } else {
                        row.createCell((short) column++).setCellValue(auditSeg.getStoreLevel().internalValue());
                    }
                    // The last cell, column 11, holds the brand-active value under the STATUS
                    // heading.
                    row.createCell((short) column++).setCellValue(auditSeg.getBrandActive().internalValue());
                }
            } else {
                // The message goes in column 0 of row 5, the position the first data row would
                // otherwise take.
                HSSFRow noDataRow = sheet.createRow(5);
                HSSFFont font = wb.createFont();
                HSSFCellStyle style = wb.createCellStyle();
                font.setColor(HSSFFont.COLOR_RED);
                style.setFont(font);
                HSSFCell cell = noDataRow.createCell((short) 0);
                cell.setCellValue(AUDIT_LIST_NOT_AVAILABLE);
                cell.setCellStyle(style);
            }
            // Headers and buffer size are set before the output stream is written, since the
            // workbook body follows them; the attachment disposition makes the browser download
            // the file rather than display it.
            response.setContentType("application/xls");
            response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
            response.setBufferSize(MINIMUM_BUFFER_SIZE);
            wb.write(response.getOutputStream());
        } catch (Exception e) {
            // The failure is logged here and then rethrown, so perform wraps it again in a
            // MetException.
            Log.error(this, "ExcelHelper unable to create excel template.");
            throw new RuntimeException("ExcelHelper unable to create excel template.", e);
        }
    }

    /**
     * configure the column headings in the excel
     */
    private final void configureHeadings(HSSFWorkbook wb, HSSFRow row) {
        // The list order defines the column index of each heading through the loop below.
        List headings = new ArrayList(NO_OF_COLUMNS);
        headings.add(COLUMN_HEADER_CUSTOMER_NUMBER);
        headings.add(COLUMN_HEADER_BRAND);
        headings.add(COLUMN_HEADER_STORE_NAME);
        headings.add(COLUMN_HEADER_STORE_LOCATION);
        headings.add(COLUMN_HEADER_SUBURB);
        headings.add(COLUMN_HEADER_POST_CODE);
        headings.add(COLUMN_HEADER_LICENCE_NO);
        headings.add(COLUMN_HEADER_PHONE);
        headings.add(COLUMN_HEADER_FAX);
        headings.add(COLUMN_HEADER_EMAIL);
        headings.add(COLUMN_HEADER_STORE_LEVEL);
        headings.add(COLUMN_HEADER_REWARDS_STATUS);

        // Each heading cell gets its own bold 10-point Arial font with wrapping, so long headings
        // wrap within the widths set in exportTemplate.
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
     * set the supplier details in the header
     */
    private final void configureSupplierInfo(StateId stateId, Supplier supplier, HSSFWorkbook wb, HSSFSheet sheet) {
        // set the title of the excel sheet
        HSSFFont titleFont = wb.createFont();
        // The title uses 12-point bold Arial without wrapping, so it can run past the width of
        // column 2.
        titleFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        HSSFCellStyle titleStyle = wb.createCellStyle();
        titleFont.setFontHeightInPoints((short) 12);
        titleFont.setFontName("Arial");
        titleStyle.setFont(titleFont);
        titleStyle.setWrapText(false);
        HSSFRow titleRow = sheet.createRow(0);
        HSSFCell titleCell = titleRow.createCell((short) 2);
        titleCell.setCellValue(IBA_AUDIT_LIST);
        titleCell.setCellStyle(titleStyle);

        // set the supplier name below the title
        HSSFRow supplierRow = sheet.createRow(1);
        // Labels go in column 0 and values in column 1; the label cells are kept in local
        // variables so they can be styled at the end of this method.
        HSSFCell supplierNameLabel = supplierRow.createCell((short) 0);
        supplierNameLabel.setCellValue(SUPPLIER_NAME);
        HSSFCell supplierNameValue = supplierRow.createCell((short) 1);
        supplierNameValue.setCellValue(supplier.supplierName.toString());

        // set the State name after the supplier name
        HSSFRow stateRow = sheet.createRow(2);
        HSSFCell stateLabel = stateRow.createCell((short) 0);
        stateLabel.setCellValue(STATE);
        HSSFCell stateValue = stateRow.createCell((short) 1);
        // The state's long name is shown here, while exportTemplate uses the short name in the
        // file name.
        stateValue.setCellValue(stateId.getLongName());


        // column headings follow a blank row
        HSSFRow emptyRow = sheet.createRow(3);
        // Creating row 3 with an empty cell leaves the blank gap between the state row and the
        // headings in row 4.
        emptyRow.createCell((short) 0);


        // The label style is bold Arial at the default size, so the two labels stand out from
        // their values without matching the title.
        HSSFFont labelFont = wb.createFont();
        labelFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        HSSFCellStyle labelStyle = wb.createCellStyle();
        labelFont.setFontName("Arial");
        labelStyle.setFont(labelFont);
        labelStyle.setWrapText(false);

        supplierNameLabel.setCellStyle(labelStyle);
        stateLabel.setCellStyle(labelStyle);
    }

    /**
     * Indicates whether this action requires authentication.
     *
     * @return false
     */
    @Override
    public boolean requiresAuthentication() {
        // Returns false; access is limited only by the head-office rep and IBA supplier checks at
        // the start of perform.
        return false;
    }
}
