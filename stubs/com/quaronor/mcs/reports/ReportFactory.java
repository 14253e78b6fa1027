// Stand-in for the outside report/document server: declares only what the application calls; a
// later issue writes it over local files.
package com.quaronor.mcs.reports;

import java.util.Properties;

/**
 * Fetches documents from the report/document server: invoices and statements, rewards reports,
 * survey reports.
 */
public class ReportFactory {

  /**
   * @param p the request: REPORT_ID, CUST_ID or ACCOUNT_NUMBER, and DATE_RANGE (a listing) or DOC_ID
   * (one document)
   * @return the listing or the document
   */
  public static MsReport fetch(Properties p) {
    throw new UnsupportedOperationException("ReportFactory.fetch");
  }

  /**
   * @return the customer's reports of that name, one document each
   */
  public static MsReport fetchReport(String reportName, String customerId, PillarState state) {
    throw new UnsupportedOperationException("ReportFactory.fetchReport");
  }

  /**
   * @return the survey report of a store
   */
  public static MsReport fetchReportByStore(String reportId, String storeId, int versionNo) {
    throw new UnsupportedOperationException("ReportFactory.fetchReportByStore");
  }
}
