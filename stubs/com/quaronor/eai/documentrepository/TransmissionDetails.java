// Stand-in for the outside document repository (electronic invoices): see DocumentRepositoryWSClient.
package com.quaronor.eai.documentrepository;

import com.quaronor.eai.ExternalDocument;

/**
 * One invoice file of the document repository (getTimeCreated() is inherited).
 */
public class TransmissionDetails extends ExternalDocument {

  /**
   * @return true when the file has been downloaded before
   */
  public boolean isPreviouslyTransmitted() {
    return sentDate != null;
  }
}
