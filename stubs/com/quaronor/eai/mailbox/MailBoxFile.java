// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): see
// MailBoxWSJBossClient.
package com.quaronor.eai.mailbox;

import com.quaronor.eai.ExternalDocument;

/**
 * One printable-invoice file of a customer's mailbox.
 */
public class MailBoxFile extends ExternalDocument {

  /**
   * @return true when the file has been downloaded before
   */
  public boolean isTransmitted() {
    return sentDate != null;
  }
}
