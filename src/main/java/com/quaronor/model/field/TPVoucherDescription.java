package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Description of a rewards voucher to redeem.
 */
public class TPVoucherDescription extends FieldBase.StringProperty {

  public TPVoucherDescription() {
  }

  public TPVoucherDescription(String value) {
    super(value);
  }
}
