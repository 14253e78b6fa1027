/*
 * Builds pending and history invoice lists for the customer in customerWrapper. For states keyed
 * in Config.EINVOICE_DOC_REP_STATES_MAP the entries come from a document repository client, and
 * from a mailbox client otherwise. Entries flagged as previously transmitted go to history and all
 * others go to pending. The repository path also drops entries for which InvoiceService.isArchived
 * returns true within their day window. Each path returns its own view target, and any exception
 * falls through to INVOICE_LIST.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.InvoiceService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.eai.documentrepository.DocumentRepositoryWSClient;
import com.quaronor.eai.documentrepository.GetInvoiceDetailsResponse;
import com.quaronor.eai.mailbox.MailBoxWSJBossClient;
import com.quaronor.exception.MetException;
import com.quaronor.integration.mailbox.services.MailboxStub;
import com.quaronor.integration.mailbox.services.TransmissionDetails;
import com.quaronor.model.field.InvoiceHistoryList;
import com.quaronor.model.field.InvoicePendingList;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

public class InvoiceList extends ActionBase {

	public InvoiceHistoryList invoiceHistoryList;
	public InvoicePendingList invoicePendingList;
	public CustomerWrapper customerWrapper;
	TransmissionDetails[] transDetails;
	/**
	 * These are the day windows passed to isArchived: 21 for pending entries and 7 for history.
	 */
	int invoicePendingNumberOfDays = 21;
	int invoiceHistoryNumberOfDays = 7;
	public ActionTarget perform() throws MetException {
		try {
			Customer customer =(Customer) customerWrapper.getValue();
			Vector pending = new Vector();
			Vector history = new Vector();
			// Both lists start empty and are filled only when the fetch returns at least one
			// entry, so a null or empty response still leaves empty lists.
			invoicePendingList = new InvoicePendingList();
			invoiceHistoryList = new InvoiceHistoryList();

			// Marks the start of the timing that is logged after each fetch.
			long startTime = System.currentTimeMillis();
			if(Config.EINVOICE_DOC_REP_STATES_MAP.containsKey(customer.stateId.internalValue())) {
				DocumentRepositoryWSClient invClient = new DocumentRepositoryWSClient(customer);
				GetInvoiceDetailsResponse getInvoiceDetailsResponse  = invClient.getDocDetails();
				List<com.quaronor.eai.documentrepository.TransmissionDetails> transDetails  = null; 	
				if(getInvoiceDetailsResponse!=null){
					transDetails = getInvoiceDetailsResponse.getReturn();
				}
				long stopTime = System.currentTimeMillis();
				// Formatting the elapsed milliseconds as a GMT date with mm:ss:SSS prints them as
				// minutes, seconds and millis, e.g. 1234 ms as 00:01:234.
				SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss:SSS");
				dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
				Log.info(this,"Elapsed Time = "+ dateFormat.format(new Date(stopTime - startTime))+"==");
				if(transDetails != null && transDetails.size() >0){
					InvoiceService invoiceService = new InvoiceService();
					for(com.quaronor.eai.documentrepository.TransmissionDetails file : transDetails){
						
						if(file.isPreviouslyTransmitted()){
							String availDate = file.getTimeCreated();
							// timeCreated must begin with a yyyy-MM-dd date. A parse failure
							// aborts the whole list into the catch.
							Date date = new SimpleDateFormat("yyyy-MM-dd").parse(availDate);
							// An entry is kept only when isArchived returns false for the 7-day
							// history window.
							if(invoiceService.isArchived(date, invoiceHistoryNumberOfDays) == false){
								history.add(file);
							}
						}else{
							String availDate = file.getTimeCreated();
							Date date = new SimpleDateFormat("yyyy-MM-dd").parse(availDate);
							if(invoiceService.isArchived(date, invoicePendingNumberOfDays) == false){
								pending.add(file);
							}
						}
					}
					// These arrays use the repository's TransmissionDetails class, which is a
					// different type from the mailbox one used below.
					invoicePendingList.setValue((com.quaronor.eai.documentrepository.TransmissionDetails[]) pending.toArray(new com.quaronor.eai.documentrepository.TransmissionDetails[pending.size()]));
					invoiceHistoryList.setValue((com.quaronor.eai.documentrepository.TransmissionDetails[]) history.toArray(new com.quaronor.eai.documentrepository.TransmissionDetails[history.size()]));
				}
				return Targets.INVOICE_LIST_JBOSS_DR;
			}else{
				MailBoxWSJBossClient mbClient = new MailBoxWSJBossClient(customer);
				// The mailbox path applies no date filter; entries are split only by the
				// previously-transmitted flag.
				MailboxStub.TransmissionDetails[] transDetails = mbClient.getInvoiceDetails();
				long stopTime = System.currentTimeMillis();
				SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss:SSS");
				dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
				Log.info(this,"Elapsed Time = "+ dateFormat.format(new Date(stopTime - startTime))+"==");
				if(transDetails != null && transDetails.length >0){
					for(int i=0;i<transDetails.length;i++){
						MailboxStub.TransmissionDetails file = transDetails[i];
						
						if(file.getPreviouslyTransmitted()){
							history.add(file);
						}else{
							pending.add(file);
						}
					}
					invoicePendingList.setValue((MailboxStub.TransmissionDetails[]) pending.toArray(new MailboxStub.TransmissionDetails[pending.size()]));
					invoiceHistoryList.setValue((MailboxStub.TransmissionDetails[]) history.toArray(new MailboxStub.TransmissionDetails[history.size()]));
				}
				return Targets.INVOICE_LIST_JBOSS;
			}
		} catch (Exception e) {
			// The stack trace is printed and the generic INVOICE_LIST target is returned, keeping
			// whatever list values were set before the failure.
			e.printStackTrace();

		}		
		return Targets.INVOICE_LIST;
	}
}
