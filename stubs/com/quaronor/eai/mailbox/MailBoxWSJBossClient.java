// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): the
// customer's files are the MAILBOX and PRINTABLE documents of com.quaronor.eai.ExternalDocument.
package com.quaronor.eai.mailbox;

import com.quaronor.eai.ExternalDocument;
import com.quaronor.exception.MetException;
import com.quaronor.integration.mailbox.services.MailboxStub;
import com.quaronor.model.segment.db.Customer;

import java.util.List;

/**
 * Client of the invoice mailbox for one customer's invoice transmissions and printable invoices.
 */
public class MailBoxWSJBossClient {

  private final Customer customer;

  /**
   * @param customer the customer whose mailbox is read
   */
  public MailBoxWSJBossClient(Customer customer) {
    this.customer = customer;
  }

  /**
   * @return the customer's invoice transmissions, oldest first
   */
  public MailboxStub.TransmissionDetails[] getInvoiceDetails() throws MetException {
    List<MailboxStub.TransmissionDetails> files = list(MailboxStub.TransmissionDetails.class, "MAILBOX");
    return files.toArray(new MailboxStub.TransmissionDetails[files.size()]);
  }

  /**
   * @return the customer's printable invoices, oldest first
   */
  public MailBoxFile[] getPrintableInvoices() throws MetException {
    List<MailBoxFile> files = list(MailBoxFile.class, "PRINTABLE");
    return files.toArray(new MailBoxFile[files.size()]);
  }

  /**
   * @param printable true for a printable invoice, false for an invoice transmission
   * @return the file's content; the file is then marked transmitted
   */
  public byte[] download(boolean printable, String batchNumber) throws MetException {
    return ExternalDocument.download(printable ? "PRINTABLE" : "MAILBOX", customer.stateId.internalValue(),
        customer.customerId.internalValue(), batchNumber);
  }

  private <T extends ExternalDocument> List<T> list(Class<T> type, String system) throws MetException {
    return ExternalDocument.list(type, system, customer.stateId.internalValue(), customer.customerId.internalValue());
  }
}
