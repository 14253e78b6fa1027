/*
 * A link between a parent and a child supplier. The row holds nothing but its four-part key:
 * pillar, state, parent supplier id and child supplier id.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierChildId;
import com.quaronor.model.field.SupplierId;

/**
 * A link between a parent supplier and one of its child suppliers.
 */
public class SupplierMaster extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a supplier link */
  public static class SupplierMasterPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public PillarId pillarId = new PillarId();
    public StateId stateId = new StateId();
    public SupplierId supplierId = new SupplierId();
    /**
     * The child's id is part of the key, so a parent's several link rows differ only by this
     * field.
     */
    public SupplierChildId supplierChildId = new SupplierChildId();
  }

  private SupplierMasterPK supplierMasterKey = new SupplierMasterPK();

  public SupplierMaster() {
  }

  public SupplierMasterPK getSupplierMasterKey() {
    return supplierMasterKey;
  }

  public Object getKey() {
    return supplierMasterKey;
  }
}
