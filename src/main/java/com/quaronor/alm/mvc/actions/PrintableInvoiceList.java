/*
 * Splits the customer's printable invoice mailbox files into two lists: files not yet transmitted
 * go to pending, transmitted ones go to history. Both lists keep the order the service returns,
 * and both are built as typed arrays at the end of the pass. Failures are ignored and the same
 * list target is returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.InvoiceService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.eai.mailbox.MailBoxFile;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.PrintableInvoiceHistoryList;
import com.quaronor.model.field.PrintableInvoicePendingList;
import com.quaronor.model.segment.db.Customer;

import java.util.Vector;

/**
 * Show the pending and history printable invoices lists for the given customer.
 */
public class PrintableInvoiceList extends ActionBase {
    
    //-------------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------------
    public CustomerWrapper customerWrapper;
    
    public PrintableInvoicePendingList printableInvoicePendingList;

    public PrintableInvoiceHistoryList printableInvoiceHistoryList;


    
    /* (non-Javadoc)
     * @see com.quaronor.core.mvc.ui.Action#perform()
     */
    public ActionTarget perform() throws MetException {
    	try 
    	{
	        Customer customer = (Customer) customerWrapper.getValue();
	        InvoiceService invoiceService = new InvoiceService();
	        // A null array throws at the loop below. Like any failure here it is swallowed, and
	        // both lists keep their earlier values.
	        MailBoxFile[] allFiles = invoiceService.getPrintableInvoiceListing(customer);
	
	        Vector pending = new Vector();
	        Vector history = new Vector();
	        
	        // A single pass. An empty listing yields two empty arrays.
	        for (int i = 0 ; i < allFiles.length; i++)
	        {
	            MailBoxFile f = allFiles[i];
	            if (!f.isTransmitted())            
	                pending.add(f);
	            else
	                history.add(f);
	        }
	        
	        // Both lists are assigned only after the loop, so a failure partway through changes
	        // neither.
	        printableInvoicePendingList = new PrintableInvoicePendingList();
	        printableInvoiceHistoryList = new PrintableInvoiceHistoryList(); 
	        // The raw Vector's toArray is declared to return Object[], hence the cast. Passing a
	        // presized MailBoxFile array makes the result a MailBoxFile[] of exactly the list's
	        // size.
	        printableInvoicePendingList.setValue((MailBoxFile[])pending.toArray(new MailBoxFile[pending.size()]));
	        printableInvoiceHistoryList.setValue((MailBoxFile[])history.toArray(new MailBoxFile[history.size()]));        
    	} 
    	catch(Exception e) {
    	}
        
        return Targets.PRINTABLE_INVOICE_LIST;
        
    }
}
