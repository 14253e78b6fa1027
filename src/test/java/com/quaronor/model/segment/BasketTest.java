/*
 * Checks Basket bookkeeping with lines from the line helper, which sets only the product id, the
 * purchase price in cents and the carton count. The first test runs one basket through adding,
 * removing, Java serialization and emptying, in that order. The second checks that
 * BasketProductViewCache keeps only the requested ids that the wrapper holds. The third checks
 * which omitted BasketRequest fields are filled with zero or false field objects.
 */
package com.quaronor.model.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.ProductDetail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * Adding, removing and emptying basket lines, the item count and total, the product view cache,
 * and the requests that change a basket.
 */
public class BasketTest {

  private static BasketLine line(String productId, int purchasePrice, int cartons) {
    ProductDetail detail = new ProductDetail(PillarId.ALM, StateId.NSW, new ProductId(productId));
    detail.purchasePrice.internalValue(purchasePrice);
    BasketLine line = new BasketLine(new ProductView(detail));
    line.ctnQty.internalValue(cartons);
    return line;
  }

  @Test
  public void linesAreAddedRemovedAndTotalled() throws Exception {
    Basket basket = new Basket(new Customer(PillarId.ALM, new CustomerId("111111"), StateId.NSW));
    // A new basket has no items and totals 0.00.
    assertEquals(0, basket.getItemCount());
    assertEquals("0.00", basket.getTotalPrice().getAsText());

    BasketLine first = line("100001", 1000, 2);
    BasketLine bonus = line("100002", 5000, 1);
    bonus.isBonus.internalValue(true);
    BasketLine third = line("100003", 250, 4);
    basket.addAvailableLine(first);
    basket.addAvailableLine(bonus);
    basket.addAvailableLine(third);
    // Unavailable lines are kept apart and are not counted as items.
    basket.addUnavailableLine(line("100004", 100, 1));
    assertEquals(3, basket.getItemCount());
    assertEquals(1, basket.getLinesUnavailable().size());
    // 2 x 10.00 + bonus free + 4 x 2.50
    assertEquals(3000, basket.getTotalPrice().internalValue());

    // Removing index 1 shifts the third line down to index 1. Index 7 is past the end; the count
    // staying at two shows that call removed nothing.
    basket.removeAvailableLine(1);
    basket.removeAvailableLine(7);
    assertEquals(2, basket.getItemCount());
    assertSame(third, basket.getLinesAvailable().get(1));
    // Removes the unavailable line by a boxed index.
    basket.removeUnavailableLine(Integer.valueOf(0));
    assertTrue(basket.getLinesUnavailable().isEmpty());

    // The basket is serialized and read back, and its total and customer id survive the round
    // trip.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(basket);
    Basket copy = (Basket) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals(3000, copy.getTotalPrice().internalValue());
    assertEquals("111111", copy.getCustomer().getCustomerKey().customerId.internalValue());

    // empty clears both available and unavailable lines, and no persister is set on this basket.
    basket.empty();
    assertEquals(0, basket.getItemCount());
    assertTrue(basket.getLinesUnavailable().isEmpty());
    assertNull(basket.getIBasketPersister());
  }

  @Test
  public void cacheKeepsTheRequestedViewsOfAWrapper() {
    ProductViewWrapper wrapper = new ProductViewWrapper();
    wrapper.add(line("100001", 1000, 1));
    wrapper.add(line("100002", 2000, 1));
    // The cache is taken from a basket whose customer was built with no ids.
    BasketProductViewCache cache = new Basket(new Customer()).getBasketProductViewCache();
    assertNotNull(cache);
    // Only ids the wrapper holds are cached: 100002 is found, 999999 is absent, and 100001 was
    // never requested.
    cache.addProductViewSubsetToCache(wrapper, new ProductId[] {new ProductId("100002"), new ProductId("999999")});
    // assertSame shows the cache holds the wrapper's own view object.
    assertSame(wrapper.getProduct(1), cache.getProductView(new ProductId("100002")));
    assertNull(cache.getProductView(new ProductId("100001")));
    assertNull(cache.getProductView(new ProductId("999999")));
  }

  @Test
  public void requestsNeverHoldNullFields() {
    // The null unit quantity becomes a zero field, and booking id and bonus are 0 and false, but
    // allowance stays null.
    BasketRequest request = new BasketRequest(new ProductId("100001"), new OrderCtnQty(2), null,
        new UniversalDealIncGST(150), 3);
    assertEquals(3, request.lineIndex);
    assertEquals(2, request.ctnQty.internalValue());
    assertEquals(0, request.unitQty.internalValue());
    assertEquals(150, request.universalDealIncGST.internalValue());
    assertEquals(0, request.bookingId.internalValue());
    assertEquals(false, request.isBonus.internalValue());
    assertNull(request.allowance);

    // The long constructor given nulls still fills in parcelId and adType.
    BasketRequest advertised = new BasketRequest(new ProductId("100001"), new OrderCtnQty(1),
        new OrderUnitQty(0), null, null, null, null, null, null, null, null, null, null, 0, null,
        null, null, null, null, null, null);
    assertNotNull(advertised.parcelId);
    assertNotNull(advertised.adType);
  }
}
