package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Branch;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ProductDetail;
import com.quaronor.model.segment.db.ProductSoh;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierLo40;
import com.quaronor.model.segment.db.SupplierSales;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Finds a supplier's products, stock on hand, branch stock reports and customer catalogues for the
 * supplier-rep pages.
 */
public class SupplierRepProductService {

  /**
   * Creates the service.
   */
  public SupplierRepProductService() {
  }

  /**
   * Return the branches (Branch) of the state.
   */
  public ArrayList findBranchIds(String pillarId, String stateId) throws MetException {
    return new ArrayList(DataAccess.query(Branch.class, "SELECT * FROM BRANCH WHERE PILLARID = ?"
        + " AND STATEID = ? ORDER BY BRANCHID", pillarId, stateId));
  }

  /**
   * Return the branches (Branch) of the state shown on the stock-on-hand pages.
   */
  public ArrayList findFilteredBranchIds(String pillarId, String stateId) throws MetException {
    // STOCKBRANCHFLAG is a boolean column, so only flagged branches are listed.
    return new ArrayList(DataAccess.query(Branch.class, "SELECT * FROM BRANCH WHERE PILLARID = ?"
        + " AND STATEID = ? AND STOCKBRANCHFLAG ORDER BY BRANCHID", pillarId, stateId));
  }

  /**
   * Return the stock on hand of all the supplier's products.
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, String supplierId)
      throws MetException {
    // A one-element list lets the single-supplier overloads share the list code path.
    return stock(pillarId, stateId, Collections.singletonList(supplierId), null, null);
  }

  /**
   * Return the stock on hand of all the products of the listed suppliers (a supplier and its children).
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, List supplierChildIds)
      throws MetException {
    return stock(pillarId, stateId, supplierChildIds, null, null);
  }

  /**
   * Return the stock on hand of the supplier's products in one branch.
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, String supplierId,
      String branchId) throws MetException {
    return stock(pillarId, stateId, Collections.singletonList(supplierId), branchId, null);
  }

  /**
   * Return the stock on hand of the listed suppliers' products in one branch.
   */
  public ProductSohViewWrapper findAllProductStock(String pillarId, String stateId, List supplierChildIds,
      String branchId) throws MetException {
    return stock(pillarId, stateId, supplierChildIds, branchId, null);
  }

  /**
   * Return the stock on hand of the supplier's products that match the pattern.
   */
  public ProductSohViewWrapper findBySearchPattern(String pillarId, String stateId, String supplierId,
      String searchPattern) throws MetException {
    return stock(pillarId, stateId, Collections.singletonList(supplierId), null, searchPattern);
  }

  /**
   * Return the stock on hand of the listed suppliers' products that match the pattern.
   */
  public ProductSohViewWrapper findBySearchPattern(String pillarId, String stateId, List supplierChildIds,
      String searchPattern) throws MetException {
    return stock(pillarId, stateId, supplierChildIds, null, searchPattern);
  }

  /**
   * Return the rows of the branch "Lo40" stock report for the supplier.
   */
  public ArrayList<SupplierLo40> findSupplierLo40List(String pillarId, String stateId, String supplierId,
      String branchId) throws MetException {
    return findSupplierLo40List(pillarId, stateId, Collections.singletonList(supplierId), branchId);
  }

  /**
   * Return the rows of the branch "Lo40" stock report for the listed suppliers.
   */
  public ArrayList<SupplierLo40> findSupplierLo40List(String pillarId, String stateId, List supplierChildIds,
      String branchId) throws MetException {
    // Values follow the marker order: pillar, state and branch, then one per supplier id for the
    // IN list. An empty list yields IN (NULL) and no rows.
    List<Object> params = new ArrayList<Object>(Arrays.asList(pillarId, stateId, branchId));
    params.addAll(supplierChildIds);
    return new ArrayList<SupplierLo40>(DataAccess.query(SupplierLo40.class, "SELECT l.*, b.BRANCHNAME,"
        + " p.PRODUCTDESCRIPTION AS PRODDESC, p.PACKQTY AS PACTQTY FROM SUPPLIERLO40 l"
        + " JOIN BRANCH b ON b.BRANCHID = l.BRANCHID JOIN PRODUCT p ON p.PILLARID = l.PILLARID"
        + " AND p.STATEID = l.STATEID AND p.PRODUCTID = l.PRODUCTID WHERE l.PILLARID = ? AND l.STATEID = ?"
        + " AND l.BRANCHID = ? AND l.SUPPLIERID IN (" + SupplierService.placeholders(supplierChildIds)
        + ") ORDER BY l.PRODUCTID", params.toArray()));
  }

  /**
   * Return the rows of the supplier-performance report: {Supplier, SupplierSales} of each supplier of the
   * state with sales, best web share first.
   */
  public ArrayList findSupplierPerformanceList(String pillarId, String stateId) throws MetException {
    // Both queries share this text so they return rows in the same order. SUPPLIERID breaks ties
    // in CURRPCT, which keeps equal shares in the same order in both lists.
    String sql = " FROM SUPPLIERSALES ss JOIN SUPPLIER s ON s.PILLARID = ss.PILLARID AND s.STATEID = ss.STATEID"
        + " AND s.SUPPLIERID = ss.SUPPLIERID WHERE ss.PILLARID = ? AND ss.STATEID = ?"
        + " ORDER BY ss.CURRPCT DESC, ss.SUPPLIERID";
    List<Supplier> suppliers = DataAccess.query(Supplier.class, "SELECT s.*" + sql, pillarId, stateId);
    List<SupplierSales> sales = DataAccess.query(SupplierSales.class, "SELECT ss.*" + sql, pillarId, stateId);
    ArrayList<Object[]> rows = new ArrayList<Object[]>();
    // Row i pairs the i-th supplier with the i-th sales row, which relies on the shared order and
    // on the join giving both queries the same rows.
    for (int i = 0; i < suppliers.size(); i++) {
      rows.add(new Object[] { suppliers.get(i), sales.get(i) });
    }
    return rows;
  }

  /**
   * Return the supplier's product range.
   */
  public ProductViewWrapper findSupplierProducts(PillarId pillarId, StateId stateId, SupplierId supplierId)
      throws MetException {
    return findSupplierProducts(pillarId, stateId, Collections.singletonList(supplierId));
  }

  /**
   * Return the listed suppliers' product range.
   */
  public ProductViewWrapper findSupplierProducts(PillarId pillarId, StateId stateId, List supplierChildIds)
      throws MetException {
    // Pillar and state fill the first two markers and the supplier ids fill the IN list, in that
    // order.
    List<Object> params = new ArrayList<Object>(Arrays.asList(pillarId, stateId));
    params.addAll(supplierChildIds);
    ProductViewWrapper products = new ProductViewWrapper();
    // The inner joins to ITEMTYPE and SUBCOMMODITY drop a product missing either row. The LEFT
    // JOIN keeps a product whose supplier row is absent, with no supplier name. Only active
    // products are returned.
    for (ProductDetail detail : DataAccess.query(ProductDetail.class, "SELECT p.*, it.ITEMTYPEDESCRIPTION,"
        + " sc.SUBCOMMODITYDESCRIPTION, s.SUPPLIERNAME FROM PRODUCT p JOIN ITEMTYPE it ON it.ITEMTYPEID = p.ITEMTYPEID"
        + " JOIN SUBCOMMODITY sc ON sc.ITEMTYPEID = p.ITEMTYPEID AND sc.SUBCOMMODITYID = p.SUBCOMMODITYID"
        + " LEFT JOIN SUPPLIER s ON s.PILLARID = p.PILLARID AND s.STATEID = p.STATEID AND s.SUPPLIERID = p.SUPPLIERID"
        + " WHERE p.PILLARID = ? AND p.STATEID = ? AND p.ACTIVEFLAG AND p.SUPPLIERID IN ("
        + SupplierService.placeholders(supplierChildIds) + ") ORDER BY p.PRODUCTID", params.toArray())) {
      products.add(new ProductView(detail));
    }
    return products;
  }

  /**
   * Return the customer's catalogue of the supplier's products.
   */
  public ProductViewWrapper repRetProductSearch(PillarId pillarId, StateId stateId, CustomerId customerId,
      SupplierId supplierId) throws MetException {
    return repRetProductSearch(pillarId, stateId, customerId, Collections.singletonList(supplierId));
  }

  /**
   * Return the customer's catalogue of the child suppliers' products.
   */
  public ProductViewWrapper repRetProductSearch(PillarId pillarId, StateId stateId, CustomerId customerId,
      List supplierChildIds) throws MetException {
    Customer customer = new CustomerService().findCustomer(pillarId, customerId, stateId);
    // The customer's branch id is bound after the supplier ids, in step with the condition text,
    // where IN_RANGE follows the IN list.
    List<Object> params = new ArrayList<Object>(supplierChildIds);
    params.add(customer.branchId);
    return ProductViews.load(customer, "p.SUPPLIERID IN (" + SupplierService.placeholders(supplierChildIds) + ") AND "
        + ProductViews.IN_RANGE, params.toArray());
  }

  /**
   * Return the supplier's catalogue priced for the customer.
   */
  public ProductViewWrapper repProductSearch(PillarId pillarId, StateId stateId, SupplierId supplierId,
      Customer customer) throws MetException {
    return repProductSearch(pillarId, stateId, Collections.singletonList(supplierId), customer);
  }

  /**
   * Return the child suppliers' catalogue priced for the customer.
   */
  public ProductViewWrapper repProductSearch(PillarId pillarId, StateId stateId, List supplierChildIds,
      Customer customer) throws MetException {
    // Only the supplier ids are bound and no range condition is added, so every active product of
    // the suppliers is listed.
    return ProductViews.load(customer, "p.ACTIVEFLAG AND p.SUPPLIERID IN (" + SupplierService.placeholders(
        supplierChildIds) + ")", supplierChildIds.toArray());
  }

  /**
   * Return the products of one bonus parcel deal.
   */
  public ProductViewWrapper findProductsInBonusParcelDeal(Customer customer,
      BonusParcelDealId bonusParcelDealId) throws MetException {
    return new ProductService().findProductsInBonusParcelDeal(customer, bonusParcelDealId);
  }

  /**
   * Return the products of one QDA parcel deal.
   */
  public ProductViewWrapper findProductsInQdaParcelDeal(Customer customer, QdaParcelDealId qdaParcelDealId)
      throws MetException {
    return new ProductService().findProductsInQdaParcelDeal(customer, qdaParcelDealId);
  }

  /**
   * @return the stock of the suppliers' products at each branch (or at one branch), of the products whose
   * id or description holds the pattern when there is one
   */
  private ProductSohViewWrapper stock(String pillarId, String stateId, List supplierIds, String branchId,
      String searchPattern) throws MetException {
    // Markers are bound by position, so each value is appended in the same order as the SQL piece
    // that holds its marker: pillar, state, the supplier ids, then the branch, then the two search
    // patterns.
    List<Object> params = new ArrayList<Object>(Arrays.asList(pillarId, stateId));
    params.addAll(supplierIds);
    String sql = "SELECT ps.*, p.PACKQTY FROM PRODUCTSOH ps JOIN PRODUCT p ON p.PILLARID = ps.PILLARID"
        + " AND p.STATEID = ps.STATEID AND p.PRODUCTID = ps.PRODUCTID WHERE p.PILLARID = ? AND p.STATEID = ?"
        + " AND p.SUPPLIERID IN (" + SupplierService.placeholders(supplierIds) + ")";
    // A null branch id leaves out the branch filter, so the row of every branch is returned for
    // each product.
    if (branchId != null) {
      sql += " AND ps.BRANCHID = ?";
      params.add(branchId);
    }
    if (searchPattern != null) {
      // The product id match is case-sensitive while the description match ignores case, since
      // UPPER wraps both sides only there.
      sql += " AND (p.PRODUCTID LIKE ? OR UPPER(p.PRODUCTDESCRIPTION) LIKE UPPER(?))";
      // The same wrapped pattern is bound twice, once for each LIKE; for the pattern "ab" both
      // take "%ab%", a match anywhere in the value.
      params.add("%" + searchPattern + "%");
      params.add("%" + searchPattern + "%");
    }
    // Ordering by product and then branch keeps each product's branch rows next to each other.
    return new ProductSohViewWrapper(DataAccess.query(ProductSoh.class, sql + " ORDER BY p.PRODUCTID, ps.BRANCHID",
        params.toArray()));
  }
}
