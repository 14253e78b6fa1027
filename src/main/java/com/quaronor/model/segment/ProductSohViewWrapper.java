package com.quaronor.model.segment;

import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.segment.db.ProductSoh;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stock of a set of products at each branch: the product ids in the order first met, and for
 * each product its stock rows by branch.
 */
public class ProductSohViewWrapper implements Serializable {

  private static final long serialVersionUID = 1L;

  private final List<ProductId> keyList = new ArrayList<ProductId>();
  private final HashMap<ProductId, HashMap<BranchId, ProductSoh>> productSohViewMap =
      new HashMap<ProductId, HashMap<BranchId, ProductSoh>>();

  public ProductSohViewWrapper() {
  }

  /**
   * @param rows stock rows, each keyed by product and branch
   */
  public ProductSohViewWrapper(List<ProductSoh> rows) {
    // rows and each row in it must not be null; an empty list gives an empty wrapper.
    for (ProductSoh row : rows) {
      add(row);
    }
  }

  /**
   * Add a stock row; a later row for the same product and branch replaces the earlier one.
   */
  public void add(ProductSoh row) {
    ProductId productId = row.getProductSohKey().productId;
    HashMap<BranchId, ProductSoh> byBranch = productSohViewMap.get(productId);
    // A product seen for the first time also goes into keyList, so keyList holds each product
    // once, in first-seen order. For example, rows (P1,B1), (P2,B1), (P1,B2) give [P1, P2], with
    // P1 holding two branches.
    if (byBranch == null) {
      byBranch = new HashMap<BranchId, ProductSoh>();
      productSohViewMap.put(productId, byBranch);
      keyList.add(productId);
    }
    // The same product and branch again overwrites the row but keeps the product's place in
    // keyList. Grouping relies on equal ids having equal equals and hashCode.
    byBranch.put(row.getProductSohKey().branchId, row);
  }

  /**
   * @return the product ids (ProductId), in the order first added
   */
  public List<ProductId> getKeyList() {
    // The live list is returned; adding to it directly would put it out of step with the map.
    return keyList;
  }

  /**
   * @return for each product id, its stock rows by branch id
   */
  public HashMap<ProductId, HashMap<BranchId, ProductSoh>> getProductSohViewMap() {
    return productSohViewMap;
  }
}
