package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.ProductHistoryWrapper;
import com.quaronor.common.services.ProductHistoryService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.segment.db.Customer;

/**
 * Invokes the find product history service and updates the product history field, and displays 
 * a list of products previously purchased by the customer.
 * 
 * @see com.quaronor.common.services.ProductHistoryService
 */
public class ProductHistory extends ActionBase {

    public ProductId productId;

    public CustomerWrapper customer;

    public PageNumber pageNumber;

    public ProductHistoryWrapper productHistory;

    /**
     * Executes the 'find products previously purchased by customer' service and
     * updates the product history field, returns target.
     * 
     * @see com.quaronor.common.services.ProductHistoryService
     */
    public ActionTarget perform() throws MetException {
        try {
            pageNumber = new PageNumber(1);
            ProductHistoryService service = new ProductHistoryService();
            productHistory = new ProductHistoryWrapper();
            // When a product id is supplied, only that product's history is searched; otherwise
            // all products the customer bought are returned.
            if (FieldUtility.isFieldPopulated(productId)) {
                // search on product id
                productHistory.setValue(service.findProductHistory((Customer) customer.getValue(), productId));
            } else {
                // search on all product ids
                productHistory.setValue(service.findProductHistory((Customer) customer.getValue()));
            }
        }
        catch (Exception e) {
            if (e instanceof MetException) {
                throw (MetException) e;
            }
            throw new RuntimeException(e);
        }
        // return target
        return Targets.PRODUCT_HISTORY;
    }

    /**
     * This action can run without authentication.
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
