package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.Customer;

import java.util.List;

/**
 * Finds the item types and their sub-commodities that make up the product menu of a customer or a
 * supplier.
 */
public class CommodityService {

  /**
   * Creates the service.
   */
  public CommodityService() {
  }

  /**
   * Return the item types of the customer's range (ItemTypeView, each with its SubCommodity list) for the
   * product menu.
   */
  public List findItemTypes(Customer customer) throws MetException {
    throw new UnsupportedOperationException("CommodityService.findItemTypes");
  }

  /**
   * Return the same menu for a supplier's range (a null supplier id is allowed).
   */
  public List findSupplierItemTypes(Customer customer, SupplierId supplierId) throws MetException {
    throw new UnsupportedOperationException("CommodityService.findSupplierItemTypes");
  }
}
