package com.quaronor.common.services;

import com.quaronor.eai.mailbox.MailBoxFile;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.InvoiceBatchNumber;
import com.quaronor.model.segment.db.Customer;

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
    throw new UnsupportedOperationException("InvoiceService.getPrintableInvoiceListing");
  }

  /**
   * Fetch one printable invoice batch from the mailbox.
   */
  public ByteArrayOutputStream printableInvoiceDownload(Customer customer,
      InvoiceBatchNumber invoiceBatchNumber) throws MetException {
    throw new UnsupportedOperationException("InvoiceService.printableInvoiceDownload");
  }

  /**
   * Fetch one invoice data file from the mailbox.
   */
  public ByteArrayOutputStream invoiceDownload(Customer customer, InvoiceBatchNumber invoiceBatchNumber)
      throws MetException {
    throw new UnsupportedOperationException("InvoiceService.invoiceDownload");
  }

  /**
   * Fetch one invoice file from the document repository (states in Config.EINVOICE_DOC_REP_STATES_MAP).
   */
  public byte[] invoiceDocumentDownload(Customer customer, InvoiceBatchNumber invoiceBatchNumber)
      throws MetException {
    throw new UnsupportedOperationException("InvoiceService.invoiceDocumentDownload");
  }

  /**
   * Say whether the date is more than the given number of days ago.
   */
  public boolean isArchived(Date date, int days) throws MetException {
    throw new UnsupportedOperationException("InvoiceService.isArchived");
  }
}
