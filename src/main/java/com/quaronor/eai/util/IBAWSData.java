package com.quaronor.eai.util;

/**
 * The totals of a supplier payment report of the rewards report web service, read from its first
 * page: the number of rows of the whole report, the number of pages and the supplier's final
 * payment (excluding GST).
 */
public class IBAWSData {

  private final int totalNoofRecords;
  private final int totalNoOfPages;
  private final double finalPayment;

  /**
   * Read the totals from the rows of the first page. Without a TOTAL_RECORDS column the page is
   * taken as the whole report; without a FINAL_PAYMENT column the final payment is 0.
   *
   * @param rows the rows of the first page
   * @param fields the columns of the answer
   * @param rowsPerPage the number of rows the report was asked to put on a page
   */
  public IBAWSData(Object[][] rows, IBAWSFields fields, int rowsPerPage) {
    // A null page is read as an empty one, with no rows and no payment.
    int pageRows = rows == null ? 0 : rows.length;
    int records = pageRows;
    double payment = 0;
    if (pageRows > 0) {
      if (fields.has(IBAWSFields.TOTAL_RECORDS)) {
        // The total never falls below the rows on this page, even when the column says less.
        records = Math.max(pageRows, fields.getInt(rows[0], IBAWSFields.TOTAL_RECORDS));
      }
      if (fields.has(IBAWSFields.FINAL_PAYMENT)) {
        // Every row carries the totals, so the first row is enough.
        payment = fields.getDouble(rows[0], IBAWSFields.FINAL_PAYMENT);
      }
    }
    totalNoofRecords = records;
    // 45 rows at 20 a page give (45 + 19) / 20 = 3 pages. A page size of 0 or less, or a report
    // that fits on one page, gives 1, even when the report is empty.
    totalNoOfPages = rowsPerPage <= 0 || records <= rowsPerPage ? 1 : (records + rowsPerPage - 1) / rowsPerPage;
    finalPayment = payment;
  }

  /**
   * @return the number of pages of the whole report, at least 1
   */
  public int getTotalNoOfPages() {
    return totalNoOfPages;
  }

  /**
   * @return the number of rows of the whole report
   */
  public int getTotalNoofRecords() {
    return totalNoofRecords;
  }

  /**
   * @return the supplier's final payment for the whole report, excluding GST
   */
  public double getFinalPayment() {
    return finalPayment;
  }
}
