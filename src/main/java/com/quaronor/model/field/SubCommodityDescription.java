package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a product sub-commodity (sub-category).
 */
public class SubCommodityDescription extends FieldBase.StringProperty {

  public SubCommodityDescription() {
  }

  public SubCommodityDescription(String value) {
    super(value);
  }
}
