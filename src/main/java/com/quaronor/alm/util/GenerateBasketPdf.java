/*
 * Builds a PDF listing a customer's basket and sends it as a download on the servlet response,
 * using the iText (com.lowagie) table API. generate reads the basket, customer and display flags
 * from BasketDocumentData and builds the title, unavailable-lines and available-lines tables in
 * memory. The optional status legend, tutorial and disclaimer tables are built only when their
 * flags and the basket contents call for them. The display helpers don't write anything
 * themselves; they assign the PdfPTable fields, so they must all run before the writing phase.
 * That phase opens a PdfWriter on the response stream and adds the non-null tables in a fixed
 * order. Images are loaded from web-relative paths through getImage, and any failure is wrapped in
 * MetException while the document and streams are closed in finally.
 */
package com.quaronor.alm.util;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.quaronor.alm.mvc.uifields.BasketDocumentData;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.ui.ImageMaps;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Info;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.Tutorial;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ArrayUtils;

/**
 * This class creates a pdf of Basket Contents of a customer and writes it to the servlet response.
 */
@SuppressWarnings("deprecation")
public class GenerateBasketPdf {

    //Labels
    private static final String BASKET_CONTENTS = "Basket Contents";
    private static final String LINES_NOT_AVAILABLE = "Lines Not Available";
    private static final String LINES_AVAILABLE = "Lines Available";
    private static final String BASKET_EMPTY = "Your basket is empty.";
    /**
     * Added on a second line of the description, followed by originalProductId, whenever that
     * field is populated on a line.
     */
    private static final String SUBSTITUTE = "Substituted from multipack code ";
    /**
     * Shown as a full-width red row at the top of the unavailable table when there are unavailable
     * lines, otherwise at the top of the available table.
     */
    private static final String ADV_INFO = "** Please be advised that all Advertised Deals are to be calculated using the Base CTN Cost Price only.";
    private static final String COLUMN_HEADER_CODE = "CODE";
    private static final String COLUMN_HEADER_DESCRIPTION = "DESCRIPTION";
    private static final String COLUMN_HEADER_PAK_QTY = "PAK QTY";
    private static final String COLUMN_HEADER_MIN_ORD = "MIN ORD";
    private static final String COLUMN_HEADER_STATUS = "STATUS";
    /**
     * Chosen when the customer's state id is "9"; every other state gets
     * COLUMN_HEADER_CTN_COST_INC_GST.
     */
    private static final String COLUMN_HEADER_CTN_COST = "CTN COST (EXC TAXES & INC ALLOWANCE)";
    private static final String COLUMN_HEADER_CTN_COST_INC_GST = "CTN COST (INC TAXES & ALLOWANCE)";
    private static final String COLUMN_HEADER_QTY_CTNS = "QTY CTNs";
    private static final String COLUMN_HEADER_QTY_UNITS = "QTY UNITS";
    private static final String COLUMN_HEADER_TOTAL_PRICE = "TOTAL PRICE";
    
    // Images, including the dedicated ones for cross docked lines (with and without quantity adjustment)
    private static final String IMAGE_XDOC_QA_LOCATION = "/media/images/statusicons/st_xdoc_qa.gif";
    private static final String IMAGE_XDOC_LOCATION = "/media/images/statusicons/st_xdoc.gif";
    /**
     * Icons for the status legend built by displayStatusInfo, paired there with the STATUS_* texts
     * below.
     */
    private static final String IMAGE_INFO_LOCATION = "media/images/buttons/i_i_w.gif";
    private static final String IMAGE_NIR_LOCATION = "media/images/statusicons/st_nir.gif";
    private static final String IMAGE_TNA_LOCATION = "media/images/statusicons/st_tna.gif";
    private static final String IMAGE_OOS_LOCATION = "media/images/statusicons/st_oos.gif";
    private static final String IMAGE_CAN_LOCATION = "media/images/statusicons/st_can.gif";
    private static final String IMAGE_QA_LOCATION = "media/images/statusicons/st_qa.gif";
    private static final String IMAGE_XDOCQA_LOCATION = "media/images/statusicons/st_xdoc_qa.gif";
    /**
     * Icon placed beside the tutorial text in displayTutorialInfo.
     */
    private static final String IMAGE_TUT_LOCATION = "media/images/icons/tut.gif";
    
    // Status Info
    private static final String STATUS_NIR = " = Not In Range;";
    private static final String STATUS_TNA = " = Out of stock from supplier;";
    private static final String STATUS_OOS = " = Sold Out;";
    private static final String STATUS_CAN = " = Cancelled;";
    private static final String STATUS_XDOC = " = Cross Docked;";
    private static final String STATUS_QA = " = Quantity Adjusted;";
    private static final String STATUS_XDOCQA = " = Cross Docked & Quantity Adjusted;";
    /**
     * Appended on a new line after the STATUS_XDOCQA text in the legend's second row.
     */
    private static final String STATUS_INFO = "Unavailable lines are dropped form the order if not alternated before dispatch.";
    /**
     * Platform line separator, used to force line breaks inside a single Paragraph or Chunk.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");
    
    // Disclaimer Message
 	private static final String DISC_1 = "* All prices shown are indicative only - and are subject to change without notice.";
    private static final String DISC_2 = " Total cost shown does not include";
    private static final String DISC_NZ = " GST or";
    private static final String DISC_3 = " discounts - Parcel Buy and Bonus Deal discounts will apply at time of invoice.";
    private static final String DISC_4 = " A split case fee may apply at time of invoice for partial cases.";
    private static final String DISC_5 = " Any applicable fees will be added at the time of invoicing.";
    private static final String DISC_NZ_2 = " Please order in the right time frame to ensure you receive the promotional prices as special pricing will not apply to orders placed after cut-off on the last day of the promotion.";
 	
    //Tutorial Information	
    private static final String TUTORIAL_1 = "- This Order Basket is retained in its current state until you delete it or turn it into an order.";
    private static final String TUTORIAL_2 = "- Saving the Basket will allow you to give it a name and use it for future orders.";
    private static final String TUTORIAL_3 = "- To continue shopping just select from the categories on your left.";
    
    //Constants
    private static final int NO_OF_COLUMNS_LINES_UNAVAIL = 7;
    private static final int NO_OF_COLUMNS_LINES_AVAIL = 8;
    /**
     * The no-price layout drops the CTN COST and TOTAL PRICE columns, so it has 8 - 2 = 6.
     */
    private static final int NO_OF_COLUMNS_LINES_AVAIL_NOPRICE = 6;  
    
    /**
     * Supplied by the caller; generate opens and closes document itself and writes it to
     * response's output stream.
     */
    private Document document;
    private HttpServletRequest request;
    private HttpServletResponse response;
    
    /**
     * Sections of the PDF, built before anything is written; a null value means that section was
     * never built. infoTable, tutorialTable and disclaimerTable are skipped when writing if they
     * are still null.
     */
    private PdfPTable titleTable = null;
    private PdfPTable unAvailTable = null;
    private PdfPTable infoTable = null;
    private PdfPTable availTable = null;
    private PdfPTable tutorialTable = null;
    private PdfPTable disclaimerTable = null;

    //Basic Font
    private Font titleFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16);
    private Font dataFont  = FontFactory.getFont(FontFactory.HELVETICA, 9);  
    private Font dataFontRed  = FontFactory.getFont(FontFactory.HELVETICA, 9, Color.RED);
    private Font dataFontBold  = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.BOLD);
    private Font dataFontRedBold  = FontFactory.getFont(FontFactory.HELVETICA,  9, Font.BOLD, Color.RED);

    //Colors
    private Color veryLightBlue = new Color(0xEC, 0xEC, 0xFF);
    private Color lightOrange = new Color(0xFF, 0x66, 0x00);
    private Color lightBlue = new Color(0xcc, 0xcc, 0xff);
    private Color navyBlue = new Color(0x00, 0x00, 0x66);
    private Color green = new Color(0x00, 0x99, 0x00);
    
    /**
     * Padding in points for the title cell and the basket total cell.
     */
    private int cellPadding = 5;
    
    // Font
    private Font infoFont = FontFactory.getFont(FontFactory.HELVETICA, 7, lightOrange);
    private Font tutFont = FontFactory.getFont(FontFactory.HELVETICA, 9, green);
    
	/**
	 * Relative widths of the four title columns; the single title cell spans all four.
	 */
	private float [] columnWidthsForHeader =  {3, 2, 2, 3};
	         
	/**
	 * Only stores the collaborators; nothing is built until generate is called.
	 */
	public GenerateBasketPdf(Document document, HttpServletRequest request, HttpServletResponse response) {
		this.document = document;
		this.request = request;
		this.response = response;
	}

	/**
	 * Builds every table first and only then touches the response, so headers and content type are
	 * set before the output stream is obtained. With showPricing false, the price columns, total
	 * row and disclaimer are all left out.
	 */
	public void generate(BasketDocumentData basketDocumentData, boolean sendMail) throws MetException {
		
		OutputStream out = null;
		PdfWriter writer = null;
		
		try{
		
			
			
			// The wrappers hold the domain objects as untyped values, so they are cast to Basket
			// and Customer here.
			BasketWrapper basketWrapper  = basketDocumentData.getBasketWrapper();
			CustomerWrapper custWrapper = basketDocumentData.getCustWrapper();
			ShowPricingFlag showPricingFlag = basketDocumentData.getShowPricing();
			Info info  = basketDocumentData.getInfoOn();
			Tutorial tutorial = basketDocumentData.getTutorialOn();
		 			
		
			Basket basket = (Basket)basketWrapper.getValue();
			Customer customer = (Customer)custWrapper.getValue();
			
			// internalValue unwraps each field object to the boolean that drives which columns and
			// sections appear.
			boolean showPricing = showPricingFlag.internalValue();
			boolean infoOn = info.internalValue();
			boolean tutorialOn = tutorial.internalValue();
			
			
			// Fills titleTable, which is written first.
			displayTitle();
		
		    // Relative width of the table columns
		    
			float [] columnWidthsLinesUnAvail = { 8, 68, 6, 6, 12, 6.5f, 7 };
			
			// Price enable / disabled for customers
			float [] columnWidthsLinesAvail = { 8, 55, 6, 6, 15, 6.5f, 7,10 };
			// Same columns as the priced layout without carton cost and total (code, description,
			// pack qty, min order, carton qty, unit qty).
			float [] columnWidthsLinesAvailNoPrice = { 8, 60, 6, 6, 6, 6 };
			
			// Always created and always added to the document, even when it receives no cells.
			unAvailTable = new PdfPTable(NO_OF_COLUMNS_LINES_UNAVAIL);
		    unAvailTable.setWidthPercentage(100F);
		    unAvailTable.setWidths(columnWidthsLinesUnAvail);
		    
		    
		    // Price enable / disabled for customers
		    
		    if( showPricing ) {
		    	availTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL);
		    	availTable.setWidths(columnWidthsLinesAvail);
		    }
		    else {
		    	availTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
		    	availTable.setWidths(columnWidthsLinesAvailNoPrice);
		    }
		    
		    availTable.setWidthPercentage(100F);
		  
			// With no basket, both line tables stay as created and only the title and empty tables
			// are written.
			if( basket != null ) {
				
			
				List<BasketLine> availableLines = basket.getLinesAvailable();
				List<BasketLine> unavailableLines = basket.getLinesUnavailable();
			
				// Unavailable Lines tag
				if(unavailableLines!=null && !unavailableLines.isEmpty()) {
					
					displayAdvInfo(unAvailTable,NO_OF_COLUMNS_LINES_UNAVAIL);
					
					// Unavailable Lines table header
					
					PdfPCell titleCell = null;
			    	
					// Section heading in bold red, spanning all seven columns.
					titleCell = new PdfPCell( new Paragraph(LINES_NOT_AVAILABLE, dataFontRedBold));	
					
			    	
			    	titleCell.setBackgroundColor( veryLightBlue );
			    	
			    	titleCell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
			    	
			    	titleCell.setColspan(NO_OF_COLUMNS_LINES_UNAVAIL);			    	
			    	
			    	unAvailTable.addCell(titleCell);
			    	
					
					//Add Table header for Unavailable Lines
			    	
			    	PdfPCell headerCell = null;
			   
			   
			    	// PdfPTable fills cells left to right and wraps rows by column count, so these
			    	// seven addCell calls must follow the order of columnWidthsLinesUnAvail.
			    	headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CODE, dataFont));
			    	
			    	Color headerColor = lightBlue;
			    	
			    	headerCell.setBackgroundColor( headerColor );
			    	
			    	unAvailTable.addCell(headerCell);
			    	
			    	headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_DESCRIPTION, dataFont));
			    	headerCell.setBackgroundColor( headerColor );				
			    	unAvailTable.addCell(headerCell);
			    	
	
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_PAK_QTY, dataFont));
					headerCell.setBackgroundColor( headerColor );				
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
					unAvailTable.addCell(headerCell);
					
	
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_MIN_ORD, dataFont));
					headerCell.setBackgroundColor( headerColor );
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
					unAvailTable.addCell(headerCell);
	
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_STATUS, dataFont));
					headerCell.setBackgroundColor( headerColor );				
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
					unAvailTable.addCell(headerCell);
					
		
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_CTNS, dataFont));
					headerCell.setBackgroundColor( headerColor );
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 	
					unAvailTable.addCell(headerCell);
					
		
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_UNITS, dataFont));
					headerCell.setBackgroundColor( headerColor );
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 	
					unAvailTable.addCell(headerCell);
					
					
					// Each unavailable line adds exactly seven cells; adding a different number
					// would push every later cell into the wrong column.
					for (BasketLine line: unavailableLines) {
						
						PdfPCell rowCell = null;
						
				        // Now Lines Data
						rowCell = new PdfPCell(new Paragraph(line.getProductId().internalValue(),dataFontRed));
						Color rowColor = veryLightBlue; 
						rowCell.setBackgroundColor( rowColor );
						unAvailTable.addCell(rowCell);
			            
						// A substituted line shows its description, a line break, then SUBSTITUTE
						// and the original product id.
						if(FieldUtility.isFieldPopulated(line.originalProductId)) {
							rowCell = new PdfPCell(new Paragraph(line.getProductDescription().internalValue() + NEW_LINE 
									+ this.SUBSTITUTE + line.originalProductId,dataFontRed));
	
						}
						else {
							rowCell = new PdfPCell(new Paragraph(line.getProductDescription().internalValue(),dataFontRed));
						}
						
						
						
						rowCell.setBackgroundColor( rowColor );
						unAvailTable.addCell(rowCell);		
			            
			            
						rowCell = new PdfPCell(new Paragraph(line.getPackQty().getAsText(),dataFontRed));
				        rowCell.setBackgroundColor( rowColor );
				        rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						unAvailTable.addCell(rowCell);
						
			            rowCell = new PdfPCell(new Paragraph(line.getMinOrdQty().getAsText(),dataFontRed));					                	            
			            rowCell.setBackgroundColor( rowColor );
			            rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
			            unAvailTable.addCell(rowCell);
			            
			            
			            // Cross-docked non-stock lines ("F" with status "5" or "7") get the
			            // dedicated icons. Otherwise the first row of ImageMaps.orderLineStatus
			            // whose column 0 equals the status supplies the image path from column 1.
			            Image image = null;
			            
			            
			            // Cross docked non-stock lines get their own status images,
			            // all other statuses are looked up in the status image map
			            
			            if(line.getNonStockFlag().internalValue().equals("F")
								&& line.status.internalValue().equals("5")) {
			            	image = getImage(this.IMAGE_XDOC_QA_LOCATION);
			            }
			            else if(line.getNonStockFlag().internalValue().equals("F")
								&& line.status.internalValue().equals("7")) {
			            	image = getImage(this.IMAGE_XDOC_LOCATION);
			            }
			            else {
			            	
			            	for(int i = 0; i < ImageMaps.orderLineStatus.length; i++) {
								if( line.status.internalValue().equals( ImageMaps.orderLineStatus[i][0] ) ) {
									String relativeWebPath = ImageMaps.orderLineStatus[i][1];	
									image = getImage(relativeWebPath);
									break;
								}
			            	}
			            	
			            }
					
			            // An empty cell still fills the status column when no image matched,
			            // keeping the row at seven cells.
			            rowCell = (image != null) ? new PdfPCell( image ) : new PdfPCell();				
			            rowCell.setBackgroundColor( rowColor );
			            rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						unAvailTable.addCell(rowCell);		
						
						rowCell = new PdfPCell( new Paragraph(String.valueOf(line.ctnQty.getAsText()),dataFont));
						// Changes the shared dataFont instance, so cells created after this with
						// dataFont are black.
						dataFont.setColor(Color.BLACK);
						rowCell.setBackgroundColor( rowColor );
			            rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
	                	unAvailTable.addCell(rowCell);	
	                	
						rowCell = new PdfPCell( new Paragraph(String.valueOf(line.unitQty.getAsText()),dataFont));
						rowCell.setBackgroundColor( rowColor );
			            rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
	                	unAvailTable.addCell(rowCell);		                	
	                	
	                	// Sets the table's spacing after it; repeating it each row leaves the same
	                	// value of 5.
	                	unAvailTable.setSpacingAfter(5);
					}
					
					// The status legend is built only when there are unavailable lines and the
					// info flag is on.
					if(infoOn) {
						displayStatusInfo();
					}
					
				}
				else {
					// With no unavailable lines, the advertising notice heads the available table
					// instead.
					displayAdvInfo(availTable,NO_OF_COLUMNS_LINES_AVAIL);
				}
				
					// The "Lines Available" heading and the column headers are added even when
					// there are no available lines.
					PdfPCell titleCell = null;
					titleCell = new PdfPCell( new Paragraph(LINES_AVAILABLE, dataFontBold));	
				
					titleCell.setBackgroundColor( veryLightBlue );
					
					titleCell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
					
					titleCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL);			    	
					
					availTable.addCell(titleCell);
					
				
				
					// Header order is code, description, pack qty, min order, optional carton
					// cost, carton qty, unit qty and optional total price, matching the width
					// array chosen above.
					PdfPCell headerCell = null;
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CODE, dataFont));
					Color headerColor = lightBlue;
					headerCell.setBackgroundColor( headerColor );
					availTable.addCell(headerCell);
					
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_DESCRIPTION, dataFont));
			    
					headerCell.setBackgroundColor( headerColor );		
					availTable.addCell(headerCell);
					        
			   
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_PAK_QTY, dataFont));	
					headerCell.setBackgroundColor( headerColor );				
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
					availTable.addCell(headerCell);
			        
				
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_MIN_ORD, dataFont));	
					headerCell.setBackgroundColor( headerColor );
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
					availTable.addCell(headerCell);
					
			        
					// Price enable / disabled for customers
					
					if( showPricing ) {
						
						// State id "9" selects the heading that excludes taxes; the same test adds
						// the GST wording in the disclaimer.
						if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
							headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CTN_COST, dataFont));
						} else {
							headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CTN_COST_INC_GST, dataFont));
						}						
						
						headerCell.setBackgroundColor(headerColor);
						headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						availTable.addCell(headerCell);
					}
					
			              
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_CTNS, dataFont));
					headerCell.setBackgroundColor( headerColor );
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 	
					availTable.addCell(headerCell);
					
			                
					headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_UNITS, dataFont));	
					headerCell.setBackgroundColor( headerColor );		
					headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 	
					availTable.addCell(headerCell);
					
			        
			        // Price enable / disabled for customers
		            // Total Pricing heading Can be HIDDEN 
			        if(showPricing) {
			        	headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_TOTAL_PRICE, dataFont));
				    	headerCell.setBackgroundColor( headerColor );	
				    	headerCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 	
				    	availTable.addCell(headerCell);
			        }
					
					 // A non-empty list gets one row per line; otherwise a single BASKET_EMPTY row
					 // follows the headers.
					 if((availableLines !=  null) && (availableLines.size() != 0)) {
						
						 // One helper is reused for every line; setProduct is called first in each
						 // iteration because boldIfRequired, getSpecialOfferIcon and the
						 // no-argument price methods work on the line set there.
						 ProductHelper helper = new ProductHelper();
						
							for(BasketLine line : availableLines) {
								
								// map the product, this will be used by helper class to
								// perform the functions for special offers etc...
								helper.setProduct(line);
							
								// When the broken-pack flag is false, the unit quantity cell is
								// left blank for non-bonus lines.
								boolean cannotOrderUnits = !line.getBrokenPackFlag().internalValue();
								
								// A bolded line uses the bold font for its code, description, pack
								// qty, min order and prices; its quantity cells always use
								// dataFont.
								boolean boldText = helper.boldIfRequired();
								
								Font font = dataFont;
								
								if(boldText)
									font = dataFontBold;
								
								Color rowColor = veryLightBlue; 
								
								
								PdfPCell rowCell = null;
								
								// Lines with a booking are Advertising Deals
								if(line.bookingId.internalValue() > 0) {
									
									// columnCount starts at 1 for the description; each icon adds
									// one column plus a width entry, so an advertising line ends
									// with two columns of widths [7, 45].
									int columnCount =1;
									
									List<Float> columnWidth = new ArrayList<Float>();
									
									// Product code
									rowCell = new PdfPCell(new Paragraph(line.getProductId().internalValue(),font));
									
									rowCell.setBackgroundColor( rowColor );
									
									availTable.addCell(rowCell);
									
									Image image = getImage("media/images/icons/ADV.gif");
									
									PdfPCell advImageCell = new PdfPCell(image);
									advImageCell.setBackgroundColor( rowColor );
									advImageCell.setBorder(0);
									
									columnCount++;	
						    		columnWidth.add(new Float(7));
						    		
						    		PdfPCell descCell=null;
						    		
						    		if(FieldUtility.isFieldPopulated(line.originalProductId)) {
										descCell = new PdfPCell(new Paragraph(line.getProductDescription().internalValue() + NEW_LINE 
												+ this.SUBSTITUTE + line.originalProductId,font));
		
									}
									else {
										descCell = new PdfPCell(new Paragraph(line.getProductDescription().internalValue(),font));
									}
						    		
						    		descCell.setBackgroundColor( rowColor );
						    		descCell.setBorder(0);
						    		columnWidth.add(new Float(45));
						    		
						    		// The nested table's column count and its width array come
						    		// from the same counter and list, so they always have matching
						    		// lengths.
						    		PdfPTable nestedDesc = new PdfPTable(columnCount);
						    		
						    		nestedDesc.setWidthPercentage(100);
						    		
						    		// Converts the boxed Float list into the primitive float[]
						    		// that setWidths takes.
						    		float[] columnWidthsLinesAvailDesc = ArrayUtils.toPrimitive(columnWidth.toArray(new Float[columnWidth.size()]));
						    		
						    		nestedDesc.setWidths(columnWidthsLinesAvailDesc);
						    		
						    		if(advImageCell!=null) {
						    			nestedDesc.addCell(advImageCell);
						    		}
						    		
						    		nestedDesc.addCell(descCell);
						    		
						    		
						    		// The whole nested table goes in as one cell, so the outer row
						    		// still gets a single description cell.
						    		availTable.addCell(new PdfPCell(nestedDesc));
									
								}
								else {
									
									// Product code
									rowCell = new PdfPCell(new Paragraph(line.getProductId().internalValue(),font));
									
									rowCell.setBackgroundColor( rowColor );
									
									availTable.addCell(rowCell);
									Image image=null;
									
									// Status icon widths differ by case: 12 for cross docked with
									// quantity adjustment, 7 for plain cross docked, 5 for a
									// mapped status.
									int columnCount =1;
									
									PdfPCell statusImageCell = null;
									
									List<Float> columnWidth = new ArrayList<Float>();
									
									
									// Cross docked non-stock lines get their own status images,
									// all other statuses are looked up in the status image map
									
									if(line.getNonStockFlag().internalValue().equals("F")
											&& line.status.internalValue().equals("5")) {
										
										image = getImage(this.IMAGE_XDOC_QA_LOCATION);										
										columnCount++;
										columnWidth.add(new Float(12));
									}
									else if(line.getNonStockFlag().internalValue().equals("F")
											&& line.status.internalValue().equals("7")) {										
										
										image = getImage(this.IMAGE_XDOC_LOCATION);										
										columnCount++;
										columnWidth.add(new Float(7));
										
									}
									else if(line.getNonStockFlag().internalValue().equals("F")
											&& line.status.internalValue().equals(" ")) {										
										
										image = getImage(this.IMAGE_XDOC_LOCATION);
										columnCount++;
										columnWidth.add(new Float(7));
										
									} else {

										// A column is added only when a map entry matches; with no
										// match the line has no status icon and no extra width.
										for(int i = 0; i < ImageMaps.orderLineStatus.length; i++) {
											if( line.status.internalValue().equals( ImageMaps.orderLineStatus[i][0] ) ) {
												String relativeWebPath = ImageMaps.orderLineStatus[i][1];	
												image = getImage(relativeWebPath);
												columnCount++;
												columnWidth.add(new Float(5));
												break;
											}
										}
										
									}
									
									if(image!=null) {
									
										statusImageCell = new PdfPCell(image);
										statusImageCell.setBackgroundColor( rowColor );
										statusImageCell.setBorder(0);
									}
									
									// Each non-empty offer icon path adds one cell and one column,
									// 5 wide for promotion and parcel deal and 6 for others. A
									// mapped status, a promotion icon and one other icon give four
									// columns with widths [5, 5, 6, 45].
									List<PdfPCell> splOfferImageCellList = new ArrayList<PdfPCell>();
									
									// Special offers, show icons
									List<String> iconList = helper.getSpecialOfferIcon();
									for(String iconLoc : iconList) {										
										
										if(iconLoc !=null && !iconLoc.equals("")) {
											
											image = getImage(iconLoc);
										
											PdfPCell splOfferImageCell = new PdfPCell(image);
											splOfferImageCell = new PdfPCell(image);
											splOfferImageCell.setBackgroundColor( rowColor );
											splOfferImageCell.setBorder(0);
									     	
											splOfferImageCellList.add(splOfferImageCell);
											columnCount++;
											
											if(iconLoc.equals("media/images/icons/promotion.gif") ||
													iconLoc.equals("media/images/icons/parcel_deal.gif")) {
												columnWidth.add(new Float(5));
											}
											else {
												columnWidth.add(new Float(6));
											}
										}
									}
									
									
									PdfPCell descCell=null;
									
									if(FieldUtility.isFieldPopulated(line.originalProductId)) {
										descCell = new PdfPCell(new Paragraph(line.getProductDescription().internalValue() + NEW_LINE 
												+ this.SUBSTITUTE + line.originalProductId,font));
		
									}
									else {
										descCell = new PdfPCell(new Paragraph(line.getProductDescription().internalValue(),font));
									}
						    		
							 		descCell.setBackgroundColor( rowColor );
							 		descCell.setBorder(0);
							 		columnWidth.add(new Float(45));
							 		
							 		PdfPTable nestedDesc = new PdfPTable(columnCount);
							 		
							 		nestedDesc.setWidthPercentage(100);
							 		
							 		float[] columnWidthsLinesAvailDesc = ArrayUtils.toPrimitive(columnWidth.toArray(new Float[columnWidth.size()]));
							 		
						            nestedDesc.setWidths(columnWidthsLinesAvailDesc);
						            		            
						            // Cells go in as status icon, offer icons, then description,
						            // the same order in which their widths were appended.
						            if(statusImageCell!=null) {
						            	nestedDesc.addCell(statusImageCell);
						            }						            
						     		
						            for(PdfPCell splOfferImageCell : splOfferImageCellList) {
						            	nestedDesc.addCell(splOfferImageCell);
						            }
						    		
									nestedDesc.addCell(descCell);
						    		
						    		availTable.addCell(new PdfPCell(nestedDesc));
								}
								

								// Pack qty and minimum order follow the description, in the line's
								// font.
								rowCell = new PdfPCell(new Paragraph(line.getPackQty().getAsText(),font));
				                
						        rowCell.setBackgroundColor( rowColor );
						        
						        rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						        
							    availTable.addCell(rowCell);
							         
							         
			                	rowCell = new PdfPCell(new Paragraph(line.getMinOrdQty().getAsText(),font));                
								rowCell.setBackgroundColor( rowColor );
								rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
								availTable.addCell(rowCell);
			                
								 // Price enable / disabled for customers
					            if(showPricing) {
	
									// Carton cost column, present only in the priced layout,
									// formatted by the helper and prefixed with "$".
									rowCell = new PdfPCell(new Paragraph("$" + helper.generatePurchasePrice(line), font));
								    rowCell.setBackgroundColor( rowColor );
								    rowCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT); 	
								    availTable.addCell(rowCell);
					                
					            }
			                
					            
					            // Bonus lines always show both carton and unit quantities; other
					            // lines hide the unit quantity when units can't be ordered.
					            if(line.isBonus.internalValue()) {
					            	
					            	rowCell = new PdfPCell( new Paragraph(line.ctnQty.getAsText(),dataFont));
							        rowCell.setBackgroundColor( rowColor );
							        rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						            availTable.addCell(rowCell);
			                
						            rowCell = new PdfPCell( new Paragraph(line.unitQty.getAsText(),dataFont));
							        rowCell.setBackgroundColor( rowColor );
							        rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						            availTable.addCell(rowCell);
		                
					            }
					            else {
				                
				                	rowCell = new PdfPCell( new Paragraph(line.ctnQty.getAsText(),dataFont));
							        rowCell.setBackgroundColor( rowColor );
							        rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						            availTable.addCell(rowCell);
			                
						            // A blank paragraph still fills the unit column, keeping the
						            // row's cell count.
						            if(cannotOrderUnits) {
						            	rowCell = new PdfPCell(new Paragraph("",dataFont));
						            }
						            else {
						            	rowCell = new PdfPCell( new Paragraph(line.unitQty.getAsText(),dataFont));
						            }						            
						           
							        rowCell.setBackgroundColor( rowColor );
							        rowCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER); 
						            availTable.addCell(rowCell);
			                
					            }
		
					            // Price enable / disabled for customers
			                    // Can HIDE the Price column
					            if( showPricing ) {
					            	
					            	// A one-column nested table stacks the line total and, when
					            	// present, the advertised price in red beneath it inside a
					            	// single total cell.
					            	PdfPTable nestedTotalPrice = new PdfPTable(1);
		
					            	  // This is a nested table to accommodate both price and deals
					            	PdfPCell linePriceCell = new PdfPCell(new Paragraph("$" + helper.generateLinePrice(), font));
					            	linePriceCell.setBorder(0);
					            	linePriceCell.setBackgroundColor(lightBlue);
					            	linePriceCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
								    nestedTotalPrice.addCell(linePriceCell);
		
					            	String advPrice = null;
								    
								    // The advertised price appears only for booked, non-bonus
								    // lines with a positive price override.
								    if( (line.bookingId.internalValue() > 0 ) && !line.isBonus.internalValue() && line.priceOverride.internalValue() > 0) {
								    	advPrice =  helper.generateAdvertisngPrice();
								    }
								    
								    if(advPrice!=null) {
								    	PdfPCell advPriceCell = new PdfPCell(new Paragraph("$" + advPrice, dataFontRed));
								    	advPriceCell.setBorder(0);
								    	advPriceCell.setBackgroundColor(lightBlue);
								    	advPriceCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
							            nestedTotalPrice.addCell(advPriceCell);
								    }
								     
								     availTable.addCell(new PdfPCell(nestedTotalPrice));		
			                
					            }
					              
							}
								
							// Price enable / disabled for customers
		                    // Total Pricing to be hidden
							if(showPricing) {
				            
								// The leading "*" ties the basket total to the starred first
								// sentence of the disclaimer. A colspan of 8 fills the priced
								// layout, the only layout in which this row is added.
								PdfPCell totalPriceLabelCell =new PdfPCell(new Paragraph("*$" + basket.getTotalPrice().getAsText(), dataFontBold));
								totalPriceLabelCell.setBackgroundColor(veryLightBlue);
								totalPriceLabelCell.setBorder(0);
								totalPriceLabelCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);	
								totalPriceLabelCell.setColspan(8);
								totalPriceLabelCell.setPadding(cellPadding);
								
								availTable.addCell(totalPriceLabelCell);
					              
							}
							
							// Tutorial and disclaimer tables are built only on this path, that is,
							// only when the basket has available lines.
							if(tutorialOn) {
								displayTutorialInfo();
							}
							
							if(showPricing) {
								displayDisclaimerInfo(customer);
							}
							
							
						
				            availTable.setSpacingAfter(5);
						
					}
					else{
						//No basket lines
												
						PdfPCell emptyCell = null;
						// Message row shown in place of line rows when there are no available
						// lines.
						emptyCell = new PdfPCell( new Paragraph(BASKET_EMPTY, dataFontRed));	
						emptyCell.setBackgroundColor( veryLightBlue );
						emptyCell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
						emptyCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL);			    	
						availTable.addCell(emptyCell);
				    	
					}
				    
			}
		
		// The download name comes from the customer id; for id 12345 it is "12345-Basket.pdf".
		String fileName = customer.getCustomerKey().customerId.internalValue() + "-" + "Basket" + ".pdf";	    	      
		
		// Setting properties
	    response.setHeader("Content-disposition", "attachment; filename=\""+ fileName + "\"");
	  	response.setContentType("application/pdf");
	    // PdfWriter.getInstance binds the writer to the document and stream; it must come before
	    // document.open, and every add must come after it.
	    out = response.getOutputStream();
	    writer = PdfWriter.getInstance(document, out);
	    document.open();
	    // The order of these adds is the order of sections on the page.
	    document.add(titleTable);
	    document.add(unAvailTable);
		
	    if(infoTable!=null){
	    	document.add(infoTable);
	    }
	    
	    document.add(availTable);

	    if(tutorialTable!=null){
	    	document.add(tutorialTable);
	    }
	   
	    if(disclaimerTable!=null){
	    	document.add(disclaimerTable);
	    }
	    
	    
		}	
		catch(Exception e) {
			// Any failure while building or writing is rethrown as MetException carrying only the
			// original message.
			throw new MetException("GenerateBasketPdf.generatePdf: Exception while generating pdf: \n" + e.getMessage());
		}
		finally {
			// The document is closed first so the writer can finish the PDF before the output
			// stream is closed.
			try {
				if(document!=null)
					document.close();
				if(out!=null) {
				out.close();
				}
				if(writer!=null){
					writer.close();
				}
			} 
			catch (IOException e) {
				// Failures while closing are only logged, so they neither replace an exception
				// already thrown nor fail a finished download.
				Log.error(this, "GenerateBasketPdf: Error during closing resources");
			}
		}
		
	}
	
	/**
	 * Adds one red, borderless notice row; colspan is how many of the table's columns the row
	 * covers.
	 */
	private void displayAdvInfo(PdfPTable table,int colspan) {
		PdfPCell advInfoCell = null;
		advInfoCell = new PdfPCell( new Paragraph(ADV_INFO, dataFontRed));	
		advInfoCell.setBackgroundColor( veryLightBlue );
    	advInfoCell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
    	advInfoCell.setColspan(colspan);	    	
    	table.addCell(advInfoCell);
	}
	
	/**
	 * Builds a two-column legend: a narrow info icon column (0.5) beside a wide text column (10).
	 * Row one lists six status icons with their meanings inline; row two has a blank icon cell and
	 * the cross-docked quantity-adjusted entry followed by STATUS_INFO.
	 */
	private void displayStatusInfo() throws MalformedURLException, IOException, DocumentException {

		infoTable = new PdfPTable(2);
		infoTable.setWidthPercentage(100F);
	
		float [] columnWidthsForInfo =  {0.5f, 10};
		infoTable.setWidths(columnWidthsForInfo);
		
		Image infoImage = getImage(this.IMAGE_INFO_LOCATION);
		
		PdfPCell infoCell = new PdfPCell(infoImage);
		infoCell.setBackgroundColor(veryLightBlue);
		infoCell.setBorder(0);
	
		PdfPCell infoCellDetails = null;
		
		Phrase ph = null;
		com.lowagie.text.Image image = getImage(this.IMAGE_NIR_LOCATION);
		// Chunk(image, 0, 0) embeds the icon inline in the text with no x or y offset.
		ph = new Phrase(new Chunk(image,0,0));
		ph.add(new Chunk(STATUS_NIR, infoFont));
		ph.add(new Chunk(" "));
		image = getImage(this.IMAGE_TNA_LOCATION);
		ph.add(new Chunk(image,0,0));
		ph.add(new Chunk(STATUS_TNA, infoFont));
		ph.add(new Chunk(" "));
		image = getImage(this.IMAGE_OOS_LOCATION);
		ph.add(new Chunk(image,0,0));
		ph.add(new Chunk(STATUS_OOS, infoFont));
		ph.add(new Chunk(" "));
		image = getImage(this.IMAGE_CAN_LOCATION);
		ph.add(new Chunk(image,0,0));
		ph.add(new Chunk(STATUS_CAN, infoFont));
		ph.add(new Chunk(" "));
		image = getImage(this.IMAGE_XDOC_LOCATION);
		ph.add(new Chunk(image,0,0));
		ph.add(new Chunk(STATUS_XDOC, infoFont));
		ph.add(new Chunk(" "));
		image = getImage(this.IMAGE_QA_LOCATION);
		ph.add(new Chunk(image,0,0));
		ph.add(new Chunk(STATUS_QA, infoFont));
		
		infoCellDetails = new PdfPCell(ph);
		infoCellDetails.setBackgroundColor(veryLightBlue);
		infoCellDetails.setBorder(0);
		
		infoTable.addCell(infoCell);
		infoTable.addCell(infoCellDetails);
		
		// A blank cell keeps the second row's text in the wide column.
		PdfPCell infoRow2Cell = new PdfPCell();
		infoRow2Cell.setBackgroundColor(veryLightBlue);
		infoRow2Cell.setBorder(0);
		
		PdfPCell infoRow2CellDetails = null;
		
		image = getImage(this.IMAGE_XDOCQA_LOCATION);
		Phrase ph2 = new Phrase(new Chunk(image,0,0));
		ph2.add(new Chunk(STATUS_XDOCQA + NEW_LINE + this.STATUS_INFO, infoFont));
					
		infoRow2CellDetails = new PdfPCell(ph2);
		infoRow2CellDetails.setBackgroundColor(veryLightBlue);
		infoRow2CellDetails.setBorder(0);
		
		infoTable.addCell(infoRow2Cell);
		infoTable.addCell(infoRow2CellDetails);
		
		// Leaves 20 points before the available-lines table that follows the legend in the
		// document.
		infoTable.setSpacingAfter(20);
	}
	
	/**
	 * Builds the four-column title table with one centred heading cell spanning all columns on a
	 * navy background.
	 */
	private void displayTitle() throws DocumentException  {

		titleTable = new PdfPTable(4);

	    titleTable.setWidthPercentage(100F);

	    titleTable.setWidths(columnWidthsForHeader);

	    titleTable.setSpacingAfter(10);
	    
	    PdfPCell titleIdLabelCell = null;

	    // Sets the shared titleFont to white so the heading shows on the navy background.
	    titleFont.setColor(Color.WHITE);
	    
	    titleIdLabelCell = new PdfPCell(new Paragraph(BASKET_CONTENTS,titleFont ));
	    
	    titleIdLabelCell.setBackgroundColor(navyBlue);

	    titleIdLabelCell.setBorder(0);
	    
	    titleIdLabelCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);			    	
	    
	    titleIdLabelCell.setColspan(4);
	    titleIdLabelCell.setPadding(cellPadding);
	    
	    titleTable.addCell(titleIdLabelCell);
	    
	    
	}
	
	/**
	 * Builds a two-column table holding the tutorial icon and the three tutorial lines as one
	 * green paragraph, with the same 0.5 : 10 widths as the legend.
	 */
	private void displayTutorialInfo() throws MalformedURLException, IOException, DocumentException {
		tutorialTable = new PdfPTable(2);

	    tutorialTable.setWidthPercentage(100F);

	    float [] columnWidthsForTutorial =  {0.5f, 10};
	    tutorialTable.setWidths(columnWidthsForTutorial);
	    
		Image image = getImage(this.IMAGE_TUT_LOCATION);
	    
	    PdfPCell imageCell = new PdfPCell(image);
	    imageCell.setBackgroundColor(veryLightBlue);
	    imageCell.setBorder(0);
	 
	    StringBuilder sb = new StringBuilder();
	    
	    sb.append(this.TUTORIAL_1);
	    sb.append(this.NEW_LINE);
	    sb.append(this.TUTORIAL_2);
	    sb.append(this.NEW_LINE);
	    sb.append(this.TUTORIAL_3);

	    PdfPCell tutorialCell = new PdfPCell(new Paragraph(sb.toString(),tutFont));
	    tutorialCell.setBorder(0);
	    tutorialCell.setBackgroundColor(veryLightBlue);
	    
	    tutorialTable.addCell(imageCell);
	    tutorialTable.addCell(tutorialCell);
	    tutorialTable.setSpacingAfter(5);
	}
	
	/**
	 * Builds a single cell spanning all four columns. The sentence about totals and discounts is
	 * bold, while the price note and the fee notes use the regular data font.
	 */
	private void displayDisclaimerInfo(Customer customer) {
		
		disclaimerTable = new PdfPTable(4);
	    disclaimerTable.setWidthPercentage(100F);
	  
	    Phrase ph = new Phrase(new Chunk(DISC_1 + NEW_LINE, dataFont));
		ph.add(new Chunk(DISC_2 , dataFontBold));
		
		// For state id "9" the text reads " Total cost shown does not include GST or discounts -
		// ..."; otherwise " GST or" is left out.
		if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
			ph.add(new Chunk(DISC_NZ, dataFontBold));
		}
				
		ph.add(new Chunk(DISC_3 + NEW_LINE, dataFontBold));
		ph.add(new Chunk(DISC_4 + NEW_LINE, dataFont));
		ph.add(new Chunk(DISC_5 + NEW_LINE, dataFont));
		
		if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
			ph.add(new Chunk(DISC_NZ_2, dataFontBold));
		}
	    
		PdfPCell disclaimerCell = new PdfPCell(ph);		   
		disclaimerCell.setBorder(0);
		disclaimerCell.setBackgroundColor( veryLightBlue );
		disclaimerCell.setColspan(4);
		disclaimerTable.addCell(disclaimerCell);
		
	}
	
	/**
	 * Maps a web-relative path to a file on disk through the servlet context and loads it as an
	 * iText image. getRealPath returns null when the container can't translate the path, and any
	 * exception raised here reaches generate's catch.
	 */
	private com.lowagie.text.Image getImage(String relativeWebPath) throws BadElementException, MalformedURLException, IOException {
		
		com.lowagie.text.Image image = null;
		
		String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
		image = com.lowagie.text.Image.getInstance(absoluteDiskPath);			
		return image;
	}
	
}
