package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Product code of the customer or supplier that is cross-referenced to a product.
 */
public class RefProductId extends FieldBase.StringProperty {

  public RefProductId() {
  }

  public RefProductId(String value) {
    super(value);
  }
}
