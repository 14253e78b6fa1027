/*
 * Saves a supplier's reward ratings, one record per store and category, and then rebuilds the
 * ratings view. perform checks that the logged-in rep is a head-office rep and that the supplier
 * qualifies, and it may switch to a child supplier. It then walks the request arrays. storeId and
 * rated hold one entry per store. categoryId, quarterId, litres, sales, focusRat and auditFileName
 * are flat arrays that hold one block of categories per store, in store order. The records are
 * saved in one call, and the ratings and eligible categories are then reloaded into
 * ibaSupplierWrapper. validate limits the text length of focus ratings, litres and sales.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBASupplierWrapper;
import com.quaronor.alm.mvc.uifields.IsSearch;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.dao.dto.IBARewRating;
import com.quaronor.model.field.AuditFileName;
import com.quaronor.model.field.CategoryId;
import com.quaronor.model.field.FocusRating;
import com.quaronor.model.field.IBASearch;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.Rated;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.StateIdIBA;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.UploadFile;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IBASaveSupplierRewardsRating extends HttpActionBase {
    /**
     * One entry per store. Its length sets the number of rating blocks, and focusRat.length is
     * divided by it to give the rows per store.
     */
    public StoreId[] storeId;
    public SupplierWrapper supplier;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    public CategoryId[] categoryId;
    public QuarterId[] quarterId;
    public StateId stateId;
    public Litres[] litres;
    public Sales[] sales;
    public FocusRating[] focusRat;
    public StateIdIBA stateIdIBA;
    public IsSearch isSearch;
    /**
     * Read at fileUploadIndex, not at row position k. fileUploadIndex counts the rows that have
     * both a litres value and a sales value.
     */
    public UploadFile[] uploadedFile;
    /**
     * Parallel to focusRat. An empty value means there is no file. A value that starts with the
     * request context path is kept as it is. Any other value triggers an upload.
     */
    public AuditFileName[] auditFileName;
    /**
     * Indexed by store position, in parallel with storeId. A value of "Y" applies to every row in
     * that store's block.
     */
    public Rated[] rated;
    public IBASupplierWrapper ibaSupplierWrapper;
    public SupplierId supplierId;
    public IBASupplier ibaSupplier;
    
    public ActionTarget perform() throws MetException {
        try {
            SupplierRepService supplierRepService = new SupplierRepService();
            boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
            
            IBASupplierService ibaSupplierService = new IBASupplierService();
            boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
            
            // Both checks must pass. Failing either one ends the request with
            // MvcSecurityException, which the first catch rethrows without changing its type.
            if(!(isHOSupplierRep && isIBASupplierFlag))
               throw new MvcSecurityException("Unauthorized access");

            Supplier supplierObj = (Supplier) supplier.getValue();
            SupplierRep supplierRepObj = (SupplierRep) suppRepLoggedInWrapper.getValue(); 
            
            // A non-empty supplierId that differs from the session supplier's own id switches the
            // save to the child supplier returned by SupplierService. A null, empty or equal id
            // keeps the session supplier.
            if(null != supplierId && !supplierId.internalValue().equals("") && !supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())) {
                SupplierService suppService = new SupplierService();
                supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
            }
            
            IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo();
        
            List ibaSupplierRatingList = new ArrayList();
            SupplierId iraSuppId = supplierObj.getSupplierKey().supplierId; 

            // Override stateId in case of a collective search
            if(isSearch.internalValue())
                stateId = new StateId(stateIdIBA.internalValue());
            
            // This is integer division. With 3 stores and 12 focus ratings, categoryCount is 4, so
            // rows 0-3 belong to store 0, rows 4-7 to store 1 and rows 8-11 to store 2. The blocks
            // line up only when every store has the same number of rows.
            int categoryCount = (focusRat.length)/(storeId.length); //number of categories are equal for each store
            // arrayIndex carries over between stores, so each inner loop resumes at the first row
            // of the next block. fileUploadIndex advances on its own through uploadedFile.
            int arrayIndex = 0;
            int fileUploadIndex = 0;

            for(int i=0; i<storeId.length; i++) {
               StoreId iraStoreId = storeId[i];                
               Rated iraRated = rated[i];
               int noOfElements = 0;

               // The focus ratings needs to be nested inside with store id as the outer loop
               for(int k=arrayIndex; k<focusRat.length; k++) {
                   CategoryId iraCatId = categoryId[k];
                   // Every row stores the quarter taken from ibaQuarterConf as well as the row's
                   // own submitted quarterId.
                   QuarterId iqrQuarterId = ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId;
                   QuarterId iraQuarterId = quarterId[k];

                   IBARewRating ibaRewRating = new IBARewRating();
                   ibaRewRating.setIraStoreId(iraStoreId.internalValue());
                   ibaRewRating.setIraSuppId(iraSuppId.internalValue());
                   ibaRewRating.setIraCatId(iraCatId.internalValue());
                   ibaRewRating.setIraQuarterId(iraQuarterId.internalValue());
                   ibaRewRating.setIqrQuarterId(iqrQuarterId.internalValue());
                   ibaRewRating.setIraLitres(litres[k].internalValue());
                   ibaRewRating.setIraSales(sales[k].internalValue());
                   ibaRewRating.setIraFocusRat(focusRat[k].internalValue());

                   // Audit file handling applies only when both litres and sales hold values.
                   // Other rows leave the audit file name unset and do not advance
                   // fileUploadIndex.
                   if(litres[k].getValue()!=null && sales[k].getValue()!=null) {
                       // An empty name still uses up a slot of uploadedFile, because
                       // fileUploadIndex advances without that slot being read.
                       if(auditFileName[k].internalValue().equals(""))
                           fileUploadIndex ++;
                       else {
                            // A name that starts with the context path is treated as already
                            // stored and is kept. Any other name is replaced by the path that
                            // processFileUpload returns for the file at fileUploadIndex.
                            if(!auditFileName[k].internalValue().startsWith(request.getContextPath())) {
                                String filePath = ibaSupplierService.processFileUpload(ibaQuarterConf, iraStoreId, iraCatId, supplierObj, uploadedFile[fileUploadIndex], request);
                                ibaRewRating.setIraAuditFileName(filePath);
                            }
                            else
                                ibaRewRating.setIraAuditFileName(auditFileName[k].internalValue());
                            fileUploadIndex ++;
                       }
                   }

                   ibaRewRating.setIraSuppStateId(stateId.internalValue());
                   ibaRewRating.setIraRated(iraRated.internalValue());
                   // Only rows of a store marked "Y" get the rep id and the current time as their
                   // audit date.
                   if("Y".equals(iraRated.internalValue())) {
                        ibaRewRating.setIraRepId(supplierRepObj.getSupplierRepKey().supplierRepId.internalValue());   
                        ibaRewRating.setIraAuditDate(new java.util.Date());
                   }
                   ibaSupplierRatingList.add(ibaRewRating);

                   arrayIndex ++;
                   noOfElements ++;

                   // Ends the store's block after categoryCount rows. For example, with
                   // categoryCount 4 and arrayIndex starting at 4, rows 4-7 are built and the loop
                   // exits with arrayIndex at 8.
                   if(noOfElements == categoryCount)
                     break;
               }
            }

            // All rows go to the service in one call after the loops. If building any row throws,
            // saveSupplierRating is never called.
            ibaSupplierService.saveSupplierRating(ibaSupplierRatingList);
            ibaSupplierWrapper = new IBASupplierWrapper();
            ibaSupplierWrapper.setIbaQuarterConf(ibaQuarterConf);

            Map ibaSupplierRatingMap = null;
            // In a collective search the reloaded ratings are limited to the submitted stores
            // through an IBASearch. Otherwise no search filter is passed.
            if(isSearch.internalValue()) {
                IBASearch ibaSearch = new IBASearch();
                ibaSearch.setStoreId(storeId);
                ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId, supplierObj, ibaQuarterConf, ibaSearch);           
            }
            else 
                ibaSupplierRatingMap = ibaSupplierService.supplierRatings(stateId, supplierObj, ibaQuarterConf, null);

            ibaSupplierWrapper.setVIBASupplierRating(ibaSupplierRatingMap);

            // Only get eligible categories if there are results to display
            if(ibaSupplierRatingMap != null && ibaSupplierRatingMap.size() > 0) {
                List ibaRewardsSuppliersSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, stateId, ibaQuarterConf);
                ibaSupplierWrapper.setIbaRewardsCategoryList(ibaRewardsSuppliersSegmentList);
            }

            ibaSupplierWrapper.setSave(true);

            // Reset stateId after a collective search
            if(isSearch.internalValue())
                stateId = new StateId(null);
        }
        catch (MvcSecurityException e) {
            throw new MvcSecurityException(e);
        }
        catch (Exception e) {
            // Any other failure, such as an array index past the end or a null field, surfaces as
            // a MetException that holds only the message text.
            throw new MetException("IBASaveSupplierRewardsRating.perform: Exception while saving supplier ratings: " + "\n" + e.getMessage());
        }
        return Targets.IBA_SUPPLIER_STORE_RATINGS;
    }

    /**
     * Returns false. The rep and supplier checks inside perform are what guard this action.
     */
    public boolean requiresAuthentication() {
        return false;
    }
    
    /**
     * Returns a single message for the first value that is too long: focus ratings over 3
     * characters, then litres and sales over 10. The message carries the offending index k.
     * Returns null when every value passes, and also when any exception is thrown, such as for a
     * null element.
     */
    public Message[] validate() throws MetException {   
        try {
            for(int k=0; k<focusRat.length; k++) {
                if((focusRat[k].getAsText()).length()>3)
                    return new Message[] {new MessageBase("", null, FocusRating.class, k)};
            }
            for(int k=0; k<litres.length; k++) {
                if((litres[k].getAsText()).length()>10)
                    return new Message[] {new MessageBase("", null, Litres.class, k)};
            }
            for(int k=0; k<sales.length; k++) {
                if((sales[k].getAsText()).length()>10)
                    return new Message[] {new MessageBase("", null, Sales.class, k)};
            }
            return null;
        }
        catch(Exception e) {
            return null;
        }
    }
}
