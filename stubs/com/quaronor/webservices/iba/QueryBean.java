// Stand-in for the outside IBA rewards report web service: declares only what the application
// calls; a later issue writes it over local data.
package com.quaronor.webservices.iba;

/**
 * A table answered by the IBA rewards web service: column names and rows.
 */
public class QueryBean {

  public QueryBean() {
    throw new UnsupportedOperationException("QueryBean.QueryBean");
  }

  /**
   * @return the column names
   */
  public String[] getColumnList() {
    throw new UnsupportedOperationException("QueryBean.getColumnList");
  }

  /**
   * @return the rows
   */
  public Object[][] getData() {
    throw new UnsupportedOperationException("QueryBean.getData");
  }

  /**
   * @param data the rows
   */
  public void setData(Object[][] data) {
    throw new UnsupportedOperationException("QueryBean.setData");
  }
}
