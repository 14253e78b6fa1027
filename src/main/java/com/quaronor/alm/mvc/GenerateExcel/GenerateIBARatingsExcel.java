/*
 * Builds an IBA ratings spreadsheet for one supplier, state and quarter and streams it to the HTTP
 * response as an .xls download. perform resolves the supplier and quarter, then asks
 * IBASupplierService for per-store ratings and, only when any exist, for the eligible categories.
 * exportTemplate lays out the sheet in a fixed order: column widths, supplier info in rows 0 to 3
 * (configureSupplierInfo), category and column headings in rows 4 and 5 (configureHeadings), then
 * one row per store from row 6. The heading and data code must decide each category's column count
 * by the same literage and category-sales flags, or values fall under the wrong headings.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.dao.dto.VIBASupplierRating;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.SelectedQuarterId;
import com.quaronor.model.field.SpotLightLitres;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VIBACategories;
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
 * Action for IBA ratings report
 */
public class GenerateIBARatingsExcel extends HttpActionBase {
    /**
     * Passed to both service lookups; its short name goes into the file name and its long name is
     * printed in row 2.
     */
    public StateId stateId;//desired state id
    /**
     * When null, perform asks for the default quarter through the no-argument findQuarterInfo().
     */
    public SelectedQuarterId selectedQuarterId;
    /**
     * Its wrapped value, cast to Supplier, is the base supplier for the report and for any
     * child-supplier lookup.
     */
    public SupplierWrapper supplier;//desired supplier

    /**
     * Fixed label and heading texts written by configureSupplierInfo and configureHeadings.
     */
    private static final String IBA_REWARDS_RATINGS = "IBA Rewards Ratings";
    private static final String SUPPLIER_NAME = "SupplierName :";
    private static final String STATE = "State :";
    private static final String COLUMN_HEADER_CUSTOMER = "CUSTOMER";
    private static final String COLUMN_HEADER_CUSTOMER_NUMBER = "CUSTOMER NUMBER";
    private static final String COLUMN_HEADER_BRAND = "BRAND";
    private static final String COLUMN_HEADER_STORE_LOCATION = "STORE LOCATION";
    private static final String COLUMN_HEADER_SUBURB = "SUBURB";
    private static final String COLUMN_HEADER_FOCUS_AUDIT = "KEY RETAIL AUDIT %";
    private static final String COLUMN_HEADER_FOCUS_LITERAGE = "KEY RETAIL LITERAGE";
    private static final String COLUMN_HEADER_SPOTLIGHT_AUDIT = "SPOTLIGHT AUDIT %";
    private static final String COLUMN_HEADER_SPOTLIGHT_LITERAGE = "SPOTLIGHT LITERAGE";
    /**
     * Used only as the starting capacity of the subheading list, which grows past 8 when
     * categories add columns.
     */
    private static final int NO_OF_COLUMNS = 8;
    private static final String RATINGS_NOT_AVAILABLE = "No customer ratings information found";
    /**
     * Passed to setBufferSize before the workbook is written to the response stream.
     */
    private static final int MINIMUM_BUFFER_SIZE = 4072;
    /**
     * Optional; when set and different from the wrapped supplier's id, perform reports on the
     * child supplier found for this id instead.
     */
    public SupplierId supplierId;
    /**
     * Performs the report generation and export of data.
     */
    public ActionTarget perform() throws MetException {
        try {
            // Stays null if no supplier wrapper was supplied.
            Supplier supplierObj = null;
            if (supplier != null) {
                supplierObj = (Supplier) supplier.getValue();
            }
            // If a different supplier id was requested, look that supplier up
            // in the same pillar and state as the wrapped supplier.
            if (supplierId != null && !supplierId.internalValue().equals("") && !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())) {
                // An empty id, or one equal to the wrapped supplier's own id, skips this lookup
                // and keeps the wrapped supplier.
                SupplierService suppService = new SupplierService();
                supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
            }
            IBASupplierService ibaSupplierService = new IBASupplierService();
            IBAQuarterConf ibaQuarterConf = null;
            // A selected quarter id is converted to a QuarterId for the lookup; otherwise the
            // service picks the quarter itself.
            if (selectedQuarterId != null) {
                QuarterId quarterId = new QuarterId(selectedQuarterId.internalValue());
                ibaQuarterConf = ibaSupplierService.findQuarterInfo(quarterId);
            } else {
                ibaQuarterConf = ibaSupplierService.findQuarterInfo();
            }

            // The map is keyed by store id with a VIBASupplierRating per store; the last argument
            // is passed as null here.
            Map ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId, supplierObj, ibaQuarterConf, null);
            List ibaRewardsCatSegmentList = null;
            // Categories are fetched only when ratings exist, so an empty or null map leaves the
            // list null and exportTemplate writes only the headings and a not-found message.
            if ((ibaSupplierRatingMap != null) && (ibaSupplierRatingMap.size() > 0)) {
                ibaRewardsCatSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, stateId, ibaQuarterConf);
            }
            exportTemplate(ibaRewardsCatSegmentList, ibaSupplierRatingMap, stateId, supplierObj);
            // The workbook has already been written to the response, so no target page is
            // returned.
            return null;
        } catch (Exception e) {
            // Any failure, including one rethrown from exportTemplate, reaches the caller as a
            // MetException with the cause attached.
            throw new MetException("Failed to generate IBA customers ratings excel!", e);
        }
    }

    /**
     * Renders the template to the response stream.
     */
    private void exportTemplate(List ibaRewardsCatSegmentList, Map data, StateId stateId, Supplier supplier) {
        try {
            // For example, supplier id S1 and state short name NSW give Excel_S1_NSW_Ratings.xls;
            // the sheet is also named after the supplier id.
            String fileName = "Excel_" + supplier.getSupplierKey().supplierId.internalValue() + "_" + stateId.getShortName() + "_Ratings" + ".xls";
            String sheetName = supplier.getSupplierKey().supplierId.internalValue();
            HSSFWorkbook wb = new HSSFWorkbook();
            HSSFSheet sheet = wb.createSheet(sheetName);
            // POI widths are in 1/256ths of a character; columns 0 to 4 hold the five fixed store
            // fields and category columns start at index 5.
            short columnCount = 5;
            sheet.setColumnWidth((short) 0, (short) 9000);
            sheet.setColumnWidth((short) 1, (short) 3000);
            sheet.setColumnWidth((short) 2, (short) 4000);
            sheet.setColumnWidth((short) 3, (short) 6000);
            sheet.setColumnWidth((short) 4, (short) 6000);
            if (ibaRewardsCatSegmentList != null) {
                Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
                while (categoryHeadingIter.hasNext()) {
                    VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
                    // Sets 3000-wide columns starting at columnCount for each category, stepping
                    // across two columns for a category without literage or with category sales,
                    // and across four for a literage category without category sales, matching the
                    // headings.
                    if (categoryRatingSeg.getIrcLiterage().internalValue()) {
                        if (categoryRatingSeg.getIrsCategorySales().internalValue()) {
                            sheet.setColumnWidth(columnCount, (short) 3000);
                            columnCount++;

                            sheet.setColumnWidth(columnCount, (short) 3000);
                        } else {
                            sheet.setColumnWidth(columnCount, (short) 3000);
                            columnCount++;

                            sheet.setColumnWidth(columnCount, (short) 3000);
                            columnCount++;

                            sheet.setColumnWidth(columnCount, (short) 3000);
                            columnCount++;

                            sheet.setColumnWidth(columnCount, (short) 3000);
                        }
                    } else {

                        sheet.setColumnWidth(columnCount, (short) 3000);
                        columnCount++;

                        sheet.setColumnWidth(columnCount, (short) 3000);
                    }
                }
            }
            // Rows 0 to 3 are written first, then headings in rows 4 and 5, so store rows start at
            // 6.
            configureSupplierInfo(stateId, supplier, wb, sheet);
            configureHeadings(wb, sheet, ibaRewardsCatSegmentList);

            HSSFRow row = null;
            // Store rows follow the map's key iteration order.
            if ((data != null) && (data.size() > 0)) {
                Set keySet = data.keySet();
                Iterator iterator = keySet.iterator();
                int rowCount = 0;
                while (iterator.hasNext()) {
                    // Keys are cast to String and each value to VIBASupplierRating.
                    String storeId = (String) iterator.next();
                    VIBASupplierRating supplierRatingDto = (VIBASupplierRating) data.get(storeId);
                    // The first store goes to row 6, just below the subheading row 5.
                    row = sheet.createRow((short) (rowCount + 6));
                    rowCount++;

                    // l is the running column index; the five fixed store cells fill columns 0 to
                    // 4.
                    int l = 0;
                    row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsStoreName());
                    row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsAlmCustomerId());
                    row.createCell((short) l++).setCellValue(supplierRatingDto.getBrandName());
                    row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsStreet());
                    row.createCell((short) l++).setCellValue(supplierRatingDto.getIbsSuburb());

                    // Categories are walked in the same list order used for the headings, and each
                    // one's rating is looked up by the category id's text.
                    Map mainCategoryRatingMap = supplierRatingDto.getCategoryRatingMap();
                    Iterator categoryRatingIter = ibaRewardsCatSegmentList.iterator();
                    while (categoryRatingIter.hasNext()) {
                        VIBACategories categoryRatingSeg = (VIBACategories) categoryRatingIter.next();
                        // When the store has a rating for this category, its focus rating is
                        // written, then litres, spotlight rating and spotlight litres as the flags
                        // allow.
                        if (mainCategoryRatingMap.containsKey(categoryRatingSeg.getIrcCatId().getAsText())) {
                            VIBASupplierRating mainCategoryRating = (VIBASupplierRating) mainCategoryRatingMap.get(categoryRatingSeg.getIrcCatId().getAsText());

                            row.createCell((short) l++).setCellValue(mainCategoryRating.getIraFocusRat());
                            // Litres follow the focus rating only when the rating's literage flag
                            // is "Y" and the category is not a category-sales one.
                            if (mainCategoryRating.getIrcLiterage().equals("Y") && !categoryRatingSeg.getIrsCategorySales().internalValue()) {
                                row.createCell((short) l++).setCellValue(new Litres(mainCategoryRating.getIraLitres()).internalValue());
                            }
                            // The spotlight rating is shown only when getSpotLight is true for the
                            // store's quarter start and end dates; otherwise blank cells keep the
                            // same column count.
                            if (mainCategoryRating.getSpotLight(supplierRatingDto.getIqrStartDate(), supplierRatingDto.getIqrEndDate())) {
                                row.createCell((short) l++).setCellValue(mainCategoryRating.getIraSpotRat());
                                if (mainCategoryRating.getIrcLiterage().equals("Y") && !categoryRatingSeg.getIrsCategorySales().internalValue()) {
                                    row.createCell((short) l++).setCellValue(new SpotLightLitres(mainCategoryRating.getIraSpotLightLitres()).internalValue());
                                }
                            } else {
                                row.createCell((short) l++).setCellValue("");
                                if (mainCategoryRating.getIrcLiterage().equals("Y") && !categoryRatingSeg.getIrsCategorySales().internalValue()) {
                                    row.createCell((short) l++).setCellValue("");
                                }
                            }
                        } else {
                            // With no rating for this category, blank cells are written in the
                            // same shape the headings use: two, or four when the category has
                            // literage and no category sales.
                            row.createCell((short) l++).setCellValue("");
                            if (categoryRatingSeg.getIrcLiterage().internalValue() && !categoryRatingSeg.getIrsCategorySales().internalValue()) {
                                row.createCell((short) l++).setCellValue("");
                            }
                            row.createCell((short) l++).setCellValue("");
                            if (categoryRatingSeg.getIrcLiterage().internalValue() && !categoryRatingSeg.getIrsCategorySales().internalValue()) {
                                row.createCell((short) l++).setCellValue("");
                            }
                        }
                    }
                }

            } else {
                // With no ratings, a red message goes into column 0 of row 5, the row that holds
                // the column headings when data exists.
                HSSFRow emptyRow = sheet.createRow((short) (5));
                HSSFFont font = wb.createFont();
                HSSFCellStyle style = wb.createCellStyle();
                font.setColor(HSSFFont.COLOR_RED);

                style.setFont(font);
                HSSFCell cell = emptyRow.createCell((short) 0);
                cell.setCellValue(RATINGS_NOT_AVAILABLE);
                cell.setCellStyle(style);
            }
            // Served as an attachment so the browser downloads the file under fileName.
            response.setContentType("application/xls");
            response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
            // The buffer size is set before anything is written to the output stream.
            response.setBufferSize(MINIMUM_BUFFER_SIZE);
            wb.write(response.getOutputStream());
        } catch (Exception e) {
            // The failure is logged and rethrown unchecked with its cause; perform wraps it again
            // in a MetException.
            Log.error(this, "ExcelHelper unable to create excel template.");
            throw new RuntimeException("ExcelHelper unable to create excel template.", e);
        }
    }

    /**
     * Adds headings to the document.
     */
    private final void configureHeadings(HSSFWorkbook wb, HSSFSheet sheet, List ibaRewardsCatSegmentList) {
        // Row 4 carries one category name above each category's first column; the cell in column 4
        // is left blank but styled.
        HSSFRow categoryHeadingRow = sheet.createRow(4);
        HSSFFont categoryFont = wb.createFont();
        categoryFont.setBoldweight((short) HSSFFont.BOLDWEIGHT_BOLD);
        // Bold 10pt Arial, centred and wrapped; this one style is applied to both category and
        // subheading cells.
        HSSFCellStyle categoryCellStyle = wb.createCellStyle();
        categoryFont.setFontHeightInPoints((short) 10);
        categoryFont.setFontName("Arial");
        categoryCellStyle.setAlignment((short) HSSFCellStyle.ALIGN_CENTER);
        categoryCellStyle.setFont(categoryFont);
        categoryCellStyle.setWrapText(true);

        HSSFCell categoryHeadingCell = categoryHeadingRow.createCell((short) 4);
        categoryHeadingCell.setCellValue("");
        categoryHeadingCell.setCellStyle(categoryCellStyle);
        // i tracks the heading column. The first category goes to column 5 and each later one 2
        // further on, and a four-column category adds 2 more after its heading.
        short i = 0;
        if (ibaRewardsCatSegmentList != null) {
            Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
            while (categoryHeadingIter.hasNext()) {
                VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
                // Example: categories A (no literage), B (literage, no category sales) and C give
                // headings at 5, 7 and 11, matching data where A takes 5-6 and B takes 7-10.
                if (categoryRatingSeg.getIrcLiterage().internalValue()) {
                    if (categoryRatingSeg.getIrsCategorySales().internalValue()) {
                        if (i == 0) {
                            i = (short) (i + 5);
                        } else {
                            i = (short) (i + 2);
                        }
                        HSSFCell cell = categoryHeadingRow.createCell(i);
                        cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
                        cell.setCellStyle(categoryCellStyle);
                    } else {
                        if (i == 0) {
                            i = (short) (i + 5);
                        } else {
                            i = (short) (i + 2);
                        }
                        HSSFCell cell = categoryHeadingRow.createCell(i);

                        //creates an empty cell four columns after the category heading
                        HSSFCell emptyCell = categoryHeadingRow.createCell((short) (i + 4));

                        i = (short) (i + 2);
                        cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
                        cell.setCellStyle(categoryCellStyle);
                    }
                } else {
                    if (i == 0) {
                        i = (short) (i + 5);
                    } else {
                        i = (short) (i + 2);
                    }
                    HSSFCell cell = categoryHeadingRow.createCell(i);
                    cell.setCellValue(categoryRatingSeg.getIrcCategoryName().internalValue());
                    cell.setCellStyle(categoryCellStyle);
                }
            }
        }

        // Row 5 lists the five fixed store headings, then two or four subheadings per category in
        // the same order as the data cells.
        HSSFRow subCategoryHeadingRow = sheet.createRow(5);
        List subCategoryHeadings = new ArrayList(NO_OF_COLUMNS);
        subCategoryHeadings.add(COLUMN_HEADER_CUSTOMER);
        subCategoryHeadings.add(COLUMN_HEADER_CUSTOMER_NUMBER);
        subCategoryHeadings.add(COLUMN_HEADER_BRAND);
        subCategoryHeadings.add(COLUMN_HEADER_STORE_LOCATION);
        subCategoryHeadings.add(COLUMN_HEADER_SUBURB);

        // The flags chosen here must match those in exportTemplate's data loop so each value lands
        // under its own subheading.
        if (ibaRewardsCatSegmentList != null) {
            Iterator categoryHeadingIter = ibaRewardsCatSegmentList.iterator();
            while (categoryHeadingIter.hasNext()) {
                VIBACategories categoryRatingSeg = (VIBACategories) categoryHeadingIter.next();
                if (categoryRatingSeg.getIrcLiterage().internalValue()) {
                    if (categoryRatingSeg.getIrsCategorySales().internalValue()) {
                        subCategoryHeadings.add(COLUMN_HEADER_FOCUS_AUDIT);
                        subCategoryHeadings.add(COLUMN_HEADER_SPOTLIGHT_AUDIT);
                    } else {
                        subCategoryHeadings.add(COLUMN_HEADER_FOCUS_AUDIT);
                        subCategoryHeadings.add(COLUMN_HEADER_FOCUS_LITERAGE);
                        subCategoryHeadings.add(COLUMN_HEADER_SPOTLIGHT_AUDIT);
                        subCategoryHeadings.add(COLUMN_HEADER_SPOTLIGHT_LITERAGE);
                    }
                } else {
                    subCategoryHeadings.add(COLUMN_HEADER_FOCUS_AUDIT);
                    subCategoryHeadings.add(COLUMN_HEADER_SPOTLIGHT_AUDIT);
                }
            }
        }

        // Writes each subheading into column k of row 5 with the shared centred category style.
        for (int k = 0; k < subCategoryHeadings.size(); k++) {
            HSSFFont subCategoryHeadingFont = wb.createFont();
            subCategoryHeadingFont.setBoldweight((short) HSSFFont.BOLDWEIGHT_BOLD);
            HSSFCellStyle subCategoryHeadingCellStyle = wb.createCellStyle();
            subCategoryHeadingFont.setFontHeightInPoints((short) 10);
            subCategoryHeadingFont.setFontName("Arial");
            subCategoryHeadingCellStyle.setFont(subCategoryHeadingFont);
            subCategoryHeadingCellStyle.setWrapText(true);

            HSSFCell cell = subCategoryHeadingRow.createCell((short) k);
            cell.setCellValue(String.valueOf(subCategoryHeadings.get(k)));
            cell.setCellStyle(categoryCellStyle);
        }
    }

    /**
     * Adds supplier information to the document.
     */
    private final void configureSupplierInfo(StateId stateId, Supplier supplier, HSSFWorkbook wb, HSSFSheet sheet) {
        // Bold 12pt Arial, unwrapped, used only for the report title in column 2 of row 0.
        HSSFFont labelFont = wb.createFont();
        labelFont.setBoldweight((short) HSSFFont.BOLDWEIGHT_BOLD);
        HSSFCellStyle labelCellStyle = wb.createCellStyle();
        labelFont.setFontHeightInPoints((short) 12);
        labelFont.setFontName("Arial");
        labelCellStyle.setFont(labelFont);
        labelCellStyle.setWrapText(false);
        // Rows 0 to 3 hold the title, the supplier name, the state long name and an empty cell in
        // row 3.
        HSSFRow row = sheet.createRow(0);
        HSSFCell cell = row.createCell((short) 2);
        cell.setCellValue(IBA_REWARDS_RATINGS);
        cell.setCellStyle(labelCellStyle);
        row = sheet.createRow(1);
        HSSFCell cell5 = row.createCell((short) 0);
        cell5.setCellValue(SUPPLIER_NAME);
        HSSFCell cell6 = row.createCell((short) 1);
        // The supplier value cell keeps the default style; only the label cells are bolded below.
        cell6.setCellValue(supplier.supplierName.toString());
        row = sheet.createRow(2);
        HSSFCell cell7 = row.createCell((short) 0);
        cell7.setCellValue(STATE);
        HSSFCell cell8 = row.createCell((short) 1);
        cell8.setCellValue(stateId.getLongName());
        row = sheet.createRow(3);
        HSSFCell cell9 = row.createCell((short) 0);

        // Second bold Arial style, without a set point size, applied to the "SupplierName :" and
        // "State :" label cells.
        HSSFFont font = wb.createFont();
        font.setBoldweight((short) HSSFFont.BOLDWEIGHT_BOLD);
        HSSFCellStyle style = wb.createCellStyle();
        font.setFontName("Arial");
        style.setFont(font);
        style.setWrapText(false);

        cell5.setCellStyle(style);
        cell7.setCellStyle(style);
    }

    /**
     * Returns false, so this action declares that it does not require authentication.
     */
    public boolean requiresAuthentication() {
        return false;
    }

}
