// Stand-in for the outside host-file queue ("HSS"): see
// com.quaronor.eai.hostsupport.wsclient.HostSupportWSClient.
package com.quaronor.integration.hss.websrvc;

import javax.activation.DataHandler;

/**
 * One file of the host-file queue: its name and its content.
 */
public class MetFile {

  private final String fileName;
  private final DataHandler dataHandler;

  public MetFile(String fileName, DataHandler dataHandler) {
    this.fileName = fileName;
    this.dataHandler = dataHandler;
  }

  /**
   * @return the file's name
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * @return the file's content and content type
   */
  public DataHandler getDataHandler() {
    return dataHandler;
  }
}
