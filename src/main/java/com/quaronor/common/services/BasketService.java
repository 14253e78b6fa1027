package com.quaronor.common.services;

import com.quaronor.common.message.MessageCodes;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.IsBonus;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.BasketProductViewCache;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.OrderView;
import com.quaronor.model.segment.ProductView;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds and changes a customer's basket: prices the requested products, checks quantities and
 * stock, adds the free lines of advertised bonus deals, and copies orders and shopping lists into it.
 * A line is available with status " "; a product out of stock at the customer's branch (unless the
 * supplier delivers it, non-stock "F") or out of the customer's range is an unavailable line.
 */
public class BasketService {

  /** A shopping list item, as the basket reads it */
  public static class Item {
    public ProductId productId = new ProductId();
    public OrderCtnQty ctnQty = new OrderCtnQty();
    public OrderUnitQty unitQty = new OrderUnitQty();
  }

  /**
   * Creates the service.
   */
  public BasketService() {
  }

  /**
   * Check each request (known product, quantities, the advertised deal's most per customer) and, when
   * all pass, add a priced line per request to the basket's available or unavailable lines. Errors go
   * into the result's messages and leave the basket as it was (isRetailSession false = a supplier rep's
   * turn-in session).
   */
  public ServiceResult addToBasket(Basket basket, List<BasketRequest> basketRequests, boolean isRetailSession)
      throws MetException {
    ServiceResult result = new ServiceResult();
    // All requests are checked first, so a single message leaves the basket untouched. Requests
    // for a quantity of 0 make no line and no message.
    List<BasketLine> lines = lines(basket.getCustomer(), basket.getBasketProductViewCache(), basketRequests, result);
    if (result.isOk()) {
      for (BasketLine line : lines) {
        place(basket, line, result);
      }
      basket.linesChanged();
    }
    return result;
  }

  /**
   * Apply the requests' quantities (and for a rep the bonus, exempt bonus, no-claim bonus, price override and
   * allowance) to the available lines they name by index: lines no request names, or whose quantities
   * are now 0, leave the basket, and the free lines of advertised bonuses are made again.
   */
  public ServiceResult updateBasket(Basket basket, List<BasketRequest> basketRequests,
      boolean isRetailSession) throws MetException {
    ServiceResult result = new ServiceResult();
    List<BasketLine> old = basket.getLinesAvailable();
    List<BasketLine> named = new ArrayList<BasketLine>();
    for (BasketRequest request : basketRequests) {
      // Lines already named are skipped, so two requests never claim the same line.
      BasketLine line = lineFor(old, named, request);
      named.add(line);
      // With no line, the limit is 0, which check reads as no limit.
      check(request, line != null ? line.adMaxQtyCust.internalValue() : 0, result);
    }
    if (result.isInError()) {
      return result;
    }
    List<BasketLine> lines = new ArrayList<BasketLine>();
    for (int i = 0; i < basketRequests.size(); i++) {
      BasketRequest request = basketRequests.get(i);
      BasketLine line = named.get(i);
      // The line is kept only with a quantity above 0. Free lines from an advertised booking
      // (bonus with bookingId > 0) are dropped and rebuilt below. A rep's own bonus line without a
      // booking is kept.
      if (line != null && request.ctnQty.internalValue() + request.unitQty.internalValue() > 0
          && (!line.isBonus.internalValue() || line.bookingId.internalValue() <= 0)) {
        line.ctnQty = new OrderCtnQty(request.ctnQty.internalValue());
        line.unitQty = new OrderUnitQty(request.unitQty.internalValue());
        // A deal price of 0 or less in the request keeps the line's current price.
        if (request.universalDealIncGST.internalValue() > 0) {
          line.universalDealIncGST = request.universalDealIncGST;
        }
        if (!isRetailSession) {
          line.isBonus = request.isBonus;
          line.isExemptBonus = request.isExemptBonus;
          line.noClaimBonus = request.noClaimBonus;
          line.priceOverride = request.priceOverride;
        }
        if (request.allowance != null) {
          line.setAllowance(request.allowance);
        }
        lines.add(line);
        // Bonus lines follow the new quantities. Unlike place, unavailable bonus lines are dropped
        // here rather than moved to the unavailable lines.
        for (BasketLine bonus : bonusLines(basket, line, result)) {
          if (available(bonus)) {
            lines.add(bonus);
          }
        }
      }
    }
    // The list is changed in place, so lines that no request named are gone from it.
    old.clear();
    old.addAll(lines);
    basket.linesChanged();
    return result;
  }

  /**
   * @return the line a request names: the one at its row number when it holds the request's
   * product (rows keep their numbers when no line was removed before the update), else the first
   * line of that product no other request has named; null when there is none
   */
  private static BasketLine lineFor(List<BasketLine> lines, List<BasketLine> named, BasketRequest request) {
    // A row number out of range, or one holding another product, falls back to a search by
    // product.
    if (request.lineIndex >= 0 && request.lineIndex < lines.size()) {
      BasketLine line = lines.get(request.lineIndex);
      if (line.getProductId().equals(request.productId) && !isNamed(named, line)) {
        return line;
      }
    }
    for (BasketLine line : lines) {
      if (line.getProductId().equals(request.productId) && !isNamed(named, line)) {
        return line;
      }
    }
    return null;
  }

  private static boolean isNamed(List<BasketLine> named, BasketLine line) {
    for (BasketLine other : named) {
      // Identity, not equals, so two lines of the same product stay distinct.
      if (other == line) {
        return true;
      }
    }
    return false;
  }

  /**
   * Copy the lines of an existing order (a cancelled or a turn-in order) into the basket of
   * basket.getCustomer().
   */
  public ServiceResult addOrderToBasket(Basket basket, WebOrderId webOrderId, boolean isRetailSession)
      throws MetException {
    return addOrderToBasket(basket.getCustomer(), basket, webOrderId, isRetailSession);
  }

  /**
   * Copy the lines of one of this customer's orders into the basket (re-order from the order history),
   * priced as today, after the lines already there; the free lines of advertised bonuses are made
   * again rather than copied. Another customer's order adds nothing.
   */
  public ServiceResult addOrderToBasket(Customer customer, Basket basket, WebOrderId webOrderId,
      boolean isRetailSession) throws MetException {
    List<BasketRequest> requests = new ArrayList<BasketRequest>();
    // A null order, which is what another customer's order gives, adds no requests.
    OrderView order = (OrderView) new OrderService().findViewOrder(customer, webOrderId);
    if (order != null) {
      for (BasketLine line : OrderService.lines(order.basket)) {
        // Advertised free lines are not copied, since place makes them again from the bought
        // lines.
        if (!line.isBonus.internalValue() || line.bookingId.internalValue() <= 0) {
          // The index is the request's position, so messages point at that row.
          BasketRequest request = new BasketRequest(line.getProductId(), null, null, requests.size());
          copy(line, request);
          // With the copied deal price replaced, lines() takes today's universal deal from the
          // product view.
          request.universalDealIncGST = new UniversalDealIncGST();
          requests.add(request);
        }
      }
    }
    return append(basket, requests);
  }

  /**
   * Copy the lines of the customer's web-services order that waits for approval (or was cancelled)
   * into the basket.
   */
  public ServiceResult addPendingOrderToBasket(Customer customer, Basket basket, WebOrderId webOrderId,
      boolean isRetailSession) throws MetException {
    // Only a web-services order with status W or C is copied; any other order returns an empty
    // result and leaves the basket unchanged.
    if (DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM ORDERHEADER WHERE WEBORDERID = ? AND ORDERSOURCE = 'WS'"
        + " AND ORDERSTATUS IN ('W', 'C')", webOrderId) == 0) {
      return new ServiceResult();
    }
    return addOrderToBasket(customer, basket, webOrderId, isRetailSession);
  }

  /**
   * Add every item of the shopping list (the persisted basket's list), in its saved order, after the
   * lines already there; a null id adds nothing.
   */
  public ServiceResult addShoppingListToBasket(Basket basket, ShoppingListId shoppingListId,
      boolean isRetailSession) throws MetException {
    List<BasketRequest> requests = new ArrayList<BasketRequest>();
    if (shoppingListId != null) {
      // The item number breaks ties between equal sequence numbers.
      for (Item item : DataAccess.query(Item.class, "SELECT PRODUCTID, CTNQTY, UNITQTY FROM SHOPPINGITEM"
          + " WHERE SHOPPINGLISTID = ? ORDER BY SEQUENCENUMBER, SHOPPINGITEMNUMBER", shoppingListId)) {
        requests.add(new BasketRequest(item.productId, item.ctnQty, item.unitQty, requests.size()));
      }
    }
    return append(basket, requests);
  }

  /**
   * Build, without adding it anywhere, the priced BasketLine of one product: getObject() is the line when
   * OK, else the result holds the messages.
   */
  public ServiceResult getBasketLine(BasketRequest basketRequest, Customer customer) throws MetException {
    ServiceResult result = new ServiceResult();
    // A fresh cache leaves any basket's cache untouched. A quantity of 0 gives an OK result with
    // no object.
    List<BasketLine> lines = lines(customer, new BasketProductViewCache(), Collections.singletonList(basketRequest),
        result);
    if (!lines.isEmpty()) {
      result.addObject(lines.get(0));
    }
    return result;
  }

  /**
   * Add the customer-priced product views of the given ids to the cache and return the cache.
   */
  public BasketProductViewCache updateBasketProductViewCache(Customer customer, ProductId[] productIds,
      BasketProductViewCache basketProductViewCache) {
    try {
      // On MetException the error is logged and the cache is returned without the new views.
      basketProductViewCache.addProductViewSubsetToCache(views(customer, productIds), productIds);
    }
    catch (MetException e) {
      Log.error(this, e);
    }
    return basketProductViewCache;
  }

  /**
   * Filter the distribution-deal ad products against the basket's contents.
   */
  public static void filterDistributionProducts(Basket basket, AdProductDetailWrapper adProductDetailWrapper) {
    removeProductsInBasket(basket, adProductDetailWrapper);
  }

  /**
   * Filter the TA web-only ad products against the basket's contents.
   */
  public static void filterTAWebOnlyProducts(Basket basket, AdProductDetailWrapper adProductDetailWrapper) {
    removeProductsInBasket(basket, adProductDetailWrapper);
  }

  /**
   * Take out of the advertised lines those whose product the basket already holds.
   */
  private static void removeProductsInBasket(Basket basket, AdProductDetailWrapper adProductDetailWrapper) {
    for (BasketLine line : basket.getLinesAvailable()) {
      // The iterator's remove avoids ConcurrentModificationException while the ad lines are
      // filtered.
      for (java.util.Iterator<AdProductDetailWrapper.AdLine> ads = adProductDetailWrapper.lines.iterator(); ads
          .hasNext();) {
        if (ads.next().getAdProductKey().productId.internalValue().equals(line.getProductId().internalValue())) {
          ads.remove();
        }
      }
    }
  }

  /**
   * Copy into the target a copy of each field (FieldBase) the source holds under a public field of the
   * same name and type.
   */
  static void copy(Object from, Object to) {
    // getFields returns public fields only, inherited ones included.
    for (Field source : from.getClass().getFields()) {
      try {
        Field target = to.getClass().getField(source.getName());
        Object value = source.get(from);
        // The types must match exactly. A null or non-FieldBase value is skipped, so the target
        // keeps its own value.
        if (!Modifier.isStatic(source.getModifiers()) && target.getType() == source.getType()
            && value instanceof FieldBase) {
          // A new instance per field keeps source and target from sharing field objects. This
          // needs an accessible no-argument constructor, and its failure becomes
          // IllegalStateException.
          FieldBase field = (FieldBase) target.getType().newInstance();
          field.setValue(((FieldBase) value).getValue());
          target.set(to, field);
        }
      }
      catch (NoSuchFieldException e) {
        // not a field of the target
      }
      catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Add the lines of the requests that pass the checks after the basket's lines, the messages of the
   * others into the result
   */
  private ServiceResult append(Basket basket, List<BasketRequest> requests) throws MetException {
    ServiceResult result = new ServiceResult();
    // Unlike addToBasket, the lines that pass are placed even when other requests fail.
    for (BasketLine line : lines(basket.getCustomer(), basket.getBasketProductViewCache(), requests, result)) {
      place(basket, line, result);
    }
    basket.linesChanged();
    return result;
  }

  /**
   * @return the priced lines of the requests that pass the checks (requests for no quantity make
   *         none), with their status; the others' messages go into the result
   */
  private static List<BasketLine> lines(Customer customer, BasketProductViewCache cache, List<BasketRequest> requests,
      ServiceResult result) throws MetException {
    // Only views missing from the cache are loaded, in one query. The loaded views are not added
    // to the cache here.
    List<ProductId> missing = new ArrayList<ProductId>();
    for (BasketRequest request : requests) {
      if (cache.getProductView(request.productId) == null) {
        missing.add(request.productId);
      }
    }
    ProductViewWrapper loaded = views(customer, missing.toArray(new ProductId[missing.size()]));
    Customer.CustomerPK key = customer.getCustomerKey();
    List<BasketLine> lines = new ArrayList<BasketLine>();
    for (BasketRequest request : requests) {
      ProductView view = cache.getProductView(request.productId);
      view = view != null ? view : loaded.getProduct(request.productId);
      if (view == null) {
        result.addMessage(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, null, ProductId.class, request.lineIndex);
      }
      else if (check(request, request.adMaxQtyCust.internalValue(), result)
          && request.ctnQty.internalValue() + request.unitQty.internalValue() > 0) {
        BasketLine line = new BasketLine(view);
        copy(request, line);
        line.ctnQty = new OrderCtnQty(request.ctnQty.internalValue());
        line.unitQty = new OrderUnitQty(request.unitQty.internalValue());
        if (line.universalDealIncGST.internalValue() <= 0 && view.getUniversalDeal() != null) {
          line.universalDealIncGST = new UniversalDealIncGST(view.getUniversalDeal().getUniversalDealIncGST());
        }
        if (request.allowance != null) {
          line.setAllowance(request.allowance);
        }
        // No row means the product is inactive, not in the customer's pillar and state, or has no
        // stock record at the branch.
        Integer stock = DataAccess.queryOne(Integer.class, "SELECT h.STOCKONHAND FROM PRODUCT p JOIN PRODUCTSOH h"
            + " ON h.PRODUCTID = p.PRODUCTID AND h.BRANCHID = ? WHERE p.PILLARID = ? AND p.STATEID = ? AND p.PRODUCTID = ?"
            + " AND p.ACTIVEFLAG", customer.branchId, key.pillarId, key.stateId, view.getProductId());
        // With no row, the status is NOT_IN_RANGE. Stock 0 gives OUT_OF_STOCK unless the non-stock
        // flag is "F", which stays " ". Any other stock value, negative included, gives " ".
        line.status = new OrderLineStatus(stock == null ? OrderLineStatus.NOT_IN_RANGE.internalValue() : stock == 0
            && !"F".equals(view.getNonStockFlag().internalValue()) ? OrderLineStatus.OUT_OF_STOCK.internalValue() : " ");
        lines.add(line);
      }
    }
    return lines;
  }

  /**
   * @return whether the request's quantities are not negative and within the most a customer may
   *         order (when there is one); else the message goes into the result
   */
  private static boolean check(BasketRequest request, int most, ServiceResult result) {
    // Either quantity below 0 fails; 0 passes.
    if (request.ctnQty.internalValue() < 0 || request.unitQty.internalValue() < 0) {
      result.addMessage(MessageCodes.ONLY_POSITIVE_VALUES, null, OrderCtnQty.class, request.lineIndex);
      return false;
    }
    // Only cartons are limited. For example, with most 5, 6 cartons fail while 5 cartons and any
    // number of units pass.
    if (most > 0 && request.ctnQty.internalValue() > most) {
      result.addMessage(MessageCodes.MAX_VALUE, null, OrderCtnQty.class, request.lineIndex);
      return false;
    }
    return true;
  }

  /**
   * @return the customer-priced views of the products (ids unset or empty are left out)
   */
  private static ProductViewWrapper views(Customer customer, ProductId[] productIds) throws MetException {
    List<Object> ids = new ArrayList<Object>();
    StringBuilder marks = new StringBuilder();
    for (ProductId productId : productIds == null ? new ProductId[0] : productIds) {
      if (FieldUtility.isStringFieldPopulated(productId)) {
        // Three ids give "?, ?, ?". With no ids, no query is run.
        marks.append(ids.isEmpty() ? "?" : ", ?");
        ids.add(productId);
      }
    }
    return ids.isEmpty() ? new ProductViewWrapper() : ProductViews.load(customer, "p.PRODUCTID IN (" + marks + ")",
        ids.toArray());
  }

  private static boolean available(BasketLine line) {
    return " ".equals(line.status.internalValue());
  }

  /**
   * Put the line at the end of the basket's available lines with its free bonus lines, or at the end
   * of the unavailable lines
   */
  private static void place(Basket basket, BasketLine line, ServiceResult result) throws MetException {
    if (available(line)) {
      basket.getLinesAvailable().add(line);
      // Bonus lines carry isBonus true, so bonusLines returns none for them and the recursion
      // stops after one level.
      for (BasketLine bonus : bonusLines(basket, line, result)) {
        place(basket, bonus, result);
      }
    }
    else {
      basket.getLinesUnavailable().add(line);
    }
  }

  /**
   * @return the free lines an advertised bonus deal gives for the line: the deal's bonus quantity of
   *         its bonus product (the line's product when it names none), in units when its unit of
   *         measure is "U" else in cartons, for each time the line holds the quantity to buy
   */
  private static List<BasketLine> bonusLines(Basket basket, BasketLine line, ServiceResult result)
      throws MetException {
    // Integer division, counting cartons only. For example, with a required quantity of 4 and 10
    // cartons, times is 2; a bonus quantity of 3 then gives 6 free.
    int times = line.adReqQty.internalValue() > 0 ? line.ctnQty.internalValue() / line.adReqQty.internalValue() : 0;
    // A line with no booking, a line that is itself a bonus, or a deal without a bonus quantity
    // gives no free lines.
    if (line.bookingId.internalValue() <= 0 || line.isBonus.internalValue() || line.adBonusQty.internalValue() <= 0
        || times == 0) {
      return Collections.emptyList();
    }
    String productId = line.adBnsProductId.getAsText();
    int quantity = times * line.adBonusQty.internalValue();
    boolean units = "U".equalsIgnoreCase(line.adBnsUom.getAsText());
    BasketRequest request = new BasketRequest(productId.length() == 0 ? line.getProductId() : new ProductId(productId),
        null, null, 0);
    // The line's fields are copied, booking data included, so the free line carries the same deal.
    copy(line, request);
    request.ctnQty = new OrderCtnQty(units ? 0 : quantity);
    request.unitQty = new OrderUnitQty(units ? quantity : 0);
    request.isBonus = new IsBonus(true);
    request.universalDealIncGST = new UniversalDealIncGST();
    // The free quantity is not held to the customer's maximum.
    request.adMaxQtyCust.setValue(null);
    // The free product is priced and stock-checked like any request. Its messages point at row 0.
    return lines(basket.getCustomer(), basket.getBasketProductViewCache(), Collections.singletonList(request), result);
  }
}
