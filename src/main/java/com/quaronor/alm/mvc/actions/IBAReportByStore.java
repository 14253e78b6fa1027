/*
 * Streams a stored survey report for one store as a file download, looking it up by report id,
 * store id and version number. When the report holds byte data, that data is sent as an attachment
 * named from the store id, the current time and the requested file type. Otherwise a small HTML
 * page that shows an alert and closes its window is written instead. Either way the body goes
 * straight to the response, and perform returns no target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.mcs.reports.MsReport;
import com.quaronor.mcs.reports.ReportFactory;
import com.quaronor.model.field.IBASurveyFileType;
import com.quaronor.model.field.IBASurveyReportId;
import com.quaronor.model.field.IBASurveyReportVersionNo;
import com.quaronor.model.field.IBASurveyStoreId;
import com.quaronor.util.system.Log;

import java.io.OutputStream;
import java.util.Properties;

public class IBAReportByStore extends HttpActionBase {
    public IBASurveyStoreId ibaSurveyStoreId;
    public IBASurveyReportId ibaSurveyReportId;
    public IBASurveyReportVersionNo ibaSurveyReportVersionNo;
    public IBASurveyFileType ibaSurveyFileType;
    
    public ActionTarget perform() throws MetException {
        byte[] reportBuffer = null;
        try {
            Properties prop = new Properties();
            MsReport rpt = ReportFactory.fetchReportByStore(ibaSurveyReportId.internalValue(), ibaSurveyStoreId.internalValue(), ibaSurveyReportVersionNo.internalValue());
            
            // Only a non-null byte array is sent as the file; any other data, including none,
            // falls through to the placeholder page.
            if ((rpt.getData() != null) && (rpt.getData() instanceof byte[])) {
                System.out.println("data not empty");
                java.text.DateFormat df = new java.text.SimpleDateFormat("ddMMyyyy-hhmm");
                java.util.Date now = java.util.Calendar.getInstance().getTime();
                String reportDate = df.format(now);
                reportBuffer = rpt.getData();
                response.setContentType("application/pdf");
                // With store id 1001 and file type pdf, the name is 1001- followed by the
                // formatted time and then .pdf. The time pattern gives day, month, four-digit
                // year, then the 12-hour hour and the minutes.
                response.setHeader("Content-disposition", "attachment;filename=" + ibaSurveyStoreId.internalValue() + "-" + reportDate + "." + ibaSurveyFileType.internalValue());
                OutputStream out = response.getOutputStream();
                out.write(reportBuffer);
                out.flush();
                out.close();
            } else {
                Log.debug(this, "*********** IBAReportByStore() empty document *************");
                // This page is written without setting a content type or an attachment header.
                reportBuffer = getEmptyReportDocument();
                OutputStream out = response.getOutputStream();
                out.write(reportBuffer);
                out.flush();
                out.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an I/O error partway through the write, is rethrown as
            // MetException with the original exception as its cause.
            throw new MetException("IBARetrieveSurveyResult: ", e);
        }
        
        return null;
    }
    
    private byte[] getEmptyReportDocument() {
        byte[] emptyDoc = null;
        String emptyDocString = "";
        emptyDocString = "<HTML><HEAD><Script language='javascript'>alert('No Reports are generated for your store.');self.close();</Script><HEAD></HTML>";
        emptyDoc = emptyDocString.getBytes();
        return emptyDoc;
    }
    
    public boolean requiresAuthentication() {
        return false;
    }
}
