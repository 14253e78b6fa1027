package com.quaronor.common.services;

import com.quaronor.eai.report2web.Report2WebServer;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.ReportRequestBean;
import com.quaronor.model.segment.ReportResponseBean;
import com.quaronor.model.segment.db.Customer;

import java.util.Date;

/**
 * Lists and fetches a customer's reports (invoices, account statements, account reports) from the
 * report-to-web server.
 */
public class Report2WebService {

  /**
   * Creates the service.
   */
  public Report2WebService() {
  }

  /**
   * Return the list of the customer's reports of the requested type from the start date (else the
   * last seven days) to the end date.
   */
  public ReportResponseBean getReportListing(Customer customer, ReportRequestBean request)
      throws MetException {
    // The start date falls back to the seven-day date, then to the epoch (new Date(0)), which
    // lists everything up to the end date.
    Date from = request.getStartDate() != null ? request.getStartDate() : request.getStartDateLastSeven();
    ReportResponseBean response = new ReportResponseBean();
    response.setReports(Report2WebServer.listing(request.getCustomerId(), request.getReportType(),
        from != null ? from : new Date(0), request.getEndDate()));
    return response;
  }

  /**
   * Return one report (the requested document id) as PDF bytes.
   */
  public byte[] reportDownload(Customer customer, ReportRequestBean request) throws MetException {
    // A null answer becomes an exception, so this method never returns null.
    byte[] report = Report2WebServer.document(request.getCustomerId(), request.getDocumentId());
    if (report == null) {
      throw new MetException("No report " + request.getDocumentId() + " for " + request.getCustomerId());
    }
    return report;
  }

  /**
   * Return the customer's account report of the requested type for its state as PDF bytes; null or empty
   * when there is none.
   */
  public byte[] accountReport(Customer customer, ReportRequestBean request) throws MetException {
    // Unlike reportDownload, a missing report is passed on as null or empty, not thrown.
    return Report2WebServer.accountReport(request.getCustomerId(), request.getReportType(), request.getState());
  }
}
