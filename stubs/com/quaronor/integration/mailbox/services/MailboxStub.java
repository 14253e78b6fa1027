// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): declares
// only what the application calls; a later issue writes it over local files.
package com.quaronor.integration.mailbox.services;

/**
 * The mailbox service's port; here only the holder of its transmission type.
 */
public class MailboxStub {

  /**
   * One invoice transmission of the mailbox.
   */
  public static class TransmissionDetails {

    /**
     * @return true when the transmission has been downloaded before
     */
    public boolean getPreviouslyTransmitted() {
      throw new UnsupportedOperationException("MailboxStub.TransmissionDetails.getPreviouslyTransmitted");
    }
  }
}
