package com.quaronor.model.segment;

import com.quaronor.model.segment.db.SubCommodity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An item type (product category) of the product menu with its sub-commodities.
 */
public class ItemTypeView implements Serializable {

  private static final long serialVersionUID = 1L;

  private String itemTypeDescription;
  private List<SubCommodity> subCommodities = new ArrayList<SubCommodity>();

  public ItemTypeView(String itemTypeDescription, List<SubCommodity> subCommodities) {
    this.itemTypeDescription = itemTypeDescription;
    // A null list gives an empty menu entry. The list is copied, so later changes to the caller's
    // list do not reach it.
    if (subCommodities != null) {
      this.subCommodities.addAll(subCommodities);
    }
  }

  public String getItemTypeDescription() {
    return itemTypeDescription;
  }

  /**
   * @return the sub-commodities, in menu order
   */
  public List<SubCommodity> getSubCommodities() {
    // This is the held list itself, so changes made through it show in the menu.
    return subCommodities;
  }
}
