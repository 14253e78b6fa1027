/*
 * Packs the order basket copy, order copy, customer and pricing flag into an OrderDocumentData.
 * That object goes, with an A4 document and the HTTP request and response, to GenerateOrderPdf.
 * Unlike the basket export, no info or tutorial settings are passed. Any failure surfaces as a
 * MetException, and success returns ORDER_RESPONSE.
 */
package com.quaronor.alm.mvc.actions;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.OrderBasketCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderDocumentData;
import com.quaronor.alm.util.GenerateOrderPdf;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.util.system.Log;

/**
 * Exports an order as a PDF document.
 */
public class ExportOrderAsPdf extends HttpActionBase {

    public OrderBasketCopyWrapper orderBasketCopyWrapper;
    public OrderCopyWrapper order;    
    public CustomerWrapper custWrapper;
    public ShowPricingFlag showPricing;    
    
    public ActionTarget perform() throws MetException {
        
        try {
            // orderPdf already throws MetException, which this catch wraps again after logging its
            // own line.
            orderPdf();            
        } catch (Exception e) {
            Log.error(this, "Error during exporting order pdf");
            throw new MetException(e);
        }      

        return Targets.ORDER_RESPONSE;
    }

    private void orderPdf() throws MetException {
        try {
            // Starts from the rotated A4 size, which the plain A4 set next replaces before
            // newPage.
            Document pdfDocument = new Document(PageSize.A4.rotate());
            // Change the page size to A4
            pdfDocument.setPageSize(PageSize.A4);
            pdfDocument.newPage();
                    
            // This is the only data argument given to the generator, so any new value the order
            // PDF needs has to be set on it here.
            OrderDocumentData orderDocData = new OrderDocumentData();
            orderDocData.setOrderBasketCopyWrapper(orderBasketCopyWrapper);
            orderDocData.setOrder(order);
            orderDocData.setCustWrapper(custWrapper);
            orderDocData.setShowPricing(showPricing);
           
                                               
            GenerateOrderPdf generatePdf = new GenerateOrderPdf(pdfDocument, request, response);
            generatePdf.generate(orderDocData, false);
        } catch(Exception e) {
            Log.error(this, "Error during generating order pdf");
            throw new MetException(e);
        }        
    }  
    
 
}
