package com.quaronor.model.segment.db;

import java.io.Serializable;

/**
 * A brand that key-retail audits cover; listed for the store search, not read by the code.
 */
public class KeyRetailBrand implements Serializable {

  private static final long serialVersionUID = 1L;
}
