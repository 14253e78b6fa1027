package com.quaronor.model.segment.db;

import com.quaronor.model.field.CurrCtn;
import com.quaronor.model.field.CurrPct;
import com.quaronor.model.field.CurrWebCtn;
import com.quaronor.model.field.GrossSale;

/**
 * A supplier's current sales: gross sales in dollars, cartons sold and sold on the web, and the
 * web share as a percentage.
 */
public class SupplierSales extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * There is no key, so two sales rows are equal only when they are the same object.
   */
  public GrossSale grossSale = new GrossSale();
  public CurrCtn currCtn = new CurrCtn();
  public CurrWebCtn currWebCtn = new CurrWebCtn();
  public CurrPct currPct = new CurrPct();

  public SupplierSales() {
  }
}
