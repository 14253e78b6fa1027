// Stand-in for the outside document repository (electronic invoices): declares only what the
// application calls; a later issue writes it over local files.
package com.quaronor.eai.documentrepository;

import com.quaronor.model.segment.db.Customer;

/**
 * Client of the document repository for one customer's invoice files.
 */
public class DocumentRepositoryWSClient {

  /**
   * @param customer the customer whose invoice files are read
   */
  public DocumentRepositoryWSClient(Customer customer) {
    throw new UnsupportedOperationException("DocumentRepositoryWSClient.DocumentRepositoryWSClient");
  }

  /**
   * @return the customer's invoice files, null when the repository has no answer
   */
  public GetInvoiceDetailsResponse getDocDetails() {
    throw new UnsupportedOperationException("DocumentRepositoryWSClient.getDocDetails");
  }
}
