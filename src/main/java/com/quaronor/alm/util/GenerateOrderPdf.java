/*
 * Builds an order confirmation PDF from an OrderDocumentData and streams it to the HTTP response
 * as a file download. generate first calls displayTitle, displayOrderCustInfo and
 * displayDeliveryInfo, which only fill the titleTable, orderCustTable and deliTable fields. It
 * then builds the unavailable-lines and available-lines tables as locals, sets the download
 * headers, attaches a PdfWriter to the response stream, opens the Document and adds the five
 * tables in that order. Fonts and colours are instance fields shared by every cell, and titleFont
 * and dataFont are changed in place during a call, so those changes persist on the instance. The
 * pricing flag switches the available-lines table between eight and six columns.
 */
package com.quaronor.alm.util;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderBasketCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderDocumentData;
import com.quaronor.alm.util.ui.ImageMaps;
import com.quaronor.alm.util.ui.ProductHelper;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.util.system.Log;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ArrayUtils;

/**
 * Reusable utility class for generating and streaming a PDF document
 * for an order copy.
 */
public class GenerateOrderPdf {

    /**
     * Fixed labels and headings written verbatim into the PDF; TEXT_1, TEXT_2 and TEXT_3 are
     * joined in displayDeliveryInfo to form the two-line thank-you panel.
     */
    private static final String ORDER_RECEIVED = "Order Received";
    private static final String ORDER_DETAILS = "Order Details";
    private static final String ORDER_DATE = "Order Date: ";
    private static final String ORDER_NUMBER = "Order Number: ";
    private static final String CUSTOMER_NUMBER = "Customer Number: ";
    private static final String LINES_NOT_AVAILABLE = "Lines Not Available";
    private static final String TEXT_1 = "Thank you for your order, your order number is ";
    private static final String TEXT_2 = " and your reference number is ";
    private static final String TEXT_3 = "The order will be delivered.";
    /**
     * Column headings for the two line tables; the two CTN COST headings are alternatives, and
     * only one is used per document, chosen by the customer's state id.
     */
    private static final String COLUMN_HEADER_CODE = "CODE";
    private static final String COLUMN_HEADER_DESCRIPTION = "DESCRIPTION";
    private static final String COLUMN_HEADER_PAK_QTY = "PAK QTY";
    private static final String COLUMN_HEADER_MIN_ORD = "MIN ORD";
    private static final String COLUMN_HEADER_STATUS = "STATUS";
    private static final String COLUMN_HEADER_CTN_COST  = "CTN COST EX TAXES";
    private static final String COLUMN_HEADER_CTN_COST_INC_GST  = "CTN COST (INC TAXES & ALLOWANCE)";
    private static final String COLUMN_HEADER_QTY_CTNS = "QTY CTN's";
    private static final String COLUMN_HEADER_QTY_UNITS = "QTY UNITS";
    private static final String COLUMN_HEADER_TOTAL_PRICE = "TOTAL PRICE";

    /**
     * Each count must equal the length of the matching width array built in generate (7, 8 and 6
     * entries), because PdfPTable.setWidths rejects an array whose length differs from the table's
     * column count.
     */
    private static final int NO_OF_COLUMNS_LINES_UNAVAIL = 7;
    private static final int NO_OF_COLUMNS_LINES_AVAIL = 8;
    private static final int NO_OF_COLUMNS_LINES_AVAIL_NOPRICE = 6;

    /**
     * Supplied once by the constructor; the request is used only to turn web image paths into disk
     * paths, and the response receives the PDF bytes and download headers.
     */
    private Document document;
    private HttpServletRequest request;
    private HttpServletResponse response;


    /**
     * Filled by the three display methods and read by generate when it adds them to the document,
     * so those methods must run before the document.add calls or null tables would be added.
     */
    private PdfPTable titleTable = null;
    private PdfPTable orderCustTable = null;
    private PdfPTable deliTable = null;

    /**
     * Per-instance fonts; titleFont is recoloured white in displayTitle and dataFont is set to
     * black in generate, both in place, so every later cell using the same Font object sees the
     * change.
     */
    private Font titleFont = FontFactory.getFont("Helvetica-Bold", 16);
    private Font labelFont = FontFactory.getFont("Helvetica", 11);
    private Font labelFontBold = FontFactory.getFont("Helvetica-Bold", 11);
    private Font dataFont = FontFactory.getFont("Helvetica", 9);
    private Font dataFontRed = FontFactory.getFont("Helvetica", 9, Color.RED);
    private Font dataFontBold = FontFactory.getFont("Helvetica", 9, Font.BOLD);
    private Font dataFontRedBold = FontFactory.getFont("Helvetica", 9, Font.BOLD, Color.RED);
    private Font subCommodityFontBold = FontFactory.getFont("Helvetica", 9, Font.BOLD, Color.WHITE);

    // set title/colors
    private Color veryLightBlue = new Color(236, 236, 255);
    /**
     * veryLightBlue fills rows and header panels, lightBlue fills column headings and price cells,
     * blue fills sub-commodity separator rows and navyBlue fills the title band.
     */
    private Color blue = new Color(151, 151, 255);
    private Color lightBlue = new Color(204, 204, 255);
    private Color navyBlue = new Color(0, 0, 102);

    /**
     * Padding in points applied to the header panel cells and the order total cell; line cells
     * keep iText's default padding.
     */
    private int cellPadding = 5;

    /* proportioning */
    private float[] columnWidthsForHeader = {3, 2, 2, 3};

    /**
     * Constructor.
     *
     * @param document document.
     *
     */
    public GenerateOrderPdf(Document document, HttpServletRequest request, HttpServletResponse response) {
        // Only stores the references; the document is opened later in generate, after a PdfWriter
        // has been attached to it.
        this.document = document;
        this.request = request;
        this.response = response;
    }

    /**
     * Use the supplied <code>orderDocumentData</code> to generate pdf document.
     *
     * @param orderDocumentData the data necessary for the pdf document.
     *
     * @throws MetException if there is a problem generating the pdf.
     */
    public void generate(OrderDocumentData orderDocumentData, boolean sendMail) throws MetException {
        // Declared outside the try so the finally block can close whatever was created before a
        // failure.
        OutputStream out = null;
        PdfWriter writer = null;

        try {
            // Any null wrapper or value here throws inside the try and comes back to the caller as
            // a MetException.
            OrderCopyWrapper order = orderDocumentData.getOrder();
            OrderBasketCopyWrapper orderBasketCopyWrapper = orderDocumentData.getOrderBasketCopyWrapper();
            CustomerWrapper custWrapper = orderDocumentData.getCustWrapper();
            ShowPricingFlag showPricingFlag = orderDocumentData.getShowPricing();

            Basket orderBasket = (Basket) orderBasketCopyWrapper.getValue();
            OrderHeader orderHeader = (OrderHeader) order.getValue();
            Customer customer = (Customer) custWrapper.getValue();
            // Decides whether the available-lines table gets the carton cost and total price
            // columns and whether the order total row is added.
            boolean showPricing = showPricingFlag.internalValue();

            // These calls only build header tables into fields; nothing is written to the response
            // until the document is opened further down.
            displayTitle();
            displayOrderCustInfo(orderHeader, customer);
            displayDeliveryInfo(orderHeader);


            // Widths are relative and scaled to the table's full width: the unavailable widths sum
            // to 113.5, so the CODE column gets 8 / 113.5, about 7% of the page, and DESCRIPTION
            // about 60%.
            float[] columnWidthsLinesUnAvail = {8, 68, 6, 6, 12, 6.5f, 7};
            float[] columnWidthsLinesAvail = {8, 55, 6, 6, 15,6.5f, 7, 10};
            float[] columnWidthsLinesAvailNoPrice = {8, 60, 6, 6, 6,6};

            PdfPTable unAvailTable = null;
            // Created on every call, so if there are no unavailable lines it is still added to the
            // document, just without rows.
            unAvailTable = new PdfPTable(NO_OF_COLUMNS_LINES_UNAVAIL);
            unAvailTable.setWidthPercentage(100);
            unAvailTable.setWidths(columnWidthsLinesUnAvail);

            //LineAvail Table
            PdfPTable AvailTable = null;
            // With pricing the table has eight columns, adding carton cost after MIN ORD and total
            // price at the end; without it the six remaining columns share the width.
            if (showPricing) {
                AvailTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL);
                AvailTable.setWidths(columnWidthsLinesAvail);
            } else {
                AvailTable = new PdfPTable(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
                AvailTable.setWidths(columnWidthsLinesAvailNoPrice);
            }

            AvailTable.setWidthPercentage(100);

            // A null basket leaves both line tables without rows and also skips the order total
            // row below.
            if (orderBasket != null) {
                List<BasketLine> AvailableLines = orderBasket.getLinesAvailable();
                List<BasketLine> UnavailableLines = orderBasket.getLinesUnavailable();

                // The banner and heading rows are added only when at least one unavailable line
                // exists, so an order with every line available shows no empty heading.
                if (UnavailableLines != null && !UnavailableLines.isEmpty()) {

                    // header row 1
                    PdfPCell titleCell = null;
                    titleCell = new PdfPCell(new Paragraph(LINES_NOT_AVAILABLE, dataFontRedBold));
                    titleCell.setBackgroundColor(veryLightBlue);
                    titleCell.setBorder(Rectangle.NO_BORDER);
                    // Spanning all seven columns turns the single cell into a full-width red
                    // banner above the column headings.
                    titleCell.setColspan(NO_OF_COLUMNS_LINES_UNAVAIL);
                    unAvailTable.addCell(titleCell);

                    // header row 2
                    PdfPCell headerCell = null;
                    // The seven headings follow the same order as the seven cells added per line
                    // below: code, description, pack qty, min order, status icon, carton qty and
                    // unit qty.
                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CODE, dataFontBold));
                    Color headerColor = lightBlue;
                    headerCell.setBackgroundColor(headerColor);
                    unAvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_DESCRIPTION, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    unAvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_PAK_QTY, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    unAvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_MIN_ORD, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    unAvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_STATUS, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    unAvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_CTNS, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    unAvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_UNITS, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    unAvailTable.addCell(headerCell);

                    // Each line that passes the status filter adds exactly seven cells, one full
                    // row; a skipped line adds none, so the rows stay aligned with the headings.
                    for (BasketLine line : UnavailableLines) {
                    	// Only display the following statuses.
                        if (!(line.status.internalValue().equals("1")
                                || line.status.internalValue().equals("2")) &&
                                !line.status.internalValue().equals("5") ) {

                            // Skipping before any cell is added matters: leaving after a partial
                            // row would shift every later cell into the wrong column.
                            continue;
                        }

                        PdfPCell rowCell = null;
                        //Product code
                        rowCell = new PdfPCell(new Paragraph(line.getProductId().internalValue(), dataFontRed));
                        // All cells of a line row share this background, so the row reads as one
                        // band.
                        Color rowColor = veryLightBlue;
                        rowCell.setBackgroundColor(rowColor);
                        unAvailTable.addCell(rowCell);
                        //Product Description
                        rowCell = new PdfPCell(new Paragraph(line.getProductDescription().internalValue(), dataFontRed));
                        rowCell.setBackgroundColor(rowColor);
                        unAvailTable.addCell(rowCell);
                        //Pak qty
                        rowCell = new PdfPCell(new Paragraph(line.getPackQty().getAsText(), dataFontRed));
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        unAvailTable.addCell(rowCell);
                        //Min Org qty
                        rowCell = new PdfPCell(new Paragraph(line.getMinOrdQty().getAsText(), dataFontRed));
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        unAvailTable.addCell(rowCell);
                        //Process Status before Qty CTNs and Qty units
                        Image image = null;
                        // The status icon depends on both the non-stock flag and the status: flag
                        // F with status 5 gets the QA cross-dock icon, flag F with status 7 or a
                        // single space gets the plain cross-dock icon, and every other case is
                        // looked up in ImageMaps.orderLineStatus.
                        if (line.getNonStockFlag().internalValue().equals("F") && line.status.internalValue().equals("5")) {
                            // XD_QA
                            String relativeWebPath = "/media/images/statusicons/st_xdoc_qa.gif";
                            // getRealPath maps the web path to a file inside the deployed
                            // application; if Image.getInstance cannot read it, the exception
                            // aborts the whole PDF through the catch block.
                            String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                            image = Image.getInstance(absoluteDiskPath);
                        } else if (line.getNonStockFlag().internalValue().equals("F") && line.status.internalValue().equals("7")) {
                            // XD
                            String relativeWebPath = "/media/images/statusicons/st_xdoc.gif";
                            String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                            image = Image.getInstance(absoluteDiskPath);
                        }

                        //To get the cross docked icons for F Flagged NS Products which having blank status
                        else if (line.getNonStockFlag().internalValue().equals("F") && line.status.internalValue().equals(" ")) {
                        	String relativeWebPath = "/media/images/statusicons/st_xdoc.gif";
                        	String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                             image = Image.getInstance(absoluteDiskPath);
                    	}
                        else {
                        	// Linear scan over status/path pairs that stops at the first match by
                        	// clearing iterate; when no pair matches, image stays null.
                        	boolean iterate = true;
                        	for (int i=0; i < ImageMaps.orderLineStatus.length && iterate; i++) {
                        		if (line.status.internalValue().equals(ImageMaps.orderLineStatus[i][0])) {
                        			String relativeWebPath = ImageMaps.orderLineStatus[i][1];
                        			String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                        			image = Image.getInstance(absoluteDiskPath);
                        			iterate = false;
                        		}
                        	}



                        }

                        // The status cell is added whether or not an icon was found, so the row
                        // keeps its seven cells.
                        rowCell = new PdfPCell(image);
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        unAvailTable.addCell(rowCell);

                        //Qty in CTNs
                        rowCell = new PdfPCell(new Paragraph(String.valueOf(line.ctnQty.getAsText()), dataFont));
                        // Sets the shared dataFont to black in place; every cell that uses
                        // dataFont refers to this same Font object.
                        dataFont.setColor(Color.BLACK);
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        unAvailTable.addCell(rowCell);
                        //Qty in Units
                        rowCell = new PdfPCell(new Paragraph(String.valueOf(line.unitQty.getAsText()), dataFont));
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        unAvailTable.addCell(rowCell);

                        // Add extra space between lines unavailable and lines available tables
                        unAvailTable.setSpacingAfter(20);

                    }
                } // end if (UnavailableLines != null && !UnavailableLines.isEmpty())

                // The heading row here has six cells without pricing and eight with it, matching
                // the column count chosen above.
                if (AvailableLines != null && AvailableLines.size() != 0) {
                    //Row items
                    PdfPCell headerCell = null;
                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CODE, dataFontBold));
                    Color headerColor = lightBlue;
                    headerCell.setBackgroundColor(headerColor);
                    AvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_DESCRIPTION, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    AvailTable.addCell(headerCell);
                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_PAK_QTY, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    AvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_MIN_ORD, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    AvailTable.addCell(headerCell);

                    if (showPricing) {
                        // A state id of 9 selects the ex-taxes heading; any other value selects
                        // the heading that includes taxes and allowance.
                        if (customer.getCustomerKey().stateId.internalValue().equals("9")) {
                            headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CTN_COST, dataFontBold));
                        } else {
                            headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_CTN_COST_INC_GST, dataFontBold));
                        }
                        headerCell.setBackgroundColor(headerColor);
                        headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        AvailTable.addCell(headerCell);

                    }

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_CTNS, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    AvailTable.addCell(headerCell);

                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_QTY_UNITS, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    AvailTable.addCell(headerCell);

                    if (showPricing) {
                    headerCell = new PdfPCell(new Paragraph(COLUMN_HEADER_TOTAL_PRICE, dataFontBold));
                    headerCell.setBackgroundColor(headerColor);
                    headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    AvailTable.addCell(headerCell);
                    }
                    // currentSubCommodity starts empty, so the first line gets a separator unless
                    // its description is also empty. A separator is added whenever a line's
                    // description differs from the previous line's, so descriptions A, A, B, A
                    // produce separators before lines one, three and four.
                    String lineSubCommodity = null;
                    String currentSubCommodity = "";
                    // One helper serves every line; setProduct must be called first because
                    // boldIfRequired, getSpecialOfferIcon, generateLinePrice and
                    // generateAdvertisngPrice take no line argument and use the product set last.
                    ProductHelper helper = new ProductHelper();

                    for (BasketLine line : AvailableLines) {
                        //Check for sub-commodity
                        //Only if there is line items we want to display the Sub-Commodity separator
                        lineSubCommodity = line.getSubCommodityDescription().internalValue();
                        helper.setProduct(line);
                        // Bold applies to code, description, pack, min order and price cells of
                        // this line; the carton and unit quantity cells always use dataFont.
                        boolean boldText = helper.boldIfRequired();
                        if (!currentSubCommodity.equals(lineSubCommodity)) {
                            currentSubCommodity = lineSubCommodity;
                            // The separator spans the whole row width, eight or six columns
                            // depending on pricing, so it does not shift the line cells that
                            // follow.
                            PdfPCell subCommodityCell = new PdfPCell(new Paragraph(currentSubCommodity, subCommodityFontBold));
                            subCommodityCell.setBackgroundColor(blue);
                            if (showPricing) {
                               subCommodityCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL);
                            }
                            else {
                               subCommodityCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL_NOPRICE);
                            }
                           AvailTable.addCell(subCommodityCell);
                        }

                        PdfPCell rowCell = null;

                        // Chosen once per line so all of its text cells use the same weight.
                        Font font = boldText ? dataFontBold : dataFont;
                        //Product code
                        rowCell = new PdfPCell(new Paragraph(line.getProductId().internalValue(), font));
                        Color rowColor = veryLightBlue;
                        rowCell.setBackgroundColor(rowColor);
                        AvailTable.addCell(rowCell);
                        //Product Description


                        //Process Icon Status
                        Image image = null;
                        // The description column holds a nested table with one narrow column per
                        // icon and a final description column; auxColumns starts at 1 for that
                        // description, and each icon adds one column and appends its width in the
                        // same order its cell is added later.
                        PdfPTable nestedAuxTable = null;
                        PdfPCell auxImageCellStatus = null; //Status Icon
                        PdfPCell auxImageCell = null; //ADV
                        int auxColumns =1;
                        List<Float> auxColumnsWidth = new ArrayList<Float>();

                        // Status icon widths: 12 for the QA cross-dock icon, 7 for the plain
                        // cross-dock icon, 5 for an icon found in ImageMaps.
                        if (line.getNonStockFlag().internalValue().equals("F") && line.status.internalValue().equals("5")) {
                        	String relativeWebPath = "/media/images/statusicons/st_xdoc_qa.gif";
                            String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                            image = Image.getInstance(absoluteDiskPath);
                            auxColumns++;
                            auxColumnsWidth.add(new Float(12.0f));
                        } else if (line.getNonStockFlag().internalValue().equals("F") && line.status.internalValue().equals("7")) {
                            String relativeWebPath = "/media/images/statusicons/st_xdoc.gif";
                            String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                            image = Image.getInstance(absoluteDiskPath);
                            auxColumns++;
                            auxColumnsWidth.add(new Float(7.0f));
                        } else if (line.getNonStockFlag().internalValue().equals("F") && line.status.internalValue().equals(" ")) {
                            String relativeWebPath = "/media/images/statusicons/st_xdoc.gif";
                            String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                            image = Image.getInstance(absoluteDiskPath);
                            auxColumns++;
                            auxColumnsWidth.add(new Float(7.0f));
                        } else {
                        	boolean iterate = true;
                        	for (int i=0; i < ImageMaps.orderLineStatus.length && iterate; i++) {
                        		if (line.status.internalValue().equals(ImageMaps.orderLineStatus[i][0])) {
	                        		String relativeWebPath = ImageMaps.orderLineStatus[i][1];
	                        		String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
	                        		image = Image.getInstance(absoluteDiskPath);
	                        		auxColumns++;
	                        		auxColumnsWidth.add(new Float(5.0f));
	                        		iterate = false;
                        		}
                        	}
                       }

                        // The status cell must be built here, before the image variable is reused
                        // for the advertising and special offer icons.
                        if(image != null) {
                        	auxImageCellStatus = new PdfPCell(image);
                        	auxImageCellStatus.setBackgroundColor(rowColor);
                        	auxImageCellStatus.setBorder(Rectangle.NO_BORDER);

                        }

                        // A positive booking id adds the ADV icon as its own column of width 7.
                        if ((line.bookingId.internalValue() > 0)) {
                        	String relativeWebPath = "media/images/icons/ADV.gif";
                            String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                            image = Image.getInstance(absoluteDiskPath);
                            auxImageCell = new PdfPCell(image);
                            auxImageCell.setBackgroundColor(rowColor);
                            auxImageCell.setBorder(Rectangle.NO_BORDER);
                            auxColumns++;
                            auxColumnsWidth.add(new Float(7.0f));

                        }

                        //Build Special Offer Icons
                        List<String> iconList = helper.getSpecialOfferIcon();

                        //for loading the icon images
                        List<PdfPCell> splOfferImageCellList = new ArrayList<PdfPCell>();
                        // Null or empty icon paths are skipped and add neither a cell nor a
                        // column, which keeps auxColumns equal to the number of widths.
                        for (String iconLoc : iconList) {
                        	if(iconLoc != null && !iconLoc.equals("")) {
                        		String relativeWebPath = iconLoc;
                        		String absoluteDiskPath = request.getServletContext().getRealPath(relativeWebPath);
                        		image = Image.getInstance(absoluteDiskPath);
                            	PdfPCell splOfferImageCell = new PdfPCell(image);
                            	splOfferImageCell = new PdfPCell(image);
                            	splOfferImageCell.setBackgroundColor(rowColor);
                            	splOfferImageCell.setBorder(Rectangle.NO_BORDER);
                            	splOfferImageCellList.add(splOfferImageCell);
                            	auxColumns++;

                            	// Promotion and parcel deal icons get width 5; any other offer
                            	// icon gets 6.
                            	if (iconLoc.equals("media/images/icons/promotion.gif")
                            			|| iconLoc.equals("media/images/icons/parcel_deal.gif")) {
                            		auxColumnsWidth.add(new Float(5.0f));
                            	} else {
                            		auxColumnsWidth.add(new Float(6.0f));
                            	}
                        	}
                        }

                        PdfPCell descCell =  new PdfPCell(new Paragraph(line.getProductDescription().internalValue(), font));
                        descCell.setBackgroundColor(rowColor);
                        descCell.setBorder(Rectangle.NO_BORDER); //remove border
                        // The description width is appended last because descCell is the last cell
                        // added to the nested table.
                        auxColumnsWidth.add(new Float(45.0f));

                        // Example: a mapped status, a positive booking id and one promotion icon
                        // give auxColumns 4 and widths {5, 7, 5, 45}, so the description takes 45
                        // / 62, about 73% of the cell.
                        nestedAuxTable = new PdfPTable(auxColumns);
                        nestedAuxTable.setWidthPercentage(100);
                        // Converts the Float list to the float[] that setWidths needs; its length
                        // equals auxColumns because every increment above has a matching add.
                        float[] columnWidthsLinesAvailDesc =  ArrayUtils.toPrimitive(auxColumnsWidth.toArray(new Float[auxColumnsWidth.size()]));
                        nestedAuxTable.setWidths(columnWidthsLinesAvailDesc);

                        // Cells go in the same order their widths were appended: status, ADV,
                        // special offers, then description.
                        if (auxImageCellStatus != null)
                        	nestedAuxTable.addCell(auxImageCellStatus);
                        if(auxImageCell != null)
                        	nestedAuxTable.addCell(auxImageCell);

                        for (PdfPCell splOfferImageCell : splOfferImageCellList) {
                        	nestedAuxTable.addCell(splOfferImageCell);
                        }
                        nestedAuxTable.addCell(descCell);

                        // The whole nested table becomes a single cell in the outer DESCRIPTION
                        // column.
                        AvailTable.addCell(new PdfPCell(nestedAuxTable));

                        //Pak qty
                        rowCell = new PdfPCell(new Paragraph(line.getPackQty().getAsText(), font));
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        AvailTable.addCell(rowCell);
                        //Min Ord qty
                        rowCell = new PdfPCell(new Paragraph(line.getMinOrdQty().getAsText(), font));
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        AvailTable.addCell(rowCell);

                        // The carton price comes from generatePurchasePrice for this line and is
                        // shown with a dollar prefix, aligned right.
                        if (showPricing) {
                            //Carton price
                            rowCell = new PdfPCell(new Paragraph("$"+helper.generatePurchasePrice(line), font));
                            rowCell.setBackgroundColor(rowColor);
                            rowCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            AvailTable.addCell(rowCell);
                        }

                        //Qty in CTNs
                        rowCell = new PdfPCell(new Paragraph(line.ctnQty.getAsText(), dataFont));
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        AvailTable.addCell(rowCell);
                        //Qty in Units
                        rowCell = new PdfPCell(new Paragraph(line.unitQty.getAsText(), dataFont));
                        rowCell.setBackgroundColor(rowColor);
                        rowCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        AvailTable.addCell(rowCell);

                        // The total price cell is a one-column nested table, so the line price and
                        // an optional advertising price can stack inside a single cell.
                        if (showPricing) {
                            //Line total price
                            PdfPTable nestedTotalPrice = null;
                            PdfPCell linePriceCell = null; //Line Price
                            nestedTotalPrice = new PdfPTable(1);
                            linePriceCell = new PdfPCell(new Paragraph("$"+helper.generateLinePrice(), font));
                            linePriceCell.setBorder(Rectangle.NO_BORDER);
                            linePriceCell.setBackgroundColor(lightBlue);
                            linePriceCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            nestedTotalPrice.addCell(linePriceCell);

                            //Advertising Price
                            String advPrice = null;

                            // An advertising price is shown only for a booked line that is not a
                            // bonus and has a positive price override; otherwise only the line
                            // price appears.
                            if ((line.bookingId.internalValue() > 0)
                                && (!line.isBonus.internalValue())
                                && (line.priceOverride.internalValue() > 0))
                            {
                            	advPrice = helper.generateAdvertisngPrice();
                            }

                            if (advPrice != null) {

                                // Red text sets the advertising price apart from the line price
                                // above it.
                                linePriceCell = new PdfPCell(new Paragraph("$"+advPrice, dataFontRed));
                                linePriceCell.setBorder(Rectangle.NO_BORDER);
                                linePriceCell.setBackgroundColor(lightBlue);
                                linePriceCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                                nestedTotalPrice.addCell(linePriceCell);
                            }

                            AvailTable.addCell(new PdfPCell(nestedTotalPrice));
                        }

                    }
                }


                // The order total spans eight columns, the priced table's width, and it is added
                // only when pricing is on, even if there are no available lines.
                if (showPricing) {
                    //Display Total Price
                    PdfPCell totalPriceLabelCell = new PdfPCell(new Paragraph("*$" + orderBasket.getTotalPrice().getAsText(), dataFontBold));
                    totalPriceLabelCell.setBackgroundColor(veryLightBlue);
                    totalPriceLabelCell.setBorder(Rectangle.NO_BORDER);
                    totalPriceLabelCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    totalPriceLabelCell.setColspan(NO_OF_COLUMNS_LINES_AVAIL);

                    totalPriceLabelCell.setPadding(cellPadding);
                    AvailTable.addCell(totalPriceLabelCell);
                }
            }


            // File name to suggest for download
            String fileName = customer.getCustomerKey().customerId.internalValue()
                    + "-" + orderHeader.getOrderKey().webOrderId.toString() + ".pdf";

            // Attachment Part i.e Pdf
            response.setHeader("Content-disposition", "attachment; filename=\"" + fileName + "\"");
            // The header above names the download from the customer id and web order id, so
            // customer 1234 with web order 5678 gives 1234-5678.pdf. Headers are set before any
            // bytes are written, since they cannot change once the response is committed.
            response.setContentType("application/pdf");
            // From here the PDF bytes go straight to the client as the document is written.
            out = response.getOutputStream();
            // indicate this time the writer is for the responseWriter.
            writer = PdfWriter.getInstance(document, out);

            // The writer is attached before open, as iText requires, and the add order fixes the
            // page layout: title, order details, delivery text, unavailable lines, available
            // lines.
            document.open();
            document.add( titleTable );
            document.add ( orderCustTable );
            document.add( deliTable );
            document.add( unAvailTable );
            document.add( AvailTable );
        } catch (Exception e) {
            // Any failure, including unreadable images and iText errors, becomes a MetException
            // carrying the original message.
            throw new MetException("GenerateOrderPdf.generatePdf: Exception while generating pdf: \n" + e.getMessage());
        } finally {
        	// Closing the document completes and flushes the PDF; an IOException while closing is
        	// logged and not rethrown, so the caller is not told about it.
        	try {
				if(document != null)
					document.close();
				if(out != null)
					out.close();
				if(writer != null)
					writer.close();
			} catch (IOException e) {
				Log.error(this, "GenerateOrderPdf: Error during closing resources");
			}
        }

    }

	/**
	 * Builds the four-column title band as a single navy cell spanning all columns with "Order
	 * Received" in white, stored in titleTable for generate to add. It recolours the shared
	 * titleFont to white in place.
	 */
	private void displayTitle() throws DocumentException {
		titleTable = new PdfPTable(4);
		titleTable.setWidthPercentage(100);
		titleTable.setWidths(columnWidthsForHeader);
		titleTable.setSpacingAfter(10);
		PdfPCell titleIdLabelCell = null;

		titleFont.setColor(Color.WHITE);
		titleIdLabelCell = new PdfPCell(new Paragraph(ORDER_RECEIVED, titleFont));
		titleIdLabelCell.setBackgroundColor(navyBlue);
		titleIdLabelCell.setBorder(Rectangle.NO_BORDER);
		titleIdLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		titleIdLabelCell.setColspan(4);
		titleIdLabelCell.setPadding(cellPadding);
		titleTable.addCell(titleIdLabelCell);
	}

	/**
	 * Builds the order and customer panel in orderCustTable as two rows, each with two cells that
	 * span two of the four columns: order details and order number, then order date and customer
	 * number.
	 */
	private void displayOrderCustInfo(OrderHeader orderHeader, Customer customer) throws DocumentException {

		orderCustTable = new PdfPTable(4);
		orderCustTable.setWidthPercentage(100);
		orderCustTable.setWidths(columnWidthsForHeader);
		orderCustTable.setSpacingAfter(10);

		// A positive parent transaction id replaces the web order id, so child orders show their
		// parent's number.
		String orderId = orderHeader.getOrderKey().webOrderId.toString();
		// show the parent order id when there is one
		if (orderHeader.trnParentId != null && orderHeader.trnParentId.internalValue() > 0) {
			orderId = orderHeader.trnParentId.toString();
		}

		PdfPCell orderDetailsLabelCell = new PdfPCell(new Paragraph(ORDER_DETAILS, labelFontBold));
		orderDetailsLabelCell.setBackgroundColor(veryLightBlue);
		orderDetailsLabelCell.setBorder(Rectangle.NO_BORDER);
		orderDetailsLabelCell.setColspan(2);
		orderDetailsLabelCell.setPadding(cellPadding);
		orderCustTable.addCell(orderDetailsLabelCell);

		PdfPCell orderNoLabelCell = new PdfPCell(new Paragraph(ORDER_NUMBER + orderId, labelFontBold));
		orderNoLabelCell.setBackgroundColor(veryLightBlue);
		orderNoLabelCell.setBorder(Rectangle.NO_BORDER);
		orderNoLabelCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		orderNoLabelCell.setColspan(2);
		orderNoLabelCell.setPadding(cellPadding);
		orderCustTable.addCell(orderNoLabelCell);

		// choose the date time zone for nz or au
		SimpleDateFormat timeZoneDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		// A business id of ALC or TLC, in any case, formats the date in the NZ time zone; every
		// other value uses Australia/Sydney. A null business id throws and fails the whole PDF.
		String customerBusinessId =  customer.businessId.internalValue();
		if (customerBusinessId.equalsIgnoreCase("ALC")
			||	customerBusinessId.equalsIgnoreCase("TLC")
			)  {
			timeZoneDateFormat .setTimeZone(TimeZone.getTimeZone("NZ"));
		} else {
			timeZoneDateFormat .setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
		}

		// The created timestamp is shown as day-month-year and 24-hour time in the zone chosen
		// above.
		String createdDate = timeZoneDateFormat.format(orderHeader.createdDate.internalValue());

		PdfPCell orderDateLabelCell = new PdfPCell(new Paragraph(ORDER_DATE + createdDate, labelFontBold));
		orderDateLabelCell.setBackgroundColor(veryLightBlue);
		orderDateLabelCell.setBorder(Rectangle.NO_BORDER);
		orderDateLabelCell.setColspan(2);
		orderDateLabelCell.setPadding(cellPadding);
		orderCustTable.addCell(orderDateLabelCell);

		// The customer number is right-aligned to match the order number cell above it.
		PdfPCell custNoLabelCell = new PdfPCell(new Paragraph(CUSTOMER_NUMBER + customer.getCustomerKey().customerId.internalValue(), labelFontBold));
		custNoLabelCell.setBackgroundColor(veryLightBlue);
		custNoLabelCell.setBorder(Rectangle.NO_BORDER);
		custNoLabelCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		custNoLabelCell.setColspan(2);
		custNoLabelCell.setPadding(cellPadding);
		orderCustTable.addCell(custNoLabelCell);
	}

	/**
	 * Builds deliTable from two full-width rows: the thank-you sentence with the order number, and
	 * the delivery line. The order number uses the same parent-id rule as the order details panel.
	 */
	private void displayDeliveryInfo(OrderHeader orderHeader) throws DocumentException {

		deliTable = new PdfPTable(4);
		deliTable.setWidthPercentage(100);
		deliTable.setWidths(columnWidthsForHeader);
		deliTable.setSpacingAfter(10);

		String orderId = orderHeader.getOrderKey().webOrderId.toString();
		// show the parent order id when there is one
		if (orderHeader.trnParentId != null && orderHeader.trnParentId.internalValue() > 0) {
			orderId = orderHeader.trnParentId.toString();
		}


		PdfPCell orderNoLabelCell = null;
		// A non-empty customer reference is added to the sentence, so order 5678 with reference
		// PO1 reads "...your order number is 5678 and your reference number is PO1"; an empty
		// reference ends the sentence at the order number.
		if(!orderHeader.customerRef.internalValue().equals("")) {
			orderNoLabelCell= new PdfPCell(new Paragraph(TEXT_1 + orderId + TEXT_2 + orderHeader.customerRef.internalValue(), labelFont));
		}
		else {
			orderNoLabelCell = new PdfPCell(new Paragraph(TEXT_1 + orderId, labelFont));
		}
		orderNoLabelCell.setBackgroundColor(veryLightBlue);
		orderNoLabelCell.setBorder(Rectangle.NO_BORDER);
		orderNoLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		orderNoLabelCell.setColspan(4);
		orderNoLabelCell.setPadding(cellPadding);
		deliTable.addCell(orderNoLabelCell);

		// The second full-width row always shows the fixed delivery sentence.
		PdfPCell custNoLabelCell = new PdfPCell(new Paragraph(TEXT_3, labelFont));
		custNoLabelCell.setBackgroundColor(veryLightBlue);
		custNoLabelCell.setBorder(Rectangle.NO_BORDER);
		custNoLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		custNoLabelCell.setColspan(4);
		custNoLabelCell.setPadding(cellPadding);
		deliTable.addCell(custNoLabelCell);
	}

}
