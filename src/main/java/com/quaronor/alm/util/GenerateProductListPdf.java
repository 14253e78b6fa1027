/*
 * Builds a product list PDF from a ProductsDocumentData and streams it to the HTTP response as an
 * attachment. generate copies the customer, group, branch and pricing flag into fields, binds a
 * PdfWriter with this object as page event handler, then walks the products and writes one table
 * per subcommodity, with commodity headings in between. The onStartPage callback reads those same
 * fields to stamp a page number, customer block and column header on each page. For customers
 * whose state id is not "9", a table of contents is written last and the pages are then rotated so
 * it comes first. An instance holds per-run state (productTable, tocMap, header) and is meant for
 * one generate call.
 */
package com.quaronor.alm.util;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfAction;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.DottedLineSeparator;
import com.quaronor.alm.mvc.uifields.CustomerItemTypes;
import com.quaronor.alm.mvc.uifields.ProductsDocumentData;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.config.Config;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.Token;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Branch;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MajorGroup;
import com.quaronor.util.system.Log;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is a product document generation class containing method to create pdf document. 
 */
public class GenerateProductListPdf extends PdfPageEventHelper {
	// Constants
    private static final String PRODUCT_LIST = "Product List";
    private static final String TABLE_OF_CONTENTS = "Table of Contents";

    /**
     * The customer id is inserted between this text and DISCLAIMER_NZ_2 in displayDisclaimer, so
     * the second part starts with the full stop that ends the sentence.
     */
    private static final String DISCLAIMER_NZ_1 = "Please be advised that the attached Product List contains all products available for order by your customer number ";
    private static final String DISCLAIMER_NZ_2 = ".To see details relating to pricing please check these on the Web Portal.";
    /**
     * Used for every state id other than "9"; for those customers it is added on page 1 by
     * onStartPage rather than by generate.
     */
    private static final String DISCLAIMER_AU_1 = "Please be advised - The Product List does not contain products that are on Promotion, QDA, Parcel Buy and Bonus loaded/ deals factored into pricing. "
            + "To review the deals and special buy pricing you should go to the Web Portal menu and look at the Promotion, QDA, PB and Bonus for the specific deals. There you can review and or open the page in Excel to review and analysis.";
    
	private static final String ALM_CUSTOMER_NUMBER = "ALM Customer Number";
    private static final String DATE = "Date";
    private static final String BRANCH = "Branch";
    private static final String TIME = "Time";
    private static final String GROUP_NAME = "Group Name";
    
    /* Table Column Headers*/
    private static final String COLUMN_HEADER_CODE = "CODE";
    private static final String COLUMN_HEADER_DESCRIPTION = "DESCRIPTION";    
    private static final String COLUMN_HEADER_PAK_QTY = "PAK QTY";
    private static final String COLUMN_HEADER_MIN_ORD = "MIN ORD";
    private static final String COLUMN_HEADER_CTN_COST= "CTN COST (EXC TAXES & INC ALLOWANCE)";
    private static final String COLUMN_HEADER_CTN_COST_INC_GST= "CTN COST (INC TAXES & ALLOWANCE)";
    private static final String COLUMN_HEADER_ALLOWANCE_EX_TAXES= "ALLOWANCE (EX TAXES)";
    
    private static final String COLUMN_HEADER_SUPPLIER_ID = "SUPPLIER ID";
    private static final String COLUMN_HEADER_SUPPLIER_NAME = "SUPPLIER NAME";
    
    private static final String PRODUCTS_NOT_AVAILABLE = "Products not available";

    /* Number of columns */
    private static final int NO_OF_COLUMNS_LINES_AVAIL = 8;
    private static final int NO_OF_COLUMNS_LINES_AVAIL_NOPRICE = 6;
    /**
     * Each count must equal the length of the width array used with it (8, 6 and 4 values below),
     * because PdfPTable.setWidths rejects an array whose length differs from the table's column
     * count.
     */
    private static final int NO_OF_COLUMNS_LINES_AVAIL_NZ = 4; 
    
	// Instance variables
    private Document document;
    private HttpServletRequest request;
	private HttpServletResponse response;
	private PdfWriter writer;
    /**
     * Holds the table for the subcommodity being filled; rows pile up here and the table is only
     * added to the document when the next subcommodity starts or after the last product.
     */
    private PdfPTable productTable = null;

    // Fonts & Colours
    private Font titleFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16);
    private Font tocFont = FontFactory.getFont(FontFactory.HELVETICA, 8);

    private Font dataFont = FontFactory.getFont(FontFactory.HELVETICA, 6);
    /**
     * Swapped into dataFont by generate once the page 1 header for state "9" is built, so that
     * header keeps the size 6 font while rows and later headers use size 7.
     */
    private Font dataFont_NZ = FontFactory.getFont(FontFactory.HELVETICA, 7);

    private Font dataFontRed = FontFactory.getFont(FontFactory.HELVETICA, 7, Color.RED);

    private Font dataFontBold = FontFactory.getFont(FontFactory.HELVETICA, 6, Font.BOLD);
    private Font subCommodityFontBold = FontFactory.getFont(FontFactory.HELVETICA, 7, Font.BOLD, Color.WHITE);

    private Color veryLightBlue = new Color(236, 236, 255);
    private Color blue = new Color(151, 151, 255);
    private Color lightBlue = new Color(204, 204, 255);
    private Color navyBlue = new Color(0, 0, 102);
    private int cellPadding = 5;

    // Columns with fix widths
    private float [] columnWidthsForHeader =  { 3, 2, 2, 3};

    // Customer Details
	Customer customer = null;
	/**
	 * Customer, group and branch are stored by generate so that onStartPage, which only receives
	 * the writer and document, can draw the per-page header from them.
	 */
	MajorGroup majorGroup = null;
	Branch branch = null;
	
	/**
	 * For state ids other than "9", true selects the 8-column layout with the two price columns
	 * and false selects the 6-column layout.
	 */
	boolean showPricing = false;

    // Products column widths (relative values, not percentages)
	float [] columnWidthsLinesAvail = {6.5F, 29F, 4.3F, 4.4F, 8F, 8F, 7F, 28F};
	
    float [] columnWidthsLinesAvailNoPrice = {8F, 30F, 6F, 6F, 6F, 30F};
    float [] columnWidthsLinesAvailNZ = {8F, 30F, 6F, 6F};

	// Date of PDF generation.
    Date pdfDate = new Date();
    
    // Commodity name to page number, used for the table of contents
    private Map<String,String> tocMap = null;
    
    /**
     * Cleared by createTOC so the table of contents pages get no page number, customer block or
     * column header from onStartPage.
     */
    private boolean header = true;

    /**
	 * Constructor.
	 * 
	 * @param document
	 * @param request
	 * @param response
	 */
	public GenerateProductListPdf (Document document, HttpServletRequest request, HttpServletResponse response) {
		// The document must be unopened; generate opens it after binding the writer to the
		// response stream and closes it in its finally block.
		this.document = document;
		this.request = request;
		this.response = response;
	}

	/**
	 * This is the runtime method which generates the Product List pdf doc.
	 * Generates and returns content as pdf exported to browser window.
	 */
    public void generate(ProductsDocumentData productsDocumentData, boolean sendMail) throws MetException
    {
        // Kept outside the try so the finally block can close the response stream even if
        // generation fails part way.
        OutputStream out = null;
        try
        {
				
			ProductViewWrapper productViewWrapper = productsDocumentData.getProductViewWrapper();
			
			customer = productsDocumentData.getCustomer();
			majorGroup = productsDocumentData.getMajorGroup();
			ShowPricingFlag showPricingFlag = productsDocumentData.getShowPricing();
			Token token = productsDocumentData.getToken();
			branch = productsDocumentData.getBranch();
			
            // Read before configurePdf and document.open so the page event, which uses showPricing
            // and customer, sees the final values on the first page.
            showPricing = showPricingFlag.internalValue();

			// Configure pdf.
            out = configurePdf(token);
            
            // Open document.
			document.open();

            // A null wrapper skips straight to the else branch, which writes a single "Products
            // not available" table instead of any product rows.
            if (productViewWrapper != null) {
            	
            	// NZ
            	if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
            		// For state "9" the title, disclaimer and column header are written here once,
            		// because onStartPage skips its header on page 1 for that state.
            		PdfPTable titleTable = displayTitle();
	        		document.add(titleTable);
	        		
	        		Paragraph disc = displayDisclaimer();
	        		document.add(disc);
	        				        		
        			PdfPTable productTableHeader  = displayTableHeader(showPricing); 
        			document.add(productTableHeader);
        			
        			// From here on every row, page number and later page header is drawn in the
        			// size 7 font.
        			dataFont = dataFont_NZ;
            	}
                
			  // Commodity and subcommodity of the current line and of the current table
            String lineCommodity = null;
            // Starting at an empty string means the first product always opens a new commodity and
            // subcommodity unless its description is itself empty.
            String currentCommodity = "";
            String lineSubCommodity = null;
            String currentSubCommodity = "";
			
			// One helper is reused for every product; setProduct must be called before
			// boldIfRequired or the price methods so they read the current product.
			ProductHelper helper = new ProductHelper();
            for ( int i = 0; i < productViewWrapper.size(); i++ )
            {
                ProductView product = productViewWrapper.getProduct(i);
				
                helper.setProduct(product);
                // Products for which boldIfRequired returns true are skipped for every state
                // except "9", where all products are listed.
                boolean specialOffer = helper.boldIfRequired();
                // Special offers are left out, except for NZ
                if(!specialOffer || customer.getCustomerKey().stateId.internalValue().equals("9")) {
	               // Pick up the subcommodity
	                lineSubCommodity = String.valueOf(product.getSubCommodityDescription());
						
						 // Check for the new subcommodity
	                    if ( !currentSubCommodity.equals(lineSubCommodity))
	                    {
	                      // New subcommodity so add the previous table and start a new one
							if ( productTable != null )
	                        {
	                            // The finished table is written before a new one is created;
	                            // clearing the field keeps the same table from being added twice.
	                            document.add(productTable);
	                            productTable = null;
	                        }
							
	                        // If NZ then dont include Commodity
			             	if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
			        			// A fresh table per subcommodity, sized to match the column header
			        			// row of the same layout so the rows line up under it.
			        			productTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NZ);
			                    productTable.setWidths(columnWidthsLinesAvailNZ);                     
			            	}
			            	else {
			        			if (showPricing) {
			        				productTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL);
			                        productTable.setWidths(columnWidthsLinesAvail);
			        			} else {
			        				productTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
			        				productTable.setWidths(columnWidthsLinesAvailNoPrice);
			        			}
			                    
			            	}
	
	                        // Set the table width to 100%
	                        productTable.setWidthPercentage(100);
	                        
							// Commodity headings, TOC entries and subcommodity heading rows are
							// only produced for state ids other than "9".
							if(!customer.getCustomerKey().stateId.internalValue().equals("9")) {
								 // Pick up the commodity name
	                        	 lineCommodity = product.getProductDetail().itemTypeDescription.internalValue();
		                        
							  	 // Check for the new commodity
		                    if ( !currentCommodity.equals(lineCommodity))
		                    {
		                      // New commodity so add a commodity heading table to the main document
		                     
		                     currentCommodity = lineCommodity;
		                                            
							 // The commodity heading is its own one-row table written straight to
							 // the document, so it lands above the subcommodity table that is
							 // still being filled.
							 PdfPTable commodityTable = null; 
								
								if (showPricing) {
									commodityTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL);
									commodityTable.setWidths(columnWidthsLinesAvail);
								} else {
									commodityTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
									commodityTable.setWidths(columnWidthsLinesAvailNoPrice);
								}
								
		                        // Set the table width to 100%
		                        commodityTable.setWidthPercentage(100);
	
								// Add destination to commodity for the TOC links
								Paragraph commPara = new Paragraph();
	                            Chunk commChunk = new Chunk(lineCommodity, subCommodityFontBold);
								// The local destination is named after the commodity text, and
								// createTOC links to the same name, so each TOC line jumps to this
								// heading.
								commChunk.setLocalDestination(lineCommodity);
								commPara.add(commChunk);
								PdfPCell commodityCell = new PdfPCell(commPara);
								
	                            commodityCell.setBackgroundColor( blue );
	                            if (showPricing) {
	                            	commodityCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL);
								} else {
									commodityCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
								}
	                            commodityTable.addCell(commodityCell);
								
	                            // Add new commodity table to the main document
	                            document.add(commodityTable);
	
								// Record the page of the commodity for the TOC
								if(tocMap == null) {
									tocMap = new LinkedHashMap<String,String>();
									// One is added because the table of contents page is later
									// moved to the front, shifting every page back by one; a
									// heading written on writer page 3 is listed as page 4. A
									// repeated commodity name overwrites its earlier page number.
									tocMap.put(lineCommodity, String.valueOf(writer.getPageNumber()+1));
								} else {
									tocMap.put(lineCommodity, String.valueOf(writer.getPageNumber()+1));
								}
		                    }
							
							// Updated only after the commodity check so a commodity change is
							// detected on the first product of its first subcommodity.
							currentSubCommodity = lineSubCommodity;
						
	                        // The subcommodity name becomes the first row of the new table,
	                        // spanning every column of the chosen layout.
	                        PdfPCell subCommodityCell = new PdfPCell(new Paragraph(currentSubCommodity, subCommodityFontBold));
	                        subCommodityCell.setBackgroundColor( blue );
	                        if (showPricing) {
	                        	subCommodityCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL);
							} else {
								subCommodityCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
							}
	                        productTable.addCell(subCommodityCell);
							}
	
	                    }
	                   
	                    // Adding row to the table                   
	                    Font font = dataFont;
	                    Color rowColor = veryLightBlue;
	                     
	                   // Code
	                    PdfPCell rowCell = null;
	                    
	                        // Cells are added in the same order as displayTableHeader's headers;
	                        // PdfPTable fills rows by cell count, so one missing or extra cell
	                        // would shift every following row.
	                        rowCell = new PdfPCell(new Paragraph(product.getProductId().internalValue(), font));
	                        rowCell.setBackgroundColor( rowColor );
	                        productTable.addCell(rowCell);
	                        PdfPCell descCell = null;
	    			        descCell = new PdfPCell(new Paragraph(product.getProductDescription().internalValue(), font));
	                        descCell.setBackgroundColor( rowColor );
	                        productTable.addCell(new PdfPCell(descCell));
	                        
	                        // PAK QTY
	                        rowCell = new PdfPCell(new Paragraph(product.getPackQty().getAsText(), font));
	                        rowCell.setBackgroundColor( rowColor );
	                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	                        productTable.addCell(rowCell);
	                        
	                        // MIN ORD
	                        rowCell = new PdfPCell(new Paragraph(product.getMinOrdQty().getAsText(), font));
	                        rowCell.setBackgroundColor( rowColor );
	                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	                        productTable.addCell(rowCell);
	                        
	                        // For non-"9" states each row gets two more cells when pricing is
	                        // shown plus the two supplier cells, giving 8 or 6 cells to match the
	                        // table.
	                        if(!customer.getCustomerKey().stateId.internalValue().equals("9")) {
	                        	if(showPricing) {
		                        	// CTN COST (EXC TAXES & INC ALLOWANCE)
		                            rowCell = new PdfPCell(new Paragraph("$"+helper.generatePurchasePrice(), font));
		                            rowCell.setBackgroundColor( rowColor );
		                            rowCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		                            productTable.addCell(rowCell);
		                            
		                            // ALLOWANCE (EX TAXES)
		                            rowCell = new PdfPCell(new Paragraph("$"+helper.generateAllowance(), font));
		                            rowCell.setBackgroundColor( rowColor );
		                            rowCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		                            productTable.addCell(rowCell);
	                        	}
	                            
	                            // SUPPLIER ID
	                            rowCell = new PdfPCell(new Paragraph(product.getProductDetail().supplierId.internalValue(), dataFont));
	                            rowCell.setBackgroundColor( rowColor );
	                            rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	                            productTable.addCell(rowCell);
	                            
	                            // SUPPLIER NAME
	                            rowCell = new PdfPCell(new Paragraph(product.getProductDetail().supplierName.internalValue(), dataFont));
	                            rowCell.setBackgroundColor( rowColor );
	                            productTable.addCell(rowCell);
			                
	                        }
                }
            }

            // Finally add the last table
			if ( productTable != null )
            {
                // The loop only writes a table when the next subcommodity starts, so the last one
                // is written here.
                document.add(productTable);
            }
			
			// The TOC is built after all product pages so that tocMap holds every commodity page
			// number.
			if(!customer.getCustomerKey().stateId.internalValue().equals("9")) {
				createTOC(productsDocumentData.getCustomerItemTypes());
			
				// Passes the writer's current page number, the page the TOC was just written on,
				// as the first page of the rotated order.
				reorderPages(writer.getPageNumber());
			}
        }
			else {
				
				 // Display that products are not available
				PdfPCell emptyCell = new PdfPCell(new Paragraph(PRODUCTS_NOT_AVAILABLE, dataFontRed));
				
				// The empty-list message is a single borderless cell spanning the full width of
				// the selected layout.
				emptyCell.setBackgroundColor( veryLightBlue );
                emptyCell.setBorder( 0 );
				
				if (showPricing) {
					// Table with no products
					productTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL);
					productTable.setWidths(columnWidthsLinesAvail);
                	emptyCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL);
				} else {
					productTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
					productTable.setWidths(columnWidthsLinesAvailNoPrice);
                	emptyCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
				}
				
				productTable.setWidthPercentage(100);
             
                productTable.addCell(emptyCell);
                document.add(productTable);
			}
			
        }
		catch (Exception e) {
			// Any failure, including iText and IO errors, is rethrown as MetException carrying
			// only the message text.
			throw new MetException("GenerateProductListPdf.generatePdf: Exception while generating pdf: \n" + e.getMessage());
		}
		finally {
			try {
				// The document is closed first so iText finishes writing the PDF to the stream
				// before the stream and writer are closed.
				if (document != null) {
					document.close();
				}
				if (out != null) {
					out.close();
				}
				
				if (writer != null) {
					writer.close();
				}					
				
			} catch (IOException ioe) {
				Log.error(this, "GenerateProductListPdf: Error during closing resources " + ioe.getMessage());
			}
		}
    }
    
    /**
	 * Configure the pdf for generation.
	 * 
	 * @throws IOException
	 * @throws DocumentException
	 */
	private OutputStream configurePdf(Token token)
    throws IOException, DocumentException
    {
		OutputStream out = null;
		String fileName = null;
		// For customer id 12345 the download is named "12345- ProductList.pdf".
		fileName = customer.getCustomerKey().customerId.internalValue()+"- ProductList.pdf";
		
		// Set properties as appropriate
		if(!customer.getCustomerKey().stateId.internalValue().equals("9")) {
			// The cookie carries the token from the document data, scoped to the application's
			// context root path; it is not set for state "9".
			Cookie fileDownloadCookie = new Cookie("fileDownloadToken", token.internalValue());
			fileDownloadCookie.setPath("/" + Config.CONTEXT_ROOT);
			response.addCookie(fileDownloadCookie);
		}
        response.setHeader("Content-disposition", "attachment; filename=\"" + fileName);
        response.setContentType("application/pdf");
        out = response.getOutputStream();
        // The writer must be bound to the document and registered as page event handler before
        // document.open, or the first page would get no header.
        writer = PdfWriter.getInstance(document, out);
        writer.setViewerPreferences(33024);
        writer.setLinearPageMode();
		writer.setPageEvent(this);
        return out;
    }
	
	/**
	 * The printed number is the writer's page plus one for non-"9" states because their TOC page
	 * is moved to the front; state "9" has no TOC, so the writer's page is printed as is.
	 */
	private PdfPTable displayPageNo(PdfWriter writer) {
		PdfPTable pageNotable = new PdfPTable(1); 
		pageNotable.setWidthPercentage(100); 
		
		Paragraph pn = null;
		if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
			pn = new Paragraph(String.format("Page %d", writer.getPageNumber()), dataFont);
		}
		else {
			pn = new Paragraph(String.format("Page %d", writer.getPageNumber()+1), dataFont);
		}
		PdfPCell pageCell = new PdfPCell(pn);
		pageCell.setBorder( 0 );
		pageCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		pageNotable.addCell(pageCell);

		return pageNotable;
	}
	
	// Column header row of the product table
	private PdfPTable displayTableHeader(boolean showPricing) throws DocumentException {
		// Builds the column header row with the same layout choice as the product tables: 4
		// columns for state "9", otherwise 8 or 6 depending on showPricing.
		PdfPTable productTableHeader = null;
		if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
			productTableHeader = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NZ);
        	productTableHeader.setWidths(columnWidthsLinesAvailNZ);
    	}	
		else {

			if (showPricing) {
				productTableHeader = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL);
	        	productTableHeader.setWidths(columnWidthsLinesAvail);
			} else {
				productTableHeader = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
				productTableHeader.setWidths(columnWidthsLinesAvailNoPrice);
			}
    	}
		productTableHeader.setWidthPercentage(100);
		productTableHeader.setSpacingBefore(4);
        
		PdfPCell headerCell = null;
	
        // Code
        headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CODE, dataFont));
        Color headerColor = lightBlue;
        headerCell.setBackgroundColor( headerColor );
        productTableHeader.addCell(headerCell);
       	
        // Description
        headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_DESCRIPTION, dataFont));
        headerCell.setBackgroundColor(headerColor);
        productTableHeader.addCell(headerCell);
        
        // PAK QTY
        headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_PAK_QTY, dataFont));
        headerCell.setBackgroundColor(headerColor);
        headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        productTableHeader.addCell(headerCell);
        
        // MIN ORD
        headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_MIN_ORD, dataFont));
        headerCell.setBackgroundColor(headerColor);
        headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        productTableHeader.addCell(headerCell);
        
        // The price and supplier headers are only added for non-"9" states, matching the extra
        // cells generate adds to each row.
        if(!customer.getCustomerKey().stateId.internalValue().equals("9")) {

        	if (showPricing) {
                // CTN COST (EXC TAXES & INC ALLOWANCE)or CTN COST (INC TAXES & ALLOWANCE) 
                if(customer.getCustomerKey().stateId.internalValue().equals("9")) {
                	 headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CTN_COST, dataFont));
                } else {
                	headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CTN_COST_INC_GST, dataFont));
                }

                headerCell.setBackgroundColor(headerColor);
                headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                productTableHeader.addCell(headerCell);
            	
            	// ALLOWANCE (EX TAXES)
                headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_ALLOWANCE_EX_TAXES, dataFont));
                headerCell.setBackgroundColor(headerColor);
                headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                productTableHeader.addCell(headerCell);
        	}
            
            // SUPPLIER ID
            headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_SUPPLIER_ID, dataFont));
            headerCell.setBackgroundColor(headerColor);
            headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            productTableHeader.addCell(headerCell);
            
            // SUPPLIER NAME
            headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_SUPPLIER_NAME, dataFont));
            headerCell.setBackgroundColor(headerColor);
            headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            productTableHeader.addCell(headerCell);
        }
        return productTableHeader;
	}

	/**
	 * Displays the Product List title.
	 * 
	 * @throws DocumentException 
	 */
	private PdfPTable displayTitle() throws DocumentException {
        // Title
        PdfPTable titleTable = new PdfPTable(4);
        titleTable.setWidthPercentage(100);
        titleTable.setWidths(columnWidthsForHeader);
        titleTable.setSpacingAfter(10);
        PdfPCell titleIdLabelCell = null;
        
		// This changes the shared titleFont object, so the colour applies to every later use of
		// titleFont as well.
		titleFont.setColor(Color.WHITE);
     
         // Product List Title
        titleIdLabelCell = new PdfPCell(new Paragraph(PRODUCT_LIST, titleFont));
        titleIdLabelCell.setBackgroundColor( navyBlue);
        titleIdLabelCell.setBorder( 0 );
        titleIdLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        // Spanning all four columns makes the title fill the single row of this table.
        titleIdLabelCell.setColspan(4);
        titleIdLabelCell.setPadding(cellPadding);
        titleTable.addCell(titleIdLabelCell);
        return titleTable;
    }
	
	/**
	 * Displays the customer information in table format.
     *
	 * @param customer
	 * @param majorGroup
	 * @param branch
	 * @throws DocumentException 
	 */
	private PdfPTable displayCustInfo(Customer customer, MajorGroup majorGroup, Branch branch) throws DocumentException {
        // Four columns hold label/value pairs, two per row: number and date, branch and time, then
        // group name with its value spanning three columns to close the third row.
        PdfPTable customerTable = new PdfPTable(4);
        customerTable.setWidthPercentage(100);
        customerTable.setWidths(columnWidthsForHeader);

        // Customer Number
        PdfPCell customerNoLabelCell = new PdfPCell(new Paragraph(ALM_CUSTOMER_NUMBER, dataFontBold));
        customerNoLabelCell.setBackgroundColor( veryLightBlue );
        customerNoLabelCell.setBorder( 0 );
        customerNoLabelCell.setPadding(cellPadding);
        customerTable.addCell(customerNoLabelCell);
        
        PdfPCell customerNoCell = new PdfPCell(new Paragraph(customer.getCustomerKey().customerId.internalValue(), dataFont));
        customerNoCell.setBackgroundColor( veryLightBlue );
        customerNoCell.setBorder( 0 );
        customerNoCell.setPadding(cellPadding);
        customerTable.addCell(customerNoCell);
        
        // Date
        SimpleDateFormat timeZoneDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String customerBusinessId = customer.businessId.internalValue();
        		
		TimeZone timeZone = null;
		// The business id picks the time zone used for both the printed date and time; any id
		// other than the two listed uses Sydney time.
		if(customerBusinessId.equalsIgnoreCase("ALC") || customerBusinessId.equalsIgnoreCase("TLC")) {
			timeZone = TimeZone.getTimeZone("NZ");
		}
		else {
			timeZone = TimeZone.getTimeZone("Australia/Sydney");
		}
		
		timeZoneDateFormat.setTimeZone(timeZone);
        String createdDate = timeZoneDateFormat.format(pdfDate);
		
		// The same pdfDate instant is formatted a second time, so date and time on every page
		// header stay consistent with each other.
		timeZoneDateFormat = new SimpleDateFormat("HH:mm:ss");
		timeZoneDateFormat.setTimeZone(timeZone);
		String createdTime = timeZoneDateFormat.format(pdfDate);
		
		PdfPCell dateLabelCell = new PdfPCell(new Paragraph(DATE, dataFontBold));
        dateLabelCell.setBackgroundColor( veryLightBlue );
        dateLabelCell.setBorder( 0 );
        dateLabelCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        dateLabelCell.setPadding(cellPadding);
        customerTable.addCell(dateLabelCell);
        
        PdfPCell dateCell = new PdfPCell(new Paragraph(createdDate, dataFont));
        dateCell.setBackgroundColor( veryLightBlue );
        dateCell.setBorder( 0 );
        dateCell.setPadding(cellPadding);
        customerTable.addCell(dateCell);
        
        // Warehouse
        PdfPCell warehouseLabelCell = new PdfPCell(new Paragraph(BRANCH, dataFontBold));
        warehouseLabelCell.setBackgroundColor( veryLightBlue );
        warehouseLabelCell.setBorder( 0 );
        warehouseLabelCell.setPadding(cellPadding);
        customerTable.addCell(warehouseLabelCell);
        
        // A null branch prints an empty value rather than failing.
        PdfPCell warehouseCell = new PdfPCell(new Paragraph(branch!=null?branch.branchDescription.internalValue():"", dataFont));
        warehouseCell.setBackgroundColor( veryLightBlue );
        warehouseCell.setBorder( 0 );
        warehouseCell.setPadding(cellPadding);
        customerTable.addCell(warehouseCell);
        
        // Time
        PdfPCell timeLabelCell = new PdfPCell(new Paragraph(TIME, dataFontBold));
        timeLabelCell.setBackgroundColor( veryLightBlue );
        timeLabelCell.setBorder( 0 );
        timeLabelCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        timeLabelCell.setPadding(cellPadding);
        customerTable.addCell(timeLabelCell);
        
        PdfPCell timeCell = new PdfPCell(new Paragraph(createdTime, dataFont));
        timeCell.setBackgroundColor( veryLightBlue );
        timeCell.setBorder( 0 );
        timeCell.setPadding(cellPadding);
        customerTable.addCell(timeCell);
        
        // Group Name
        PdfPCell groupLabelCell = new PdfPCell(new Paragraph(GROUP_NAME, dataFontBold));
        groupLabelCell.setBackgroundColor( veryLightBlue );
        groupLabelCell.setBorder( 0 );
        groupLabelCell.setPadding(cellPadding);
        customerTable.addCell(groupLabelCell);
        
        PdfPCell groupCell = new PdfPCell(new Paragraph(majorGroup.name.internalValue(), dataFont));
        groupCell.setBackgroundColor( veryLightBlue );
        groupCell.setBorder( 0 );
        groupCell.setColspan(3);
        groupCell.setPadding(cellPadding);
        customerTable.addCell(groupCell);

        return customerTable;		
	}
	
	// Disclaimer
	public Paragraph displayDisclaimer() throws DocumentException {
		Paragraph disc = null;
		// Non-"9" customers get the fixed disclaimer text with a leading of 10.
		if(!customer.getCustomerKey().stateId.internalValue().equals("9")) {
			disc = new Paragraph(10);
			Chunk discc = new Chunk(DISCLAIMER_AU_1, tocFont);
			disc.add(discc);				
		}
		else {
			// This branch also writes two blank lines straight into the document before the
			// paragraph is returned, so calling it adds content even if the result is not used.
			document.add( Chunk.NEWLINE );
			document.add( Chunk.NEWLINE );
			disc = new Paragraph(DISCLAIMER_NZ_1+customer.getCustomerKey().customerId.internalValue()+DISCLAIMER_NZ_2);
			disc.setFont(tocFont);
		}
		return disc;
	}

	// Table of contents, only used for non-NZ customers
    public void createTOC(CustomerItemTypes customerItemTypes) throws DocumentException {

		// Set before newPage so the page event for the TOC page sees it cleared and adds no
		// header.
		header = false;
    	// The TOC starts on a new page, which is later moved to the top of the document
    	document.newPage();
    	
    	 Paragraph tocTitle = new Paragraph();
         tocTitle.setAlignment( Paragraph.ALIGN_CENTER );
         tocTitle.setFont(titleFont);
         Chunk tc = new Chunk(TABLE_OF_CONTENTS);
         tocTitle.add(tc);
         document.add(tocTitle);
		 document.add( Chunk.NEWLINE );
		
		// tocMap stays null when no commodity heading was written, for example when every product
		// was skipped, and then only the title is printed.
		if(tocMap != null) {
			for (String lineCommodity : tocMap.keySet()) {
				Paragraph tocp = new Paragraph();
				tocp.setFont(tocFont);
				Chunk tcc = new Chunk(lineCommodity);
				
				// Each of the three chunks links to the destination that generate set on the
				// commodity heading, so clicking the name, dots or page number all jump there.
				tcc.setAction(PdfAction.gotoLocalPage(lineCommodity, false));
				tocp.add(tcc);
				Chunk tcDot = new Chunk(new DottedLineSeparator());
				tcDot.setAction(PdfAction.gotoLocalPage(lineCommodity, false));
				tocp.add(tcDot);
				Chunk tcPageNo = new Chunk(tocMap.get(lineCommodity));
				tcPageNo.setAction(PdfAction.gotoLocalPage(lineCommodity, false));
				tocp.add(tcPageNo);
				
				document.add(tocp);
			}
    	}
	} 
	
	// Rotates the pages so that the pages from page number toc onwards come first
	private void reorderPages(int toc) throws DocumentException {
        document.newPage();
		
        // Calling reorderPages with null is used here only to get the total page count after the
        // newPage flush.
        int total = writer.reorderPages(null);
        int[] order = new int[total];
        for ( int i = 0; i < total; i++ )
        {
            // Pages from toc onward come first, then the rest wrap round; with 5 pages and toc 4
            // the order is 4, 5, 1, 2, 3.
            order[i] = i+toc;
			if(order[i] >total) {
				order[i] -=total;
			}
        }
        writer.reorderPages(order);
	}

	 /**
	  * Runs at the start of every page; while header is true it adds the page number, the customer
	  * block for non-"9" states, the page 1 disclaimer for non-"9" states, and the column header,
	  * in that order. For state "9" page 1 is skipped because generate writes its header directly.
	  */
	 public void onStartPage(PdfWriter writer, Document document) {
		PdfPTable pageNotable;
		
		 try {
			if(header) {
				if((customer.getCustomerKey().stateId.internalValue().equals("9") && writer.getPageNumber() >1) || !customer.getCustomerKey().stateId.internalValue().equals("9")) {
					
					pageNotable = displayPageNo(writer);
					this.document.add(pageNotable);
					
					if(!customer.getCustomerKey().stateId.internalValue().equals("9")) {
						PdfPTable customerTable = displayCustInfo(customer, majorGroup, branch);
						this.document.add(customerTable);
					}

					PdfPTable productTableHeader  = displayTableHeader(showPricing);
					
					// The disclaimer goes between the customer block and column header only on the
					// first page.
					if(!customer.getCustomerKey().stateId.internalValue().equals("9") && writer.getPageNumber() ==1) {
						// Disclaimer - for non-NZ added into page 1 header
						Paragraph disc = displayDisclaimer();
						this.document.add(disc);
					}
					
					this.document.add(productTableHeader);			
				}
			}
				
		 } catch(DocumentException e) {
			// Errors are logged rather than rethrown, so a page can carry on without its header
			// instead of stopping generation.
			Log.error(this, "GenerateProductListPdf: Error during writing customer info and table header " + e.getMessage());
		 }
     }
	 
}
