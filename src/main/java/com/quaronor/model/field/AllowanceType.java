package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Kind of allowance given on a product.
 */
public class AllowanceType extends FieldBase.StringProperty {

  /** Customer level deal on web orders */
  public static final AllowanceType WEB_ORDER = new AllowanceType("WEB");

  /** Restricted promotion */
  public static final AllowanceType LIQUOR = new AllowanceType("LIQ");

  /** MCC allowance */
  public static final AllowanceType MCC = new AllowanceType("MCC");

  /** Second MCC allowance */
  public static final AllowanceType MCC2 = new AllowanceType("MCC2");

  /** Third MCC allowance */
  public static final AllowanceType MCC3 = new AllowanceType("MCC3");

  /** Fourth MCC allowance */
  public static final AllowanceType MCC4 = new AllowanceType("MCC4");

  /** Fifth MCC allowance */
  public static final AllowanceType MCC5 = new AllowanceType("MCC5");

  /** Sixth MCC allowance */
  public static final AllowanceType MCC6 = new AllowanceType("MCC6");

  /** Seventh MCC allowance */
  public static final AllowanceType MCC7 = new AllowanceType("MCC7");

  /** Eighth MCC allowance */
  public static final AllowanceType MCC8 = new AllowanceType("MCC8");

  public AllowanceType() {
  }

  /**
   * Takes any code, not only the listed constants. The first MCC allowance is coded "MCC", not
   * "MCC1"; later ones run from "MCC2" to "MCC8".
   */
  public AllowanceType(String value) {
    super(value);
  }
}
