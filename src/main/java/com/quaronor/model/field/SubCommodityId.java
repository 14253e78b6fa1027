/*
 * String field type for a product sub-commodity code, made with no argument or from given text.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Code of a product sub-commodity.
 */
public class SubCommodityId extends FieldBase.StringProperty {

  public SubCommodityId() {
  }

  public SubCommodityId(String value) {
    super(value);
  }
}
