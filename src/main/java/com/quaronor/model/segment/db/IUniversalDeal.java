package com.quaronor.model.segment.db;

/**
 * A universal deal on a product: an amount per carton, in cents, taken off the price for every
 * customer (UniversalDeal) or for one customer (CustomerUniversalDeal).
 */
public interface IUniversalDeal {

  /**
   * @return the deal per carton excluding GST, in cents
   */
  int getUniversalDealExGST();

  /**
   * @return the deal per carton including GST, in cents
   */
  int getUniversalDealIncGST();
}
