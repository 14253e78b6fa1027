package com.quaronor.model.segment.db;

import com.quaronor.model.field.BrandId;
import com.quaronor.model.field.BrandName;

import java.io.Serializable;

/**
 * A brand that key-retail audits cover; listed for the store search.
 */
public class KeyRetailBrand implements Serializable {

  /**
   * Not a row: no key and no RowBase behaviour, just two public fields.
   */
  private static final long serialVersionUID = 1L;

  public BrandId brandId = new BrandId();
  public BrandName brandName = new BrandName();
}
