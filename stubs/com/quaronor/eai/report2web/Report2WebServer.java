// Stand-in for the outside report-to-web server behind Report2WebService: its documents are the
// R2W documents of com.quaronor.eai.ExternalDocument; an account is Config.COMPANY_CODE + state id
// + customer id.
package com.quaronor.eai.report2web;

import com.quaronor.config.Config;
import com.quaronor.data.DataAccess;
import com.quaronor.eai.ExternalDocument;
import com.quaronor.exception.MetException;

import java.util.Date;
import java.util.List;

/**
 * The report-to-web server: lists an account's reports and returns their content.
 */
public class Report2WebServer {

  private static final String ACCOUNT = ExternalDocument.SELECT + "AND CONCAT(?, STATEID, CUSTOMERID) = ? ";

  private Report2WebServer() {
  }

  /**
   * @return the account's reports of the type created from the first day to the end of the last,
   * newest first
   */
  public static List<ExternalDocument> listing(String account, String reportType, Date from, Date to)
      throws MetException {
    return DataAccess.query(ExternalDocument.class, ACCOUNT + "AND REPORTID = ? AND CREATEDDATE >= ? "
        + "AND CREATEDDATE < DATEADD('DAY', 1, CAST(? AS TIMESTAMP)) ORDER BY CREATEDDATE DESC", "R2W",
        Config.COMPANY_CODE, account, reportType, from, to);
  }

  /**
   * @return the content of one of the account's reports, null when the account has no such report
   */
  public static byte[] document(String account, String documentId) throws MetException {
    return content(DataAccess.queryOne(ExternalDocument.class, ACCOUNT + "AND DOCUMENTID = ?", "R2W",
        Config.COMPANY_CODE, account, documentId));
  }

  /**
   * @return the content of the account's newest report of the type in the state, null when there is none
   */
  public static byte[] accountReport(String account, String reportType, String stateId) throws MetException {
    return content(DataAccess.queryOne(ExternalDocument.class, ACCOUNT + "AND REPORTID = ? AND STATEID = ? "
        + "ORDER BY CREATEDDATE DESC", "R2W", Config.COMPANY_CODE, account, reportType, stateId));
  }

  private static byte[] content(ExternalDocument document) throws MetException {
    return document == null ? null : document.content();
  }
}
