package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Kind of product list to export, such as "AggregateProductList".
 */
public class ListType extends FieldBase.StringProperty {

  public ListType() {
  }

  /**
   * Any string is accepted here, not only "AggregateProductList".
   */
  public ListType(String value) {
    super(value);
  }
}
