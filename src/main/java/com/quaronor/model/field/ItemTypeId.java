package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Code of a product item type.
 */
public class ItemTypeId extends FieldBase.StringProperty {

  public ItemTypeId() {
  }

  /**
   * The code goes straight to the base class; no null check here.
   */
  public ItemTypeId(String value) {
    super(value);
  }
}
