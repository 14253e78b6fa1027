/*
 * Loads a supplier's representatives for the invoice-history screen, gated to head-office reps.
 * perform checks the logged-in rep through the rep service, then fetches the reps for the supplier
 * in the wrapper. It stores them in supplierRepsWrapper and returns the invoice-history rep-list
 * target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.segment.db.Supplier;

public class SupplierRepListForInvoiceHistory extends ActionBase {

    public SupplierWrapper supplier;
    /**
     * Output field: it is replaced with a fresh wrapper of the found reps on each successful
     * perform.
     */
    public SupplierRepsWrapper supplierRepsWrapper;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

    public ActionTarget perform() throws MetException {

        try {
            SupplierRepService service = new SupplierRepService();
            // Security Check -- head office rep only
            boolean isHOSupplierRep = service.isHOSupplierRep(suppRepLoggedInWrapper);
            // Authorization is decided before the supplier value is touched, so a rejected caller
            // causes no rep lookup.
            if (!isHOSupplierRep) {
                throw new MvcSecurityException("Unauthorized access");
            }
            Supplier supplierObj = (Supplier) supplier.getValue();
            supplierRepsWrapper = new SupplierRepsWrapper(service.findAllRepsForSupplier(supplierObj));
        } catch (MvcSecurityException e) {
            // This catch is placed before the Exception catch so that security failures keep their
            // own type instead of becoming MetException.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new MetException("Failed to locate Supplier Reps!", e);
        }
        return Targets.SUPPLIER_REP_LIST_FOR_INVOICE_HISTORY;
    }

    public boolean requiresAuthentication() {
        return false;
    }
}
