// Stand-in for the outside document repository (electronic invoices): see DocumentRepositoryWSClient.
package com.quaronor.eai.documentrepository;

import java.util.List;

/**
 * The document repository's answer to a listing of a customer's invoice files.
 */
public class GetInvoiceDetailsResponse {

  private final List<TransmissionDetails> files;

  public GetInvoiceDetailsResponse(List<TransmissionDetails> files) {
    this.files = files;
  }

  /**
   * @return the invoice files
   */
  public List<TransmissionDetails> getReturn() {
    return files;
  }
}
