/*
 * Looks up the list of invoices for the current customer over a date range and puts the result in
 * the session for the IBA invoice page. The query key is COMPANY_CODE followed by the customer's
 * state id and customer id. It goes under ACCOUNT_NUMBER for "CREDITINV" and under CUST_ID for
 * every other report id. The entries are joined with '*' into "invoiceDetailSession", or a "No
 * invoices found!" message is stored when the report is empty. The IBA invoice target is returned
 * on every path.
 */
package com.quaronor.alm.mvc.GeneratePdf;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.mcs.reports.MsReport;
import com.quaronor.mcs.reports.ReportFactory;
import com.quaronor.model.field.IBAInvoiceDateRange;
import com.quaronor.model.field.IBAInvoiceReportId;
import com.quaronor.model.segment.db.Customer;

import java.util.Properties;

import javax.servlet.http.HttpSession;

/**
 * Action class to fetch report for invoice detail page
 */
public class GetIBAInvoice extends HttpActionBase
{

	//~ Instance fields ------------------------------------------------------------------------------------------------

	/** Mvc UiField */
    public CustomerWrapper customer;

	/** Mvc UiField */
    public IBAInvoiceDateRange dateRange;

	/** Mvc UiField */
    public BranchIdsWrapper branchIdsWrapper;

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
    	
        Customer customerObject = (Customer) customer.getValue();
    	String ReportList="";
        HttpSession session = request.getSession(true);
        try 
        {
        	Properties p = new Properties();
        	p.setProperty("REPORT_ID", ibaInvoiceReportId.internalValue());
        	// Only the property key changes between the two branches. State "05" and customer
        	// "123" give COMPANY_CODE followed by "05123" in both cases.
        	if (ibaInvoiceReportId.internalValue().equals("CREDITINV")) {
        		p.setProperty("ACCOUNT_NUMBER", Config.COMPANY_CODE + customerObject.stateId.internalValue()
        	            + customerObject.customerId.internalValue());
        	} else {
        		p.setProperty("CUST_ID", Config.COMPANY_CODE + customerObject.stateId.internalValue()
    	            + customerObject.customerId.internalValue());
        	}
        	// The date range value is passed to the report fetch as it comes from the field.
        	p.setProperty("DATE_RANGE", dateRange.internalValue());
        	                
            MsReport rpt = ReportFactory.fetch(p);
            if (rpt.isEmpty())
            {
            //return the session to keep the select value                
                session.setAttribute("noInvoiceDetailSession","No invoices found!");
                session.setAttribute("invoiceDetailSession",null);
                session.setAttribute("invoiceInProgress",null);
            }
            else
            {
            	rpt.toString();
            // join the report entries with '*'
			for ( int i=0; i<rpt.getDataStrArray().length; i++ )
        		{
				// After the first entry is assigned, the string no longer refers to the literal,
				// so later entries are prefixed with '*'. Entries "a", "b" and "c" give "a*b*c".
				if (ReportList=="")
				{
					ReportList=rpt.getDataStrArray()[i];	
				}
				else
				{
					ReportList=ReportList+"*"+rpt.getDataStrArray()[i];
				}
        		}

                session.setAttribute("invoiceDetailSession", ReportList);
                session.setAttribute("noInvoiceDetailSession",null);
                session.setAttribute("invoiceInProgress",null);
            }            

        } 
        catch (Exception e) 
        {
        	// On failure only "invoiceInProgress" is set, and the list attributes keep whatever an
        	// earlier request left in the session.
        	HttpSession httpSession = request.getSession(true);
		    e.printStackTrace();        	    
        	httpSession.setAttribute("invoiceInProgress", "This invoice is not available at the moment, please try again later");
        }
        
	    return Targets.IBA_INVOICE;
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
