package com.quaronor.common.services;

import com.quaronor.common.message.MessageCodes;
import com.quaronor.config.Config;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.PaidSupplier;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierChildId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.State;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierMaster;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.model.segment.db.SupplierSales;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.RandomStringGenerator;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks after the suppliers: their details, sales, parent-child links, product cross-references
 * and rewards-programme flags.
 */
public class SupplierService {

  private static final String KEY = " WHERE PILLARID = ? AND STATEID = ? AND SUPPLIERID = ?";

  /**
   * Creates the service.
   */
  public SupplierService() {
  }

  /**
   * Load one supplier by key, or return null.
   */
  public Supplier findSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    return DataAccess.queryOne(Supplier.class, "SELECT * FROM SUPPLIER" + KEY, pillarId, stateId, supplierId);
  }

  /**
   * Load one supplier by key for the admin detail and edit pages.
   */
  public Supplier viewSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    return findSupplier(pillarId, stateId, supplierId);
  }

  /**
   * Return the supplier's current sales and stock figures, or null.
   */
  public SupplierSales findSupplierSales(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    return DataAccess.queryOne(SupplierSales.class, "SELECT * FROM SUPPLIERSALES" + KEY, pillarId, stateId,
        supplierId);
  }

  /**
   * Return the state row: default stock-display percentage and stock data load time.
   */
  public State findStateStockPct(String stateId) throws MetException {
    return DataAccess.queryOne(State.class, "SELECT * FROM STATE WHERE STATEID = ?", stateId);
  }

  /**
   * Return the supplier's own id followed by the ids (String) of its child suppliers, or null when it
   * has none: the list overloads then stand for the whole family.
   */
  public List findChildSupplierIds(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    List<String> ids = DataAccess.query(String.class, "SELECT SUPPLIERCHILDID FROM SUPPLIERMASTER" + KEY
        + " ORDER BY SUPPLIERCHILDID", pillarId, stateId, supplierId);
    if (ids.isEmpty()) {
      return null;
    }
    ids.add(0, supplierId.internalValue());
    return ids;
  }

  /**
   * Return the supplier and its child suppliers keyed by supplier id, or null when it has no children.
   */
  public Map<String, Supplier> findChildSuppliers(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    List ids = findChildSupplierIds(pillarId, stateId, supplierId);
    if (ids == null) {
      return null;
    }
    Map<String, Supplier> suppliers = new LinkedHashMap<String, Supplier>();
    for (Object id : ids) {
      suppliers.put((String) id, findSupplier(pillarId, stateId, new SupplierId((String) id)));
    }
    return suppliers;
  }

  /**
   * Say whether the supplier is a child of another supplier.
   */
  public boolean isChildSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    return !DataAccess.query(String.class, "SELECT SUPPLIERID FROM SUPPLIERMASTER WHERE PILLARID = ? AND STATEID = ?"
        + " AND SUPPLIERCHILDID = ?", pillarId, stateId, supplierId).isEmpty();
  }

  /**
   * Load one of the supplier's child suppliers; an id that names none of them is refused.
   */
  public Supplier findChildSupplier(Supplier supplier, SupplierId childId) throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    if (DataAccess.queryOne(String.class, "SELECT SUPPLIERCHILDID FROM SUPPLIERMASTER" + KEY
        + " AND SUPPLIERCHILDID = ?", key.pillarId, key.stateId, key.supplierId, childId) == null) {
      throw new MvcSecurityException("Unauthorized access");
    }
    return findSupplier(key.pillarId, key.stateId, childId);
  }

  /**
   * Say whether the supplier is in the rewards programme (null for an unknown supplier).
   */
  public IBASupplier isIBARewardsSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    Boolean member = DataAccess.queryOne(Boolean.class, "SELECT IBASUPPLIER FROM SUPPLIER" + KEY, pillarId,
        stateId, supplierId);
    return member == null ? null : new IBASupplier(member.booleanValue());
  }

  /**
   * Return the current rewards quarter, or null.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    return DataAccess.queryOne(IBAQuarterConf.class, "SELECT * FROM IBAQUARTERCONF"
        + " WHERE CURRENT_DATE BETWEEN IQRSTARTDATE AND IQRENDDATE");
  }

  /**
   * Say whether the supplier paid for the top-seller page (never null).
   */
  public PaidSupplier isTopSellerPaidSupplier(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    return new PaidSupplier(Boolean.TRUE.equals(DataAccess.queryOne(Boolean.class,
        "SELECT PAIDSUPPLIER FROM SUPPLIER" + KEY, pillarId, stateId, supplierId)));
  }

  /**
   * Save the supplier (registration data, phone, e-mail, password, registered flag); an unset field
   * keeps the stored value.
   */
  public void updateSupplier(Supplier supplier) throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    DataAccess.update("UPDATE SUPPLIER SET SUPPLIERNAME = COALESCE(?, SUPPLIERNAME),"
        + " CONTACTNAME1 = COALESCE(?, CONTACTNAME1), CONTACTNAME2 = COALESCE(?, CONTACTNAME2),"
        + " ADDRESS = COALESCE(?, ADDRESS), SUBURB = COALESCE(?, SUBURB), POSTCODE = COALESCE(?, POSTCODE),"
        + " PHONE = COALESCE(?, PHONE), EMAIL = COALESCE(?, EMAIL), PASSWORD = COALESCE(?, PASSWORD),"
        + " REGISTEREDFLAG = COALESCE(?, REGISTEREDFLAG), USERLEVEL = COALESCE(?, USERLEVEL),"
        + " VIEWSTOCKFLAG = COALESCE(?, VIEWSTOCKFLAG), VIEWSTOCKPCT = COALESCE(?, VIEWSTOCKPCT),"
        + " VIEWNOCLAIMBONUSFLAG = COALESCE(?, VIEWNOCLAIMBONUSFLAG)" + KEY, supplier.supplierName,
        supplier.contactName1, supplier.contactName2, supplier.address, supplier.suburb, supplier.postcode,
        supplier.phone, supplier.email, supplier.password, supplier.registeredFlag, supplier.userLevel,
        supplier.viewStockFlag, supplier.viewStockPct, supplier.viewNoClaimBonusFlag, key.pillarId, key.stateId,
        key.supplierId);
  }

  /**
   * Delete the supplier of one state with its reps and links there.
   */
  public void deleteSupplier(Supplier supplier) throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    Log.info(this, "Deleting supplier " + key.supplierId + " of state " + key.stateId);
    DataAccess.update("DELETE FROM SUPPLIERREP" + KEY, key.pillarId, key.stateId, key.supplierId);
    DataAccess.update("DELETE FROM SUPPLIERMASTER WHERE PILLARID = ? AND STATEID = ? AND ? IN (SUPPLIERID,"
        + " SUPPLIERCHILDID)", key.pillarId, key.stateId, key.supplierId);
    DataAccess.update("DELETE FROM SUPPLIER" + KEY, key.pillarId, key.stateId, key.supplierId);
  }

  /**
   * Set a new temporary (plain-text) supplier password, save it and mail it to the head-office rep;
   * an unknown supplier goes into the messages.
   */
  public ServiceResult generateSupplierPassword(PillarId pillarId, SupplierId supplierId, StateId stateId)
      throws MetException {
    ServiceResult result = new ServiceResult();
    Supplier supplier = findSupplier(pillarId, stateId, supplierId);
    if (supplier == null) {
      result.addMessage(MessageCodes.INVALID_SUPPLIER, null, SupplierId.class);
      return result;
    }
    supplier.password.internalValue(RandomStringGenerator.generateString(
        Integer.parseInt(Config.MINIMUM_PASSWORD_LENGTH)));
    updateSupplier(supplier);
    SupplierRep rep = new SupplierRepService().findSupplierRep(pillarId, stateId,
        new SupplierRepId(supplierId + "001"));
    if (rep != null) {
      rep.password.setValue(supplier.password);
      new MailService().sendSupplierRepDetails(rep, supplier);
    }
    result.addObject(supplier);
    return result;
  }

  /**
   * Return every supplier, registered or not.
   */
  public List findAllSuppliers() throws MetException {
    return DataAccess.query(Supplier.class, "SELECT * FROM SUPPLIER ORDER BY SUPPLIERNAME, STATEID");
  }

  /**
   * Return the suppliers for the admin home page.
   */
  public List findSupplierList() throws MetException {
    return findAllSuppliers();
  }

  /**
   * Return the suppliers whose name matches the pattern.
   */
  public List findSuppliersByName(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    return findSuppliersLike("SUPPLIERNAME", pillarId, stateId, searchPattern);
  }

  /**
   * Return the suppliers whose suburb matches the pattern.
   */
  public List findSuppliersBySuburb(PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    return findSuppliersLike("SUBURB", pillarId, stateId, searchPattern);
  }

  private List findSuppliersLike(String column, PillarId pillarId, StateId stateId, SearchPattern searchPattern)
      throws MetException {
    return DataAccess.query(Supplier.class, "SELECT * FROM SUPPLIER WHERE PILLARID = ? AND STATEID = ? AND UPPER("
        + column + ") LIKE UPPER(?) ORDER BY SUPPLIERNAME", pillarId, stateId, "%" + searchPattern + "%");
  }

  /**
   * Return every parent-child supplier link (SupplierMaster).
   */
  public List findSupplierLinkingList() throws MetException {
    return DataAccess.query(SupplierMaster.class, "SELECT * FROM SUPPLIERMASTER ORDER BY STATEID, SUPPLIERID,"
        + " SUPPLIERCHILDID");
  }

  /**
   * Return one parent-child link, or null.
   */
  public SupplierMaster findSupplierMasterRecord(PillarId pillarId, StateId stateId, SupplierId supplierId,
      SupplierChildId supplierChildId) throws MetException {
    return DataAccess.queryOne(SupplierMaster.class, "SELECT * FROM SUPPLIERMASTER" + KEY
        + " AND SUPPLIERCHILDID = ?", pillarId, stateId, supplierId, supplierChildId);
  }

  /**
   * Add a parent-child link.
   */
  public void insertSupplierMasterRecord(PillarId pillarId, StateId stateId, SupplierId supplierId,
      SupplierChildId supplierChildId) throws MetException {
    DataAccess.update("INSERT INTO SUPPLIERMASTER (PILLARID, STATEID, SUPPLIERID, SUPPLIERCHILDID) VALUES (?, ?, ?, ?)",
        pillarId, stateId, supplierId, supplierChildId);
  }

  /**
   * Remove a parent-child link.
   */
  public void deleteSupplierMasterRecord(PillarId pillarId, StateId stateId, SupplierId supplierId,
      SupplierChildId supplierChildId) throws MetException {
    DataAccess.update("DELETE FROM SUPPLIERMASTER" + KEY + " AND SUPPLIERCHILDID = ?", pillarId, stateId,
        supplierId, supplierChildId);
  }

  /**
   * Return the supplier's own codes keyed by product id, product id + "1" and product id + "2".
   */
  public HashMap findSupplierCrossReference(PillarId pillarId, SupplierId supplierId) throws MetException {
    return crossReference(pillarId, Collections.singletonList(supplierId), false);
  }

  /**
   * Return the same cross-reference map for the given family of suppliers.
   */
  public HashMap findSupplierCrossReference(PillarId pillarId, List supplierChildIds) throws MetException {
    return crossReference(pillarId, supplierChildIds, false);
  }

  /**
   * Return the product id (String) keyed by the supplier's own code.
   */
  public HashMap findSupplierCrossRefIds(PillarId pillarId, SupplierId supplierId) throws MetException {
    return crossReference(pillarId, Collections.singletonList(supplierId), true);
  }

  /**
   * Return the same reverse map for the given family of suppliers.
   */
  public HashMap findSupplierCrossRefIds(PillarId pillarId, List supplierChildIds) throws MetException {
    return crossReference(pillarId, supplierChildIds, true);
  }

  /**
   * @return the suppliers' codes by product slot, or (reverse) the product ids by code
   */
  private HashMap crossReference(PillarId pillarId, List supplierIds, boolean reverse) throws MetException {
    List<Object> params = new ArrayList<Object>(supplierIds);
    params.add(0, pillarId);
    List<String> rows = DataAccess.query(String.class, "SELECT PRODUCTID || CHAR(9) || REFPRODUCTID FROM"
        + " SUPPLIERCROSSREF WHERE PILLARID = ? AND SUPPLIERID IN (" + placeholders(supplierIds)
        + ") ORDER BY PRODUCTID, CROSSREFID", params.toArray());
    HashMap<String, String> map = new HashMap<String, String>();
    for (String row : rows) {
      String[] parts = row.split("\t", 2);
      if (reverse) {
        map.put(parts[1], parts[0]);
      }
      else {
        String slot = parts[0];
        for (int i = 1; map.containsKey(slot); i++) {
          slot = parts[0] + i;
        }
        map.put(slot, parts[1]);
      }
    }
    return map;
  }

  /**
   * @return "?, ?, ..." with one marker per element
   */
  static String placeholders(List elements) {
    return elements.isEmpty() ? "NULL" : String.join(", ", Collections.nCopies(elements.size(), "?"));
  }

  /**
   * Add one cross-reference from the supplier's code to a product.
   */
  public void insertSuppCrossRefRecord(String productId, String refProductId, Supplier supplier)
      throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    DataAccess.update("INSERT INTO SUPPLIERCROSSREF (PILLARID, STATEID, SUPPLIERID, PRODUCTID, REFPRODUCTID)"
        + " VALUES (?, ?, ?, ?, ?)", key.pillarId, key.stateId, key.supplierId, productId, refProductId);
  }

  /**
   * Delete one cross-reference from the supplier's code to a product.
   */
  public void deleteSuppCrossRefRecord(String productId, String refProductId, Supplier supplier)
      throws MetException {
    DataAccess.update("DELETE FROM SUPPLIERCROSSREF WHERE PILLARID = ? AND PRODUCTID = ? AND REFPRODUCTID = ?",
        supplier.getSupplierKey().pillarId, productId, refProductId);
  }
}
