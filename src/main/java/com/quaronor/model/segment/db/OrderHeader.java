package com.quaronor.model.segment.db;

import com.quaronor.model.field.CreatedDate;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.CustomerRef;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.Source;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.TurnInOrderType;
import com.quaronor.model.field.TurnInParentId;
import com.quaronor.model.field.WebOrderId;

/**
 * The header of a web order: who placed it, when and from where, and for a turn-in order the rep,
 * the order type and the parent order that the orders split from one basket share.
 */
public class OrderHeader extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The parent id of an order that is not yet linked to a parent order */
  public static final int TRN_UNSET_PARENT_ID = 0;

  /** The key of an order header row */
  public static class OrderHeaderPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public WebOrderId webOrderId = new WebOrderId();
  }

  /**
   * The key object is never replaced; fill its web order id in place.
   */
  private OrderHeaderPK orderKey = new OrderHeaderPK();

  public PillarId pillarId = new PillarId();
  public StateId stateId = new StateId();
  public CustomerId customerId = new CustomerId();
  public CreatedDate createdDate = new CreatedDate();
  public CustomerRef customerRef = new CustomerRef();
  public Source orderSource = new Source();
  public SupplierRepId supplierRepId = new SupplierRepId();
  /** "TIOR" for an order a rep turned in, another code for head office; empty for a retail order */
  public Source turnInSource = new Source();
  public TurnInOrderType turnInOrderType = new TurnInOrderType();
  /**
   * Compare this with TRN_UNSET_PARENT_ID to tell an order not yet linked to a parent. Orders
   * split from one basket share the parent's id.
   */
  public TurnInParentId trnParentId = new TurnInParentId();

  public OrderHeader() {
  }

  public OrderHeaderPK getOrderKey() {
    return orderKey;
  }

  /**
   * Headers compare by web order id alone, so two with the same id are equal whatever their other
   * columns hold.
   */
  public Object getKey() {
    return orderKey;
  }
}
