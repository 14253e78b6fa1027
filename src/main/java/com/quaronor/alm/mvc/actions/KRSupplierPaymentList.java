/*
 * Decides how a head-office IBA supplier rep reaches supplier payments. The head-office rep check
 * and the IBA supplier check must both pass, or an MvcSecurityException is thrown. A supplier with
 * child suppliers gets a wrapper holding that list and a rewards flag, shown on the supplier
 * payment list target. A supplier without them is sent straight to the payment quarter list action
 * through its server invocation path.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRSupplierListWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.segment.db.Supplier;

import java.util.List;

public class KRSupplierPaymentList extends ActionBase {
    public SupplierWrapper supplier;
    public KRSupplierListWrapper krSupplierListWrapper;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    public IBASupplier ibaSupplier;

    public ActionTarget
    perform() throws MetException {

        ActionTarget actionTarget = null;

        try {
            IBASupplierService ibaSupplierService = new IBASupplierService();
            SupplierRepService supplierRepService = new SupplierRepService();
            // Both checks run before either result is tested, so both service calls happen even
            // when the first check fails.
            boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
            boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(this.ibaSupplier);

            if (!isHOSupplierRep || !isIBASupplierFlag) {
                throw new MvcSecurityException("Unauthorized access");
            }

            Supplier supplierObj = (Supplier) supplier.getValue();
            List childSuppliersList = ibaSupplierService.getChildSuppliers(supplierObj);
            // A null list and an empty list both take the else branch, so 3 children lead to the
            // list page and 0 lead to the redirect.
            if (childSuppliersList != null && childSuppliersList.size() > 0) {
                // Inside this block the local boolean hides the ibaSupplier field, so the wrapper
                // receives the findRewards result and not the field.
                boolean ibaSupplier = ibaSupplierService.findRewards(supplierObj);
                krSupplierListWrapper = new KRSupplierListWrapper();
                krSupplierListWrapper.setIbaSupplier(ibaSupplier);
                krSupplierListWrapper.setChildSuppliersList(childSuppliersList);
                actionTarget = Targets.KR_SUPPLIER_PAYMENT_LIST;
            } else {
                // On this path krSupplierListWrapper is not assigned by this call.
                actionTarget = new ActionTargetBase(Actions.krPaymentQuarterList.getServerInvocationPath());
            }

            return actionTarget;
        } catch (com.quaronor.exception.MvcSecurityException e) {
            // Kept as MvcSecurityException so the general handler below does not convert it.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            throw new MetException("KRSupplierPaymentList.perform: Exception while getting child supplier list: \n" +
                                   e.getMessage());
        }
    }

    /**
     * Returns false, so this action declares that it does not require authentication.
     */
    public boolean requiresAuthentication() {
        return false;
    }

}
