package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRRewardGroupId;
import com.quaronor.model.field.KRRewardGroupName;

import java.util.ArrayList;
import java.util.List;

/**
 * A reward group within an audited category, with the products audited in it.
 */
public class KeyRetailRewardGroup extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * There is no key, so two groups are equal only when they are the same object. A list of groups
   * can hold look-alike duplicates.
   */
  public KRRewardGroupId krRewardGroupId = new KRRewardGroupId();
  public KRRewardGroupName krRewardGroupName = new KRRewardGroupName();
  /** The group's audited products, never null */
  public List<KeyRetailProduct> keyRetailProductList = new ArrayList<KeyRetailProduct>();

  public KeyRetailRewardGroup() {
  }
}
