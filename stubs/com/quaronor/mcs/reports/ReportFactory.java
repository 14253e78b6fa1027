// Stand-in for the outside report/document server: its documents are the REPORT documents (survey
// reports: SURVEY) of com.quaronor.eai.ExternalDocument; an account is Config.COMPANY_CODE + state
// id + customer id.
package com.quaronor.mcs.reports;

import com.quaronor.config.Config;
import com.quaronor.data.DataAccess;
import com.quaronor.eai.ExternalDocument;
import com.quaronor.exception.MetException;
import com.quaronor.model.util.ReportDateUtil;

import java.util.List;
import java.util.Properties;

/**
 * Fetches documents from the report/document server: invoices and statements, rewards reports,
 * survey reports.
 */
public class ReportFactory {

  /**
   * @param p the request: REPORT_ID, and DOC_ID (one document) or CUST_ID or ACCOUNT_NUMBER with
   * DATE_RANGE, the days back from today as a negative number (a listing, newest first)
   * @return the listing or the document
   * @throws NumberFormatException when a listing has no valid date range
   */
  public static MsReport fetch(Properties p) throws MetException {
    String reportId = p.getProperty("REPORT_ID");
    if (p.getProperty("DOC_ID") != null) {
      return documents(DataAccess.query(ExternalDocument.class, ExternalDocument.SELECT + "AND REPORTID = ? "
          + "AND DOCUMENTID = ?", "REPORT", reportId, p.getProperty("DOC_ID")));
    }
    int days = Integer.parseInt(p.getProperty("DATE_RANGE", "").trim());
    List<ExternalDocument> found = DataAccess.query(ExternalDocument.class, ExternalDocument.SELECT
        + "AND REPORTID = ? AND CONCAT(?, STATEID, CUSTOMERID) = ? AND CREATEDDATE >= ? ORDER BY CREATEDDATE DESC",
        "REPORT", reportId, Config.COMPANY_CODE, p.getProperty("ACCOUNT_NUMBER", p.getProperty("CUST_ID")),
        ReportDateUtil.dateFromToday(days));
    String[] descriptors = new String[found.size()];
    for (int i = 0; i < descriptors.length; i++) {
      ExternalDocument document = found.get(i);
      descriptors[i] = document.documentId.replace('#', '|') + ";" + document.getTimeCreated() + ";"
          + document.displayName;
    }
    return new MsReport(descriptors, null);
  }

  /**
   * @return the customer's reports of that name, newest first, one document each
   */
  public static MsReport fetchReport(String reportName, String customerId, PillarState state) throws MetException {
    return documents(DataAccess.query(ExternalDocument.class, ExternalDocument.SELECT + "AND REPORTID = ? "
        + "AND CUSTOMERID = ? AND STATEID = (SELECT STATEID FROM STATE WHERE STATENAME = ?) ORDER BY CREATEDDATE DESC",
        "REPORT", reportName, customerId, state.getState()));
  }

  /**
   * @return the survey report of a store: document reportId#storeId#versionNo
   */
  public static MsReport fetchReportByStore(String reportId, String storeId, int versionNo) throws MetException {
    return documents(DataAccess.query(ExternalDocument.class, ExternalDocument.SELECT + "AND DOCUMENTID = ?",
        "SURVEY", reportId + "#" + storeId + "#" + versionNo));
  }

  private static MsReport documents(List<ExternalDocument> found) throws MetException {
    byte[][] content = new byte[found.size()][];
    for (int i = 0; i < content.length; i++) {
      content[i] = found.get(i).content();
    }
    return new MsReport(null, content);
  }
}
