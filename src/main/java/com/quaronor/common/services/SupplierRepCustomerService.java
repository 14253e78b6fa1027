package com.quaronor.common.services;

import com.quaronor.common.message.MessageCodes;
import com.quaronor.data.DataAccess;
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
    ServiceResult result = new ServiceResult();
    // Only active customers qualify.
    Customer customer = DataAccess.queryOne(Customer.class, "SELECT * FROM CUSTOMER WHERE PILLARID = ? AND STATEID = ?"
        + " AND CUSTOMERID = ? AND ACTIVEFLAG", pillarId, stateId, customerId);
    // The supplier is checked only after the customer is found, so the result holds at most one
    // message.
    if (customer == null) {
      result.addMessage(MessageCodes.CUSTOMER_INVALID, null, CustomerId.class);
    }
    else if (DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM SUPPLIER WHERE PILLARID = ? AND STATEID = ?"
        + " AND SUPPLIERID = ?", pillarId, stateId, supplierId) == 0) {
      result.addMessage(MessageCodes.INVALID_SUPPLIER, null, SupplierId.class);
    }
    else {
      // Added in this order, so index 0 is the Customer and index 1 the profile.
      result.addObject(customer);
      result.addObject(new CustomerService().findCustomerProfile(pillarId, stateId, customerId));
    }
    return result;
  }

  /**
   * Return the customer's major group, or null.
   */
  public MajorGroup findCustomerMajorGroup(Customer customer) throws MetException {
    return new CustomerService().findCustomerMajorGroup(customer);
  }

  /**
   * Return the customers whose name matches the pattern.
   */
  public List findCustomersByName(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    // The column is upper-cased here and the pattern in find, so the match ignores case.
    return find("UPPER(c.NAME)", pillarId, stateId, searchPattern);
  }

  /**
   * Return the customers whose suburb matches the pattern.
   */
  public List findCustomersBySuburb(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    return find("UPPER(c.SUBURB)", pillarId, stateId, searchPattern);
  }

  /**
   * Return the customers whose major group (id or name) matches the pattern.
   */
  public List findCustomersByMjrGrp(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    // Matches against "id name", so a pattern can hit the id, the name, or both across the space.
    // A customer with no matching group gives null and never matches.
    return find("(SELECT UPPER(g.MAJORGROUPID || ' ' || g.NAME) FROM MAJORGROUP g WHERE g.PILLARID = c.PILLARID"
        + " AND g.STATEID = c.STATEID AND g.MAJORGROUPID = c.MAJORGROUPID)", pillarId, stateId, searchPattern);
  }

  /**
   * @return the state's active customers whose column (an upper-case expression on CUSTOMER c) holds the
   *         pattern, by name
   */
  private static List find(String column, PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    // Trimmed, upper-cased and wrapped in %, so this is a contains match. A % or _ in the pattern
    // acts as a wildcard, and an empty pattern matches every non-null value.
    return DataAccess.query(Customer.class, "SELECT c.* FROM CUSTOMER c WHERE c.PILLARID = ? AND c.STATEID = ?"
        + " AND c.ACTIVEFLAG AND " + column + " LIKE ? ORDER BY c.NAME", pillarId, stateId,
        "%" + searchPattern.internalValue().trim().toUpperCase() + "%");
  }
}
