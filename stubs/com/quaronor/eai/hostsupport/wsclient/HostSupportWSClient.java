// Stand-in for the outside host-file queue ("HSS"): a customer's queue is its HOSTFILE documents of
// com.quaronor.eai.ExternalDocument (DISPLAYNAME = the file name); a file read from the queue is
// archived by stamping it sent.
package com.quaronor.eai.hostsupport.wsclient;

import com.quaronor.config.Config;
import com.quaronor.eai.ExternalDocument;
import com.quaronor.exception.MetException;
import com.quaronor.integration.hss.websrvc.MetFile;
import com.quaronor.model.field.StateId;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

/**
 * Client of the host-file queue of one customer: the files queued for download and those already
 * sent.
 */
public class HostSupportWSClient {

  private final List<ExternalDocument> files;

  /**
   * @param customerId the customer whose queue is read
   * @param stateId the customer's state
   * @throws MetException when the queue cannot be reached (its folder is missing)
   */
  public HostSupportWSClient(String customerId, StateId stateId) throws MetException {
    if (!new File(Config.EXTERNAL_FILES_PATH, "hostfiles").isDirectory()) {
      throw new MetException("The host-file queue " + Config.EXTERNAL_FILES_PATH + " cannot be reached");
    }
    files = ExternalDocument.list(ExternalDocument.class, "HOSTFILE", stateId.internalValue(), customerId);
  }

  /**
   * @return the queued files: name to creation time, oldest first
   */
  public Map getFileNameMap() {
    return names(false);
  }

  /**
   * @return the files already sent: name to sending time, oldest first
   */
  public Map getSentFileNameMap() {
    return names(true);
  }

  /**
   * @param statePrefix the prefix of the file names
   * @return the oldest queued file with that prefix, null when there is none
   */
  public MetFile getNextFileQueued(String statePrefix) {
    for (ExternalDocument file : files) {
      if (file.sentDate == null && file.displayName.startsWith(statePrefix)) {
        return metFile(file);
      }
    }
    return null;
  }

  /**
   * Moves a file that has been read from the queue to the sent files.
   *
   * @param fileName the file's name
   */
  public void archiveLastReadFile(String fileName) throws IOException {
    try {
      for (ExternalDocument file : files) {
        if (file.sentDate == null && file.displayName.equals(fileName)) {
          file.markSent();
        }
      }
    }
    catch (MetException e) {
      throw new IOException(e);
    }
  }

  /**
   * @param statePrefix the prefix of the file names
   * @return the most recently sent file with that prefix, null when there is none
   */
  public MetFile getLastFileQueued(String statePrefix) {
    ExternalDocument last = null;
    for (ExternalDocument file : files) {
      if (file.sentDate != null && file.displayName.startsWith(statePrefix)
          && (last == null || !file.sentDate.before(last.sentDate))) {
        last = file;
      }
    }
    return last == null ? null : metFile(last);
  }

  private Map<String, Date> names(boolean sent) {
    Map<String, Date> names = new LinkedHashMap<String, Date>();
    for (ExternalDocument file : files) {
      if ((file.sentDate != null) == sent) {
        names.put(file.displayName, sent ? file.sentDate : file.createdDate);
      }
    }
    return names;
  }

  private static MetFile metFile(ExternalDocument file) {
    return new MetFile(file.displayName, new DataHandler(new FileDataSource(file.file())));
  }
}
