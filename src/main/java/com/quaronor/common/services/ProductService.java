/*
 * Finds products for a customer by building an SQL condition on PRODUCT p and passing it, with its
 * parameters, to ProductViews.load, which adds the customer's pillar and state and attaches the
 * deals that apply today. Most conditions begin with ProductViews.IN_RANGE, whose one question
 * mark takes the branch id, so customer.branchId comes first among the parameters and the rest
 * follow in the order of their question marks. isInRange, getMapProduct and findHopTpProductView
 * also query tables directly: a count, the LMG-code mapping and each product's TP points.
 */
package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.dao.dto.VProductMapping;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.SubCommodityId;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IUniversalDeal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds products in a customer's range, priced for that customer, with their deals.
 */
public class ProductService {

  private final PillarId pillarId;

  /**
   * Creates the service for the ALM pillar.
   */
  public ProductService() {
    this(PillarId.ALM);
  }

  /**
   * Create the service for one pillar.
   */
  public ProductService(PillarId pillarId) {
    this.pillarId = pillarId;
  }

  /**
   * Search the customer's range, priced for the customer: every word of the pattern must appear in
   * the product's code, description or sub-commodity, in any case.
   */
  public ProductViewWrapper searchProducts(Customer customer, SearchPattern searchPattern)
      throws MetException {
    // IN_RANGE comes first, so the branch id added next fills its question mark before any word's
    // parameters.
    StringBuilder condition = new StringBuilder(ProductViews.IN_RANGE);
    List<Object> params = new ArrayList<Object>();
    params.add(customer.branchId);
    // Each whitespace-separated word adds its own AND group, so all words must match; "Cola  Can"
    // becomes the words cola and can. A blank pattern splits to one empty word, whose pattern is
    // just %%.
    for (String word : searchPattern.internalValue().trim().toLowerCase().split("\\s+")) {
      // Backslashes are escaped first so the backslashes added before % and _ are not doubled; the
      // word 5%_x becomes %5\%\_x%.
      String like = "%" + word.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
      condition.append(" AND (LOWER(p.PRODUCTID) LIKE ? OR LOWER(p.PRODUCTDESCRIPTION) LIKE ?"
          + " OR LOWER(sc.SUBCOMMODITYDESCRIPTION) LIKE ?)");
      // One copy for each of the three LIKE question marks in the group just appended.
      params.addAll(Arrays.asList(like, like, like));
    }
    return ProductViews.load(customer, condition.toString(), params.toArray());
  }

  /**
   * Return the customer's products of one item type and sub-commodity.
   */
  public ProductViewWrapper findProductsBySubCommodity(Customer customer, ItemTypeId itemTypeId,
      SubCommodityId subCommodityId) throws MetException {
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.ITEMTYPEID = ? AND p.SUBCOMMODITYID = ?",
        customer.branchId, itemTypeId, subCommodityId);
  }

  /**
   * Return the customer's aggregate product list: the products of its range it has placed orders for.
   */
  public ProductViewWrapper findAggregateProductList(Customer customer) throws MetException {
    // The subquery ties each order to the product's own pillar and state and counts only orders
    // with status P; the customer id fills its one question mark after the branch id.
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID IN (SELECT l.PRODUCTID FROM ORDERLINE l"
        + " JOIN ORDERHEADER o ON o.WEBORDERID = l.WEBORDERID WHERE o.PILLARID = p.PILLARID AND o.STATEID = p.STATEID"
        + " AND o.CUSTOMERID = ? AND o.ORDERSTATUS = 'P')", customer.branchId, customer.customerId);
  }

  /**
   * Return the customer's whole price list (for the PDF export).
   */
  public ProductViewWrapper findProductList(Customer customer) throws MetException {
    return ProductViews.load(customer, ProductViews.IN_RANGE, customer.branchId);
  }

  /**
   * Return one product, priced for the customer.
   */
  public ProductViewWrapper findProduct(Customer customer, ProductId productId) throws MetException {
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID = ?", customer.branchId, productId);
  }

  /**
   * Return the priced views of the given products.
   */
  public ProductViewWrapper findProductViewsByIdArray(Customer customer, ProductId[] productIds)
      throws MetException {
    List<Object> ids = new ArrayList<Object>();
    StringBuilder in = new StringBuilder();
    // A null array, null entries and empty ids are skipped; each kept id adds one question mark,
    // comma-separated after the first.
    for (int i = 0; productIds != null && i < productIds.length; i++) {
      if (productIds[i] != null && productIds[i].internalValue() != null && productIds[i].internalValue().length() > 0) {
        in.append(ids.isEmpty() ? "?" : ", ?");
        ids.add(productIds[i].internalValue());
      }
    }
    // With no ids the query is skipped, since an empty IN list would not be valid SQL. This
    // condition has no IN_RANGE, so products outside the branch's range are returned too.
    return ids.isEmpty() ? new ProductViewWrapper()
        : ProductViews.load(customer, "p.PRODUCTID IN (" + in + ")", ids.toArray());
  }

  /**
   * Return the product as stocked in the customer's branch (with its ProductDetail).
   */
  public ProductView findProductInBranch(ProductId productId, Customer customer) throws MetException {
    ProductViewWrapper views = findProduct(customer, productId);
    // The first view, or null when the product is not in the customer's range or does not exist.
    return views.size() == 0 ? null : views.getProduct(0);
  }

  /**
   * Say whether the customer may order the product.
   */
  public boolean isInRange(ProductId productId, Customer customer) throws MetException {
    // IN_RANGE is appended after PRODUCTID = ?, so the branch id is the fourth parameter.
    return DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM PRODUCT p WHERE p.PILLARID = ? AND p.STATEID = ?"
        + " AND p.PRODUCTID = ? AND " + ProductViews.IN_RANGE, customer.getCustomerKey().pillarId, customer.stateId,
        productId, customer.branchId) > 0;
  }

  /**
   * Map each product id (String) to the customer's IUniversalDeal.
   */
  public HashMap findUniversalDealsForCustomer(Customer customer) throws MetException {
    // Built from the whole in-range price list, so only products in range that have a universal
    // deal get an entry, keyed by the product id string.
    HashMap<String, IUniversalDeal> deals = new HashMap<String, IUniversalDeal>();
    ProductViewWrapper products = findProductList(customer);
    for (int i = 0; i < products.size(); i++) {
      if (products.getProduct(i).getUniversalDeal() != null) {
        deals.put(products.getProduct(i).getProductId().internalValue(), products.getProduct(i).getUniversalDeal());
      }
    }
    return deals;
  }

  /**
   * Map LMG codes (given as a quoted list 'A','B') to product ids; the codes go into SQL only as parameters.
   */
  public VProductMapping[] getMapProduct(Customer customer, String quotedLmgCodes) throws MetException {
    List<Object> params = new ArrayList<Object>(Arrays.<Object>asList(customer.getCustomerKey().pillarId,
        customer.stateId, customer.majorGroupId));
    // The IN list starts with a literal so it is never empty and stays valid SQL when the input
    // holds no quoted code; each code found then adds one question mark.
    StringBuilder marks = new StringBuilder("''");
    // Matches each single-quoted run, allowing doubled quotes inside; from 'A','B''C' it captures
    // A and B''C, and the next line turns the latter into B'C.
    Matcher code = Pattern.compile("'((?:[^']|'')*)'").matcher(quotedLmgCodes);
    while (code.find()) {
      params.add(code.group(1).replace("''", "'"));
      marks.append(", ?");
    }
    String where = " FROM PRODUCTMAPPING WHERE PILLARID = ? AND STATEID = ? AND MAJORGROUPID = ? AND LMGCODE IN ("
        + marks + ") ORDER BY LMGCODE";
    // Codes and product ids come from two queries with the same WHERE and ORDER BY LMGCODE, and
    // are paired by position in the loop below.
    List<String> codes = DataAccess.query(String.class, "SELECT LMGCODE" + where, params.toArray());
    List<String> productIds = DataAccess.query(String.class, "SELECT PRPRODUCTID" + where, params.toArray());
    VProductMapping[] mappings = new VProductMapping[codes.size()];
    for (int i = 0; i < mappings.length; i++) {
      mappings[i] = new VProductMapping();
      mappings[i].setLMGCode(codes.get(i));
      mappings[i].setPrProductId(productIds.get(i));
    }
    return mappings;
  }

  /**
   * Return the customer's products with current bonus deals.
   */
  public ProductViewWrapper wrapBonusProductView(Customer customer) throws MetException {
    // Bonuses that are general or the customer's own, outside any parcel deal and current today;
    // the parameters are the branch id, then the customer id.
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID IN (SELECT PRODUCTID FROM BONUS"
        + " WHERE PILLARID = p.PILLARID AND STATEID = p.STATEID AND (CUSTOMERID IS NULL OR CUSTOMERID = ?)"
        + " AND BONUSPARCELDEALID IS NULL AND CURRENT_DATE BETWEEN BONUSSTART AND BONUSEND)", customer.branchId,
        customer.customerId);
  }

  /**
   * Return the customer's products with QDA deals.
   */
  public ProductViewWrapper wrapQDAProductView(Customer customer) throws MetException {
    // Current QDAs outside any parcel deal; the subquery has no parameter of its own, so only the
    // branch id is passed.
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID IN (SELECT PRODUCTID FROM QDA"
        + " WHERE PILLARID = p.PILLARID AND STATEID = p.STATEID AND QDAPARCELDEALID IS NULL"
        + " AND CURRENT_DATE BETWEEN QDASTART AND QDAEND)", customer.branchId);
  }

  /**
   * Return the customer's products with parcel-buy deals.
   */
  public ProductViewWrapper wrapParcelBuysProductView(Customer customer) throws MetException {
    // Products in either a current QDA parcel deal or a current bonus parcel deal, the bonus part
    // limited to general or the customer's own bonuses.
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID IN (SELECT PRODUCTID FROM QDA"
        + " WHERE PILLARID = p.PILLARID AND STATEID = p.STATEID AND QDAPARCELDEALID IS NOT NULL"
        + " AND CURRENT_DATE BETWEEN QDASTART AND QDAEND UNION SELECT PRODUCTID FROM BONUS WHERE PILLARID = p.PILLARID"
        + " AND STATEID = p.STATEID AND (CUSTOMERID IS NULL OR CUSTOMERID = ?) AND BONUSPARCELDEALID IS NOT NULL"
        + " AND CURRENT_DATE BETWEEN BONUSSTART AND BONUSEND)", customer.branchId, customer.customerId);
  }

  /**
   * Return the products of one bonus parcel deal.
   */
  public ProductViewWrapper findProductsInBonusParcelDeal(Customer customer,
      BonusParcelDealId bonusParcelDealId) throws MetException {
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID IN (SELECT PRODUCTID FROM BONUS"
        + " WHERE PILLARID = p.PILLARID AND STATEID = p.STATEID AND (CUSTOMERID IS NULL OR CUSTOMERID = ?)"
        + " AND BONUSPARCELDEALID = ? AND CURRENT_DATE BETWEEN BONUSSTART AND BONUSEND)", customer.branchId,
        customer.customerId, bonusParcelDealId);
  }

  /**
   * Return the products of one QDA parcel deal.
   */
  public ProductViewWrapper findProductsInQdaParcelDeal(Customer customer, QdaParcelDealId qdaParcelDealId)
      throws MetException {
    return ProductViews.load(customer, ProductViews.IN_RANGE + " AND p.PRODUCTID IN (SELECT PRODUCTID FROM QDA"
        + " WHERE PILLARID = p.PILLARID AND STATEID = p.STATEID AND QDAPARCELDEALID = ?"
        + " AND CURRENT_DATE BETWEEN QDASTART AND QDAEND)", customer.branchId, qdaParcelDealId);
  }

  /**
   * Return the TP-point products of a HOP-group customer.
   */
  public ProductViewWrapper findHopTpProductView(Customer customer) throws MetException {
    ProductViewWrapper products = new ProductViewWrapper();
    // Customers of any other business get an empty wrapper without a query.
    if ("HOP".equals(customer.businessId.internalValue())) {
      // The %s slot is filled twice: with p.PRODUCTID for the correlated EXISTS that filters
      // products, and with ? for looking up one product's point.
      String current = " FROM TPPRODUCT t WHERE t.PILLARID = ? AND t.STATEID = ? AND t.PRODUCTID = %s"
          + " AND CURRENT_DATE BETWEEN t.TPSTART AND t.TPEND";
      Customer.CustomerPK key = customer.getCustomerKey();
      // Parameter order follows the text: the branch id for IN_RANGE, then pillar and state for
      // the TPPRODUCT subquery.
      ProductViewWrapper views = ProductViews.load(customer, ProductViews.IN_RANGE + " AND EXISTS (SELECT 1"
          + String.format(current, "p.PRODUCTID") + ")", customer.branchId, key.pillarId, key.stateId);
      for (int i = 0; i < views.size(); i++) {
        com.quaronor.model.segment.TPProductView view =
            new com.quaronor.model.segment.TPProductView(views.getProduct(i));
        // One extra query per product reads its current point, with that product's id in place of
        // the %s slot.
        view.point.setValue(DataAccess.queryOne(Integer.class, "SELECT t.POINT" + String.format(current, "?"),
            key.pillarId, key.stateId, view.getProductId()));
        products.add(view);
      }
    }
    return products;
  }
}
