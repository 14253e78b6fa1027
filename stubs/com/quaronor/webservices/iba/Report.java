// Stand-in for the outside IBA rewards report web service: the supplier payment report is made
// from the ratings, payments and promotion results in the application's database (the rating rows
// of IBASupplierService), one page at a time.
package com.quaronor.webservices.iba;

import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.IBASupplierService.RatingRow;
import com.quaronor.eai.util.IBAWSFields;
import com.quaronor.exception.MetException;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The report port of the IBA rewards web service.
 */
public class Report {

  /**
   * One page of a supplier's store-by-category payment table for a quarter and state: the columns
   * of RatingRow, then TOTALRECORDS (rows of the whole table) and FINALPAYMENT (the supplier's
   * payments of the whole table in dollars: focus, spotlight and one promotion pass per store).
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
      double b, double rows, double page) throws MetException {
    List<RatingRow> table = IBASupplierService.ratingRows(String.valueOf((int) stateId), supplierId, (int) quarterId,
        null);
    Field[] fields = RatingRow.class.getFields();
    String[] columns = new String[fields.length + 2];
    for (int i = 0; i < fields.length; i++) {
      columns[i] = fields[i].getName();
    }
    columns[fields.length] = IBAWSFields.TOTAL_RECORDS;
    columns[fields.length + 1] = IBAWSFields.FINAL_PAYMENT;
    int cents = 0;
    Set<String> stores = new HashSet<String>();
    for (RatingRow row : table) {
      cents += row.iraFocusPayment + row.iraSpotLightPayment + (stores.add(row.ibsStoreId) ? row.promoPayment : 0);
    }
    int size = rows < 1 ? table.size() : (int) rows;
    int first = Math.min(table.size(), (Math.max(1, (int) page) - 1) * size);
    Object[][] data = new Object[Math.min(size, table.size() - first)][columns.length];
    try {
      for (int r = 0; r < data.length; r++) {
        for (int i = 0; i < fields.length; i++) {
          data[r][i] = fields[i].get(table.get(first + r));
        }
        data[r][fields.length] = table.size();
        data[r][fields.length + 1] = cents / 100.0;
      }
    }
    catch (IllegalAccessException e) {
      throw new MetException("Unreadable rating row", e);
    }
    return new QueryBean(columns, data);
  }
}
