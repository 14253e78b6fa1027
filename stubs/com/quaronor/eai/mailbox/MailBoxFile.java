// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): declares
// only what the application calls; a later issue writes it over local files.
package com.quaronor.eai.mailbox;

/**
 * One printable-invoice file of a customer's mailbox.
 */
public class MailBoxFile {

  /**
   * @return true when the file has been downloaded before
   */
  public boolean isTransmitted() {
    throw new UnsupportedOperationException("MailBoxFile.isTransmitted");
  }
}
