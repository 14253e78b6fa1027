/*
 * Prepares the edit form for one supplier rep. It first applies the same head office and
 * same-supplier checks as the other rep actions. It then copies the stored record's key and field
 * values into the public fields that feed the form, and wraps the record for display.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.ApprovalThreshold;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.HeadOfficeFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierClaimApprovalFlag;
import com.quaronor.model.field.SupplierMasterId;
import com.quaronor.model.field.SupplierRepApprovalFlag;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.segment.db.SupplierRep;

public class SupplierRepEdit extends ActionBase {

    public PillarId pillarId;
    public StateId stateId;
    public SupplierRepId supplierRepId;
    public Name name;
    public Phone phone;
    public SupplierRepApprovalFlag supplierRepApprovalFlag;
    public SupplierClaimApprovalFlag supplierClaimApprovalFlag;
    public ApprovalThreshold approvalThreshold;
    public Email email;
    public HeadOfficeFlag headOfficeFlag;
    public SupplierRepWrapper supplierRepWrapper;
    public SupplierMasterId supplierMasterId;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;

    public ActionTarget perform() throws MetException {

        try {
            SupplierRepService service = new SupplierRepService();
            // Security Check -- head office rep only
            boolean isHOSupplierRep = service.isHOSupplierRep(suppRepLoggedInWrapper);
            if (!isHOSupplierRep) {
                throw new MvcSecurityException("Unauthorized access");
            }
            // The lookup is scoped to the logged-in rep's supplier, so null covers both a missing
            // rep and one from another supplier.
            SupplierRep supplierRep = service.findSupplierRepForSupplier(pillarId, stateId, supplierRepId,
                    ((SupplierRep) suppRepLoggedInWrapper.getValue()).supplierId);
            if (supplierRep == null) {
                throw new MvcSecurityException("Unauthorized access");
            }
            // The key values are taken from the stored record's key, replacing whatever the
            // request supplied.
            pillarId = supplierRep.getSupplierRepKey().pillarId;
            stateId = supplierRep.getSupplierRepKey().stateId;
            supplierRepId = supplierRep.getSupplierRepKey().supplierRepId;
            // The remaining fields are copied one for one from the record, so the form opens
            // showing the current stored values.
            name = supplierRep.supplierRepName;
            phone = supplierRep.contactNumber;
            supplierRepApprovalFlag = supplierRep.approvalFlag;
            supplierClaimApprovalFlag = supplierRep.claimApprovalFlag;
            approvalThreshold = supplierRep.approvalThreshold;
            email = supplierRep.email;
            headOfficeFlag = supplierRep.headOfficeFlag;
            // The wrapper holds the same record for display alongside the editable fields.
            supplierRepWrapper = new SupplierRepWrapper(supplierRep);
        } catch (MvcSecurityException e) {
            // Security refusals are rethrown separately so the generic catch below does not report
            // them as a failed lookup.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new MetException("Failed to locate Supplier Rep details!", e);
        }
        return Targets.SUPPLIER_REP_EDIT;
    }

    public boolean requiresAuthentication() {
        return false;
    }
}
