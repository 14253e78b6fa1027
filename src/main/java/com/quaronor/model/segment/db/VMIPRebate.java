/*
 * One market-investment rebate line as a row, tied to its store and its state promotion by id
 * fields of the same types VMIPPromotion uses. Every field object is created empty by its
 * initializer, so a new row has no null fields and is filled in place.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.MIPAmount;
import com.quaronor.model.field.MIPCustomerComment;
import com.quaronor.model.field.MIPPurchase;
import com.quaronor.model.field.MIPQty;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.field.MIPSales;
import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.field.MIPValues;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;

/**
 * A market-investment rebate line of a store: the product, quantity, purchases, sales, values and
 * rebate amount (dollars), and the store's comment when it disputes it (mrDisputeFlag).
 */
public class VMIPRebate extends RowBase {

  private static final long serialVersionUID = 1L;

  public MIPRebateId mipRebateId = new MIPRebateId();
  public MIPStoreId mipStoreId = new MIPStoreId();
  /**
   * The promotion this line counts towards; a rebate line and a VMIPPromotion share
   * MIPStatePromoId and MIPStoreId, so they can be matched on these two values.
   */
  public MIPStatePromoId mipStatePromoId = new MIPStatePromoId();
  public ProductId mrProductCode = new ProductId();
  public ProductDescription mrProductDesc = new ProductDescription();
  public MIPQty mrQty = new MIPQty();
  public MIPPurchase mrPurchase = new MIPPurchase();
  public MIPSales mrSales = new MIPSales();
  public MIPValues mrValues = new MIPValues();
  public MIPAmount mrAmount = new MIPAmount();
  public MIPCustomerComment mrCustomerComment = new MIPCustomerComment();
  /**
   * A primitive boolean, so a new line starts as not disputed until this is set to true.
   */
  public boolean mrDisputeFlag;

  public VMIPRebate() {
  }
}
