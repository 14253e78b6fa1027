/*
 * Builds an .xls workbook listing one customer's promotion products and streams it back as a file
 * download. perform reads the customer and promotionType fields, asks ProductService for the
 * matching product list and stores it in products. promotionListExport then derives fileName and
 * sheetName, builds the headings and gathers the non-null products. exportPromotionToExcel writes
 * one heading row plus one row per product to the response. The methods share state only through
 * the public fields, so customer and promotionType must be set before perform runs.
 */
package com.quaronor.alm.mvc.GenerateExcel;

import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Generate Excel report for Parcel buys , Bonus and QDA list
 * 
 *
 */
public class BonusQdaListExcel extends HttpActionBase {
  /**
   * Its value must be a Customer, since perform and promotionListExport both cast it without a
   * check.
   */
  public CustomerWrapper customer;
  public PromotionType promotionType;
  /**
   * Filled by perform and read by promotionListExport; if promotionType matches none of the three
   * names it keeps whatever it held before.
   */
  public ProductViewWrapper products;
  /**
   * Derived in promotionListExport: customer id 123 with ParcelBuysList gives
   * Excel123_ParcelBuys_.xls.
   */
  public String fileName;
  public String sheetName;
  /**
   * Passed to setBufferSize before the workbook is written, because a servlet response accepts a
   * buffer size only before any content goes out.
   */
  public static final int MINIMUM_BUFFER_SIZE = 4072;

  public ActionTarget perform() throws MetException {

    try {

      // Get hold of the customer
      Customer customerObject = (Customer) customer.getValue();

      // Delegate the call to the product service to retrieve the promotion products for the customer
      ProductService service = new ProductService();
      // The three promotion names are matched exactly and case-sensitively, and the same chain is
      // repeated in the two export methods, so a new type must be added in all three places.
      if (promotionType.internalValue().equals("ParcelBuysList")) {
        products = service.wrapParcelBuysProductView(customerObject);
      } else if (promotionType.internalValue().equals("QdaDetails")) {
        products = service.wrapQDAProductView(customerObject);
      } else if (promotionType.internalValue().equals("BonusesDetails")) {
        products = service.wrapBonusProductView(customerObject);

      }

    }
    catch (Exception e) {
      // Any loading failure, including a null customer or promotionType, ends here, so no
      // spreadsheet is produced.
      throw new MetException("Unable to load promotion products for the customer.", e);
    }

    // The spreadsheet goes straight to the response, and null is returned as the action target.
    promotionListExport();
    return null;
  }

  /**
   * This will generate the excel
   */
  private void promotionListExport() {
    try {
      ProductView item = null;
      List data = new ArrayList();
      List headings = new ArrayList();
      Customer cust = (Customer) customer.getValue();
      if (promotionType.internalValue().equals("ParcelBuysList")) {
        fileName = "Excel" + cust.getCustomerKey().customerId.internalValue() + "_ParcelBuys_" + ".xls";
        sheetName = "ParcelBuys";
      } else if (promotionType.internalValue().equals("QdaDetails")) {
        fileName = "Excel" + cust.getCustomerKey().customerId.internalValue() + "_QDA_" + ".xls";
        sheetName = "QDA";
      } else if (promotionType.internalValue().equals("BonusesDetails")) {
        fileName = "Excel" + cust.getCustomerKey().customerId.internalValue() + "_Bonuses_" + ".xls";
        sheetName = "Bonuses";
      }
      // With no products, headings and data both stay empty, yet a workbook with one sheet and an
      // empty first row is still sent.
      if (products != null && products.size() > 0) {
        headings.add("CODE");
        headings.add("DESCRIPTION");
        headings.add("PACK QTY");
        headings.add("MIN ORDER");
        // The two pricing columns appear only when showPricing is true; exportPromotionToExcel
        // checks the same flag so the cell count matches the heading count.
        if (cust.showPricing.internalValue()) {
          headings.add("CTN COST (INC TAXES & ALLOWANCE)");
          headings.add("ALLOWANCE(EX TAXES)");
        }
        //Collecting the products for the excel sheet
        for (int dataIndex = 0; dataIndex < products.size(); dataIndex++) {

          item = products.getProduct(dataIndex);
          if (item != null) {
            data.add(item);
          }
        }

      }
      // Call method to format the data and write the excel
      exportPromotionToExcel(fileName, sheetName, headings, data, cust);

    }
    catch (Exception e) {
      // Failures here, including the RuntimeException raised by exportPromotionToExcel, are only
      // printed, so perform still returns normally.
      e.printStackTrace();
    }

  }

  /**
   * This function will format and then add the data to the excel
   *
   * @param fileName
   * @param sheetName
   * @param headings
   * @param data
   * @param customer
   */
  @SuppressWarnings ("unchecked")
  private void exportPromotionToExcel(String fileName,
                           String sheetName,
                           List headings,
                           List data,
                           Customer customer) {
    try {

      NumberFormat nf = NumberFormat.getNumberInstance();
      nf.setMaximumFractionDigits(2);


      HSSFWorkbook wb = new HSSFWorkbook();
      HSSFSheet sheet = wb.createSheet(sheetName);

      //Adding headings to the data
      HSSFRow row = sheet.createRow((short) 0);

      for (int i = 0; i < headings.size(); i++) {
        HSSFFont font = wb.createFont();

        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        HSSFCellStyle style = wb.createCellStyle();
        font.setFontHeightInPoints((short) 12);
        font.setFontName("Arial");
        style.setFont(font);
        style.setWrapText(false);

        HSSFCell cell = row.createCell( (short) i);

        cell.setCellValue(String.valueOf(headings.get(i)));
        cell.setCellStyle(style);
      }
      //Adding rows to the sheet one by one
      for (int k = 0; k < data.size(); k++) {
        row = sheet.createRow( (short) (k + 1));

        //Getting the product one by one
        ProductView prod = (ProductView)data.get(k);
        ProductHelper productHelper = new ProductHelper();
        productHelper.setProduct(prod);

        int l=0;
        StringBuffer prodDesc=new StringBuffer();
        // The description becomes the product text followed by the promotion deal in brackets, for
        // example Widget (deal text).
        prodDesc.append(prod.getProductDescription().internalValue());
        prodDesc.append(" (");
        if (promotionType.internalValue().equals("ParcelBuysList")) {
          prodDesc.append(productHelper.getParcelDeal());
        } else if (promotionType.internalValue().equals("QdaDetails")) {
          prodDesc.append(productHelper.getQDA());
        } else if (promotionType.internalValue().equals("BonusesDetails")) {
          prodDesc.append(productHelper.getBonus());
        }
        prodDesc.append(")");
        String desc=prodDesc.toString();
        int packQty = prod.getPackQty().internalValue();
        int minQty = prod.getMinOrdQty().internalValue();
        String purchasePrice = productHelper.generatePurchasePrice();
        String allowance = productHelper.generateAllowance();
        // The allowance sign is flipped for display: 1.50 parses above zero and becomes -1.50,
        // -2.00 loses its leading minus to become 2.00, and 0 stays 0.
        boolean isPositive = true;
        NumberFormat format = NumberFormat.getNumberInstance();
        // Parsing uses the default locale's number format; an allowance it cannot parse throws,
        // which ends the whole export in the catch below.
        if (format.parse(allowance).doubleValue() <= 0) {
          isPositive = false;
        }
        // Flip the sign of the allowance for display
        if (isPositive) {
          allowance = "-" + allowance;
        } else {
          char firstChar = allowance.toString().trim().charAt(0);
          if (firstChar == '-') {
            allowance = allowance.toString().trim().substring(1);
          } else {
            allowance = allowance.toString();
          }
        }

        //Adding the data to the cell
        row.createCell( (short) (l++)).setCellValue( (Double.parseDouble(String.valueOf(prod.getProductId()))));
        // The column index l advances with each cell so columns line up with the headings; the
        // code column is stored as a number parsed from the product id, while price and allowance
        // are stored as text.
        row.createCell( (short) (l++)).setCellValue(desc);
        row.createCell( (short) (l++)).setCellValue(packQty);
        row.createCell( (short) (l++)).setCellValue(minQty);
        if(customer.showPricing
            .internalValue()){

              row.createCell( (short) (l++)).setCellValue( (purchasePrice));
              row.createCell( (short) (l++)).setCellValue( (allowance));

            }
        }
      //Setting the properties for the excel to be generated
      response.setContentType("application/xls");
      // The browser is told to save the response as an attachment named after fileName.
      response.addHeader("Content-Disposition", "attachment; filename=" + fileName);
      response.setBufferSize(MINIMUM_BUFFER_SIZE);
      //Writing the excel file to the outputstream
      wb.write(response.getOutputStream());
    } catch (Exception e) {
      e.printStackTrace();
      Log.error(this, "ExcelHelper unable to create excel template.");
      // Failures are logged and rethrown unchecked, ending in the catch of promotionListExport.
      throw new RuntimeException("ExcelHelper unable to create excel template.", e);
    }

  }

}
