/*
 * Logs in as two customers of state 3 to check that only 300001 reaches the rewards report page.
 * It then fetches a tax-invoice listing held in the session, opens one invoice as a PDF, lists and
 * downloads report-to-web documents, and checks that a download without a document id goes back to
 * the report page.
 */
package com.quaronor.alm.mvc.GeneratePdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.model.segment.ReportResponseBean;

import org.junit.Test;

/**
 * The rewards report page (rewards customers only), report-server invoices and report-to-web
 * listings and downloads.
 */
public class InvoiceIBAReportsTest extends ControllerTestSupport {

  @Test
  public void rewardsCustomerFindsAndOpensInvoicesAndReports() throws Exception {
    // Customer 300002 is sent to the main index instead of the report page, while 300001 below
    // reaches it.
    call(Actions.login, "CustomerId", "300002", "StateId", "3", "Password", "retail1");
    assertEquals("/main/index.jsp", call(Actions.getIBADefaultReportPage));
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
    assertEquals("/iba/iba_report.jsp", call(Actions.getIBADefaultReportPage));

    call(Actions.fetchIBAInvoice, "IBAInvoiceReportId", "TAXINV", "IBAInvoiceDateRange", "-30");
    // The session holds all invoices as one string, with records separated by '*'; each record
    // starts with its '|'-joined document id, followed by ';' and the invoice description.
    String[] invoices = ((String) session.getAttribute("invoiceDetailSession")).split("\\*");
    assertEquals(2, invoices.length);
    assertTrue(invoices[0].startsWith("TAXINV|3|300001|1;") && invoices[0].endsWith(";Tax invoice 3000201"));
    // A null forward means the action wrote the document into the response itself, so the body is
    // checked for the PDF header and the invoice number.
    assertNull(call(Actions.fetchAnIBAInvoice, "IBAInvoiceReportId", "TAXINV", "IBAInvoiceDocumentId",
        "TAXINV|3|300001|1", "IBAInvoiceReportName", "Tax-invoice"));
    assertTrue(response.getContentAsString().startsWith("%PDF") && response.getContentAsString().contains("3000201"));

    assertEquals("/iba/report2web_invoice.jsp", call(Actions.fetchR2WIBAReport, "IBAInvoiceReportId", "TAXINV"));
    assertEquals(1, ((ReportResponseBean) value("ReportListWrapper")).getReports().size());
    assertNull(call(Actions.downloadR2WReport, "IBAInvoiceReportId", "CREDITINV", "DocumentId",
        "R2W|CREDITINV|3|300001|1", "ReportDisplayName", "Credit-note"));
    assertTrue(response.getContentAsString().contains("Credit note 3000301"));
    // Without a DocumentId nothing is downloaded and the request falls back to the report page.
    assertEquals("/iba/iba_report.jsp", call(Actions.downloadR2WReport, "IBAInvoiceReportId", "IPRCGP",
        "ReportDisplayName", "Card"));
  }
}
