/*
 * A market-investment store row holding an id and a name; having no key, it is equal only to
 * itself.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.field.StoreName;

/**
 * A store enrolled in the market-investment programme.
 */
public class MIPStore extends RowBase {

  private static final long serialVersionUID = 1L;

  public MIPStoreId mipStoreId = new MIPStoreId();
  public StoreName msrStoreName = new StoreName();

  public MIPStore() {
  }
}
