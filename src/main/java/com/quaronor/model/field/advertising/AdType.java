package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Kind of advertised deal.
 */
public class AdType extends FieldBase.StringProperty {

  /** End-of-run lines */
  public static final AdType END_RUN = new AdType("ER");

  /** Clearance lines */
  public static final AdType CLEARANCE_LINE = new AdType("CL");

  /** Lines close to their best-before date */
  public static final AdType CLOSE_TO_DATE = new AdType("CD");

  /** New lines */
  public static final AdType NEW_LINE = new AdType("NL");

  /** Lines of the promotions page */
  public static final AdType PROMOTION_PAGE = new AdType("PP");

  /** Vintage medal winners */
  public static final AdType VINTAGE_WINNER = new AdType("VW");

  /** Web expo lines */
  public static final AdType WEB_EXPO = new AdType("WE");

  /** Web-only lines */
  public static final AdType WEB_ONLY = new AdType("WO");

  public AdType() {
  }

  /**
   * Codes are two letters, like the constants above.
   */
  public AdType(String value) {
    super(value);
  }
}
