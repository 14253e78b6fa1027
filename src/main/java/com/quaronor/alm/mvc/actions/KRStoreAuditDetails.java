/*
 * Builds a read-only audit view for one retail store in one quarter, and returns the same
 * read-only target whenever no exception occurs. The customer key and the quarter select the
 * quarter configuration and the store row. Those, with the supplier id, locate an audit. When an
 * audit exists, the method loads its categories, each category's reward groups and each group's
 * products, and nests them into a tree on the wrapper. Any failure other than MvcSecurityException
 * is rethrown as MetException.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreAuditDetailsWrapper;
import com.quaronor.common.services.KRAuditDetailsService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.KRSupplierID;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailProduct;
import com.quaronor.model.segment.db.KeyRetailRewardGroup;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.Iterator;
import java.util.List;

public class KRStoreAuditDetails extends ActionBase {

    /**
     * Selects the quarter for both the quarter configuration lookup and the store lookup.
     */
    public QuarterId quarterId;
    /**
     * Its value is cast to Customer, so it must hold one; the customer key's state and customer
     * ids form the store lookup key.
     */
    public CustomerWrapper customer;
    public StoreId krStoreId;
    /**
     * Result holder for the view; perform replaces it with a new instance on every call.
     */
    public KRStoreAuditDetailsWrapper krStoreAuditDetailsWrapper;
    public KRSupplierID krSupplierID;

    public ActionTarget
    perform() throws MetException {

        try {
            Customer customerObject = (Customer) customer.getValue();
            // The key is the literal "7" followed by the state id and then the customer id, joined
            // as text with no separator; state 4 and customer 1234 give "741234".
            String almCustomerId = "7" + customerObject.getCustomerKey().stateId.internalValue() +
                                   customerObject.getCustomerKey().customerId.internalValue();

            KRAuditDetailsService krAuditDetailsService = new KRAuditDetailsService();

            krStoreAuditDetailsWrapper = new KRStoreAuditDetailsWrapper();

            /* Populate quarter information. */
            IBAQuarterConf ibaQuarterConf = krAuditDetailsService.findQuarterInfo(quarterId);
            krStoreAuditDetailsWrapper.setIbaQuarterConf(ibaQuarterConf);

            /* Populate retailStore information. */
            VKeyRetailStore vKeyRetailStore =
                krAuditDetailsService.findKeyRetailStoreByStoreId(almCustomerId,
                                                                  quarterId.internalValue());
            krStoreAuditDetailsWrapper.setKeyRetailStore(vKeyRetailStore);

            /* Populate audit details. */
            String supplierId = new Integer(krSupplierID.internalValue()).toString();
            // Uses the quarter id taken from the loaded configuration, together with the store id
            // from the store row, rather than the quarterId field directly.
            int auditId = krAuditDetailsService.fetchAuditID(supplierId,
                                                             ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),
                                                             vKeyRetailStore.storeId.internalValue());
            // An audit id of 0 means no audit, so the wrapper keeps only the quarter and the
            // store, and no category tree is built.
            if (auditId != 0) {
                // Fetched with the same three keys as the id lookup; its krAuditId then filters
                // the category query.
                KeyRetailAudit keyRetailAudit =
                    krAuditDetailsService.fetchAudit(supplierId,
                                                     ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),
                                                     vKeyRetailStore.storeId.internalValue());
                krStoreAuditDetailsWrapper.setKeyRetailAudit(keyRetailAudit);


                /* Populate category, reward Group and Product details */
                List<KeyRetailCatagory> categoryList =
                    krAuditDetailsService.fetchCategories(supplierId,
                                                          ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),
                                                          vKeyRetailStore.stateId.internalValue(),
                                                          new Integer((vKeyRetailStore.brandId.internalValue())),
                                                          new Integer(vKeyRetailStore.krRewardGroupId.internalValue()),
                                                          keyRetailAudit.krAuditId.internalValue());

                // One reward-group query runs per category and one product query per reward group,
                // so 3 categories of 2 groups each cost 3 plus 6 service calls.
                Iterator<KeyRetailCatagory> itrCat = categoryList.iterator();
                while (itrCat.hasNext()) {
                    KeyRetailCatagory catagory = itrCat.next();

                    List<KeyRetailRewardGroup> rewardGrpList =
                        krAuditDetailsService.fetchRewardGroups(supplierId,
                                                                ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),
                                                                vKeyRetailStore.stateId.internalValue(),
                                                                new Integer((vKeyRetailStore.brandId.internalValue())),
                                                                new Integer(vKeyRetailStore.krRewardGroupId.internalValue()),
                                                                catagory.krCategoryId.internalValue());

                    Iterator<KeyRetailRewardGroup> itrRewGrp = rewardGrpList.iterator();
                    while (itrRewGrp.hasNext()) {
                        KeyRetailRewardGroup rewardGrp = itrRewGrp.next();
                        List<KeyRetailProduct> productList =
                            krAuditDetailsService.fetchProductListByRewardGrpCatagory(ibaQuarterConf,
                                                                                      vKeyRetailStore,
                                                                                      supplierId,
                                                                                      new Integer(rewardGrp.krRewardGroupId.internalValue()),
                                                                                      catagory.krCategoryId.internalValue());
                        // Products are appended to the group's existing list, so the service must
                        // return groups whose keyRetailProductList is not null.
                        rewardGrp.keyRetailProductList.addAll(productList);
                    }
                    // Appends the filled groups to the category's own list; the categories stay in
                    // categoryList, which is stored whole below.
                    catagory.keyRetailRewardGroupList.addAll(rewardGrpList);
                }

                krStoreAuditDetailsWrapper.setKeyRetailCatList(categoryList);
            }
            /* read only view */
            return Targets.KR_STORE_AUDIT_DETAILS_READONLY;
        } catch (com.quaronor.exception.MvcSecurityException e) {
            // Caught before the general handler so security failures keep their type instead of
            // becoming MetException.
            throw new MvcSecurityException(e);
        } catch (Exception e) {
            // Only the message text of the caught exception is copied into the new one.
            throw new MetException("KRAuditDetails.perform: Exception while getting Audit Details: \n" +
                                   e.getMessage());
        }
    }
    
    /**
     * Returns false, so this action declares that it does not require authentication.
     */
    public boolean requiresAuthentication(){
        return false;
    }
}
