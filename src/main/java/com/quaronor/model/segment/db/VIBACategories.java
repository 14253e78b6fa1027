package com.quaronor.model.segment.db;

import com.quaronor.model.field.CategoryId;
import com.quaronor.model.field.CategoryName;
import com.quaronor.model.field.CategorySales;
import com.quaronor.model.field.Literage;
import com.quaronor.model.field.SupplierSalesFlag;

import java.util.List;

/**
 * A rewards rating category: whether it is rated on litres, on category sales or on the supplier's
 * sales, and its sub-categories.
 */
public class VIBACategories extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * There is no key, so two categories are equal only when they are the same object.
   */
  public CategoryId ircCatId = new CategoryId();
  public CategoryName ircCategoryName = new CategoryName();
  public Literage ircLiterage = new Literage();
  public CategorySales irsCategorySales = new CategorySales();
  public SupplierSalesFlag irsSupplierSales = new SupplierSalesFlag();
  /** The sub-categories, null when there are none (the spreadsheets test for null) */
  public List<VIBACategories> subCategory;

  public VIBACategories() {
  }

  public CategoryId getIrcCatId() {
    return ircCatId;
  }

  public CategoryName getIrcCategoryName() {
    return ircCategoryName;
  }

  public Literage getIrcLiterage() {
    return ircLiterage;
  }

  public CategorySales getIrsCategorySales() {
    return irsCategorySales;
  }

  public SupplierSalesFlag getIrsSupplierSales() {
    return irsSupplierSales;
  }

  /**
   * Returns the list itself, which may be null. Test for null before iterating.
   */
  public List<VIBACategories> getSubCategory() {
    return subCategory;
  }
}
