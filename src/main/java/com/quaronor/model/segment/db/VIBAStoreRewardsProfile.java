package com.quaronor.model.segment.db;

import java.io.Serializable;

/**
 * A store's rewards profile with its ratings; passed from the rewards services to the store pages.
 */
public class VIBAStoreRewardsProfile implements Serializable {

  private static final long serialVersionUID = 1L;
}
