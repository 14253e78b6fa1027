package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRCategoryID;
import com.quaronor.model.field.KRCategoryName;
import com.quaronor.model.field.KRLiterage;

import java.util.ArrayList;

/**
 * A category of a store's key-retail rebates, with whether it is rated on litres and its rebates.
 */
public class KeyRetailRebateCategory extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRCategoryID krCategoryId = new KRCategoryID();
  public KRCategoryName krCategoryName = new KRCategoryName();
  /**
   * Says whether this category is rated on litres.
   */
  public KRLiterage krLiterage = new KRLiterage();
  /** The category's rebates, never null */
  public ArrayList<KeyRetailRebate> keyRetailRebateList = new ArrayList<KeyRetailRebate>();

  public KeyRetailRebateCategory() {
  }
}
