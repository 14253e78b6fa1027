package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Kind of turn-in order taken by a supplier rep; the codes are those orders are created with.
 */
public class TurnInOrderType extends FieldBase.StringProperty {

  /** Normal turn-in order */
  public static final TurnInOrderType TURNIN_ORDER = new TurnInOrderType("T");

  /** Turn-in order with price overrides */
  public static final TurnInOrderType OVERRIDE_ORDER = new TurnInOrderType("O");

  /** Turn-in order of bonus lines */
  public static final TurnInOrderType BONUS_ORDER = new TurnInOrderType("B");

  public TurnInOrderType() {
  }

  /**
   * Any letter can be passed in here. Only "T", "O" and "B" have constants, and orders are created
   * with those codes.
   */
  public TurnInOrderType(String value) {
    super(value);
  }
}
