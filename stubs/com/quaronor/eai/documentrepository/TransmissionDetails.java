// Stand-in for the outside document repository (electronic invoices): declares only what the
// application calls; a later issue writes it over local files.
package com.quaronor.eai.documentrepository;

/**
 * One invoice file of the document repository.
 */
public class TransmissionDetails {

  /**
   * @return true when the file has been downloaded before
   */
  public boolean isPreviouslyTransmitted() {
    throw new UnsupportedOperationException("TransmissionDetails.isPreviouslyTransmitted");
  }

  /**
   * @return when the file was created, starting with yyyy-MM-dd
   */
  public String getTimeCreated() {
    throw new UnsupportedOperationException("TransmissionDetails.getTimeCreated");
  }
}
