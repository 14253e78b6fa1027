package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MajorGroup;
import com.quaronor.service.ServiceResult;

import java.util.List;

/**
 * Lets a supplier rep find retail customers and act as one of them.
 */
public class SupplierRepCustomerService {

  /**
   * Creates the service.
   */
  public SupplierRepCustomerService() {
  }

  /**
   * Let the rep of the supplier act as the retailer: getObject() is the Customer and getObject(1) the
   * CustomerProfile when OK, else the result holds the messages.
   */
  public ServiceResult loginRepAsCustomer(PillarId pillarId, CustomerId customerId, StateId stateId,
      SupplierId supplierId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepCustomerService.loginRepAsCustomer");
  }

  /**
   * Return the customer's major group, or null.
   */
  public MajorGroup findCustomerMajorGroup(Customer customer) throws MetException {
    throw new UnsupportedOperationException("SupplierRepCustomerService.findCustomerMajorGroup");
  }

  /**
   * Return the customers whose name matches the pattern.
   */
  public List findCustomersByName(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepCustomerService.findCustomersByName");
  }

  /**
   * Return the customers whose suburb matches the pattern.
   */
  public List findCustomersBySuburb(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepCustomerService.findCustomersBySuburb");
  }

  /**
   * Return the customers whose major-group name matches the pattern.
   */
  public List findCustomersByMjrGrp(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepCustomerService.findCustomersByMjrGrp");
  }
}
