// Stand-in for the outside document repository (electronic invoices): declares only what the
// application calls; a later issue writes it over local files.
package com.quaronor.eai.documentrepository;

import java.util.List;

/**
 * The document repository's answer to a listing of a customer's invoice files.
 */
public class GetInvoiceDetailsResponse {

  /**
   * @return the invoice files
   */
  public List<TransmissionDetails> getReturn() {
    throw new UnsupportedOperationException("GetInvoiceDetailsResponse.getReturn");
  }
}
