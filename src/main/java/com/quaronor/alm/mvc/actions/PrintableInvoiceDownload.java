/*
 * Fetches the printable invoice content for one invoice batch of the current customer and places
 * it in invoiceData for the download target. A failure is logged and rethrown as a MetException
 * carrying only the original message, so no target is returned in that case.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.InvoiceService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.InvoiceBatchNumber;
import com.quaronor.model.field.InvoiceData;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

/**
 * Initiates a download of a printable invoice form
 */
public class PrintableInvoiceDownload extends ActionBase {
    
    public PrintableInvoiceDownload() {
    }

    //-------------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------------
    public InvoiceBatchNumber invoiceBatchNumber;
    
    public InvoiceData invoiceData;
    
    public CustomerWrapper customerWrapper;

    
    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    public ActionTarget perform() throws MetException {
        try {
            Customer customer = (Customer) customerWrapper.getValue();
            InvoiceService invoiceService = new InvoiceService();            
            // invoiceData is replaced before the service call. A failing call therefore leaves it
            // empty rather than holding an earlier download.
            invoiceData = new InvoiceData();
            invoiceData.setValue(invoiceService.printableInvoiceDownload(customer, invoiceBatchNumber));
        } catch (Exception e) {
            Log.error(this, e);
            // The new MetException carries only the message, not the original exception's type or
            // stack trace; only the log keeps those.
            throw new MetException(e.getMessage());
        }
        return Targets.PRINTABLE_INVOICE_DOWNLOAD;
    }

}
