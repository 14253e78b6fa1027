package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.field.SubCommodityId;
import com.quaronor.model.segment.DealGroup;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Allowance;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerUniversalDeal;
import com.quaronor.model.segment.db.IUniversalDeal;
import com.quaronor.model.segment.db.ProductDetail;
import com.quaronor.model.segment.db.PromotionalProduct;
import com.quaronor.model.segment.db.UniversalDeal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the product views a customer sees: each product's row in the customer's pillar and state,
 * with the deals that apply to the customer today (allowance, universal deal, promotion, QDAs,
 * bonuses and parcel deals). The catalogue, basket and promotion services share it.
 */
final class ProductViews {

  /**
   * The condition (on PRODUCT p) that a product is in the customer's range: active and held at the
   * customer's branch. It takes the branch id as its parameter.
   */
  static final String IN_RANGE = "p.ACTIVEFLAG AND EXISTS (SELECT 1 FROM PRODUCTSOH h WHERE h.PRODUCTID = p.PRODUCTID"
      + " AND h.BRANCHID = ?)";

  /**
   * The text ends in "AND " so the caller's condition can follow. The supplier join is a LEFT
   * JOIN, so products without a supplier row remain. Products without an item type or
   * sub-commodity row drop out.
   */
  private static final String DETAIL = "SELECT p.*, it.ITEMTYPEDESCRIPTION, sc.SUBCOMMODITYDESCRIPTION, s.SUPPLIERNAME"
      + " FROM PRODUCT p JOIN ITEMTYPE it ON it.ITEMTYPEID = p.ITEMTYPEID"
      + " JOIN SUBCOMMODITY sc ON sc.ITEMTYPEID = p.ITEMTYPEID AND sc.SUBCOMMODITYID = p.SUBCOMMODITYID"
      + " LEFT JOIN SUPPLIER s ON s.PILLARID = p.PILLARID AND s.STATEID = p.STATEID AND s.SUPPLIERID = p.SUPPLIERID"
      + " WHERE p.PILLARID = ? AND p.STATEID = ? AND ";

  /**
   * QDA and bonus rows share one column list. A bonus in a parcel deal is BP whether or not it
   * names a customer. Ordering by QTY adds each product's deals in ascending required quantity.
   * Parameters are pillar, state, pillar, state, customer.
   */
  private static final String DEALS = "SELECT PRODUCTID, CASE WHEN QDAPARCELDEALID IS NULL THEN 'Q' ELSE 'QP' END AS KIND,"
      + " QDAPARCELDEALID AS PARCELDEALID, QDADESCRIPTION AS DESCRIPTION, TURNINDESCRIPTION, QDASTART AS STARTDATE,"
      + " QDAEND AS ENDDATE, QDAREQQTY AS QTY FROM QDA WHERE PILLARID = ? AND STATEID = ?"
      + " AND CURRENT_DATE BETWEEN QDASTART AND QDAEND UNION ALL SELECT PRODUCTID, CASE WHEN BONUSPARCELDEALID IS NOT NULL"
      + " THEN 'BP' WHEN CUSTOMERID IS NULL THEN 'B' ELSE 'C' END, BONUSPARCELDEALID, BONUSDESCRIPTION, TURNINDESCRIPTION,"
      + " BONUSSTART, BONUSEND, BONUSREQQTY FROM BONUS WHERE PILLARID = ? AND STATEID = ? AND (CUSTOMERID IS NULL"
      + " OR CUSTOMERID = ?) AND CURRENT_DATE BETWEEN BONUSSTART AND BONUSEND ORDER BY PRODUCTID, QTY";

  /** A product detail row that also holds its item type and sub-commodity, the keys of the menu */
  public static class Detail extends ProductDetail {
    private static final long serialVersionUID = 1L;

    public ItemTypeId itemTypeId = new ItemTypeId();
    public SubCommodityId subCommodityId = new SubCommodityId();
  }

  /** A current QDA or bonus row: KIND Q, QP (in a QDA parcel deal), B, C (the customer's own) or BP */
  public static class Deal {
    public String productId;
    public String kind;
    public String parcelDealId;
    public String description;
    public String turnInDescription;
    public Date startDate;
    public Date endDate;
  }

  private ProductViews() {
  }

  /**
   * @param condition an SQL condition on PRODUCT p (and ITEMTYPE it, SUBCOMMODITY sc), e.g.
   *          {@link #IN_RANGE}
   * @param params the parameters of the condition
   * @return the views of the customer's state's products that meet the condition, priced for the
   *         customer, by item type, sub-commodity and description (each view's detail a {@link Detail})
   */
  static ProductViewWrapper load(Customer customer, String condition, Object... params) throws MetException {
    Customer.CustomerPK key = customer.getCustomerKey();
    // Pillar and state fill DETAIL's first two marks, and the condition's parameters follow.
    Object[] all = new Object[params.length + 2];
    all[0] = key.pillarId;
    all[1] = key.stateId;
    System.arraycopy(params, 0, all, 2, params.length);
    // The map keeps the query's item type, sub-commodity and description order for the result.
    Map<String, ProductView> views = new LinkedHashMap<String, ProductView>();
    for (ProductDetail detail : DataAccess.query(Detail.class, DETAIL + condition
        + " ORDER BY it.SEQUENCENUMBER, sc.SEQUENCENUMBER, p.PRODUCTDESCRIPTION", all)) {
      views.put(detail.getProductDetailKey().productId.internalValue(), new ProductView(detail));
    }
    // With no products, the deal queries are skipped.
    if (views.isEmpty()) {
      return new ProductViewWrapper();
    }
    // For "ALLOWANCE" this gives "ALLOWANCESTART AND ALLOWANCEEND ORDER BY ALLOWANCESTART, 1".
    // Since byProduct keeps the last row per product, the current row with the latest start wins.
    String current = " AND CURRENT_DATE BETWEEN %1$sSTART AND %1$sEND ORDER BY %1$sSTART, 1";
    Map<String, Allowance> allowances = byProduct(new HashMap<String, Allowance>(), Allowance.class,
        "SELECT PRODUCTID, * FROM ALLOWANCE WHERE PILLARID = ? AND STATEID = ? AND CUSTOMERID = ?"
            + String.format(current, "ALLOWANCE"), key.pillarId, key.stateId, key.customerId);
    String universal = "SELECT PRODUCTID, UNIVERSALDEALEXGST, UNIVERSALDEALINCGST FROM ";
    Map<String, IUniversalDeal> universalDeals = byProduct(new HashMap<String, IUniversalDeal>(),
        UniversalDeal.class, universal + "UNIVERSALDEAL WHERE PILLARID = ? AND STATEID = ?"
            + String.format(current, "UNIVERSALDEAL"), key.pillarId, key.stateId);
    // Customer deals are read into the same map after the general ones, so a customer's own deal
    // replaces the general deal for that product.
    byProduct(universalDeals, CustomerUniversalDeal.class, universal + "CUSTOMERUNIVERSALDEAL WHERE PILLARID = ?"
        + " AND STATEID = ? AND CUSTOMERID = ?" + String.format(current, "UNIVERSALDEAL"), key.pillarId, key.stateId,
        key.customerId);
    // Promotions are matched by state and business only, and a null BUSINESSID applies to every
    // business.
    Map<String, PromotionalProduct> promotions = byProduct(new HashMap<String, PromotionalProduct>(),
        PromotionalProduct.class, "SELECT pp.PRODUCTID, pp.*, pr.PROMOTIONDESCRIPTION FROM PROMOTIONALPRODUCT pp"
            + " JOIN PROMOTION pr ON pr.STATEID = pp.STATEID AND pr.PROMOTIONTYPE = pp.PROMOTIONTYPE"
            + " WHERE pp.STATEID = ? AND (pr.BUSINESSID IS NULL OR pr.BUSINESSID = ?)"
            + String.format(current, "pp.PROMOTION"), key.stateId, customer.businessId);
    // A product with no row in a map gets null for that deal.
    for (Map.Entry<String, ProductView> entry : views.entrySet()) {
      ProductView view = entry.getValue();
      view.setAllowance(allowances.get(entry.getKey()));
      view.setUniversalDeal(universalDeals.get(entry.getKey()));
      view.setPromotionalProduct(promotions.get(entry.getKey()));
    }
    for (Deal deal : DataAccess.query(Deal.class, DEALS, key.pillarId, key.stateId, key.pillarId, key.stateId,
        key.customerId)) {
      // DEALS is not limited by the condition, so deals of products outside the loaded set are
      // dropped here.
      ProductView view = views.get(deal.productId);
      if (view != null) {
        group(view, deal).addDeal(deal.description, deal.turnInDescription, deal.startDate, deal.endDate);
      }
    }
    return new ProductViewWrapper(new ArrayList<ProductView>(views.values()));
  }

  /**
   * @return the view's group of the deal's kind, made when the view has none yet
   */
  private static DealGroup group(ProductView view, Deal deal) {
    // Every kind not named below is treated as BP.
    if ("Q".equals(deal.kind)) {
      if (view.getQdaGroup() == null) {
        view.setQdaGroup(new DealGroup());
      }
      return view.getQdaGroup();
    }
    if ("B".equals(deal.kind)) {
      if (view.getBonusGroup() == null) {
        view.setBonusGroup(new DealGroup());
      }
      return view.getBonusGroup();
    }
    if ("C".equals(deal.kind)) {
      if (view.getCustomerBonusGroup() == null) {
        view.setCustomerBonusGroup(new DealGroup());
      }
      return view.getCustomerBonusGroup();
    }
    if ("QP".equals(deal.kind)) {
      if (view.getQdaGroupParcel() == null) {
        // The parcel id is taken from the first deal that creates the group. Later deals of that
        // kind join the same group.
        view.setQdaParcelDeal(new QdaParcelDealId(deal.parcelDealId), new DealGroup());
      }
      return view.getQdaGroupParcel();
    }
    if (view.getBonusGroupParcel() == null) {
      view.setBonusParcelDeal(new BonusParcelDealId(deal.parcelDealId), new DealGroup());
    }
    return view.getBonusGroupParcel();
  }

  /**
   * Put the rows of a query whose first column is the product id into the map by product id; a
   * later row of a product replaces an earlier one.
   */
  private static <T> Map<String, T> byProduct(Map<String, T> into, Class<? extends T> type, String sql,
      Object... params) throws MetException {
    // The same SQL runs twice, once for ids and once for rows, and the results are paired by
    // index. Both runs return rows in the same ORDER BY order.
    List<String> productIds = DataAccess.query(String.class, sql, params);
    List<? extends T> rows = DataAccess.query(type, sql, params);
    for (int i = 0; i < productIds.size(); i++) {
      into.put(productIds.get(i), rows.get(i));
    }
    return into;
  }
}
