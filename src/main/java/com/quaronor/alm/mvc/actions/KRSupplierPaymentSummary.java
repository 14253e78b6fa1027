/*
 * Builds the payment summary that a supplier rep sees for one quarter and, when a state is chosen,
 * for one supplier in that state. It first requires the logged-in rep to be a head-office rep and
 * the supplier to be an IBA supplier, then loads the quarter configuration into a new ratings
 * wrapper. With a state set, it resolves the supplier (possibly a child supplier), then fills the
 * wrapper with rebate categories, a page count, the supplier's total payment and one page of store
 * rebates. Any failure other than a security exception is rethrown as a MetException.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRPageNumber;
import com.quaronor.alm.mvc.uifields.KRPageRows;
import com.quaronor.alm.mvc.uifields.KRSupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.KRSupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.KRFinalPayment;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.KeyRetailSupplierRebate;
import com.quaronor.model.segment.db.Supplier;

import java.util.List;
import java.util.Map;

/**
 *
 * KRSupplierPaymentSummary Action
 *
 */

public class KRSupplierPaymentSummary extends ActionBase {

    public SupplierWrapper supplier;
    public StateId stateId;
    public QuarterId quarterId;
    public KRSupplierPublishedRatingsWrapper krSupplierPublishedRatingsWrapper;

    /** Pagination information */
    public KRPageNumber pageNumber;
    public SupplierId supplierId;

    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    public IBASupplier ibaSupplier;

    public ActionTarget perform() throws MetException {

        try {
            KRSupplierService krSupplierService = new KRSupplierService();
            SupplierRepService supplierRepService = new SupplierRepService();
            boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);

            boolean isIBASupplierFlag = krSupplierService.isIBASupplier(ibaSupplier);

            // Both checks must pass; if either the rep is not head office or the supplier is not
            // IBA, access is refused before any data is loaded.
            if(!(isHOSupplierRep && isIBASupplierFlag)){
                throw new MvcSecurityException("Unauthorized access");
            }

            //Look up the quarter configuration
            IBAQuarterConf ibaQuarterConf = krSupplierService.findQuarterInfo(quarterId);

            // A fresh wrapper is built on every request, so without a state the view gets only the
            // quarter configuration and none of the lists or totals.
            krSupplierPublishedRatingsWrapper = new KRSupplierPublishedRatingsWrapper();
            krSupplierPublishedRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);


            // All state-specific lookups below use the same supplier, state and quarter
            // configuration, so the counts, totals and store page agree with each other.
            if (stateId != null && stateId.internalValue() != null) {
            	
            	// Start - get queried supplier information
            	Supplier supplierObj = (Supplier) supplier.getValue();
            	// A non-empty supplierId that differs from the session supplier's own id switches
            	// the query to that child supplier; an empty or matching id keeps the session
            	// supplier.
            	if (supplierId != null && !supplierId.internalValue().equals("") && 
            		!supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())) {
            		SupplierService suppService = new SupplierService();
            		supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
            	}
            	// End - get queried supplier information
            	
                List<KeyRetailRebateCategory> keyRetailRebateCategoryList = krSupplierService.fetchSupplierRebateCategoriesList(supplierObj, stateId, ibaQuarterConf);
                krSupplierPublishedRatingsWrapper.setKeyRetailRebateCategoryList(keyRetailRebateCategoryList);

                /** Added for Pagination */
                int noOfRowsPerPage = Integer.parseInt(Config.IBA_RECORDS_PER_PAGE);
                //This method will give the total number of records for the supplier
                int totalNoOfRecords = krSupplierService.fetchStoreCount(supplierObj, stateId, ibaQuarterConf);
                float noOfPages = totalNoOfRecords / noOfRowsPerPage;
                int totalNoOfPages = 1;
                // Rounds the page count up: 25 records at 10 per page gives 25 % 10 = 5, so 2 + 1
                // = 3 pages, while 20 records give exactly 2 pages.
                if (noOfRowsPerPage != 0) {
                    if (totalNoOfRecords % noOfRowsPerPage == 0) {
                        totalNoOfPages = totalNoOfRecords / noOfRowsPerPage;
                    } else {
                        totalNoOfPages = (totalNoOfRecords / noOfRowsPerPage) + 1;
                    }

                }
                double supplierTotalPayment = krSupplierService.fetchTotalPaymentBySupplier(supplierObj, stateId, ibaQuarterConf);

                krSupplierPublishedRatingsWrapper.setTotalNoOfPages(new KRPageRows(totalNoOfPages));
                krSupplierPublishedRatingsWrapper.setKrFinalPayment(new KRFinalPayment(supplierTotalPayment));

                /*Default to the first page*/
                if (pageNumber.internalValue() == 0) {
                    pageNumber.setValue(new Integer(1));
                }

                /*Calculating the offset for rowset limit pagination*/
                int offset = (pageNumber.internalValue() - 1) * noOfRowsPerPage;
                // The whole store map for the supplier, quarter and state is loaded, then
                // fetchAllStoreListbyPage takes only the rows from offset for noOfRowsPerPage
                // entries.
                Map<Integer, KeyRetailSupplierRebate> storeMap = krSupplierService.fetchAllStoreList(supplierObj, ibaQuarterConf, stateId);
                List<KeyRetailSupplierRebate> keyRetailRebateList = krSupplierService.fetchAllStoreListbyPage(storeMap, offset, noOfRowsPerPage);
                krSupplierPublishedRatingsWrapper.setKeyRetailRebateList(keyRetailRebateList);
            }

        } catch (MvcSecurityException mvc) {
            // Security exceptions are rethrown separately so the generic handler below does not
            // turn them into a MetException.
            throw new MvcSecurityException(mvc);
        } catch (Exception e) {
            // Only the message of the original exception is kept, not the exception itself.
            throw new MetException("IBASupplierPaymentSummaryNoSpot.perform: Exception while getting supplier payment summary for stores: \n" + e.getMessage());
        }

        return Targets.KR_SUPPLIER_PAYMENT_SUMMARY;
    }

    /**
     * Returns false; the only access check in this class is the rep and supplier check at the
     * start of perform.
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
