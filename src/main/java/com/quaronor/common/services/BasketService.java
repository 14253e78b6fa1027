package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketProductViewCache;
import com.quaronor.model.segment.BasketRequest;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.service.ServiceResult;

import java.util.List;

/**
 * Builds and changes a customer's basket: prices the requested products, checks quantities and
 * deals, and copies orders and shopping lists into it.
 */
public class BasketService {

  /**
   * Creates the service.
   */
  public BasketService() {
  }

  /**
   * Check each request (range, quantities, ad, bonus and price-override data) and add or merge a priced line
   * into the basket's available or unavailable lines; errors go into the result's messages (isRetailSession
   * false = a supplier rep's turn-in session).
   */
  public ServiceResult addToBasket(Basket basket, List<BasketRequest> basketRequests, boolean isRetailSession)
      throws MetException {
    throw new UnsupportedOperationException("BasketService.addToBasket");
  }

  /**
   * Apply the requests' quantities and flags (bonus, exempt bonus, no-claim bonus, allowance, partial-
   * quantity master and child) to the basket's existing lines.
   */
  public ServiceResult updateBasket(Basket basket, List<BasketRequest> basketRequests,
      boolean isRetailSession) throws MetException {
    throw new UnsupportedOperationException("BasketService.updateBasket");
  }

  /**
   * Copy the lines of an existing order (a cancelled or a turn-in order) into the basket of
   * basket.getCustomer().
   */
  public ServiceResult addOrderToBasket(Basket basket, WebOrderId webOrderId, boolean isRetailSession)
      throws MetException {
    throw new UnsupportedOperationException("BasketService.addOrderToBasket");
  }

  /**
   * Copy the lines of one of this customer's orders into the basket (re-order from the order history).
   */
  public ServiceResult addOrderToBasket(Customer customer, Basket basket, WebOrderId webOrderId,
      boolean isRetailSession) throws MetException {
    throw new UnsupportedOperationException("BasketService.addOrderToBasket");
  }

  /**
   * Copy the lines of the customer's unapproved web-services order into the basket.
   */
  public ServiceResult addPendingOrderToBasket(Customer customer, Basket basket, WebOrderId webOrderId,
      boolean isRetailSession) throws MetException {
    throw new UnsupportedOperationException("BasketService.addPendingOrderToBasket");
  }

  /**
   * Add every item of the shopping list (the persisted basket's list) to the basket; a null id adds nothing.
   */
  public ServiceResult addShoppingListToBasket(Basket basket, ShoppingListId shoppingListId,
      boolean isRetailSession) throws MetException {
    throw new UnsupportedOperationException("BasketService.addShoppingListToBasket");
  }

  /**
   * Build, without adding it anywhere, the priced BasketLine of one product: getObject() is the line when
   * OK, else the result holds the messages.
   */
  public ServiceResult getBasketLine(BasketRequest basketRequest, Customer customer) throws MetException {
    throw new UnsupportedOperationException("BasketService.getBasketLine");
  }

  /**
   * Add the customer-priced product views of the given ids to the cache and return the cache.
   */
  public BasketProductViewCache updateBasketProductViewCache(Customer customer, ProductId[] productIds,
      BasketProductViewCache basketProductViewCache) {
    throw new UnsupportedOperationException("BasketService.updateBasketProductViewCache");
  }

  /**
   * Filter the distribution-deal ad products against the basket's contents.
   */
  public static void filterDistributionProducts(Basket basket, AdProductDetailWrapper adProductDetailWrapper) {
    throw new UnsupportedOperationException("BasketService.filterDistributionProducts");
  }

  /**
   * Filter the TA web-only ad products against the basket's contents.
   */
  public static void filterTAWebOnlyProducts(Basket basket, AdProductDetailWrapper adProductDetailWrapper) {
    throw new UnsupportedOperationException("BasketService.filterTAWebOnlyProducts");
  }
}
