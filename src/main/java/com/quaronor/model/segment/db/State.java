package com.quaronor.model.segment.db;

import com.quaronor.model.field.DataLoadTimeStamp;
import com.quaronor.model.field.StockPct;

/**
 * A state's supplier settings: the default share of sales (a percentage) below which stock is
 * shown to suppliers, and when the stock data was last loaded.
 */
public class State extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * There is no key, so a settings row equals only itself.
   */
  public StockPct stockPct = new StockPct();
  public DataLoadTimeStamp timeStamp = new DataLoadTimeStamp();

  public State() {
  }
}
