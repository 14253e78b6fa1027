package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.segment.ReportRequestBean;
import com.quaronor.model.segment.ReportResponseBean;
import com.quaronor.model.segment.db.Customer;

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
   * Return the list of the customer's reports of the requested type and date range.
   */
  public ReportResponseBean getReportListing(Customer customer, ReportRequestBean request)
      throws MetException {
    throw new UnsupportedOperationException("Report2WebService.getReportListing");
  }

  /**
   * Return one report (the requested document id) as PDF bytes.
   */
  public byte[] reportDownload(Customer customer, ReportRequestBean request) throws MetException {
    throw new UnsupportedOperationException("Report2WebService.reportDownload");
  }

  /**
   * Return the customer's account report of the requested type for its state as PDF bytes; null or empty
   * when there is none.
   */
  public byte[] accountReport(Customer customer, ReportRequestBean request) throws MetException {
    throw new UnsupportedOperationException("Report2WebService.accountReport");
  }
}
