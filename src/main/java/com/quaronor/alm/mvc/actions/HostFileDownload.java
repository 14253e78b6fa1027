/*
 * Lets a customer list and download host files through a HostSupportWSClient built from the
 * customer's id and state. perform first runs selfValidate to create that client. With a non-empty
 * queue name and a state prefix it streams one file straight into the HTTP response and renders no
 * page. Otherwise it fills a HostFileQueue with the pending and sent file-name maps for the
 * download page. Calls that read or archive files on the client are synchronized on the customer
 * wrapper object.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.HostFileQueueWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.hostsupport.wsclient.HostSupportWSClient;
import com.quaronor.exception.MetException;
import com.quaronor.integration.hss.websrvc.MetFile;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.HostFileQueueName;
import com.quaronor.model.field.HostFileStatePrefix;
import com.quaronor.model.segment.HostFileQueue;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.log.Trace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.rpc.ServiceException;

public class HostFileDownload extends HttpActionBase {
	
    public CustomerWrapper customer; 
	public HostFileQueueWrapper hostFileQueue;
	public HostSupportWSClient hostSupportWSClient ;
	public HostFileQueueName hostFileQueueName;
	public HostFileStatePrefix hostFileStatePrefix;
	public final static int MINIMUM_BUFFER_SIZE = 4072;
	public final static String DAT_FILE_EXTENSION = ".DAT";
	public final static String ZIP_FILE_EXTENSION = ".ZIP";	
	
	
	/**
	 * Creates the client and returns this.messages, which holds a connection-failure message when
	 * construction threw; perform treats any non-null result as a failure and shows the download
	 * page again.
	 */
	@Override
	public Message[] selfValidate() {
		Customer customerObject = (Customer)customer.getValue();
		try {
			hostSupportWSClient = obtainHostSSWSClient(customerObject);
		} catch (MetException m) {
			m.printStackTrace();
			this.messages = new Message[]{new MessageBase(
					MessageCodes.HSS_CONNECTION_FAILED, 
					new Object[]{m.getMessage()},HostFileQueueWrapper.class)};
		}
		return this.messages;
	}

	public ActionTarget perform() throws MetException {
		
		HostFileQueue hostFileQueueObj = new HostFileQueue();	
		if (selfValidate() != null)
		{
			return Targets.HOST_FILE_DOWNLOAD;
		}
		
		try {
			// Both fields must be present, the queue name must be non-empty and the prefix text
			// non-null; an empty prefix is still accepted.
			if(this.hostFileQueueName != null && this.hostFileStatePrefix != null && this.hostFileQueueName.getAsText()!=null &&
					this.hostFileQueueName.getAsText().length()>0 && this.hostFileStatePrefix.getAsText()!=null) {
				
				// the file was written to the response, so no page is rendered
				if(executeRequest(this.hostFileQueueName.getAsText(), this.hostFileStatePrefix.getAsText())) {	
					return null;
				}
			}
			else {
				synchronized (this.customer) {
					hostFileQueueObj.setHostFileMap(hostSupportWSClient.getFileNameMap());
					hostFileQueueObj.setSentHostFileMap(hostSupportWSClient.getSentFileNameMap());
				}
			
			}

		// Reached when executeRequest found no file or when the maps were loaded; in the first
		// case the wrapper holds an empty HostFileQueue.
		this.hostFileQueue  = new HostFileQueueWrapper(hostFileQueueObj);
		
		} catch (Exception e) {
			e.printStackTrace();
			throw new MetException(e);
		}
		return Targets.HOST_FILE_DOWNLOAD;
	}

	private HostSupportWSClient obtainHostSSWSClient(Customer customerObject ) throws MetException {
		return new HostSupportWSClient(customerObject.customerId.internalValue(),customerObject.stateId);
	}
	
	/**
	 * Returns true only when a file was written to the response. NEXT_FILE takes the next queued
	 * file and archives it after sending, so the following call moves on. LAST_RETRIEVED_FILE
	 * resends the most recent file without archiving. Any other queue name, or no file found,
	 * returns false.
	 */
	private boolean executeRequest(String queueName, String statePrefix) throws RemoteException, ServiceException, IOException
	{
		String fileName = null;
		if(HostFileQueueName.NEXT_FILE.getAsText().equals(queueName))
		{
			MetFile nextMetFile = hostSupportWSClient.getNextFileQueued(statePrefix);
			if(nextMetFile != null)
			{	
				fileName = nextMetFile.getFileName();
				synchronized (this.customer) {
					attachFileForDownload(nextMetFile.getDataHandler(), fileName);
					hostSupportWSClient.archiveLastReadFile(fileName);
				}
				return true;
			}
		}
		else if(HostFileQueueName.LAST_RETRIEVED_FILE.getAsText().equals(queueName))
		{
			MetFile lastFileDownload = hostSupportWSClient.getLastFileQueued(statePrefix);
			
			if(lastFileDownload != null)
			{
				fileName = lastFileDownload.getFileName();
				attachFileForDownload(lastFileDownload.getDataHandler(),fileName);
				return true;
			}
		}
		return false;
	}
	private void attachFileForDownload(DataHandler handler, String fileName) throws IOException
	{
		try {
		response.setContentType(handler.getContentType());
		// The download name does not use the service's file name but joins the prefix, the
		// customer id and ".DAT", e.g. prefix "AB" with customer id 1234 gives "AB1234.DAT".
		String staticFileName = this.hostFileStatePrefix.getAsText() + ((Customer)this.customer.getValue()).customerId.internalValue() + DAT_FILE_EXTENSION;
		
		response.addHeader("Content-Disposition", "attachment; filename=" + staticFileName);
		// The whole file is buffered in memory first so its exact size can be sent as
		// Content-Length.
		ByteArrayOutputStream fileData = new ByteArrayOutputStream();
		handler.writeTo(fileData);
		response.setContentLength(fileData.size());
		response.setBufferSize(MINIMUM_BUFFER_SIZE);
		// Writes to the output stream
		
			fileData.writeTo(response.getOutputStream());
		} catch (IOException e) {
		// The failure is logged with the service-side file name and rethrown, and perform wraps it
		// in a MetException.
		Trace hssClient = new Trace (HostSupportWSClient.class);
		hssClient.put("Failed to download host file - ["+fileName+"]. Error msg - [" +e.getMessage() + "]");
		hssClient.write();
		throw e;
		}
	}
}
