// Stand-in for the outside report/document server: see ReportFactory.
package com.quaronor.mcs.reports;

/**
 * An answer of the report/document server: a listing of documents, one document or several.
 */
public class MsReport {

  private final String[] dataStrArray;
  private final byte[][] dataArray;

  /**
   * @param dataStrArray the descriptors of a listing, or null
   * @param dataArray the documents' content, or null
   */
  public MsReport(String[] dataStrArray, byte[][] dataArray) {
    this.dataStrArray = dataStrArray;
    this.dataArray = dataArray;
  }

  /**
   * @return true when the server found nothing
   */
  public boolean isEmpty() {
    return (dataStrArray == null || dataStrArray.length == 0) && (dataArray == null || dataArray.length == 0);
  }

  /**
   * @return one descriptor per document found: its id (with | for #), date and name, separated by ;
   */
  public String[] getDataStrArray() {
    return dataStrArray;
  }

  /**
   * @return the content of the one (first) document, null when there is none
   */
  public byte[] getData() {
    return dataArray == null || dataArray.length == 0 ? null : dataArray[0];
  }

  /**
   * @return the content of each document
   */
  public byte[][] getDataArray() {
    return dataArray;
  }
}
