// Stand-in for the outside host-file queue ("HSS"): declares only what the application calls; a
// later issue writes it over local files.
package com.quaronor.eai.hostsupport.wsclient;

import com.quaronor.exception.MetException;
import com.quaronor.integration.hss.websrvc.MetFile;
import com.quaronor.model.field.StateId;

import java.util.Map;

/**
 * Client of the host-file queue of one customer: the files queued for download and those already
 * sent.
 */
public class HostSupportWSClient {

  /**
   * @param customerId the customer whose queue is read
   * @param stateId the customer's state
   * @throws MetException when the queue cannot be reached
   */
  public HostSupportWSClient(String customerId, StateId stateId) throws MetException {
    throw new UnsupportedOperationException("HostSupportWSClient.HostSupportWSClient");
  }

  /**
   * @return the queued files, by file name
   */
  public Map getFileNameMap() {
    throw new UnsupportedOperationException("HostSupportWSClient.getFileNameMap");
  }

  /**
   * @return the files already sent, by file name
   */
  public Map getSentFileNameMap() {
    throw new UnsupportedOperationException("HostSupportWSClient.getSentFileNameMap");
  }

  /**
   * @param statePrefix the prefix of the file names
   * @return the oldest queued file with that prefix, null when there is none
   */
  public MetFile getNextFileQueued(String statePrefix) {
    throw new UnsupportedOperationException("HostSupportWSClient.getNextFileQueued");
  }

  /**
   * Moves a file that has been read from the queue to the sent files.
   *
   * @param fileName the file's name
   */
  public void archiveLastReadFile(String fileName) {
    throw new UnsupportedOperationException("HostSupportWSClient.archiveLastReadFile");
  }

  /**
   * @param statePrefix the prefix of the file names
   * @return the newest sent file with that prefix, null when there is none
   */
  public MetFile getLastFileQueued(String statePrefix) {
    throw new UnsupportedOperationException("HostSupportWSClient.getLastFileQueued");
  }
}
