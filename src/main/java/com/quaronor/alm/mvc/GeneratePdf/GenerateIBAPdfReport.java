/*
 * Fetches a named report for the current customer and saves it under the servlet context's real
 * path for Config.IBA_REPORT_LOCATION. It uses the same "<customerId>_<state>_<reportName>" prefix
 * that GenerateASpecificIBAPdfReport reads back. The number of entries is written to the session
 * under "<reportName>_Count": 0 when the report is empty, the data array length otherwise, and -1
 * on an exception. A null or empty report name skips the fetch and leaves no count. The IBA report
 * target is returned on every path.
 */
package com.quaronor.alm.mvc.GeneratePdf;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.mcs.reports.MsReport;
import com.quaronor.mcs.reports.PillarState;
import com.quaronor.mcs.reports.ReportFactory;
import com.quaronor.mcs.reports.ReportUtil;
import com.quaronor.model.field.IBAReportName;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import javax.servlet.http.HttpSession;

public class GenerateIBAPdfReport extends HttpActionBase {

	// ~ Instance fields
	// ------------------------------------------------------------------------------------------------

	/** Mvc UiField */
	public CustomerWrapper customer;

	/** Mvc UiField */
	public IBAReportName ibaReportName;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	public ActionTarget perform() throws MetException {
		HttpSession session = request.getSession(true);
		Customer customerObject = (Customer) customer.getValue();
		// Set before the fetch, so the flag is present even when generation fails.
		session.setAttribute("getPdfReports", "true");
		try {
			if (ibaReportName != null && !"".equals(ibaReportName.internalValue())) {
				// The state short name is mapped through PillarState.stateFor before the fetch,
				// while the file name below uses the raw short name.
				MsReport rpt = ReportFactory.fetchReport(ibaReportName
						.internalValue(), customerObject.getCustomerKey().customerId.internalValue(),PillarState.stateFor(customerObject.getCustomerKey().stateId.getShortName()));
				if (rpt.isEmpty())
				{
					session.setAttribute(ibaReportName.internalValue()+"_Count", Integer.toString(0));
				}
				else
				{   
					// The session created at the top of the method already exists, so
					// getSession(false) returns it here.
					String urlPath = request.getSession(false).getServletContext().getRealPath(Config.IBA_REPORT_LOCATION);
					session.setAttribute(ibaReportName.internalValue()+"_Count", Integer.toString(rpt.getDataArray().length));
					// A single entry gets "1" appended by string concatenation, for example
					// ".../123_NY_SALES1". This matches the path the specific-report action builds
					// for count 1.
					if (rpt.getDataArray().length == 1)
					{
						ReportUtil.save(rpt,urlPath+ "/" + customerObject.getCustomerKey().customerId.internalValue() + "_" + customerObject.getCustomerKey().stateId.getShortName() + "_" + ibaReportName.internalValue()+1, "");
					} 
					else
					{
						// With several entries the base path is passed without any count suffix.
						ReportUtil.save(rpt,urlPath+ "/" + customerObject.getCustomerKey().customerId.internalValue() + "_" + customerObject.getCustomerKey().stateId.getShortName() + "_" + ibaReportName.internalValue(), "");
					}
				}
			}
		} catch (Exception e) {
				// -1 tells failure apart from 0, which means an empty report.
				session.setAttribute(ibaReportName.internalValue()+"_Count", Integer.toString(-1));
				e.printStackTrace();
			Log.error(this, "Exception: no report generated for: " + (customerObject.getCustomerKey().customerId.internalValue()+"_" + PillarState.stateFor(customerObject.getCustomerKey().stateId.getShortName())+"" +ibaReportName.internalValue()));
			}
		
		return Targets.IBA_REPORT;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.quaronor.core.mvc.ui.ActionBase#requiresAuthentication()
	 */
	public boolean requiresAuthentication() {
		// This action runs without authentication.
		return false;
	}
}
