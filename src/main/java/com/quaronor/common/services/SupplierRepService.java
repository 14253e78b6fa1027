package com.quaronor.common.services;

import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ConfirmedPassword;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.NewPassword;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.service.ServiceResult;

import java.util.List;

/**
 * Looks after the supplier reps: their login, details, passwords and head-office rights.
 */
public class SupplierRepService {

  /**
   * Creates the service.
   */
  public SupplierRepService() {
  }

  /**
   * Load one rep by key, or return null.
   */
  public SupplierRep findSupplierRep(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.findSupplierRep");
  }

  /**
   * Load the rep only when it belongs to the supplier, else return null.
   */
  public SupplierRep findSupplierRepForSupplier(PillarId pillarId, StateId stateId,
      SupplierRepId supplierRepId, SupplierId supplierId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.findSupplierRepForSupplier");
  }

  /**
   * Login check: return the rep's supplier id when the password matches, else null.
   */
  public SupplierId findSupplier(StateId stateId, SupplierRepId supplierRepId, Password password)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.findSupplier");
  }

  /**
   * Final login step: getObject() is the SupplierRep when OK, else the result holds the messages.
   */
  public ServiceResult findByRepAndSupplierId(StateId stateId, SupplierRepId supplierRepId, Password password,
      SupplierId supplierId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.findByRepAndSupplierId");
  }

  /**
   * Return every rep of the supplier.
   */
  public List findAllRepsForSupplier(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.findAllRepsForSupplier");
  }

  /**
   * Return every rep.
   */
  public List findAll() throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.findAll");
  }

  /**
   * Return the next free rep id of the supplier (supplier id plus a 3-digit number; "001" is head office).
   */
  public SupplierRepId findNextAvailableSupplierRepId(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.findNextAvailableSupplierRepId");
  }

  /**
   * Insert a rep.
   */
  public void addSupplierRep(SupplierRep supplierRep) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.addSupplierRep");
  }

  /**
   * Save a rep, including its password.
   */
  public void updateSupplierRep(SupplierRep supplierRep) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.updateSupplierRep");
  }

  /**
   * Delete the rep (its data passes to the head-office rep headOfficeRepId).
   */
  public void deleteSupplierRep(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId,
      String headOfficeRepId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.deleteSupplierRep");
  }

  /**
   * Return the logged-in rep's head-office flag, false when there is no rep.
   */
  public boolean isHOSupplierRep(SuppRepLoggedInWrapper suppRepLoggedInWrapper) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.isHOSupplierRep");
  }

  /**
   * Return the session's display-stock-on-hand flag, false when it is null.
   */
  public boolean displaySoh(DisplaySoh displaySoh) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.displaySoh");
  }

  /**
   * Forgotten password: set, save and mail a new password; errors (such as an unknown rep) go into the
   * messages.
   */
  public ServiceResult generateSupplierRepPassword(PillarId pillarId, SupplierRepId supplierRepId,
      StateId stateId) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.generateSupplierRepPassword");
  }

  /**
   * Admin reset of the rep's password.
   */
  public void resetSupplierRepPassword(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.resetSupplierRepPassword");
  }

  /**
   * Check the old password, new equals confirmed and the length, then store it hashed; errors go into the
   * messages.
   */
  public ServiceResult updateSupplierRepPassword(SupplierRep supplierRep, Password password,
      NewPassword newPassword, ConfirmedPassword confirmedPassword) throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.updateSupplierRepPassword");
  }

  /**
   * Log a retailer in without a password: getObject() is the Customer and getObject(1) the CustomerProfile
   * when OK, else the result holds the messages.
   */
  public ServiceResult loginRetailer(PillarId pillarId, CustomerId customerId, StateId stateId)
      throws MetException {
    throw new UnsupportedOperationException("SupplierRepService.loginRetailer");
  }
}
