package com.quaronor.model.segment.db;

import com.quaronor.model.field.StoreId;

/**
 * A store's rewards profile: the store, its contact details, level and banner brand; passed from
 * the rewards services to the store pages.
 */
public class VIBAStoreRewardsProfile extends VIBAAudit {

  private static final long serialVersionUID = 1L;

  /**
   * Adds the store id to the audit columns. With no key, a profile compares by identity and never
   * equals a plain VIBAAudit.
   */
  public StoreId ibsStoreId = new StoreId();

  public VIBAStoreRewardsProfile() {
  }
}
