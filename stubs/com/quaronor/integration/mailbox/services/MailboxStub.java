// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): see
// com.quaronor.eai.mailbox.MailBoxWSJBossClient.
package com.quaronor.integration.mailbox.services;

import com.quaronor.eai.ExternalDocument;

/**
 * The mailbox service's port; here only the holder of its transmission type.
 */
public class MailboxStub {

  /**
   * One invoice transmission of the mailbox.
   */
  public static class TransmissionDetails extends ExternalDocument {

    /**
     * @return true when the transmission has been downloaded before
     */
    public boolean getPreviouslyTransmitted() {
      return sentDate != null;
    }
  }
}
