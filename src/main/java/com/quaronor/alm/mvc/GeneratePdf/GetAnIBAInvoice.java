/*
 * Fetches one invoice document by its report id and document id, then streams its bytes to the
 * browser as a PDF attachment. When the fetched data is null, an HTML page with a script alert is
 * written instead. Both branches set "invoiceInProgress" to an empty string and return null,
 * because the response has been written directly. Any exception is printed and the method returns
 * null without writing a body.
 */
package com.quaronor.alm.mvc.GeneratePdf;

import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.mcs.reports.MsReport;
import com.quaronor.mcs.reports.ReportFactory;
import com.quaronor.model.field.IBAInvoiceDocumentId;
import com.quaronor.model.field.IBAInvoiceReportId;
import com.quaronor.model.field.IBAInvoiceReportName;

import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.servlet.http.HttpSession;

/**
 * Action class to fetch report for invoice detail page
 */
public class GetAnIBAInvoice extends HttpActionBase
{
	//~ Instance fields ------------------------------------------------------------------------------------------------

	/** Mvc UiField */
    public IBAInvoiceDocumentId ibaInvoiceDocumentId;

	/** Mvc UiField */
    public IBAInvoiceReportName ibaInvoiceReportName;
    
	/** Mvc UiField */
    public IBAInvoiceReportId ibaInvoiceReportId;

	//~ Methods --------------------------------------------------------------------------------------------------------

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
    public ActionTarget perform () throws MetException
    {
    	try
    	{
		    HttpSession session = request.getSession(true);
			byte [] reportBuffer = null;
			
		    // get the report
			Properties p = new Properties();
			// The report id comes straight from the request field, unlike the statement action,
			// which fixes it.
			p.setProperty("REPORT_ID", ibaInvoiceReportId.internalValue());
			// the document id uses '#' instead of '|'
			String invoiceDocumentIDReplace =ibaInvoiceDocumentId.internalValue().replace('|', '#');
			p.setProperty("DOC_ID", invoiceDocumentIDReplace);

			MsReport rpt = ReportFactory.fetch(p);

			// make sure data is not empty
			if (rpt.getData()!=null && (rpt.getData() instanceof byte[]))
			{
				// The attribute is set to an empty string here, while the listing action clears it
				// to null.
				session.setAttribute("invoiceInProgress","");

				// "hh" is the 12-hour clock with no AM/PM marker, so 03:15 and 15:15 format alike.
				DateFormat df = new SimpleDateFormat("ddMMyyyy-hhmm");
				Date now = Calendar.getInstance().getTime();
				String reportDate = df.format(now);

				reportBuffer = rpt.getData();
				response.setContentType("application/pdf;charset=ISO-8859-1");
	            // The file name is the report name plus the timestamp, for example
	            // "<name>-<ddMMyyyy-hhmm>.pdf".
	            response.setHeader("Content-disposition","attachment;filename="+ibaInvoiceReportName.internalValue()+"-"+reportDate+".pdf");
				OutputStream out = response.getOutputStream();
				out.write(reportBuffer);
				out.flush();
				out.close();
				return null;
			} else  // return none report default message
			{
				session.setAttribute("invoiceInProgress","");

				// No content type is set on this branch before the HTML page is written.
				reportBuffer = getEmptyReportDocument();
				OutputStream out = response.getOutputStream();
				out.write(reportBuffer);
				out.flush();
				out.close();
				return null;
			}
    	}
    	catch(Exception e)
    	{
    		// On failure only the stack trace is printed, and no session marker or body is
    		// written.
    		request.getSession(true);
			e.printStackTrace();
    		return null;
    	}
    }

	/**
	 * empty report document
	 * 
	 */
	private byte[] getEmptyReportDocument() 
	{
	    byte[] emptyDoc = null;
	    String emptyDocString = "";
	    emptyDocString = "<HTML><HEAD><Script language='javascript'>alert('No invoice are generated for your store.');self.close();</Script><HEAD></HTML>";	    
	    // getBytes() with no argument uses the platform default charset.
	    emptyDoc = emptyDocString.getBytes();
	    return emptyDoc;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#requiresAuthentication()
	 */
    public boolean requiresAuthentication ()
    {
        return true;
    }
    
}
