/*
 * Streams a report PDF from Report2WebService to the HTTP response. A request bean is built from
 * the customer and the form fields. The three account report types IBC, IPRCS and IPRCGP are
 * fetched with accountReport, and every other type is fetched with reportDownload by document id.
 * The bytes are written as an attachment named after the sanitised display name, and null is
 * returned as the target.
 */
package com.quaronor.alm.mvc.reports;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.common.services.Report2WebService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.DocumentId;
import com.quaronor.model.field.IBAInvoiceReportId;
import com.quaronor.model.field.ReportDisplayName;
import com.quaronor.model.segment.ReportRequestBean;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.util.system.Log;

import java.io.IOException;

import javax.servlet.ServletOutputStream;

/**
 * DownloadR2WReport
 *
 */
public class DownloadR2WReport extends HttpActionBase {

    public CustomerWrapper customer;
    public IBAInvoiceReportId ibaInvoiceReportId;
    public ReportDisplayName reportDisplayName;
    public DocumentId documentId;

    /**
     * These report ids mark account reports. perform and populateBean compare against the same
     * three, so the service call they choose and the bean fields they set stay consistent.
     */
    private static final String KR_IBC = "IBC";
    private static final String KR_IPRCS = "IPRCS";
    private static final String KR_IPRCGP = "IPRCGP";
    
    public ActionTarget perform() throws MetException {

        ServletOutputStream outStream = null;
        
        try {
            
            Customer customerObject = (Customer)customer.getValue();
            
            // Populate Bean
            Report2WebService r2wService = new Report2WebService();
            ReportRequestBean bean = populateBean();
            
            byte[] result = null;
            
            // account reports are fetched through accountReport
            if (ibaInvoiceReportId != null && (ibaInvoiceReportId.internalValue().equals(KR_IBC)
                    || ibaInvoiceReportId.internalValue().equals(KR_IPRCS) || ibaInvoiceReportId.internalValue().equals(KR_IPRCGP))) {
                result = r2wService.accountReport(customerObject, bean);
                // A missing or empty account report returns the IBA report page before any header
                // is set, so nothing is written to the response.
                if (result == null || result != null && result.length <= 0) {
                    return Targets.IBA_REPORT;
                }
            } else {
                // Fetch Report 
                result = r2wService.reportDownload(customerObject, bean);
            }
            
            // The quoted filename always ends in .pdf. For example, a display name of Statement A
            // gives attachment; filename="Statement A.pdf".
            response.setHeader("Content-disposition","attachment; filename=\"" + headerFileName(reportDisplayName.internalValue()) + ".pdf\"");
            response.setContentType("application/pdf");
            
            outStream = response.getOutputStream();
            outStream.write(result);
           
        } catch (Exception e) {
            Log.error(this, "DownloadR2WReport:Unable to download Report", e);
            // Every failure, including a null field or a write error, is logged and rethrown as a
            // MetException that carries only the original message.
            throw new MetException(e.getMessage());
        } finally {
            try {
                if (outStream != null) {
                    outStream.flush();
                }
            } catch (IOException e) {
                Log.error(this, "DownloadR2WReport: Error during closing resources");
            }
        }
        
        return null;
    }

    /**
     * Replaces each control character below 0x20, DEL, double quote and backslash with an
     * underscore, so the name stays inside the quoted Content-disposition value. The length is
     * kept, so a"b becomes a_b. A null name returns null.
     */
    private static String headerFileName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 0x20 || c == 0x7f || c == '"' || c == '\\') {
                sb.append('_');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private ReportRequestBean populateBean() {
        Customer customerObject = (Customer)customer.getValue();
        ReportRequestBean bean = new ReportRequestBean();
        bean.setReportType(ibaInvoiceReportId.internalValue());
        // The customer id is the company code, the state id and the customer id concatenated with
        // no separator.
        bean.setCustomerId(Config.COMPANY_CODE + customerObject.stateId.internalValue() + customerObject.customerId.internalValue());
       
        bean.setPillar("ALM");       
        
        // account reports need the state, other reports the document to download
        if (ibaInvoiceReportId != null && (ibaInvoiceReportId.internalValue().equals(KR_IBC)
                || ibaInvoiceReportId.internalValue().equals(KR_IPRCS) || ibaInvoiceReportId.internalValue().equals(KR_IPRCGP))) {
            bean.setState(customerObject.getCustomerKey().stateId.internalValue());
        } else {
            bean.setReportDisplayName(reportDisplayName.internalValue());
            // Pipe characters in the document id are sent as hash signs, so A|B becomes A#B.
            String replaceCharacterDocumentID = documentId.internalValue().replace('|', '#');
            bean.setDocumentId(replaceCharacterDocumentID);
        }
        
        return bean;
    }

    public boolean requiresAuthentication() {
        return false;
    }

}
