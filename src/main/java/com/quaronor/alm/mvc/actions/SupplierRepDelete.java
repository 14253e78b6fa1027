/*
 * Deletes a supplier rep once the logged-in rep passes two checks: it must be a head office rep,
 * and the target rep must belong to the same supplier. After the delete, the user is sent to the
 * supplier rep list. validate() blocks the delete in two cases: when the target is itself a head
 * office rep (its id ends in "001") or when it still has orders on record. It returns null when
 * the delete may go ahead. The delete call also takes the id of the supplier's head office rep,
 * built from the first five characters of the target id.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepOrderService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.SupplierRep;

import java.util.Vector;

public class SupplierRepDelete extends ActionBase {

    public PillarId pillarId;
    public StateId stateId;
    public SupplierRepId supplierRepId;
    String suppHeadRepId;
    public SupplierWrapper supplierWrapper;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

    public ActionTarget perform() throws MetException {

        try {
            SupplierRepService service = new SupplierRepService();

            // Security Check -- head office rep only
            boolean isHOSupplierRep = service.isHOSupplierRep(suppRepLoggedInWrapper);
            // Any rep without head office rights is refused before the target rep is even looked
            // up.
            if (!isHOSupplierRep) {
                throw new MvcSecurityException("Unauthorized access");
            }

            // The lookup is scoped to the logged-in rep's supplier. A null result therefore means
            // the target rep is either absent or belongs to another supplier, and both cases are
            // refused the same way.
            if (service.findSupplierRepForSupplier(pillarId, stateId, supplierRepId,
                    ((SupplierRep) suppRepLoggedInWrapper.getValue()).supplierId) == null) {
                throw new MvcSecurityException("Unauthorized access");
            }
            SupplierRep supplierRep = new SupplierRep(pillarId, stateId, supplierRepId);

            // to get the Head office supplier Rep
            suppHeadRepId = supplierRepId.internalValue().substring(0, 5);
            // The head office rep id is the first five characters of the target id followed by
            // "001", so "ABCDE042" gives "ABCDE001". An id shorter than five characters makes
            // substring throw, and the generic catch turns that into a MetException.
            suppHeadRepId = suppHeadRepId.toString() + "001";

            service.deleteSupplierRep(pillarId, stateId, supplierRepId, suppHeadRepId);
        } catch (MvcSecurityException e) {
            // Security refusals are caught ahead of the generic catch so they are not reported as
            // a failed lookup.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new MetException("Failed to locate Supplier Reps!", e);
        }
        return Targets.SUPPLIER_REP_LIST_ACTION;
    }

    public Message[] validate() throws MetException {

        try {

            Vector<MessageBase> messages = new Vector<MessageBase>();

            // Validation - HO SuppRep
            if (supplierRepId.internalValue().endsWith("001")) {
                // A head office rep is refused outright, before any order count is queried.
                return new Message[]{new MessageBase(MessageCodes.HEADOFFICE_REP, null, SupplierRepId.class)};
            }

            if (supplierRepId.internalValue() == null) {
                return null;
            }

            SupplierRepOrderService supppOrdService = new SupplierRepOrderService();
            int count = supppOrdService.findSupplierOrderCount(supplierRepId, stateId);

            // Null means there are no messages, which lets the delete proceed. Any order on record
            // for the rep blocks it with the SUPP_REP message.
            if (count <= 0) {
                return null;
            } else {
                return new Message[]{new MessageBase(MessageCodes.SUPP_REP, null, SupplierRepId.class)};
            }
        } catch (Exception e) {
            throw new MetException("Failed to validate Supplier Rep!", e);
        }
    }

    public boolean requiresAuthentication() {
        return false;
    }
}
