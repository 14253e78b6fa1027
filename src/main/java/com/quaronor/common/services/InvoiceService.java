package com.quaronor.common.services;

import com.quaronor.eai.documentrepository.DocumentRepositoryWSClient;
import com.quaronor.eai.mailbox.MailBoxFile;
import com.quaronor.eai.mailbox.MailBoxWSJBossClient;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.InvoiceBatchNumber;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.util.ReportDateUtil;

import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * Fetches a customer's invoices from the invoice mailbox and the invoice document repository.
 */
public class InvoiceService {

  /**
   * Creates the service.
   */
  public InvoiceService() {
  }

  /**
   * List the customer's printable-invoice files in the mailbox.
   */
  public MailBoxFile[] getPrintableInvoiceListing(Customer customer) throws MetException {
    return new MailBoxWSJBossClient(customer).getPrintableInvoices();
  }

  /**
   * Fetch one printable invoice batch from the mailbox; it is then marked transmitted.
   */
  public ByteArrayOutputStream printableInvoiceDownload(Customer customer,
      InvoiceBatchNumber invoiceBatchNumber) throws MetException {
    // Passing true asks the mailbox for the printable batch; invoiceDownload passes false for the
    // data file of the same batch number.
    return stream(new MailBoxWSJBossClient(customer).download(true, invoiceBatchNumber.internalValue()));
  }

  /**
   * Fetch one invoice data file from the mailbox; it is then marked transmitted.
   */
  public ByteArrayOutputStream invoiceDownload(Customer customer, InvoiceBatchNumber invoiceBatchNumber)
      throws MetException {
    return stream(new MailBoxWSJBossClient(customer).download(false, invoiceBatchNumber.internalValue()));
  }

  /**
   * Fetch one invoice file from the document repository (states in Config.EINVOICE_DOC_REP_STATES_MAP);
   * it is then marked transmitted.
   */
  public byte[] invoiceDocumentDownload(Customer customer, InvoiceBatchNumber invoiceBatchNumber)
      throws MetException {
    return new DocumentRepositoryWSClient(customer).getDocument(invoiceBatchNumber.internalValue());
  }

  /**
   * Say whether the date is the given number of days ago or earlier.
   */
  public boolean isArchived(Date date, int days) throws MetException {
    // The test is "not after" rather than "before", so a date equal to the cut-off counts as
    // archived. For example, with days 30, a date falling exactly on dateFromToday(-30) returns
    // true.
    return !date.after(ReportDateUtil.dateFromToday(-days));
  }

  /**
   * The buffer is sized to the content, so the single write never has to grow it.
   */
  private static ByteArrayOutputStream stream(byte[] content) {
    ByteArrayOutputStream out = new ByteArrayOutputStream(content.length);
    out.write(content, 0, content.length);
    return out;
  }
}
