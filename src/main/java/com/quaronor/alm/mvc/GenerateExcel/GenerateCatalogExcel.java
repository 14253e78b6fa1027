/*
 * Builds a spreadsheet of a supplier's catalog products for one customer and streams it to the
 * HTTP response as a download. perform reads the supplier, customer and catalog from the public
 * wrapper fields, loads the child suppliers for the same pillar and state, and passes nine column
 * headings to exportTemplate. exportTemplate picks the .xls or .xlsx workbook format from fileType
 * and lays out column widths, a title in row 0 and headings in row 2. It then writes products from
 * row 3 down, adding a bold sub-commodity row whenever the sub-commodity changes, and writes the
 * workbook to the response. The wrapper fields must be filled before perform runs.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.FileType;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.util.system.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * This class is responsible for generating the excel version of catalog list
 *
 */
public class GenerateCatalogExcel extends HttpActionBase {

    /**
     * wrapper for the supplierSegment
     */
    public SupplierWrapper supplierWrapper;

    /**
     * wrapper for the customer
     */
    public CustomerWrapper customerWrapper;

    /**
     * wrapper for the catalog segment
     */
    public Catalog catalog;

    /**
     * The file type of the excel to be created.
     */
    public FileType fileType;

    /**
     * Title text that configureTitle places in row 0, column 5.
     */
    private static final String PRODUCT_LIST = "Product List";

    /**
     * Column heading texts; perform adds them in the same order as exportTemplate writes each
     * product's cells.
     */
    private static final String COLUMN_HEADER_CODE = "CODE";

    private static final String COLUMN_HEADER_DESCRIPTION = "DESCRIPTION";

    private static final String COLUMN_HEADER_CTN_QTY = "CTN QTY";

    private static final String COLUMN_HEADER_MIN_QTY = "MIN QTY";

    private static final String COLUMN_HEADER_BASE_WS = "BASE W/S";

    private static final String COLUMN_HEADER_ALLOWANCE = "ALLOWANCE";

    private static final String COLUMN_HEADER_NET_WS = "NET W/S";

    private static final String COLUMN_HEADER_SUPPLIER_ID = "SUPPLIER ID";

    private static final String COLUMN_HEADER_SUPPLIER_NAME = "SUPPLIER NAME";

    /**
     * Buffer size used for the response.
     */
    private static final int MINIMUM_BUFFER_SIZE = 4072;

    /**
     * Generates the catalog excel and writes it to the response.
     *
     * @return null, the excel is written directly to the response
     */
    @Override
    public ActionTarget perform() throws MetException {
        // Any failure, including the IllegalStateException thrown by exportTemplate, is rethrown
        // as a MetException.
        try {
            Supplier supplier = (Supplier) supplierWrapper.getValue();
            // For supplier id 100 and customer id 200 the name is
            // "Supplier_Product_List_100_200.xls", which exportTemplate turns into ".xlsx" when
            // that format is chosen.
            SupplierId supplierId = supplier.getSupplierKey().supplierId;
            Customer customer = (Customer) customerWrapper.getValue();
            // set the filename for the excel sheet
            String fileName = "Supplier_Product_List_" + supplier.getSupplierKey().supplierId.internalValue() + "_" + customer.getCustomerKey().customerId.internalValue() + ".xls";
            // set the sheetName for the excel sheet
            String sheetName = "Catalog";

            ProductViewWrapper data = (ProductViewWrapper) catalog.getValue();

            SupplierService supplierService = new SupplierService();
            // Keyed by supplier id text; exportTemplate uses it to name products whose supplier is
            // not the master supplier.
            Map<String, Supplier> childSuppliers = supplierService.findChildSuppliers(supplier.getSupplierKey().pillarId, supplier.getSupplierKey().stateId, supplierId);

            // This order fixes the column order and must match the order of cell writes in
            // exportTemplate.
            List<String> headings = new ArrayList<String>();
            headings.add(COLUMN_HEADER_CODE);
            headings.add(COLUMN_HEADER_DESCRIPTION);
            headings.add(COLUMN_HEADER_CTN_QTY);
            headings.add(COLUMN_HEADER_MIN_QTY);
            headings.add(COLUMN_HEADER_BASE_WS);
            headings.add(COLUMN_HEADER_ALLOWANCE);
            headings.add(COLUMN_HEADER_NET_WS);
            headings.add(COLUMN_HEADER_SUPPLIER_ID);
            headings.add(COLUMN_HEADER_SUPPLIER_NAME);

            exportTemplate(fileName, sheetName, headings, data, childSuppliers);
        } catch (Exception e) {
            throw new MetException("Failed to generate supplier customer catalog excel!", e);
        }
        // Returns null because the workbook has already been written to the response.
        return null;
    }

    /**
     * This method initialises the columns ,rows and styles
     * for the excel.And generates the excel file
     *
     */
    private void exportTemplate(String fileName, String sheetName, List<String> headings, ProductViewWrapper data, Map<String, Supplier> childSuppliers) {
        OutputStream out = null;
        try {
            Workbook wb = null;
            // The match is case-insensitive; any other value, or a null fileType, gives the binary
            // .xls format. Appending "x" turns ".xls" into ".xlsx".
            if (fileType != null && fileType.internalValue().equalsIgnoreCase("xlsx")) {
                wb = new XSSFWorkbook();
                fileName = fileName + "x";
            } else {
                wb = new HSSFWorkbook();
            }
            Sheet sheet = wb.createSheet(sheetName);

            //To Configure the columns widths
            configureColumnWidths(sheet);

            //To Configure the title of the excel
            configureTitle(wb, sheet);

            //To configure the headings of the excel columns
            configureColumnHeadings(headings, wb, sheet);

            //Add Products starting after the heading row
            String lineSubCommodity = null;
            // Starts empty, so the first product opens a sub-commodity row unless its description
            // text is itself empty.
            String currentSubCommodity = "";
            // Counts the sub-commodity rows inserted so far. A product's row is k + 3 +
            // comRowsCount: the first group row goes to row 3 and its product to 4, the next
            // product in that group to 5, and a new group at k=2 puts its heading at 6 and the
            // product at 7.
            int comRowsCount = 0;
            if (data != null && data.size() > 0) {
                // A single bold style is created once and reused for every sub-commodity row.
                Font font = wb.createFont();
                font.setBoldweight(Font.BOLDWEIGHT_BOLD);
                CellStyle style = wb.createCellStyle();
                font.setFontHeightInPoints((short) 10);
                font.setFontName("Arial");
                style.setFont(font);

                Supplier supplier = (Supplier) supplierWrapper.getValue();
                SupplierId masterSupplierId = supplier.getSupplierKey().supplierId;

                for (int k = 0; k < data.size(); k++) {
                    ProductView prod = data.getProduct(k);

                    // String.valueOf turns a null description into "null". Only a change from the
                    // previous product adds a heading, so a sub-commodity that appears again after
                    // another one gets a second heading row.
                    lineSubCommodity = String.valueOf(prod.getSubCommodityDescription());

                    // Add a Sub-commodity row between product rows 
                    if (!currentSubCommodity.equals(lineSubCommodity)) {
                        currentSubCommodity = lineSubCommodity;
                        // The heading takes the row this product would have used; the count
                        // increment then moves the product one row down.
                        Row subCommodityRow = sheet.createRow(k + 3 + comRowsCount);
                        Cell subCommodityCell = subCommodityRow.createCell(0);
                        subCommodityCell.setCellStyle(style);
                        subCommodityCell.setCellValue(currentSubCommodity);
                        comRowsCount++;
                    }
                    ProductHelper productHelper = new ProductHelper();
                    productHelper.setProduct(prod);
                    // The allowance sign is flipped for display. "2.50" becomes "-2.50", "-1.00"
                    // becomes "1.00", and "0.00" stays "0.00". The text is parsed with the default
                    // locale's number format, and a parse failure aborts the whole export.
                    String allowance = productHelper.generateAllowance();
                    boolean isPositive = true;
                    NumberFormat format = NumberFormat.getNumberInstance();
                    Number number = format.parse(allowance);
                    if (number.doubleValue() <= 0) {
                        isPositive = false;
                    }
                    if (isPositive) {
                        allowance = "-" + allowance;
                    } else {
                        // Trimmed before the first character is checked so leading spaces do not
                        // hide the minus sign.
                        char firstChar = (allowance.toString().trim()).charAt(0);
                        if (firstChar == '-') {
                            allowance = allowance.toString().trim().substring(1);
                        } else {
                            allowance = allowance.toString();
                        }
                    }

                    // Parsed to a double so the code cell is numeric; a non-numeric product id
                    // aborts the export.
                    double productId = Double.parseDouble(prod.getProductId().internalValue());
                    String desc = prod.getProductDescription().internalValue();
                    int packQty = prod.getPackQty().internalValue();
                    int minQty = prod.getMinOrdQty().internalValue();
                    // Prices are written as "$"-prefixed text, so their cells hold strings, not
                    // numbers.
                    String baseWS = "$" + prod.getBaseCostPriceExGST().getAsText();
                    allowance = "$" + allowance;
                    String netWS = productHelper.generateNetWholesale();
                    String supplierId = prod.getProductDetail().supplierId.internalValue();
                    // Post-incremented on each write so cells fill columns 0 to 8 in heading
                    // order.
                    int column = 0;

                    //Setting product DATA at rows
                    Row row = sheet.createRow(k + 3 + comRowsCount);
                    row.createCell(column++).setCellValue(productId);
                    row.createCell(column++).setCellValue(desc);
                    row.createCell(column++).setCellValue(packQty);
                    row.createCell(column++).setCellValue(minQty);
                    row.createCell(column++).setCellValue(baseWS);
                    row.createCell(column++).setCellValue(allowance);
                    row.createCell(column++).setCellValue(netWS);
                    row.createCell(column++).setCellValue(supplierId);

                    //apply supplier name
                    String supplierName = null;
                    // The master supplier's name comes from the wrapper and any other supplier is
                    // looked up in childSuppliers; when that map is null the name stays null.
                    if (supplierId.equals(masterSupplierId.internalValue())) {
                        supplierName = supplier.supplierName.internalValue();
                    } else {
                        if (childSuppliers != null) {
                            Supplier supplierSeg = childSuppliers.get(supplierId);
                            supplierName = supplierSeg.supplierName.internalValue();
                        }
                    }
                    row.createCell(column++).setCellValue(supplierName);
                }
            }
            // Headers and buffer size are set before the output stream is taken and the workbook
            // written.
            response.setContentType("application/xls");
            response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
            response.setBufferSize(MINIMUM_BUFFER_SIZE);
            out = response.getOutputStream();
            wb.write(out);
        } catch (Exception e) {
            // The error is logged, then rethrown so perform can wrap it.
            Log.error(this, "GenerateCatalogExcel unable to create excel template:" + e.getMessage());
            throw new IllegalStateException("GenerateCatalogExcel unable to create excel template", e);
        } finally {
            try {
                // The stream is closed in every case; a failure while closing is only logged and
                // does not replace an earlier exception.
                if (out != null)
                    out.close();
            } catch (IOException e) {
                Log.error(this, "GenerateCatalogExcel: Error during closing output stream");
            }
        }
    }

    /**
     * configure the column headings in the excel
     */
    private void configureColumnHeadings(List<String> headings, Workbook wb, Sheet sheet) {
        // Bold 10-point Arial, the same look as the sub-commodity rows, applied to every heading
        // cell.
        Font fontHeader = wb.createFont();
        fontHeader.setBoldweight(Font.BOLDWEIGHT_BOLD);
        CellStyle styleHeader = wb.createCellStyle();
        fontHeader.setFontHeightInPoints((short) 10);
        fontHeader.setFontName("Arial");
        styleHeader.setFont(fontHeader);
        styleHeader.setWrapText(false);
        // Headings go in row 2, which is why product rows start at offset 3.
        Row headerRow = sheet.createRow(2);
        for (int colCount = 0; colCount < headings.size(); colCount++) {
            Cell cell = headerRow.createCell(colCount);
            cell.setCellValue(headings.get(colCount));
            cell.setCellStyle(styleHeader);
        }
    }

    /**
     * configure the column widths in the excel
     */
    private void configureColumnWidths(Sheet sheet) {
        // Widths are in units of 1/256 of a character, so 3000 is about 11.7 characters and the
        // description column (9000) is three times wider.
        sheet.setColumnWidth(0, 3000);
        sheet.setColumnWidth(1, 9000);
        sheet.setColumnWidth(2, 3000);
        sheet.setColumnWidth(3, 3000);
        sheet.setColumnWidth(4, 3000);
        sheet.setColumnWidth(5, 4000);
        sheet.setColumnWidth(6, 3000);
        sheet.setColumnWidth(7, 4000);
        sheet.setColumnWidth(8, 8000);
    }


    /**
     * configure the title for the excel
     */
    private void configureTitle(Workbook wb, Sheet sheet) {
        // 12-point bold Arial makes the title larger than the headings and group rows.
        Font fontTitle = wb.createFont();
        fontTitle.setBoldweight(Font.BOLDWEIGHT_BOLD);
        CellStyle styleTitle = wb.createCellStyle();
        fontTitle.setFontHeightInPoints((short) 12);
        fontTitle.setFontName("Arial");
        styleTitle.setFont(fontTitle);
        styleTitle.setWrapText(false);

        // set the title of the excel sheet
        Row row1 = sheet.createRow(0);
        // The title sits in column 5, the ALLOWANCE column, and is not merged across columns.
        Cell cell1 = row1.createCell(5);
        cell1.setCellValue(PRODUCT_LIST);
        cell1.setCellStyle(styleTitle);

        // Row 1 gets a single empty cell, leaving a blank line between the title and the headings.
        Row row2 = sheet.createRow(1);
        row2.createCell(0);
    }

    /**
     * Indicates whether this action requires authentication.
     *
     * @return true
     */
    @Override
    public boolean requiresAuthentication() {
        // Only authenticated requests may download the catalog.
        return true;
    }
}
