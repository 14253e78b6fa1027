/*
 * Runs a filtered search of key retail stores for an IBA supplier in the current quarter and shows
 * the results on the same target as the unfiltered store list. State, brand, reward group and a
 * search field with its pattern are passed to KRStoreListService, along with the quarter
 * configuration and the supplier id. Brands are always loaded; stores and the quarter
 * configuration are loaded only when a current quarter exists. Security failures keep their type,
 * and all other failures become MetException.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.KRStoreListWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.KRStoreListService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.BrandId;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.KRRewardGroupId;
import com.quaronor.model.field.SearchField;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailBrand;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.List;

public class KRStoreSearch extends ActionBase {
    public SupplierWrapper supplier;

    /**
     * This and the four filter fields below are handed to the service unchanged; this class
     * neither validates nor defaults them.
     */
    public StateId stateId;
    public BrandId brandId;
    public KRRewardGroupId krRewardGroupId;
    public SearchField searchField;
    public SearchPattern searchPattern;

    public KRStoreListWrapper krStoreListWrapper;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    public IBASupplier ibaSupplier;

    public ActionTarget
    perform() throws MetException {
        ActionTarget actionTarget = null;

        try {
            IBASupplierService ibaSupplierService = new IBASupplierService();
            Supplier supplierObj = (Supplier) supplier.getValue();
            // Passed to the search call along with the filters.
            String supplierId = supplierObj.getSupplierKey().supplierId.internalValue();
            // The IBA supplier check must pass; otherwise the security exception below ends the
            // request before any store data is loaded.
            boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
            if (!isIBASupplierFlag) {
                throw new MvcSecurityException("Unauthorized access");
            }

            KRStoreListService krStoreListService = new KRStoreListService();
            krStoreListWrapper = new KRStoreListWrapper();

            List<KeyRetailBrand> keyRetailBrandlist = krStoreListService.fetchKeyReatilAuditableBrands();
            krStoreListWrapper.setKeyRetailBrandlist(keyRetailBrandlist);

            IBAQuarterConf ibaQuarterConf = krStoreListService.findCurrentQuarterInfo();

            // Without a current quarter no search runs, and the wrapper carries only the brand
            // list.
            if (null != ibaQuarterConf) {
                /* Populate store information. */
                List<VKeyRetailStore> keyRetailStoreList =
                    krStoreListService.fetchStoreListBySearchCondition(ibaQuarterConf, stateId, brandId,
                                                                       krRewardGroupId, searchField, searchPattern, supplierId);
                krStoreListWrapper.setIbaQuarterConf(ibaQuarterConf);
                krStoreListWrapper.setKeyRetailStoreList(keyRetailStoreList);
            }
            actionTarget = Targets.KR_STORE_LIST;

            return actionTarget;
        } catch (MvcSecurityException e) {
            // Rethrown as MvcSecurityException so the unauthorized case is not reported as
            // MetException.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            // Only the caught exception's message text is carried into the MetException.
            throw new MetException("KRStoreList.perform: Exception while getting keyRetail store List: \n" +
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
