package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a rewards category is rated on sales.
 */
public class CategorySales extends FieldBase.BooleanProperty {

  public CategorySales() {
  }

  public CategorySales(boolean value) {
    super(value);
  }
}
