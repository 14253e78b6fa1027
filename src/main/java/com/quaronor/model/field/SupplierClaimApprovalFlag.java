package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a supplier rep may approve claims.
 */
public class SupplierClaimApprovalFlag extends FieldBase.BooleanProperty {

  public SupplierClaimApprovalFlag() {
  }

  public SupplierClaimApprovalFlag(boolean value) {
    super(value);
  }
}
