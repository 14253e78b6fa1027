package com.quaronor.model.segment.db;

import com.quaronor.model.field.AlwAllowanceExGST;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.PromotionBonusFlag;
import com.quaronor.model.field.PromotionDescription;
import com.quaronor.model.field.PromotionEnd;
import com.quaronor.model.field.PromotionQDAFlag;
import com.quaronor.model.field.PromotionStart;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.field.StateId;

/**
 * A product's place in a promotion: the promotion's type and description, the allowance it gives
 * (cents per carton excluding GST), its dates, and whether QDAs and bonuses still apply during it.
 */
public class PromotionalProduct extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a promoted product */
  public static class PromotionalProductPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public StateId stateId = new StateId();
    public PromotionType promotionType = new PromotionType();
    public ProductId productId = new ProductId();
  }

  /**
   * The key is private with only a getter; its fields are filled in place.
   */
  private PromotionalProductPK promotionalProductKey = new PromotionalProductPK();

  public PromotionDescription promotionDescription = new PromotionDescription();
  /**
   * Cents per carton excluding GST. For example, 250 takes $2.50 off each carton.
   */
  public AlwAllowanceExGST allowanceExGST = new AlwAllowanceExGST();
  public PromotionStart promotionStart = new PromotionStart();
  public PromotionEnd promotionEnd = new PromotionEnd();
  public PromotionQDAFlag promotionQDAFlag = new PromotionQDAFlag();
  public PromotionBonusFlag promotionBonusFlag = new PromotionBonusFlag();

  public PromotionalProduct() {
  }

  public PromotionalProductPK getPromotionalProductKey() {
    return promotionalProductKey;
  }

  /**
   * The key is state, promotion type and product. A product can sit in several promotion types at
   * once, but only once per type within a state.
   */
  public Object getKey() {
    return promotionalProductKey;
  }
}
