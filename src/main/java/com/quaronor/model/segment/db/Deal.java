package com.quaronor.model.segment.db;

import java.util.Date;

/**
 * A deal shown on a customer's home page: a flyer or web-expo deal of the customer's business, or
 * a deal made for the customer alone.
 */
public class Deal extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * Plain Java types rather than field classes, so they start null.
   */
  public String dealDescription;
  /** The deal's file in Config.DEALS_FILE_PATH; null when it has none */
  public String dealFileName;
  public Date dealEnd;

  public Deal() {
  }
}
