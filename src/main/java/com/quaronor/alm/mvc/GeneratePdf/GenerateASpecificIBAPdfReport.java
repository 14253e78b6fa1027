/*
 * Streams a report file that was saved to disk earlier back to the browser as a PDF attachment.
 * The file name is built from the customer id, the state short name, the report name and a count,
 * all under the servlet context's real path for Config.IBA_REPORT_LOCATION. If the count is zero
 * or the file does not exist, a session marker is stored and the IBA report target is returned.
 * Any exception stores a different marker and returns the same target.
 */
package com.quaronor.alm.mvc.GeneratePdf;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBAReportCount;
import com.quaronor.model.field.IBAReportName;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpSession;

public class GenerateASpecificIBAPdfReport extends HttpActionBase
{

	//~ Instance fields ------------------------------------------------------------------------------------------------

    /** Mvc UiField */
    public CustomerWrapper customer;

    /** Mvc UiField */
    public IBAReportName ibaReportName;

	/** Mvc UiField */
    public IBAReportCount ibaReportCount;
    

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
    public ActionTarget perform () throws MetException
    {
        Customer customerObject  = (Customer)customer.getValue();
        try{
            String urlPath = request.getSession(false).getServletContext().getRealPath(Config.IBA_REPORT_LOCATION);
            // The count is appended straight after the report name with no separator, so customer
            // 123, state "NY", report "SALES" and count 2 give "<real path>/123_NY_SALES2".
            File reportFile = new File(urlPath+ "/" +  customerObject.getCustomerKey().customerId.internalValue() + "_" + customerObject.getCustomerKey().stateId.getShortName() + "_" + ibaReportName.internalValue() + Integer.toString(ibaReportCount.internalValue()) );
            byte [] reportBuffer = null;
            // A count of zero or a missing file falls through to the else branch instead of
            // raising an exception.
            if (ibaReportName != null && ibaReportCount.internalValue()!= 0 && reportFile.exists() ) {
		    FileInputStream is = new FileInputStream(reportFile); 
		    // The whole file goes into one buffer sized by available() and filled by a single read
		    // call.
		    int size = is.available(); 
		    byte reportBytes[] = new byte[size];
		    is.read(reportBytes);
		    is.close();
		    reportBuffer = reportBytes;
		    // The headers are set before getOutputStream is written to, and the attachment name
		    // drops the state and count, for example "123-SALES-report.pdf".
		    response.setContentType("application/pdf;charset=ISO-8859-1");
            response.setHeader("Content-disposition","attachment;filename="+customerObject.getCustomerKey().customerId.internalValue()+"-"+ibaReportName.internalValue()+"-report.pdf");
            OutputStream out = response.getOutputStream();
            out.write(reportBuffer);
            out.flush();
            out.close();
            // Null is returned because the response body has already been written here.
            return null;
		}else{
			HttpSession session = request.getSession(true);
			// Stores the count under a key built from the report name, for example
			// "SALES_Emty_Report_Location" holding "2".
			session.setAttribute(ibaReportName.internalValue()+"_Emty_Report_Location", Integer.toString(ibaReportCount.internalValue()));
			return Targets.IBA_REPORT;
		}
	}catch (Exception e) {
			HttpSession session = request.getSession(true);
			// Failures use the "_Error_Location" suffix so they can be told apart from the
			// empty-report case.
			session.setAttribute(ibaReportName.internalValue()+"_Error_Location", Integer.toString(ibaReportCount.internalValue()));
			// The parts are joined with no separators, so the log reads like "123NYSALES2 cannot
			// be found".
			Log.error(this, (customerObject.getCustomerKey().customerId.internalValue()+"" +customerObject.getCustomerKey().stateId.getShortName()+"" +ibaReportName.internalValue()+"" +ibaReportCount.internalValue()) +" cannot be found");
			e.printStackTrace();
			return Targets.IBA_REPORT;
        
    }  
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
