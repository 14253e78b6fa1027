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
import com.quaronor.model.dao.dto.VIBASupplierRating;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VIBACategories;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Exports the current quarter's IBA rewards ratings of a supplier's stores for one state (the
 * rating entry screen) as an excel sheet: one row per store, per category its focus ratings and
 * its litres or sales, and whether the store is rated.
 */
public class GenerateIBARewardsExcel extends HttpActionBase {

    /**
     * wrapper for the stateId segment
     */
    public StateId stateId;

    /**
     * wrapper for the supplier segment
     */
    public SupplierWrapper supplier;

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

    private static final String IBA_REWARDS = "IBA Rewards Ratings - Current Quarter";

    private static final String SUPPLIER_NAME = "SupplierName :";

    private static final String STATE = "State :";

    private static final String COLUMN_HEADER_CUSTOMER = "CUSTOMER";

    private static final String COLUMN_HEADER_CUSTOMER_NUMBER = "CUSTOMER NUMBER";

    private static final String COLUMN_HEADER_BRAND = "BRAND";

    private static final String COLUMN_HEADER_STORE_LOCATION = "STORE LOCATION";

    private static final String COLUMN_HEADER_SUBURB = "SUBURB";

    private static final String COLUMN_HEADER_FOCUS_AUDIT = "KEY RETAIL AUDIT %";

    private static final String COLUMN_HEADER_FOCUS_LITERAGE = "KEY RETAIL LITERAGE";

    private static final String COLUMN_HEADER_FOCUS_SALES = "KEY RETAIL SALES";

    private static final String COLUMN_HEADER_RATED = "RATED";

    /**
     * Number of store columns before the category columns
     */
    private static final int NO_OF_STORE_COLUMNS = 5;

    private static final String RATINGS_NOT_AVAILABLE = "No customer ratings information found";

    /**
     * Buffer size used for the response.
     */
    private static final int MINIMUM_BUFFER_SIZE = 4072;

    /**
     * Generates the rewards ratings excel and writes it to the response.
     *
     * @return null, the excel is written directly to the response
     */
    @Override
    public ActionTarget perform() throws MetException {
        try {
            // check to see the supplier rep logged in is a HO rep
            SupplierRepService supplierRepService = new SupplierRepService();
            boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
            // check to see the supplier is an IBA
            IBASupplierService ibaSupplierService = new IBASupplierService();
            boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
            if (!isHOSupplierRep || !isIBASupplierFlag) {
                // kick the user out
                throw new MvcSecurityException("Unauthorized access");
            }
            if (stateId == null || stateId.internalValue() == null) {
                throw new MetException("No state given for the IBA rewards excel");
            }

            // get the supplier segment
            Supplier supplierObj = null;
            if (supplier != null) {
                supplierObj = (Supplier) supplier.getValue();
            }

            // if view of another supplier is requested
            if (supplierId != null && !supplierId.internalValue().equals("") && !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())) {
                SupplierService suppService = new SupplierService();
                supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
            }

            // the ratings being entered are those of the current quarter
            IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo();
            Map ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId, supplierObj, ibaQuarterConf, null);

            // Eligible categories, looked up only when there are ratings
            List ibaRewardsCatSegmentList = null;
            if (ibaSupplierRatingMap != null && ibaSupplierRatingMap.size() > 0) {
                ibaRewardsCatSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, stateId, ibaQuarterConf);
            }

            // perform the excel creation
            exportTemplate(ibaRewardsCatSegmentList, ibaSupplierRatingMap, stateId, supplierObj);
        } catch (MvcSecurityException e) {
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            throw new MetException("Failed to generate IBA rewards ratings excel!", e);
        }
        return null;
    }

    /**
     * Generate the rewards ratings excel and write it to the response
     */
    private void exportTemplate(List categories, Map data, StateId stateId, Supplier supplier) {
        try {
            // set the filename for the excel sheet
            String fileName = "Excel_" + supplier.getSupplierKey().supplierId.internalValue() + "_" + stateId.getShortName() + "_Rewards.xls";
            // set the sheetName for the excel sheet
            String sheetName = supplier.getSupplierKey().supplierId.internalValue();
            HSSFWorkbook wb = new HSSFWorkbook();
            HSSFSheet sheet = wb.createSheet(sheetName);
            // set the column width of the store columns
            sheet.setColumnWidth((short) 0, (short) 9000);
            sheet.setColumnWidth((short) 1, (short) 3000);
            sheet.setColumnWidth((short) 2, (short) 4000);
            sheet.setColumnWidth((short) 3, (short) 6000);
            sheet.setColumnWidth((short) 4, (short) 6000);

            // set the supplier info at top of the sheet
            configureSupplierInfo(stateId, supplier, wb, sheet);
            // create category and column headings
            int columnCount = configureHeadings(wb, sheet, categories);
            for (int column = NO_OF_STORE_COLUMNS; column < columnCount; column++) {
                sheet.setColumnWidth(column, 3000);
            }

            if (data != null && data.size() > 0) {
                Iterator iterator = data.keySet().iterator();
                int rowCount = 0;
                while (iterator.hasNext()) {
                    String storeId = (String) iterator.next();
                    VIBASupplierRating supplierRatingDto = (VIBASupplierRating) data.get(storeId);
                    // The data should start from row 6
                    HSSFRow row = sheet.createRow(rowCount + 6);
                    rowCount++;
                    int column = 0;
                    row.createCell(column++).setCellValue(supplierRatingDto.getIbsStoreName());
                    row.createCell(column++).setCellValue(supplierRatingDto.getIbsAlmCustomerId());
                    row.createCell(column++).setCellValue(supplierRatingDto.getBrandName());
                    row.createCell(column++).setCellValue(supplierRatingDto.getIbsStreet());
                    row.createCell(column++).setCellValue(supplierRatingDto.getIbsSuburb());

                    Map mainCategoryRatingMap = supplierRatingDto.getCategoryRatingMap();
                    Iterator categoryIter = categories == null ? new ArrayList().iterator() : categories.iterator();
                    while (categoryIter.hasNext()) {
                        VIBACategories categorySeg = (VIBACategories) categoryIter.next();
                        VIBASupplierRating mainCategoryRating = null;
                        if (mainCategoryRatingMap != null) {
                            mainCategoryRating = (VIBASupplierRating) mainCategoryRatingMap.get(categorySeg.getIrcCatId().getAsText());
                        }

                        // focus rating: one cell per sub-category, else one for the category
                        Collection subCategories = categorySeg.getSubCategory();
                        if (subCategories != null && !subCategories.isEmpty()) {
                            Map subCategoryRatingMap = mainCategoryRating == null ? null : mainCategoryRating.getSubCategoryRatingMap();
                            Iterator subCategoryIter = subCategories.iterator();
                            while (subCategoryIter.hasNext()) {
                                VIBACategories subCategorySeg = (VIBACategories) subCategoryIter.next();
                                VIBASupplierRating subCategoryRating = null;
                                if (subCategoryRatingMap != null) {
                                    subCategoryRating = (VIBASupplierRating) subCategoryRatingMap.get(subCategorySeg.getIrcCatId().getAsText());
                                }
                                HSSFCell cell = row.createCell(column++);
                                if (subCategoryRating != null) {
                                    cell.setCellValue(subCategoryRating.getIraFocusRat());
                                }
                            }
                        } else {
                            HSSFCell cell = row.createCell(column++);
                            if (mainCategoryRating != null) {
                                cell.setCellValue(mainCategoryRating.getIraFocusRat());
                            }
                        }

                        // litres or sales, as the category asks
                        if (hasLitresColumn(categorySeg)) {
                            HSSFCell cell = row.createCell(column++);
                            if (mainCategoryRating != null) {
                                cell.setCellValue(new Litres(mainCategoryRating.getIraLitres()).internalValue());
                            }
                        } else if (hasSalesColumn(categorySeg)) {
                            HSSFCell cell = row.createCell(column++);
                            if (mainCategoryRating != null) {
                                cell.setCellValue(new Sales(mainCategoryRating.getIraSales()).internalValue());
                            }
                        }
                    }

                    // rated column value
                    row.createCell(column++).setCellValue(supplierRatingDto.getIraRated() == null ? "N" : supplierRatingDto.getIraRated());
                }
            } else {
                HSSFRow noDataRow = sheet.createRow(6);
                HSSFFont font = wb.createFont();
                HSSFCellStyle style = wb.createCellStyle();
                font.setColor(HSSFFont.COLOR_RED);
                style.setFont(font);
                HSSFCell cell = noDataRow.createCell(0);
                cell.setCellValue(RATINGS_NOT_AVAILABLE);
                cell.setCellStyle(style);
            }
            response.setContentType("application/xls");
            response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
            response.setBufferSize(MINIMUM_BUFFER_SIZE);
            wb.write(response.getOutputStream());
        } catch (Exception e) {
            Log.error(this, "ExcelHelper unable to create excel template.", e);
            throw new RuntimeException("ExcelHelper unable to create excel template.", e);
        }
    }

    /**
     * @return true when the category is rated on litres (and not on category sales)
     */
    private static boolean hasLitresColumn(VIBACategories categorySeg) {
        return categorySeg.getIrcLiterage().internalValue() && !categorySeg.getIrsCategorySales().internalValue();
    }

    /**
     * @return true when the category is rated on the supplier's sales
     */
    private static boolean hasSalesColumn(VIBACategories categorySeg) {
        return !categorySeg.getIrcLiterage().internalValue() && categorySeg.getIrsSupplierSales().internalValue();
    }

    /**
     * Configure the category headings (row 4) over their columns and the column headings (row 5)
     *
     * @return the number of columns
     */
    private int configureHeadings(HSSFWorkbook wb, HSSFSheet sheet, List categories) {
        HSSFFont font = wb.createFont();
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        font.setFontHeightInPoints((short) 10);
        font.setFontName("Arial");
        HSSFCellStyle style = wb.createCellStyle();
        style.setFont(font);
        style.setWrapText(true);

        HSSFRow categoryHeadingRow = sheet.createRow(4);
        List headings = new ArrayList();
        headings.add(COLUMN_HEADER_CUSTOMER);
        headings.add(COLUMN_HEADER_CUSTOMER_NUMBER);
        headings.add(COLUMN_HEADER_BRAND);
        headings.add(COLUMN_HEADER_STORE_LOCATION);
        headings.add(COLUMN_HEADER_SUBURB);

        if (categories != null) {
            Iterator categoryIter = categories.iterator();
            while (categoryIter.hasNext()) {
                VIBACategories categorySeg = (VIBACategories) categoryIter.next();
                // the category name stands over the first of its columns
                HSSFCell categoryCell = categoryHeadingRow.createCell(headings.size());
                categoryCell.setCellValue(categorySeg.getIrcCategoryName().internalValue());
                categoryCell.setCellStyle(style);

                Collection subCategories = categorySeg.getSubCategory();
                if (subCategories != null && !subCategories.isEmpty()) {
                    Iterator subCategoryIter = subCategories.iterator();
                    while (subCategoryIter.hasNext()) {
                        VIBACategories subCategorySeg = (VIBACategories) subCategoryIter.next();
                        headings.add(subCategorySeg.getIrcCategoryName().internalValue());
                    }
                } else {
                    headings.add(COLUMN_HEADER_FOCUS_AUDIT);
                }
                if (hasLitresColumn(categorySeg)) {
                    headings.add(COLUMN_HEADER_FOCUS_LITERAGE);
                } else if (hasSalesColumn(categorySeg)) {
                    headings.add(COLUMN_HEADER_FOCUS_SALES);
                }
            }
        }
        headings.add(COLUMN_HEADER_RATED);

        HSSFRow headingRow = sheet.createRow(5);
        for (int i = 0; i < headings.size(); i++) {
            HSSFCell cell = headingRow.createCell(i);
            cell.setCellValue(String.valueOf(headings.get(i)));
            cell.setCellStyle(style);
        }
        return headings.size();
    }

    /**
     * set the supplier details in the header
     */
    private void configureSupplierInfo(StateId stateId, Supplier supplier, HSSFWorkbook wb, HSSFSheet sheet) {
        // set the title of the excel sheet
        HSSFFont titleFont = wb.createFont();
        titleFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        titleFont.setFontHeightInPoints((short) 12);
        titleFont.setFontName("Arial");
        HSSFCellStyle titleStyle = wb.createCellStyle();
        titleStyle.setFont(titleFont);
        titleStyle.setWrapText(false);
        HSSFCell titleCell = sheet.createRow(0).createCell(2);
        titleCell.setCellValue(IBA_REWARDS);
        titleCell.setCellStyle(titleStyle);

        HSSFFont labelFont = wb.createFont();
        labelFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        labelFont.setFontName("Arial");
        HSSFCellStyle labelStyle = wb.createCellStyle();
        labelStyle.setFont(labelFont);
        labelStyle.setWrapText(false);

        // set the supplier name below the title
        HSSFRow supplierRow = sheet.createRow(1);
        HSSFCell supplierNameLabel = supplierRow.createCell(0);
        supplierNameLabel.setCellValue(SUPPLIER_NAME);
        supplierNameLabel.setCellStyle(labelStyle);
        supplierRow.createCell(1).setCellValue(supplier.supplierName.toString());

        // set the State name after the supplier name
        HSSFRow stateRow = sheet.createRow(2);
        HSSFCell stateLabel = stateRow.createCell(0);
        stateLabel.setCellValue(STATE);
        stateLabel.setCellStyle(labelStyle);
        stateRow.createCell(1).setCellValue(stateId.getLongName());

        // headings follow a blank row
        sheet.createRow(3).createCell(0);
    }

    /**
     * Indicates whether this action requires authentication.
     *
     * @return false
     */
    @Override
    public boolean requiresAuthentication() {
        return false;
    }
}
