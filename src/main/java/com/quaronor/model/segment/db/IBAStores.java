/*
 * A rewards store row keyed by its store id, with the store's name.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.StoreName;

/**
 * A store of a rewards customer.
 */
public class IBAStores extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a rewards store row */
  public static class IBAStoresPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public StoreId ibsStoreId = new StoreId();
  }

  /**
   * Created with the row; both getters return this same object, so setting its id through either
   * sets the row's key.
   */
  private IBAStoresPK ibaStoresKey = new IBAStoresPK();

  public StoreName ibsStoreName = new StoreName();

  public IBAStores() {
  }

  public IBAStoresPK getIBAStoresKey() {
    return ibaStoresKey;
  }

  public Object getKey() {
    return ibaStoresKey;
  }
}
