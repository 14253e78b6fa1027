package com.quaronor.model.segment.db;

import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.field.PromotionDescription;
import com.quaronor.model.field.PromotionEnd;
import com.quaronor.model.field.PromotionStart;

import java.io.Serializable;

/**
 * A market-investment promotion of a state: its name, dates and the last day to dispute it, and
 * the customer's store it was read for (when it was).
 */
public class VMIPPromotion implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Each field starts as a new, empty field object rather than null, so it can be read before a
   * row fills it.
   */
  public MIPStatePromoId mipStatePromoId = new MIPStatePromoId();
  public MIPStoreId mipStoreId = new MIPStoreId();
  public PromotionDescription mpPromotionName = new PromotionDescription();
  public PromotionStart mpStartDate = new PromotionStart();
  public PromotionEnd mpEndDate = new PromotionEnd();
  /**
   * The last day to dispute uses the same PromotionEnd type as mpEndDate.
   */
  public PromotionEnd mpDisputeEndDate = new PromotionEnd();
}
