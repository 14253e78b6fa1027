/*
 * Gathers the basket, customer, pricing, info and tutorial fields into a BasketDocumentData. It
 * passes that, together with a fresh A4 document and the HTTP request and response, to
 * GenerateBasketPdf. perform wraps any failure from that work in a MetException and otherwise
 * returns ORDER_RESPONSE.
 */
package com.quaronor.alm.mvc.actions;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketDocumentData;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.GenerateBasketPdf;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Info;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.Tutorial;
import com.quaronor.util.system.Log;

/**
 * Exports the basket as a PDF document.
 */
public class ExportBasketAsPdf extends HttpActionBase {

    public BasketWrapper basketWrapper;    
    public CustomerWrapper custWrapper;
    public ShowPricingFlag showPricing;
    public Info info;
    public Tutorial tutorial;

    
    public ActionTarget perform() throws MetException {
        
        try {
            // basketPdf already wraps its failures in MetException, so an error reaches the caller
            // wrapped twice.
            basketPdf();            
        } catch (Exception e) {
            Log.error(this, "Error during exporting basket pdf");
            throw new MetException(e);
        }      

        // Returned only after generation succeeds; the order export uses the same target.
        return Targets.ORDER_RESPONSE;
    }

    private void basketPdf() throws MetException {
        try {
            // The rotated size given here is replaced by plain A4 before newPage is called.
            Document pdfDocument = new Document(PageSize.A4.rotate());
            // Change the page size to A4
            pdfDocument.setPageSize(PageSize.A4);
            pdfDocument.newPage();
                    
            // This is the only data argument the generator receives, so any new value the PDF
            // needs must be set on it here.
            BasketDocumentData basketDocData = new BasketDocumentData();
            basketDocData.setBasketWrapper(basketWrapper);
            basketDocData.setCustWrapper(custWrapper);
            basketDocData.setShowPricing(showPricing);
            basketDocData.setInfoOn(info);
            basketDocData.setTutorialOn(tutorial);
                                               
            GenerateBasketPdf generatePdf = new GenerateBasketPdf(pdfDocument, request, response);
            generatePdf.generate(basketDocData, false);
        } catch(Exception e) {
            Log.error(this, "Error during generating basket pdf");
            throw new MetException(e);
        }        
    }          
}
