// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): declares
// only what the application calls; a later issue writes it over local files.
package com.quaronor.eai.mailbox;

import com.quaronor.integration.mailbox.services.MailboxStub;
import com.quaronor.model.segment.db.Customer;

/**
 * Client of the invoice mailbox for one customer's invoice transmissions.
 */
public class MailBoxWSJBossClient {

  /**
   * @param customer the customer whose transmissions are read
   */
  public MailBoxWSJBossClient(Customer customer) {
    throw new UnsupportedOperationException("MailBoxWSJBossClient.MailBoxWSJBossClient");
  }

  /**
   * @return the customer's invoice transmissions, null when the mailbox has no answer
   */
  public MailboxStub.TransmissionDetails[] getInvoiceDetails() {
    throw new UnsupportedOperationException("MailBoxWSJBossClient.getInvoiceDetails");
  }
}
