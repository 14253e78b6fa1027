// Stand-in for the document stores of the outside systems (invoice document repository, invoice
// mailbox, host-file queue, report/document server, report-to-web server): a document is a row of
// EXTERNALDOCUMENT (db/schema.sql) and its content the file FILENAME under
// Config.EXTERNAL_FILES_PATH; a download stamps SENTDATE.
package com.quaronor.eai;

import com.quaronor.config.Config;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One document of an outside system: its id, owner, report type, name, file and dates.
 */
public class ExternalDocument {

  /** The start of a query of one system's documents: its first parameter is the system */
  public static final String SELECT = "SELECT * FROM EXTERNALDOCUMENT WHERE SYSTEMID = ? ";

  public String documentId;
  public String stateId;
  public String customerId;
  public String reportId;
  public String displayName;
  public String fileName;
  public Date createdDate;
  public Date sentDate;

  /**
   * @return the customer's documents of the system, oldest first
   */
  public static <T extends ExternalDocument> List<T> list(Class<T> type, String system, String stateId,
      String customerId) throws MetException {
    return DataAccess.query(type, SELECT + "AND STATEID = ? AND CUSTOMERID = ? ORDER BY CREATEDDATE", system, stateId,
        customerId);
  }

  /**
   * @return the content of the customer's document, which is marked sent
   * @throws MetException when the customer has no such document or its file cannot be read
   */
  public static byte[] download(String system, String stateId, String customerId, String documentId)
      throws MetException {
    ExternalDocument document = DataAccess.queryOne(ExternalDocument.class,
        SELECT + "AND STATEID = ? AND CUSTOMERID = ? AND DOCUMENTID = ?", system, stateId, customerId, documentId);
    if (document == null) {
      throw new MetException("No document " + documentId);
    }
    byte[] content = document.content();
    document.markSent();
    return content;
  }

  /**
   * @return when the document was created, as yyyy-MM-dd HH:mm
   */
  public String getTimeCreated() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(createdDate);
  }

  /**
   * @return the file that holds the content
   */
  public File file() {
    return new File(Config.EXTERNAL_FILES_PATH, fileName);
  }

  /**
   * @return the content of the document
   */
  public byte[] content() throws MetException {
    try {
      return Files.readAllBytes(file().toPath());
    }
    catch (IOException e) {
      throw new MetException("Cannot read " + fileName, e);
    }
  }

  /**
   * Record that the document has been downloaded
   */
  public void markSent() throws MetException {
    DataAccess.update("UPDATE EXTERNALDOCUMENT SET SENTDATE = LOCALTIMESTAMP WHERE DOCUMENTID = ?", documentId);
    sentDate = new Date();
  }
}
