// Stand-in for the outside IBA rewards report web service: the table it answers with.
package com.quaronor.webservices.iba;

/**
 * A table answered by the IBA rewards web service: column names and rows.
 */
public class QueryBean {

  private String[] columnList;
  private Object[][] data;

  public QueryBean() {
  }

  QueryBean(String[] columnList, Object[][] data) {
    this.columnList = columnList;
    this.data = data;
  }

  /**
   * @return the column names
   */
  public String[] getColumnList() {
    return columnList;
  }

  /**
   * @return the rows
   */
  public Object[][] getData() {
    return data;
  }

  /**
   * @param data the rows
   */
  public void setData(Object[][] data) {
    this.data = data;
  }
}
