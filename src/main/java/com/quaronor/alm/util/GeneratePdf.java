/*
 * Renders one customer's and one store's quarterly supplier ratings as a single-table PDF, writes
 * it under Config.IBA_DISPUTE_FORM_PATH and can then email the saved file. generate drives the
 * whole flow: it looks up the quarter for the title and opens an iText Document. It then passes
 * one six-column PdfPTable to displayCustomerInfo, displayStoreInfo and displayPromoAudit, and
 * after those adds a header row, category heading rows and one data row per supplier. Per-supplier
 * values come from parallel arrays in DocumentData, all read at the same index i. Only after the
 * document is closed is sendMail given the file name.
 */
package com.quaronor.alm.util;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.common.services.MailService;
import com.quaronor.config.Config;
import com.quaronor.config.MailConfig;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Price;
import com.quaronor.model.segment.DocumentData;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class GeneratePdf implements GenerateDocument {

  private static final String CUSTOMER_ID_LABEL = "Customer ID";

  private static final String CUSTOMER_NAME_LABEL = "Customer Name";

  private static final String STORE_ID_LABEL = "Store ID";

  private static final String STORE_NAME_LABEL = "Store Name";

  private static final String PROMO_AUDIT_LABEL = "Promo Audit";

  private static final String COLUMN_HEADER_SUPPLIER = "SUPPLIER";

  private static final String COLUMN_HEADER_FOCUS_PURCHASES = "FOCUS PURCHASES";

  private static final String COLUMN_HEADER_SPOTLIGHT_PURCHASES =
      "SPOTLIGHT PURCHASES";

  private static final String COLUMN_HEADER_SALES = "$";

  private static final String COLUMN_HEADER_LITRES = "LITRES";

  private static final String COLUMN_HEADER_RATED_BY = "RATED BY";

  private static final String COLUMN_HEADER_FOCUS_AUDIT = "FOCUS AUDIT %";

  private static final String COLUMN_HEADER_SPOTLIGHT_AUDIT =
      "SPOTLIGHT AUDIT %";

  /**
   * Width of the table in cells. Cells fill rows left to right, so every block below adds cells
   * whose column spans total this count, e.g. customer info uses 1 + 2 + 1 + 2 = 6 and fills
   * exactly one row.
   */
  private static final int NO_OF_COLUMNS = 6;

  public GeneratePdf() {
  }

  /**
   * Any exception inside the try is rewrapped as a new MetException carrying only the original
   * message, including a MetException from the quarter lookup. pdfData's name, category, ratedBy,
   * literage, sales, litres, rating and original-value arrays are read at the same index, so each
   * must be at least as long as getName().
   */
  public void generate(DocumentData pdfData,boolean sendMail) throws MetException {

    try {
    	Customer customer =pdfData.getCustomer();   
    	String customerId=customer.getCustomerKey().customerId.internalValue();
    	String customerName =customer.name.internalValue();   
      IBAQuarterConf ibaQuarterConf = getQuarterConf(pdfData);    
      
      // The page is 1000 by 842 points, wider than it is tall. It has no left or right margin and
      // 50-point top and bottom margins, which leaves the width for six columns.
      Document document =
          new Document(new Rectangle(1000, 842), 0, 0, 50, 50);
      
      Calendar cal = Calendar.getInstance();
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");     
      // The name joins the customer id, the store id and a timestamp down to the second, as
      // IBADisputeForm_<customer>_<store>_<timestamp>.pdf. sendMail reuses the same string to
      // point at the saved file.
      String fileName = "IBADisputeForm_" + customerId+"_"+pdfData.getStoreId().getAsText()+"_"+sdf.format(cal.getTime())+".pdf"; 
      
      // The writer must be bound to the output stream before open, so that content added to the
      // document has a destination.
      PdfWriter.getInstance(document, new FileOutputStream(Config.IBA_DISPUTE_FORM_PATH+fileName));
      document.open();

      // we create a table for the data
      PdfPTable table = new PdfPTable(NO_OF_COLUMNS);

      // title row with the quarter
      PdfPCell cell = null;     
      // Title row: one centred, borderless cell spanning all six columns, so it takes a whole row
      // on its own.
      String title="Ratings for quarter "+ ibaQuarterConf.getQuarterText().internalValue();
      
      Font font = FontFactory.getFont("Helvetica-Bold", 16);
      cell = new PdfPCell(new Paragraph(title,font));
      cell.setBackgroundColor(new java.awt.Color(236, 236, 255));
      cell.setBorder(0);
      cell.setHorizontalAlignment(1);
      cell.setColspan(6);
      table.addCell(cell);
      
      displayCustomerInfo(customerId, customerName, table);

      displayStoreInfo(pdfData, table);
      displayPromoAudit(pdfData, table);

      // Holds the previous row's category. A heading row is emitted whenever the current row's
      // category differs, so rows must arrive grouped by category; e.g. categories A, A, B, A
      // yield headings A, B, A.
      String category = null;
      for (int i = 0; i < pdfData.getName().length; i++) {

      	// The column header row is written only on the first pass. When getName() is empty,
      	// neither header nor data rows appear and the table holds just the title and info rows.
      	if(i ==0) {
      		
	          String focusPurchasesHeader=COLUMN_HEADER_FOCUS_PURCHASES;
	          String spotLightPurchasesHeader=COLUMN_HEADER_SPOTLIGHT_PURCHASES;
	          // Builds e.g. "FOCUS PURCHASES $/LITRES", because the purchase columns below hold
	          // either dollars or litres depending on the row.
	          focusPurchasesHeader=focusPurchasesHeader+" "+COLUMN_HEADER_SALES + "/" + COLUMN_HEADER_LITRES;
	          spotLightPurchasesHeader=spotLightPurchasesHeader+" "+COLUMN_HEADER_SALES + "/" + COLUMN_HEADER_LITRES;
	       // header of the table
	          cell = null;
	          Font fontHeader = FontFactory.getFont("Helvetica-Bold", 16);
	          fontHeader.setColor(new java.awt.Color(255, 255, 255));
	          cell = new PdfPCell(new Paragraph(COLUMN_HEADER_SUPPLIER,fontHeader));
	          Color headcolor=new java.awt.Color(0, 0, 128);
	          cell.setBackgroundColor(headcolor); 
	          table.addCell(cell);
	
	          cell = new PdfPCell(new Paragraph(COLUMN_HEADER_RATED_BY,fontHeader));
	          cell.setBackgroundColor(headcolor);
	          table.addCell(cell);
	          
	          cell = new PdfPCell(new Paragraph(focusPurchasesHeader,fontHeader));
	          cell.setBackgroundColor(headcolor);
	          table.addCell(cell);
	
	          cell = new PdfPCell(new Paragraph(COLUMN_HEADER_FOCUS_AUDIT,fontHeader));
	          cell.setBackgroundColor(headcolor);
	          table.addCell(cell);
	
	          cell = new PdfPCell(new Paragraph(spotLightPurchasesHeader,fontHeader));
	          cell.setBackgroundColor(headcolor);
	          table.addCell(cell);
	
	          cell = new PdfPCell(new Paragraph(COLUMN_HEADER_SPOTLIGHT_AUDIT,fontHeader));
	          cell.setBackgroundColor(headcolor);
	          table.addCell(cell);
		      }


          // category of the product set
          if (category == null
              || !category.equals(pdfData.getCategoryName()[i].internalValue())) {
            category = pdfData.getCategoryName()[i].internalValue();
            cell = null;
            Font fontCategory = FontFactory.getFont("Helvetica-Bold", 15);
            cell = new PdfPCell(new Paragraph(pdfData.getCategoryName()[i].internalValue(),fontCategory));
            cell.setBackgroundColor(new java.awt.Color(204, 204, 255));
            cell.setColspan(6);
            table.addCell(cell);
          }
        
	        cell = null;
	        // Each supplier row adds six single-column cells in header order: name, rated by,
	        // focus purchases, focus audit, spotlight purchases and spotlight audit.
	        Font fontSuppName = FontFactory.getFont("Helvetica", 13);
	        cell = new PdfPCell(new Paragraph(pdfData.getName()[i].internalValue(),fontSuppName));
	        Color rowColor = new java.awt.Color(236, 236, 255);
	        cell.setBackgroundColor(rowColor);
	        table.addCell(cell);
	
	        cell = new PdfPCell(new Paragraph(pdfData.getRatedBy()[i].getAsText(),fontSuppName));
	        cell.setBackgroundColor(rowColor);
	        table.addCell(cell);

        // Litres are shown only when the row is literage-based and not flagged for category sales.
        // Every other combination, including literage together with category sales, shows dollars.
        if (pdfData.getLiterage()[i].internalValue() && !(pdfData.getCategorySales()[i].internalValue())) { // this
          // category
          // is
          // litres
          // based;	          
        	 Font fontLitres = FontFactory.getFont("Helvetica", 13);  
        	 // Compares the current litres with the original value; when they differ the cell text
        	 // turns red, which marks a changed figure on the form.
        	 if(pdfData.getOrigLitres()[i].internalValue() != pdfData.getLitres()[i].internalValue()){
	          // show changed values in red
        		 fontLitres.setColor(new java.awt.Color(255,0,0));
	        	}
        	 cell = null;
        	 cell = new PdfPCell(new Paragraph(pdfData.getLitres()[i].getAsText(),fontLitres));
	        cell.setBackgroundColor(rowColor);
	        table.addCell(cell);

        }
       
        else { // else it is sales based;

          // Sales are converted to cents and wrapped in Price so that getAsText supplies the
          // display format. This cell keeps the plain supplier font, so changed sales are not
          // highlighted.
          Price salesDisplay =
              new Price(Price.convertToCents(pdfData.getSales()[i].internalValue()));
          cell = new PdfPCell(new Paragraph(salesDisplay.getAsText(),fontSuppName));
          cell.setBackgroundColor(rowColor);
          table.addCell(cell);

        }
        
        
        Font fontFocusRating = FontFactory.getFont("Helvetica", 13);
        // Each highlighted cell gets its own font from FontFactory, because setColor changes the
        // Font object itself and the red would otherwise carry over to other cells using that
        // object.
        if(pdfData.getOrigFocusRating()[i].internalValue() != pdfData.getFocusRat()[i].internalValue()){
        // show changed values in red
        	fontFocusRating.setColor(new java.awt.Color(255,0,0));
        }
        
    	// focus rating
        cell = null;
        cell = new PdfPCell(new Paragraph(pdfData.getFocusRat()[i].getAsText(),fontFocusRating));
        cell.setBackgroundColor(rowColor);
        table.addCell(cell);
 
        // Uses the same litres-or-dollars test as the focus purchases column, so both purchase
        // cells in a row always use the same unit.
        if (pdfData.getLiterage()[i].internalValue() && !(pdfData.getCategorySales()[i].internalValue())) { // this
        	
        	// category
          // is
          // litres
          // based;
        	Font fontSpotLightLitres = FontFactory.getFont("Helvetica", 13);  
        	 if(pdfData.getOrigSpotLightLitres()[i].internalValue() != pdfData.getSpotLightLitres()[i].internalValue()){
 	          // show changed values in red
        		 fontSpotLightLitres.setColor(new java.awt.Color(255,0,0));
 	        	}
        	 cell = null;
        	 cell = new PdfPCell(new Paragraph(pdfData.getSpotLightLitres()[i].getAsText(),fontSpotLightLitres));
	        cell.setBackgroundColor(rowColor);
	        table.addCell(cell);

          
        }
        else { // else it is sales based;

          Price spotLightSalesDisplay =
              new Price(Price.convertToCents(pdfData.getSpotLightSales()[i].internalValue()));
          cell = new PdfPCell(new Paragraph(spotLightSalesDisplay.getAsText(),fontSuppName));
          cell.setBackgroundColor(rowColor);
          table.addCell(cell);

        }

        //spot rating        
        Font fontSpotRating = FontFactory.getFont("Helvetica", 13);
        if(pdfData.getOrigSpotRating()[i].internalValue() != pdfData.getSpotRat()[i].internalValue()){
        // show changed values in red
        	fontSpotRating.setColor(new java.awt.Color(255,0,0));
        }
        cell = null;
        cell = new PdfPCell(new Paragraph(pdfData.getSpotRat()[i].getAsText(),fontSpotRating));
        cell.setBackgroundColor(rowColor);
        table.addCell(cell);

      } 
      // The table is added only after every row is built; closing the document then completes the
      // PDF file.
      document.add(table);
      document.close();
      
      // Mail goes out only after close, so the path sent refers to a finished file. Send failures
      // are caught inside sendMail and do not make generate throw.
      if(sendMail){
    	  sendMail(pdfData,fileName);
      }      

    } catch (Exception e) {    	
      throw new MetException(
          "GeneratePdf.generatePdf: Exception while generating pdf : \n"
              + e.getMessage());
    }

  }
  
  /**
   * Creates a new IBACustomerService on each call and looks up the quarter by pdfData's quarter
   * id; its quarter text becomes the PDF title.
   */
  private IBAQuarterConf getQuarterConf(DocumentData pdfData) throws MetException{
	    IBACustomerService ibaCustomerService =  new IBACustomerService();
	    return ibaCustomerService.findQuarterInfo(pdfData.getQuarterId());
  }

  /**
   * Adds one full row: label and value for the customer id, then label and value for the name,
   * spanning 1 + 2 + 1 + 2 = 6 columns. All cells are borderless on the same light background as
   * the title.
   */
  private void displayCustomerInfo(String customerId, String customerName,
      PdfPTable table) {

    //cell 1 dislaying customer id label
    PdfPCell customerIdLabelCell = null;
    Font fontCustomer = FontFactory.getFont("Helvetica-Bold", 15);
    customerIdLabelCell =
        new PdfPCell(new Paragraph(CUSTOMER_ID_LABEL,fontCustomer));
    customerIdLabelCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    customerIdLabelCell.setBorder(0);
    table.addCell(customerIdLabelCell);

    //cell 2 dislaying customer id 
    PdfPCell customerIdCell = null;  
    customerIdCell = new PdfPCell(new Paragraph(customerId,fontCustomer));           
    customerIdCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    customerIdCell.setBorder(0);
    customerIdCell.setHorizontalAlignment(0);
    customerIdCell.setColspan(2);
    table.addCell(customerIdCell);

    //cell 3 dislaying customer name label
    PdfPCell customerNameLabelCell = null;
    customerNameLabelCell =
        new PdfPCell(new Paragraph(CUSTOMER_NAME_LABEL,fontCustomer));
    customerNameLabelCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    customerNameLabelCell.setBorder(0);
    table.addCell(customerNameLabelCell);

    //cell 4 dislaying customer name
    PdfPCell customerNameCell = null;   
    customerNameCell = new PdfPCell(new Paragraph(customerName,fontCustomer));
    customerNameCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    customerNameCell.setBorder(0);
    customerNameCell.setHorizontalAlignment(0);
    customerNameCell.setColspan(2);
    table.addCell(customerNameCell);
  }

  /**
   * Same layout as displayCustomerInfo but for store id and store name, again spanning exactly six
   * columns.
   */
  private void displayStoreInfo(DocumentData pdfData, PdfPTable table) {
    //cell 1 dislaying store id label
    PdfPCell storeIdLabelCell = null;
    Font fontStore = FontFactory.getFont("Helvetica-Bold", 15);
    storeIdLabelCell = new PdfPCell(new Paragraph(STORE_ID_LABEL,fontStore));
    storeIdLabelCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    storeIdLabelCell.setBorder(0);
    table.addCell(storeIdLabelCell);

    //cell 2 dislaying store id   
    PdfPCell storeIdCell = null;   
    storeIdCell = new PdfPCell(new Paragraph(pdfData.getStoreId().getAsText(),fontStore));
    storeIdCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    storeIdCell.setBorder(0);
    storeIdCell.setHorizontalAlignment(0);
    storeIdCell.setColspan(2);
    table.addCell(storeIdCell);

    //cell 3 dislaying store name label
    PdfPCell storeNameLabelCell = null;
    storeNameLabelCell =
        new PdfPCell(new Paragraph(STORE_NAME_LABEL,fontStore));
    storeNameLabelCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    storeNameLabelCell.setBorder(0);
    table.addCell(storeNameLabelCell);

    //cell 4 dislaying store name
    PdfPCell storeNameCell = null;    
    storeNameCell = new PdfPCell(new Paragraph(pdfData.getStoreName().internalValue(),fontStore));
    storeNameCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    storeNameCell.setBorder(0);
    storeNameCell.setHorizontalAlignment(0);
    storeNameCell.setColspan(2);
    table.addCell(storeNameCell);
  }

  /**
   * A label cell plus a value cell spanning five columns (1 + 5 = 6), so the promo rating fills
   * the rest of the row.
   */
  private void displayPromoAudit(DocumentData pdfData, PdfPTable table) {

    //cell 1 dislaying promo audit label
    PdfPCell PromoAuditLabelCell = null;
    Font fontPromoAudit = FontFactory.getFont("Helvetica-Bold", 15);
    PromoAuditLabelCell = new PdfPCell(new Paragraph(PROMO_AUDIT_LABEL,fontPromoAudit));
    PromoAuditLabelCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
    PromoAuditLabelCell.setBorder(0);
    table.addCell(PromoAuditLabelCell);

    //cell 2 dislaying promo audit  
    PdfPCell PromoAuditCell = null; 
    
      PromoAuditCell = new PdfPCell(new Paragraph(pdfData.getPromoRating().getAsText(),fontPromoAudit));
      PromoAuditCell.setBackgroundColor(new java.awt.Color(236, 236, 255));
      PromoAuditCell.setBorder(0);
      PromoAuditCell.setHorizontalAlignment(0);
      PromoAuditCell.setColspan(5);
      table.addCell(PromoAuditCell);

  }
  
  /**
   * Passes the saved PDF path, the customer name and fixed "IBA Dispute Form" text to MailService,
   * along with the IBA administrator and customer addresses from MailConfig. Address, encoding and
   * messaging errors are printed and swallowed, so the PDF stays written even when mail fails.
   */
  private void sendMail( DocumentData documentData,String fileName) {  	
	  try {
		  Customer customer =documentData.getCustomer();   		  
		  String customerName =customer.name.internalValue();		
		  MailService.sendReportToAdmin(MailConfig.MAIL_IBA_ADMINISTRATOR_AUS,
	          MailConfig.MAIL_IBA_ADMINISTRATOR_AUS,
	          MailConfig.MAIL_IBA_CUSTOMER,
	          customerName,
	          "IBA Dispute Form",
	          "IBA Dispute Form",
	          Config.IBA_DISPUTE_FORM_PATH +fileName
	          +"///");		
	} catch (AddressException e) {		
		e.printStackTrace();
	} catch (UnsupportedEncodingException e) {	
		e.printStackTrace();
	} catch (MessagingException e) {
		e.printStackTrace();
	}
  }
}
