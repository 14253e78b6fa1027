package com.quaronor.common.services;

import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.config.Config;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ConfirmedPassword;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.NewPassword;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.EncryptionUtility;
import com.quaronor.util.RandomStringGenerator;
import com.quaronor.util.system.Log;

import java.util.List;

/**
 * Looks after the supplier reps: their login, details, passwords and head-office rights.
 */
public class SupplierRepService {

  /**
   * This is the shared key filter. Its markers take pillar, state and rep id, and it is appended
   * last, so those values must be bound last.
   */
  private static final String KEY = " WHERE PILLARID = ? AND STATEID = ? AND SUPPLIERREPID = ?";

  /** The longest password the rep login accepts */
  private static final int MAXIMUM_PASSWORD_LENGTH = 10;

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
    return DataAccess.queryOne(SupplierRep.class, "SELECT * FROM SUPPLIERREP" + KEY, pillarId, stateId,
        supplierRepId);
  }

  /**
   * Load the rep only when it belongs to the supplier, else return null.
   */
  public SupplierRep findSupplierRepForSupplier(PillarId pillarId, StateId stateId,
      SupplierRepId supplierRepId, SupplierId supplierId) throws MetException {
    return DataAccess.queryOne(SupplierRep.class, "SELECT * FROM SUPPLIERREP" + KEY + " AND SUPPLIERID = ?",
        pillarId, stateId, supplierRepId, supplierId);
  }

  /**
   * Login check: return the rep's supplier id when the password (as stored: hashed, or plain when
   * temporary) matches, else null.
   */
  public SupplierId findSupplier(StateId stateId, SupplierRepId supplierRepId, Password password)
      throws MetException {
    String supplierId = DataAccess.queryOne(String.class, "SELECT SUPPLIERID FROM SUPPLIERREP WHERE STATEID = ?"
        + " AND SUPPLIERREPID = ? AND PASSWORD = ?", stateId, supplierRepId, password);
    // No match gives null rather than a SupplierId, which marks a failed login.
    return supplierId == null ? null : new SupplierId(supplierId);
  }

  /**
   * Final login step: getObject() is the SupplierRep when OK, else the result holds the messages.
   */
  public ServiceResult findByRepAndSupplierId(StateId stateId, SupplierRepId supplierRepId, Password password,
      SupplierId supplierId) throws MetException {
    ServiceResult result = new ServiceResult();
    SupplierRep rep = DataAccess.queryOne(SupplierRep.class, "SELECT * FROM SUPPLIERREP WHERE STATEID = ?"
        + " AND SUPPLIERREPID = ? AND PASSWORD = ? AND SUPPLIERID = ?", stateId, supplierRepId, password, supplierId);
    // No row means the rep id, password or supplier id did not match; one message covers all cases
    // and is tied to the rep id field.
    if (rep == null) {
      result.addMessage(MessageCodes.LOGIN_INVALID, null, SupplierRepId.class);
    }
    else {
      result.addObject(rep);
    }
    return result;
  }

  /**
   * Return every rep of the supplier.
   */
  public List findAllRepsForSupplier(Supplier supplier) throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    return DataAccess.query(SupplierRep.class, "SELECT * FROM SUPPLIERREP WHERE PILLARID = ? AND STATEID = ?"
        + " AND SUPPLIERID = ? ORDER BY SUPPLIERREPID", key.pillarId, key.stateId, key.supplierId);
  }

  /**
   * Return every rep.
   */
  public List findAll() throws MetException {
    return DataAccess.query(SupplierRep.class, "SELECT * FROM SUPPLIERREP ORDER BY STATEID, SUPPLIERREPID");
  }

  /**
   * Return the next free rep id of the supplier (supplier id plus a 3-digit number; "001" is head office).
   */
  public SupplierRepId findNextAvailableSupplierRepId(Supplier supplier) throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    // Each "_" in LIKE matches exactly one character, so only ids made of the supplier id plus
    // three characters count.
    String last = DataAccess.queryOne(String.class, "SELECT MAX(SUPPLIERREPID) FROM SUPPLIERREP WHERE PILLARID = ?"
        + " AND STATEID = ? AND SUPPLIERREPID LIKE ?", key.pillarId, key.stateId, key.supplierId + "___");
    // The three characters after the supplier id are read as the number. MAX on text works because
    // the number is always zero-padded to three digits. For supplier "S12" whose highest rep is
    // "S12007" the next is "S12008"; with no reps it starts at "001".
    int next = last == null ? 1 : Integer.parseInt(last.substring(last.length() - 3)) + 1;
    return new SupplierRepId(key.supplierId + String.format("%03d", next));
  }

  /**
   * Insert a rep.
   */
  public void addSupplierRep(SupplierRep supplierRep) throws MetException {
    SupplierRep.SupplierRepPK key = supplierRep.getSupplierRepKey();
    // Null contact details become empty text, null flags become false and a null threshold becomes
    // zero.
    DataAccess.update("INSERT INTO SUPPLIERREP (SUPPLIERID, SUPPLIERREPNAME, CONTACTNUMBER, EMAIL, PASSWORD,"
        + " HEADOFFICEFLAG, APPROVALFLAG, CLAIMAPPROVALFLAG, APPROVALTHRESHOLD, PILLARID, STATEID, SUPPLIERREPID)"
        + " VALUES (?, ?, COALESCE(?, ''), COALESCE(?, ''), ?, COALESCE(?, FALSE), COALESCE(?, FALSE),"
        + " COALESCE(?, FALSE), COALESCE(?, 0), ?, ?, ?)", values(supplierRep, key));
  }

  /**
   * Save a rep, including its password.
   */
  public void updateSupplierRep(SupplierRep supplierRep) throws MetException {
    SupplierRep.SupplierRepPK key = supplierRep.getSupplierRepKey();
    // Unlike the insert, a null threshold keeps the stored value, while null flags are reset to
    // false and null contact details to empty text.
    DataAccess.update("UPDATE SUPPLIERREP SET SUPPLIERID = ?, SUPPLIERREPNAME = ?, CONTACTNUMBER = COALESCE(?, ''),"
        + " EMAIL = COALESCE(?, ''), PASSWORD = ?, HEADOFFICEFLAG = COALESCE(?, FALSE),"
        + " APPROVALFLAG = COALESCE(?, FALSE), CLAIMAPPROVALFLAG = COALESCE(?, FALSE),"
        + " APPROVALTHRESHOLD = COALESCE(?, APPROVALTHRESHOLD)" + KEY, values(supplierRep, key));
  }

  /**
   * One array serves both statements: the insert lists its columns in this order and the update
   * ends with KEY, so the three key values must stay last.
   */
  private static Object[] values(SupplierRep rep, SupplierRep.SupplierRepPK key) {
    return new Object[] { rep.supplierId, rep.supplierRepName, rep.contactNumber, rep.email, rep.password,
        rep.headOfficeFlag, rep.approvalFlag, rep.claimApprovalFlag, rep.approvalThreshold, key.pillarId,
        key.stateId, key.supplierRepId };
  }

  /**
   * Delete the rep; its turn-in orders pass to the head-office rep headOfficeRepId.
   */
  public void deleteSupplierRep(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId,
      String headOfficeRepId) throws MetException {
    Log.info(this, "Deleting rep " + supplierRepId + " of state " + stateId + ", orders to " + headOfficeRepId);
    // Orders move to the head-office rep before the rep row goes, so none is left naming a deleted
    // rep.
    DataAccess.update("UPDATE ORDERHEADER SET SUPPLIERREPID = ?" + KEY, headOfficeRepId, pillarId, stateId,
        supplierRepId);
    DataAccess.update("DELETE FROM SUPPLIERREP" + KEY, pillarId, stateId, supplierRepId);
  }

  /**
   * Return the logged-in rep's head-office flag, false when there is no rep.
   */
  public boolean isHOSupplierRep(SuppRepLoggedInWrapper suppRepLoggedInWrapper) throws MetException {
    SupplierRep rep = suppRepLoggedInWrapper == null ? null : (SupplierRep) suppRepLoggedInWrapper.getValue();
    return rep != null && rep.headOfficeFlag.internalValue();
  }

  /**
   * Return the session's display-stock-on-hand flag, false when it is null.
   */
  public boolean displaySoh(DisplaySoh displaySoh) throws MetException {
    return displaySoh != null && displaySoh.internalValue();
  }

  /**
   * Forgotten password: set, save and mail a new temporary password, which the rep changes at the next
   * login; an unknown rep goes into the messages.
   */
  public ServiceResult generateSupplierRepPassword(PillarId pillarId, SupplierRepId supplierRepId,
      StateId stateId) throws MetException {
    ServiceResult result = new ServiceResult();
    SupplierRep rep = findSupplierRep(pillarId, stateId, supplierRepId);
    if (rep == null) {
      result.addMessage(MessageCodes.SUPPREP_UNAVAILABLE, null, SupplierRepId.class);
      return result;
    }
    // The temporary password has the configured minimum length and is saved as plain text, which
    // the old-password check in updateSupplierRepPassword accepts.
    rep.password.internalValue(RandomStringGenerator.generateString(
        Integer.parseInt(Config.MINIMUM_PASSWORD_LENGTH)));
    updateSupplierRep(rep);
    // The mail goes out after the save, so the rep receives only a password already in force.
    new MailService().sendSupplierRepDetails(rep, new SupplierService().findSupplier(pillarId, stateId,
        rep.supplierId));
    result.addObject(rep);
    return result;
  }

  /**
   * Admin reset of the rep's password: a new temporary password is mailed to the rep.
   */
  public void resetSupplierRepPassword(PillarId pillarId, StateId stateId, SupplierRepId supplierRepId)
      throws MetException {
    generateSupplierRepPassword(pillarId, supplierRepId, stateId);
  }

  /**
   * Check the old password, new equals confirmed and the length, then store it hashed; errors go into the
   * messages.
   */
  public ServiceResult updateSupplierRepPassword(SupplierRep supplierRep, Password password,
      NewPassword newPassword, ConfirmedPassword confirmedPassword) throws MetException {
    ServiceResult result = new ServiceResult();
    SupplierRep.SupplierRepPK key = supplierRep.getSupplierRepKey();
    SupplierRep stored = findSupplierRep(key.pillarId, key.stateId, key.supplierRepId);
    String old = password.internalValue();
    String text = newPassword.internalValue();
    // The stored password may be a plain temporary one or a hash, so the old password matches
    // either as given or once hashed.
    if (stored == null || !(stored.password.internalValue().equals(old)
        || stored.password.internalValue().equals(EncryptionUtility.hashWithAlgorithm(old)))) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, Password.class);
    }
    else if (!text.equals(confirmedPassword.internalValue())) {
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, ConfirmedPassword.class);
    }
    else if (text.length() < Integer.parseInt(Config.MINIMUM_PASSWORD_LENGTH)
        || text.length() > MAXIMUM_PASSWORD_LENGTH) {
      // This is reached when the new password is shorter than the configured minimum or longer
      // than MAXIMUM_PASSWORD_LENGTH.
      result.addMessage(MessageCodes.PASSWORD_INVALID, null, NewPassword.class);
    }
    else {
      // Only the hash is stored from here on.
      stored.password.internalValue(EncryptionUtility.hashWithAlgorithm(text));
      updateSupplierRep(stored);
      // This keeps the caller's rep in step with the stored hash, so a later save of that object
      // does not write back the old password.
      supplierRep.password.setValue(stored.password);
    }
    return result;
  }

  /**
   * Log a retailer in without a password: getObject() is the Customer and getObject(1) the CustomerProfile
   * when OK, else the result holds the messages.
   */
  public ServiceResult loginRetailer(PillarId pillarId, CustomerId customerId, StateId stateId)
      throws MetException {
    ServiceResult result = new ServiceResult();
    String where = " WHERE PILLARID = ? AND STATEID = ? AND CUSTOMERID = ?";
    Customer customer = DataAccess.queryOne(Customer.class, "SELECT * FROM CUSTOMER" + where, pillarId, stateId,
        customerId);
    CustomerProfile profile = DataAccess.queryOne(CustomerProfile.class, "SELECT * FROM CUSTOMERPROFILE" + where,
        pillarId, stateId, customerId);
    // Both rows must exist; a customer without a profile is refused the same way as an unknown
    // customer.
    if (customer == null || profile == null) {
      result.addMessage(MessageCodes.CUSTOMER_INVALID, null, CustomerId.class);
    }
    else {
      // The customer goes first and the profile second, as getObject() and getObject(1) read them.
      result.addObject(customer);
      result.addObject(profile);
    }
    return result;
  }
}
