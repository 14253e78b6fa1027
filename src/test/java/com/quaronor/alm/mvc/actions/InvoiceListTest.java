/*
 * Logs in as a store and checks which invoice files each list action returns, by document id and
 * in order, and what happens when one is fetched. A repository download streams the file and moves
 * it from the pending list to the history; a mailbox download instead forwards with the data in
 * InvoiceData, and the file likewise moves. The last test also covers printable invoices and the
 * host-file queue, whose pending and sent maps are read after a download.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.eai.ExternalDocument;
import com.quaronor.model.segment.HostFileQueue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * Invoice lists from the document repository (age filtered) and the mailbox, downloads that
 * mark the file sent, printable invoices and the host-file queue.
 */
public class InvoiceListTest extends ControllerTestSupport {

  @Test
  public void documentRepositoryListsRecentFilesAndADownloadMarksItSent() throws Exception {
    call(Actions.login, "CustomerId", "200001", "StateId", "2", "Password", "retail1");
    assertEquals("/main/invoice_list.jsp", call(Actions.invoiceList));
    assertArrayEquals(new String[] { "DR-2-200001-02", "DR-2-200001-01" }, ids("InvoicePendingList"));
    assertArrayEquals(new String[] { "DR-2-200001-04" }, ids("InvoiceHistoryList"));

    // A null forward means the file went straight to the response; the attachment name and the
    // header record are checked there.
    assertNull(call(Actions.invoiceDownload, "InvoiceBatchNumber", "DR-2-200001-01"));
    assertTrue(response.getHeader("Content-Disposition").contains("ILLIQUOR.dat"));
    assertTrue(response.getContentAsString().startsWith("HDR|200001|Northside Liquor|2000101"));
    // Listing again shows DR-2-200001-01 moved to the history, ahead of -04.
    call(Actions.invoiceList);
    assertArrayEquals(new String[] { "DR-2-200001-02" }, ids("InvoicePendingList"));
    assertArrayEquals(new String[] { "DR-2-200001-01", "DR-2-200001-04" }, ids("InvoiceHistoryList"));
  }

  @Test
  public void mailboxPrintableInvoicesAndHostFiles() throws Exception {
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
    // Unlike the repository download, this one forwards to /invoiceDownload and leaves the content
    // in the InvoiceData value.
    assertEquals("/invoiceDownload", call(Actions.invoiceDownload, "InvoiceBatchNumber", "MB-3-300001-02"));
    assertTrue(value("InvoiceData").toString().startsWith("HDR|300001|Harbour Street Cellars|3000102"));
    call(Actions.invoiceList);
    assertArrayEquals(new String[] { "MB-3-300001-01" }, ids("InvoicePendingList"));
    assertArrayEquals(new String[] { "MB-3-300001-03", "MB-3-300001-02" }, ids("InvoiceHistoryList"));

    assertEquals("/printableInvoiceDownload",
        call(Actions.printableInvoiceDownload, "InvoiceBatchNumber", "PR-3-300001-01"));
    assertTrue(((ByteArrayOutputStream) value("InvoiceData")).toString().startsWith("INVOICE 3000401"));
    assertEquals("/main/printable_invoice_list.jsp", call(Actions.printableInvoiceList));
    assertArrayEquals(new String[] { "PR-3-300001-02" }, ids("PrintableInvoicePendingList"));

    // Naming the queue entry and state prefix streams a host file; called again with no
    // parameters, the action only shows the download page with the queue.
    assertNull(call(Actions.hostFileDownload, "HostFileQueueName", "next", "HostFileStatePrefix", "VIC"));
    assertTrue(response.getHeader("Content-Disposition").endsWith("VIC300001.DAT"));
    assertTrue(response.getContentAsString().startsWith("H3000010101"));
    assertEquals("/main/host_file_download.jsp", call(Actions.hostFileDownload));
    HostFileQueue queue = (HostFileQueue) value("HostFileQueueWrapper");
    assertEquals("[VIC-INV-0102.DAT]", queue.getHostFileMap().keySet().toString());
    // After the download, 0100 and 0101 are in the sent map and only 0102 is still pending.
    assertEquals("[VIC-INV-0100.DAT, VIC-INV-0101.DAT]", queue.getSentHostFileMap().keySet().toString());
  }

  /**
   * Reads the list value as an array of ExternalDocument and keeps its order, so assertArrayEquals
   * also checks the sort; any other element type throws ClassCastException.
   */
  private String[] ids(String list) {
    Object[] files = (Object[]) value(list);
    String[] ids = new String[files.length];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = ((ExternalDocument) files[i]).documentId;
    }
    return ids;
  }
}
