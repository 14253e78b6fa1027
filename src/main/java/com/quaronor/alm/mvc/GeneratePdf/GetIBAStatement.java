/*
 * Looks up the list of account statements for the current customer over a date range and puts the
 * result in the session for the IBA statement page. The report id is fixed to "ACCTSTATEMENT". The
 * account number is COMPANY_CODE followed by the state id and customer id. The entries are joined
 * with '*' into "reportInvoiceDetailSession", or a "No invoices found!" message goes into
 * "noReportInvoiceDetailSession" when the report is empty. The IBA statement target is returned on
 * every path.
 */
package com.quaronor.alm.mvc.GeneratePdf;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.mcs.reports.MsReport;
import com.quaronor.mcs.reports.ReportFactory;
import com.quaronor.model.field.IBAInvoiceDateRange;
import com.quaronor.model.segment.db.Customer;

import java.util.Properties;

import javax.servlet.http.HttpSession;

public class GetIBAStatement extends HttpActionBase
{

	//~ Instance fields ------------------------------------------------------------------------------------------------

	/** Mvc UiField */
    public CustomerWrapper customer;

	/** Mvc UiField */
    public IBAInvoiceDateRange dateRange;
    

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
    public ActionTarget perform () throws MetException
    {
        Customer customerObject = (Customer) customer.getValue();
        String ReportList="";
        HttpSession session = request.getSession(true);
        try
        {
        	Properties p = new Properties();
        	String reportID = "ACCTSTATEMENT"; 
        	p.setProperty("REPORT_ID", reportID);
        	// Unlike the invoice listing, statements always send the key as ACCOUNT_NUMBER. State
        	// "05" and customer "123" give COMPANY_CODE followed by "05123".
        	String accountNumber = Config.COMPANY_CODE + customerObject.stateId.internalValue()
            + customerObject.customerId.internalValue();
        	p.setProperty("ACCOUNT_NUMBER", accountNumber);
        	p.setProperty("DATE_RANGE", dateRange.internalValue());
        	                
            MsReport rpt = ReportFactory.fetch(p);
            if (rpt.isEmpty())
            {
            //return the session to keep the select value                
                session.setAttribute("noReportInvoiceDetailSession","No invoices found!");
                session.setAttribute("reportInvoiceDetailSession",null);
                session.setAttribute("ReportInProgress",null);
            }
            else
            {
            	rpt.toString();
            // join the report entries with '*'
			for ( int i=0; i<rpt.getDataStrArray().length; i++ )
        		{
				// The first entry replaces the starting literal and each later one is prefixed
				// with '*', so "x" and "y" give "x*y".
				if (ReportList=="")
				{
					ReportList=rpt.getDataStrArray()[i];	
				}
				else
				{
					ReportList=ReportList+"*"+rpt.getDataStrArray()[i];
				}
        		}

                session.setAttribute("reportInvoiceDetailSession", ReportList);
                session.setAttribute("noReportInvoiceDetailSession",null);
                session.setAttribute("ReportInProgress",null);
            }            

        } 
        catch (Exception e) 
        {
        	// On failure only "ReportInProgress" is set, and the list attributes keep values from
        	// any earlier request.
        	HttpSession httpSession = request.getSession(true);
		    e.printStackTrace();        	    
        	httpSession.setAttribute("ReportInProgress", "This report is not available at the moment, please try again later");
        }
        
	    return Targets.IBA_STATEMENT;  	
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#requiresAuthentication()
	 */
    public boolean requiresAuthentication ()
    {
        // This action runs without authentication.
        return false;
    }
    
}
