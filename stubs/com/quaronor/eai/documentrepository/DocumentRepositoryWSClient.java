// Stand-in for the outside document repository (electronic invoices): the customer's invoice
// files are the DOCREP documents of com.quaronor.eai.ExternalDocument.
package com.quaronor.eai.documentrepository;

import com.quaronor.eai.ExternalDocument;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.db.Customer;

/**
 * Client of the document repository for one customer's invoice files.
 */
public class DocumentRepositoryWSClient {

  private final Customer customer;

  /**
   * @param customer the customer whose invoice files are read
   */
  public DocumentRepositoryWSClient(Customer customer) {
    this.customer = customer;
  }

  /**
   * @return the customer's invoice files, oldest first
   */
  public GetInvoiceDetailsResponse getDocDetails() throws MetException {
    return new GetInvoiceDetailsResponse(ExternalDocument.list(TransmissionDetails.class, "DOCREP",
        customer.stateId.internalValue(), customer.customerId.internalValue()));
  }

  /**
   * @return the content of one of the customer's invoice files, which is then marked transmitted
   */
  public byte[] getDocument(String documentId) throws MetException {
    return ExternalDocument.download("DOCREP", customer.stateId.internalValue(), customer.customerId.internalValue(),
        documentId);
  }
}
