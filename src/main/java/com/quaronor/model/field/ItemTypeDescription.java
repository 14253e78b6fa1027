package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a product's item type (product category).
 */
public class ItemTypeDescription extends FieldBase.StringProperty {

  public ItemTypeDescription() {
  }

  /**
   * The description goes straight to the base class; no null check here.
   */
  public ItemTypeDescription(String value) {
    super(value);
  }
}
