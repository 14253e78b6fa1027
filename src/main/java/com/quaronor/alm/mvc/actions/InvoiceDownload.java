/*
 * Serves a customer's invoice batch either as a binary attachment or as data for a view. The
 * choice depends on whether the customer's state is a key in Config.EINVOICE_DOC_REP_STATES_MAP.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.InvoiceService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.InvoiceBatchNumber;
import com.quaronor.model.field.InvoiceData;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.io.IOException;

import javax.servlet.ServletOutputStream;

public class InvoiceDownload extends HttpActionBase {
	
	public InvoiceBatchNumber invoiceBatchNumber;
	public InvoiceData invoiceData;
	public CustomerWrapper customerWrapper;	
	 
	public ActionTarget perform() throws MetException {
		
		ServletOutputStream outStream = null;
		try{
			Customer customer = (Customer)customerWrapper.getValue();
			InvoiceService service = new InvoiceService();
			invoiceData = new InvoiceData();
			if(Config.EINVOICE_DOC_REP_STATES_MAP.containsKey(customer.stateId.internalValue())){
						
				// For mapped states the document bytes are written straight to the response as a
				// file attachment. null is returned instead of a target because the body is
				// already written.
				byte[] byteBuffer  = service.invoiceDocumentDownload(customer, invoiceBatchNumber);
		        response.setContentType("application/octet-stream");   
				
				response.setHeader("Content-Disposition", "attachment; filename=\"ILLIQUOR.dat\"");
		        outStream = response.getOutputStream();
		    	outStream.write(byteBuffer, 0, byteBuffer.length);
		        
		        return null;
				
			} else{
				// Other states get the download stored in invoiceData for the INVOICE_DOWNLOAD
				// target.
				invoiceData.setValue(service.invoiceDownload(customer, invoiceBatchNumber));
				
			}			
		}catch(Exception e){
			Log.error(this, e);
			// Any failure is logged and rethrown as a MetException that carries only the message.
			throw new MetException(e.getMessage());
		}finally{
			// The stream is flushed whether or not the write succeeded, but only if it was opened.
			// A flush error is logged and not rethrown.
			try{
				if(outStream != null)
					outStream.flush();
			}catch(IOException e){
				Log.error(this, "InvoiceDownload: Error during closing resources");
			}
		}			
		return Targets.INVOICE_DOWNLOAD;
	}
}
