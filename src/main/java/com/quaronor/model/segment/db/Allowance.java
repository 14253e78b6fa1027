package com.quaronor.model.segment.db;

import com.quaronor.model.field.AllowanceEnd;
import com.quaronor.model.field.AllowanceStart;
import com.quaronor.model.field.AllowanceType;
import com.quaronor.model.field.AlwAllowanceExGST;
import com.quaronor.model.field.BonusFlag;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.QdaFlag;
import com.quaronor.model.field.StateId;

/**
 * An allowance: a deal for one customer on one product, in cents per carton excluding GST, valid
 * between its start and end dates. Its flags say whether QDAs and bonuses still apply beside it.
 */
public class Allowance extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of an allowance row */
  public static class AllowancePK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public PillarId pillarId = new PillarId();
    public StateId stateId = new StateId();
    public CustomerId customerId = new CustomerId();
    public ProductId productId = new ProductId();
  }

  /**
   * getAllowanceKey hands out this live key. Changing its fields changes this row's identity, and
   * its hash with it.
   */
  private AllowancePK allowanceKey = new AllowancePK();

  public AllowanceType allowanceType = new AllowanceType();
  /**
   * Cents per carton excluding GST. For example, 250 is $2.50 off each carton.
   */
  public AlwAllowanceExGST alwAllowanceExGst = new AlwAllowanceExGST();
  public AllowanceStart allowanceStart = new AllowanceStart();
  public AllowanceEnd allowanceEnd = new AllowanceEnd();
  public QdaFlag qdaFlag = new QdaFlag();
  public BonusFlag bonusFlag = new BonusFlag();

  public Allowance() {
  }

  /**
   * Argument order is pillar, state, customer, product. Each value is copied into the key's own
   * field objects.
   */
  public Allowance(PillarId pillarId, StateId stateId, CustomerId customerId, ProductId productId) {
    allowanceKey.pillarId.setValue(pillarId);
    allowanceKey.stateId.setValue(stateId);
    allowanceKey.customerId.setValue(customerId);
    allowanceKey.productId.setValue(productId);
  }

  public AllowancePK getAllowanceKey() {
    return allowanceKey;
  }

  /**
   * The same object as getAllowanceKey, typed as Object.
   */
  public Object getKey() {
    return allowanceKey;
  }
}
