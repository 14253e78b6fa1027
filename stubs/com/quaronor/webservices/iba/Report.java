// Stand-in for the outside IBA rewards report web service: declares only what the application
// calls; a later issue writes it over local data.
package com.quaronor.webservices.iba;

/**
 * The report port of the IBA rewards web service.
 */
public class Report {

  /**
   * One page of a supplier's store-by-category payment table for a quarter and state.
   *
   * @param quarterId the quarter
   * @param a always zero
   * @param stateId the numeric state code
   * @param supplierId the supplier
   * @param b always zero
   * @param rows the rows per page
   * @param page the page, from 1
   * @return the column names and the rows of that page
   */
  public QueryBean getSupplierReportOptimised(double quarterId, double a, double stateId, String supplierId,
      double b, double rows, double page) {
    throw new UnsupportedOperationException("Report.getSupplierReportOptimised");
  }
}
