package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Kind of business deals shown on the customer home page.
 */
public class DealsType extends FieldBase.StringProperty {

  /** Deals of the flyer */
  public static final DealsType FLYER = new DealsType("FLYER");

  /** Deals of the web expo */
  public static final DealsType WEBEXPO = new DealsType("WEBEXPO");

  public DealsType() {
  }

  /**
   * Takes any text; the listed codes are upper case, "FLYER" and "WEBEXPO".
   */
  public DealsType(String value) {
    super(value);
  }
}
