package com.quaronor.model.segment;

import java.io.Serializable;
import java.util.Date;

/**
 * A request to the report server: whose reports (pillar, state and customer id, the customer id
 * carrying the company code and state in front), which report type, and either a date range for a
 * listing or a document id and display name for one download.
 */
public class ReportRequestBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private String pillar;
  private String state;
  /**
   * Carries the company code and state in front, so it can differ from the bare customer id of a
   * Customer row.
   */
  private String customerId;
  private String reportType;
  private String documentId;
  private String reportDisplayName;
  /**
   * Date objects are held as given, not copied. Changing a Date after setting it changes this
   * request.
   */
  private Date startDate;
  private Date startDateLastSeven;
  private Date endDate;

  /**
   * Every field starts null. A new request has no report type, no document and no date limits.
   */
  public ReportRequestBean() {
  }

  public String getPillar() {
    return pillar;
  }

  public void setPillar(String pillar) {
    this.pillar = pillar;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getReportType() {
    return reportType;
  }

  public void setReportType(String reportType) {
    this.reportType = reportType;
  }

  public String getDocumentId() {
    return documentId;
  }

  public void setDocumentId(String documentId) {
    this.documentId = documentId;
  }

  public String getReportDisplayName() {
    return reportDisplayName;
  }

  public void setReportDisplayName(String reportDisplayName) {
    this.reportDisplayName = reportDisplayName;
  }

  /**
   * @return the first day of the listing, or null for no lower limit
   */
  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  /**
   * @return the day a week before today, for the "last seven days" part of a listing
   */
  public Date getStartDateLastSeven() {
    return startDateLastSeven;
  }

  /**
   * Stored as given; nothing in this bean derives it from today's date.
   */
  public void setStartDateLastSeven(Date startDateLastSeven) {
    this.startDateLastSeven = startDateLastSeven;
  }

  /**
   * @return the last day of the listing
   */
  public Date getEndDate() {
    return endDate;
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }
}
