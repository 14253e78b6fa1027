// Stand-in for the outside report/document server: declares only what the application calls; a
// later issue writes it over local files.
package com.quaronor.mcs.reports;

/**
 * An answer of the report/document server: a listing of documents, one document or several.
 */
public class MsReport {

  /**
   * @return true when the server found nothing
   */
  public boolean isEmpty() {
    throw new UnsupportedOperationException("MsReport.isEmpty");
  }

  /**
   * @return one descriptor per document found
   */
  public String[] getDataStrArray() {
    throw new UnsupportedOperationException("MsReport.getDataStrArray");
  }

  /**
   * @return the content of the one document
   */
  public byte[] getData() {
    throw new UnsupportedOperationException("MsReport.getData");
  }

  /**
   * @return the content of each document
   */
  public byte[][] getDataArray() {
    throw new UnsupportedOperationException("MsReport.getDataArray");
  }
}
