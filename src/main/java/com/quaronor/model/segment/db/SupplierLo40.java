package com.quaronor.model.segment.db;

import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.BranchName;
import com.quaronor.model.field.DataLoadTimeStamp;
import com.quaronor.model.field.OosCases;
import com.quaronor.model.field.PackQty;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.Week1;
import com.quaronor.model.field.Week2;
import com.quaronor.model.field.Week3;
import com.quaronor.model.field.WeekToDate;

/**
 * A line of a supplier's LO40 stock report: one product at one branch, with its sales in cartons
 * for the last three weeks and the week to date and the cartons out of stock, as numeric texts.
 */
public class SupplierLo40 extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of an LO40 line */
  public static class SupplierLo40PK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public ProductId productId = new ProductId();
    public BranchId branchId = new BranchId();
    public SupplierId supplierId = new SupplierId();
  }

  /**
   * The key is private with only a getter; its fields are filled in place.
   */
  private SupplierLo40PK supplierLo40Key = new SupplierLo40PK();

  public BranchName branchName = new BranchName();
  public ProductDescription prodDesc = new ProductDescription();
  /**
   * Units per carton. The week and out-of-stock figures are already counted in cartons.
   */
  public PackQty pactQty = new PackQty();
  public Week1 week1 = new Week1();
  public Week2 week2 = new Week2();
  public Week3 week3 = new Week3();
  public WeekToDate weektd = new WeekToDate();
  public OosCases oosCases = new OosCases();
  /** When the report's data was loaded */
  public DataLoadTimeStamp extractDate = new DataLoadTimeStamp();

  public SupplierLo40() {
  }

  public SupplierLo40PK getSupplierLo40Key() {
    return supplierLo40Key;
  }

  /**
   * The key is product, branch and supplier, so one product at one branch appears once for each
   * supplier.
   */
  public Object getKey() {
    return supplierLo40Key;
  }
}
