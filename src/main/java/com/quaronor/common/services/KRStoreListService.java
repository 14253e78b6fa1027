package com.quaronor.common.services;

import com.quaronor.alm.util.ui.ALMUIConstants;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.BrandId;
import com.quaronor.model.field.KRRewardGroupId;
import com.quaronor.model.field.SearchField;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailBrand;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the Key Retail stores a supplier can audit in the current quarter: the active stores of an
 * auditable brand in a state and reward group its range of the quarter covers.
 */
public class KRStoreListService {

  /**
   * The Key Retail stores (VKeyRetailStore) of a quarter with a supplier's audit of them; the
   * parameters are the quarter and the supplier
   */
  static final String STORES = "SELECT s.IBSSTOREID AS STOREID, s.IBSSTORENAME AS STORENAME,"
      + " s.IBSALMCUSTOMERID AS CUSTOMERID, c.NAME AS CUSTOMERNAME, s.IBSSTREET AS STREET, s.IBSSUBURB AS SUBURB,"
      + " s.IBSPCODE AS POSTCODE, s.BRANDID, b.BRANDNAME, q.KRREWARDGROUPID, g.KRREWARDGROUPNAME, q.KRCOOLROOM,"
      + " s.STATEID, a.KRAUDITID, a.KRFLAGAUDITCOMPLETE FROM IBASTORE s JOIN KRSTOREQUARTER q"
      + " ON q.IBSSTOREID = s.IBSSTOREID AND q.IQRQUARTERID = ? JOIN IBABRAND b ON b.BRANDID = s.BRANDID"
      + " JOIN KRREWARDGROUP g ON g.KRREWARDGROUPID = q.KRREWARDGROUPID JOIN CUSTOMER c ON c.PILLARID = s.PILLARID"
      + " AND c.STATEID = s.STATEID AND c.CUSTOMERID = s.IBSALMCUSTOMERID LEFT JOIN KRAUDIT a"
      + " ON a.IBSSTOREID = s.IBSSTOREID AND a.IQRQUARTERID = q.IQRQUARTERID AND a.SUPPLIERID = ?";

  /**
   * A store is auditable only when it is active, its brand is auditable, and the supplier has a
   * product in the store's quarter and state. That product's reward group must not be above the
   * store's group. The single ? here is the supplier, bound third after STORES' two.
   */
  private static final String AUDITABLE = " WHERE s.IBSACTIVEFLAG AND b.KRAUDITABLE AND EXISTS (SELECT 1 FROM KRPRODUCT k"
      + " WHERE k.IQRQUARTERID = q.IQRQUARTERID AND k.SUPPLIERID = ? AND k.STATEID = s.STATEID"
      + " AND k.KRREWARDGROUPID <= q.KRREWARDGROUPID)";

  /**
   * Appended last, after every filter, since ORDER BY must end the statement.
   */
  private static final String ORDER = " ORDER BY s.STATEID, s.IBSSTORENAME";

  /**
   * Creates the service.
   */
  public KRStoreListService() {
  }

  /**
   * Return the current rewards quarter, or null.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    // Delegates, so the current quarter is chosen by SupplierService.
    return new SupplierService().findCurrentQuarterInfo();
  }

  /**
   * Return the store brands that can be audited, by name.
   */
  public List<KeyRetailBrand> fetchKeyReatilAuditableBrands() throws MetException {
    return DataAccess.query(KeyRetailBrand.class, "SELECT BRANDID, BRANDNAME FROM IBABRAND WHERE KRAUDITABLE"
        + " ORDER BY BRANDNAME");
  }

  /**
   * Return the stores the supplier can audit in the quarter, by state and name.
   */
  public List<VKeyRetailStore> fetchStoreListByquarter(int quarterId, String supplierId) throws MetException {
    // The arguments follow the placeholder order: quarter, supplier for the audit join, then
    // supplier for the product check.
    return DataAccess.query(VKeyRetailStore.class, STORES + AUDITABLE + ORDER, quarterId, supplierId, supplierId);
  }

  /**
   * Return the stores the supplier can audit, narrowed by state, brand and reward group (each when
   * given, reward group 0 = all) and by the search field (ALMUIConstants.KR_SEARCH_*) containing the
   * pattern, any case.
   */
  public List<VKeyRetailStore> fetchStoreListBySearchCondition(IBAQuarterConf ibaQuarterConf, StateId stateId,
      BrandId brandId, KRRewardGroupId rewardGroupId, SearchField searchField, SearchPattern searchPattern,
      String supplierId) throws MetException {
    int quarterId = ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue();
    // Every value below goes in as a ? parameter; params must grow in step with the appended SQL.
    StringBuilder sql = new StringBuilder(STORES + AUDITABLE);
    List<Object> params = new ArrayList<Object>();
    // These three fill the placeholders of STORES and AUDITABLE, in that order.
    params.add(quarterId);
    params.add(supplierId);
    params.add(supplierId);
    // A state with empty text adds no filter, like a null one.
    if (stateId != null && stateId.getValue() != null && stateId.internalValue().length() > 0) {
      sql.append(" AND s.STATEID = ?");
      params.add(stateId);
    }
    if (brandId != null && brandId.getValue() != null) {
      sql.append(" AND s.BRANDID = ?");
      params.add(brandId);
    }
    // Reward group 0 or below means every group.
    if (rewardGroupId != null && rewardGroupId.internalValue() > 0) {
      sql.append(" AND q.KRREWARDGROUPID = ?");
      params.add(rewardGroupId);
    }
    // A null or blank pattern adds no text filter at all.
    String pattern = searchPattern == null ? "" : searchPattern.getAsText().trim();
    if (pattern.length() > 0) {
      String field = searchField == null ? "" : searchField.getAsText();
      String[][] columns = { { ALMUIConstants.KR_SEARCH_CUSTOMER_NAME, "c.NAME" },
          { ALMUIConstants.KR_SEARCH_CUSTOMER_ID, "s.IBSALMCUSTOMERID" }, { ALMUIConstants.KR_SEARCH_STREET, "s.IBSSTREET" },
          { ALMUIConstants.KR_SEARCH_SUBURBE, "s.IBSSUBURB" }, { ALMUIConstants.KR_SEARCH_POSTCODE, "s.IBSPCODE" } };
      // all stays true when the field matches none of the five search constants, including a null
      // field. In that case every column is searched.
      boolean all = true;
      for (String[] column : columns) {
        all &= !field.equals(column[0]);
      }
      StringBuilder match = new StringBuilder();
      for (String[] column : columns) {
        if (all || field.equals(column[0])) {
          // Each column gets its own LIKE ? and its own parameter. Example: pattern "Abc" with no
          // known field gives five ORed LIKEs, each bound to "%abc%". Both sides are lowercased so
          // any case matches.
          match.append(match.length() == 0 ? "" : " OR ").append("LOWER(").append(column[1]).append(") LIKE ?");
          params.add("%" + pattern.toLowerCase() + "%");
        }
      }
      sql.append(" AND (").append(match).append(")");
    }
    return DataAccess.query(VKeyRetailStore.class, sql.append(ORDER).toString(), params.toArray());
  }
}
