/*
 * Fetches a report listing from Report2WebService for the customer and the report type and exposes
 * it as reportListWrapper. It then returns the statement page for ACCTSTATEMENT and the invoice
 * page for every other type. The date window in the request bean depends on the type: statements
 * use the chosen range as the start date, and other reports also get a fixed start seven days
 * back.
 */
package com.quaronor.alm.mvc.reports;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.ReportListWrapper;
import com.quaronor.common.services.Report2WebService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IBAInvoiceDateRange;
import com.quaronor.model.field.IBAInvoiceReportId;
import com.quaronor.model.segment.ReportRequestBean;
import com.quaronor.model.segment.ReportResponseBean;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.util.ReportDateUtil;
import com.quaronor.util.system.Log;

/**
 * GetR2WReport - performs an action
 *
 */
public class GetR2WReport extends HttpActionBase {

    public CustomerWrapper customer;
    public IBAInvoiceDateRange dateRange;
    public IBAInvoiceReportId ibaInvoiceReportId;
    public ReportListWrapper reportListWrapper;

    public ActionTarget perform() throws MetException {

        try {
            if (ibaInvoiceReportId != null && ibaInvoiceReportId.internalValue().equals("ACCTSTATEMENT")) {
                // A statement request without a date range returns the statement page at once,
                // because populateBean parses that range for statements.
                if (dateRange == null) {
                    return Targets.REPORT2WEB_STMT;
                }
            }
            
            Customer customerObject = (Customer)customer.getValue();
            
            // Populate Bean
            Report2WebService r2wService = new Report2WebService();
            ReportRequestBean bean = populateBean();
            
            // Make call on service
            ReportResponseBean result = r2wService.getReportListing(customerObject, bean);
            reportListWrapper = new ReportListWrapper(result);
              
        } catch (Exception e) {
            Log.error(this, "GetR2WReport:Unable to get Report List", e);
        }
        
        if (ibaInvoiceReportId != null && ibaInvoiceReportId.internalValue().equals("ACCTSTATEMENT")) { 
            return Targets.REPORT2WEB_STMT;
        }
        
        return Targets.REPORT2WEB_INVOICE;
    }
    
    private ReportRequestBean populateBean() {
        Customer customerObject = (Customer)customer.getValue();
        ReportRequestBean bean = new ReportRequestBean();
        bean.setReportType(ibaInvoiceReportId.internalValue());
        bean.setCustomerId(Config.COMPANY_CODE + customerObject.stateId.internalValue() + customerObject.customerId.internalValue());
        
        bean.setPillar("ALM");
      
        if (ibaInvoiceReportId != null && !ibaInvoiceReportId.internalValue().equals("ACCTSTATEMENT")) {
            // Other reports always carry a start date seven days back. A range of -7 leaves the
            // main start date null, while any other value, such as -30, is parsed and passed as
            // dateFromToday(-30).
            bean.setStartDateLastSeven(ReportDateUtil.dateFromToday(-7));
            if (dateRange != null && !dateRange.internalValue().equals("-7")) {
                bean.setStartDate(ReportDateUtil.dateFromToday(Integer.parseInt(dateRange.internalValue())));
            } else {
                bean.setStartDate(null);
            }
        } else {
            bean.setStartDate(ReportDateUtil.dateFromToday(Integer.parseInt(dateRange.internalValue()))); 

        }
        
        // The end date is today for every report type.
        bean.setEndDate(ReportDateUtil.dateToday());
        
        return bean;
    }

    public boolean requiresAuthentication() {
        return false;
    }

}
