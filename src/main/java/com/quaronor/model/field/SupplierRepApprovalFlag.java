package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a supplier rep may approve orders.
 */
public class SupplierRepApprovalFlag extends FieldBase.BooleanProperty {

  public SupplierRepApprovalFlag() {
  }

  public SupplierRepApprovalFlag(boolean value) {
    super(value);
  }
}
