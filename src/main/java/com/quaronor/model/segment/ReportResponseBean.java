package com.quaronor.model.segment;

import java.io.Serializable;
import java.util.List;

/**
 * The report server's listing of a customer's reports; held for the report list page.
 */
public class ReportResponseBean implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Null until setReports is called. The getter returns this same list, so callers share it.
   */
  private List<?> reports;

  /**
   * @return the reports found, newest first: rows with public fields documentId, displayName and
   * createdDate
   */
  public List<?> getReports() {
    return reports;
  }

  public void setReports(List<?> reports) {
    this.reports = reports;
  }
}
