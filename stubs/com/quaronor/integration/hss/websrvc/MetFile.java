// Stand-in for the outside host-file queue ("HSS"): declares only what the application calls; a
// later issue writes it over local files.
package com.quaronor.integration.hss.websrvc;

import javax.activation.DataHandler;

/**
 * One file of the host-file queue: its name and its content.
 */
public class MetFile {

  /**
   * @return the file's name
   */
  public String getFileName() {
    throw new UnsupportedOperationException("MetFile.getFileName");
  }

  /**
   * @return the file's content and content type
   */
  public DataHandler getDataHandler() {
    throw new UnsupportedOperationException("MetFile.getDataHandler");
  }
}
