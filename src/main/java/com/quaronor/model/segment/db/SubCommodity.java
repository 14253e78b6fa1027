package com.quaronor.model.segment.db;

import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.field.SubCommodityDescription;
import com.quaronor.model.field.SubCommodityId;

/**
 * A sub-commodity (product sub-category) within an item type, shown in the product menu.
 */
public class SubCommodity extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a sub-commodity row */
  public static class SubCommodityPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public ItemTypeId itemTypeId = new ItemTypeId();
    public SubCommodityId subCommodityId = new SubCommodityId();
  }

  /**
   * The key is private with no getter, so it is reached only through getKey().
   */
  private SubCommodityPK subCommodityKey = new SubCommodityPK();

  public SubCommodityDescription subCommodityDescription = new SubCommodityDescription();

  public SubCommodity() {
  }

  /**
   * The key is item type and sub-commodity, so one sub-commodity id under two item types gives two
   * distinct rows.
   */
  public Object getKey() {
    return subCommodityKey;
  }
}
