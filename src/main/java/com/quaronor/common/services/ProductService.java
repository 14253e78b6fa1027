package com.quaronor.common.services;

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

import java.util.HashMap;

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
   * Search the customer's range by text, priced for the customer.
   */
  public ProductViewWrapper searchProducts(Customer customer, SearchPattern searchPattern)
      throws MetException {
    throw new UnsupportedOperationException("ProductService.searchProducts");
  }

  /**
   * Return the customer's products of one item type and sub-commodity.
   */
  public ProductViewWrapper findProductsBySubCommodity(Customer customer, ItemTypeId itemTypeId,
      SubCommodityId subCommodityId) throws MetException {
    throw new UnsupportedOperationException("ProductService.findProductsBySubCommodity");
  }

  /**
   * Return the customer's aggregate product list (the products ordered before).
   */
  public ProductViewWrapper findAggregateProductList(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.findAggregateProductList");
  }

  /**
   * Return the customer's whole price list (for the PDF export).
   */
  public ProductViewWrapper findProductList(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.findProductList");
  }

  /**
   * Return one product, priced for the customer.
   */
  public ProductViewWrapper findProduct(Customer customer, ProductId productId) throws MetException {
    throw new UnsupportedOperationException("ProductService.findProduct");
  }

  /**
   * Return the priced views of the given products.
   */
  public ProductViewWrapper findProductViewsByIdArray(Customer customer, ProductId[] productIds)
      throws MetException {
    throw new UnsupportedOperationException("ProductService.findProductViewsByIdArray");
  }

  /**
   * Return the product as stocked in the customer's branch (with its ProductDetail).
   */
  public ProductView findProductInBranch(ProductId productId, Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.findProductInBranch");
  }

  /**
   * Say whether the customer may order the product.
   */
  public boolean isInRange(ProductId productId, Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.isInRange");
  }

  /**
   * Map each product id (String) to the customer's IUniversalDeal.
   */
  public HashMap findUniversalDealsForCustomer(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.findUniversalDealsForCustomer");
  }

  /**
   * Map LMG codes (given as a quoted list 'A','B') to product ids; the codes go into SQL only as parameters.
   */
  public VProductMapping[] getMapProduct(Customer customer, String quotedLmgCodes) throws MetException {
    throw new UnsupportedOperationException("ProductService.getMapProduct");
  }

  /**
   * Return the customer's products with current bonus deals.
   */
  public ProductViewWrapper wrapBonusProductView(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.wrapBonusProductView");
  }

  /**
   * Return the customer's products with QDA deals.
   */
  public ProductViewWrapper wrapQDAProductView(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.wrapQDAProductView");
  }

  /**
   * Return the customer's products with parcel-buy deals.
   */
  public ProductViewWrapper wrapParcelBuysProductView(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.wrapParcelBuysProductView");
  }

  /**
   * Return the products of one bonus parcel deal.
   */
  public ProductViewWrapper findProductsInBonusParcelDeal(Customer customer,
      BonusParcelDealId bonusParcelDealId) throws MetException {
    throw new UnsupportedOperationException("ProductService.findProductsInBonusParcelDeal");
  }

  /**
   * Return the products of one QDA parcel deal.
   */
  public ProductViewWrapper findProductsInQdaParcelDeal(Customer customer, QdaParcelDealId qdaParcelDealId)
      throws MetException {
    throw new UnsupportedOperationException("ProductService.findProductsInQdaParcelDeal");
  }

  /**
   * Return the TP-point products of a HOP-group customer.
   */
  public ProductViewWrapper findHopTpProductView(Customer customer) throws MetException {
    throw new UnsupportedOperationException("ProductService.findHopTpProductView");
  }
}
