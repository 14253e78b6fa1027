package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether a rewards store's banner brand is active, as the audit list shows it ("Y" or "N").
 */
public class BrandActive extends FieldBase.StringProperty {

  public BrandActive() {
  }

  /**
   * Holds "Y" or "N" as text, the way the audit list shows it, not a boolean.
   */
  public BrandActive(String value) {
    super(value);
  }
}
