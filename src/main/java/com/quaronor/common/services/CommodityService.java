package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.ItemTypeView;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.SubCommodity;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the item types and their sub-commodities that make up the product menu of a customer or a
 * supplier.
 */
public class CommodityService {

  /**
   * Creates the service.
   */
  public CommodityService() {
  }

  /**
   * Return the item types of the customer's range (ItemTypeView, each with its SubCommodity list) for the
   * product menu.
   */
  public List findItemTypes(Customer customer) throws MetException {
    // A null supplier id makes COALESCE compare SUPPLIERID with itself, so products from every
    // supplier count.
    return findSupplierItemTypes(customer, null);
  }

  /**
   * Return the same menu for a supplier's range (a null supplier id is allowed).
   */
  public List findSupplierItemTypes(Customer customer, SupplierId supplierId) throws MetException {
    Customer.CustomerPK key = customer.getCustomerKey();
    // The EXISTS keeps only sub-commodities that have at least one matching product in range. The
    // ORDER BY keeps the rows of one item type together, which the grouping loop below depends on.
    String sql = "SELECT it.ITEMTYPEDESCRIPTION, sc.* FROM ITEMTYPE it JOIN SUBCOMMODITY sc ON sc.ITEMTYPEID = it.ITEMTYPEID"
        + " WHERE EXISTS (SELECT 1 FROM PRODUCT p WHERE p.ITEMTYPEID = sc.ITEMTYPEID AND p.SUBCOMMODITYID = sc.SUBCOMMODITYID"
        + " AND p.PILLARID = ? AND p.STATEID = ? AND p.SUPPLIERID = COALESCE(?, p.SUPPLIERID) AND " + ProductViews.IN_RANGE
        + ") ORDER BY it.SEQUENCENUMBER, sc.SEQUENCENUMBER";
    // The values must follow the placeholder order: pillar, state, supplier, then the branch id
    // for the ProductViews.IN_RANGE fragment.
    Object[] params = { key.pillarId, key.stateId, supplierId, customer.branchId };
    // The same query is run twice, once for the description column and once for the SubCommodity
    // rows. The two lists are paired by index.
    List<String> itemTypes = DataAccess.query(String.class, sql, params);
    List<SubCommodity> subCommodities = DataAccess.query(SubCommodity.class, sql, params);
    List<ItemTypeView> result = new ArrayList<ItemTypeView>();
    for (int i = 0; i < itemTypes.size(); i++) {
      // A new view starts whenever the description differs from the previous row. For example,
      // descriptions A, A, B give two views, and the first holds two sub-commodities. No rows give
      // an empty list.
      if (i == 0 || !itemTypes.get(i).equals(itemTypes.get(i - 1))) {
        result.add(new ItemTypeView(itemTypes.get(i), null));
      }
      result.get(result.size() - 1).getSubCommodities().add(subCommodities.get(i));
    }
    return result;
  }
}
