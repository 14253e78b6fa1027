/*
 * Saves a supplier's product cross-references submitted from a form, then reloads them. Each
 * product row carries up to three reference numbers, stored one after another in refProductId and
 * matched against the map keys prodId, prodId+"1" and prodId+"2" in the stored cross-reference
 * map. validate checks the length of each reference and whether it is already in use in that map.
 * perform deletes changed entries and inserts new ones through SupplierService, then replaces the
 * product and cross-reference wrappers with freshly queried data before returning the
 * CROSS_REFERENCE target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.SuppCrossRefWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRangeProductsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.RefProductId;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Supplier;

import java.util.HashMap;
import java.util.List;

public class UpdateCrossRef extends ActionBase {

    public SupplierWrapper supplier;
    public SuppCrossRefWrapper suppCrossReference;
    public SupplierRangeProductsWrapper supplierRangeProductsWrapper;
    /**
     * Holds three entries for each element of prodId; entry 3*i+n is slot n of prodId[i], so both
     * methods index past the end unless its length is at least three times prodId.length.
     */
    public RefProductId[] refProductId; 
    public ProductId[] prodId;
    public PageNumber pageNumber;
    public PageRows pageRows;
    
    public ActionTarget perform() throws MetException {
        
        try {
            Supplier supplierObj = (Supplier) supplier.getValue();
            SupplierRepProductService service = new SupplierRepProductService();
            SupplierService supplierService = new SupplierService();
            ProductViewWrapper productViewWrapper = null;
            
            // A null result selects the single-supplier queries after the loop; a list makes the
            // reload span all of those child supplier ids.
            List supplierChildIds  = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId, 
                    															supplierObj.getSupplierKey().stateId, supplierObj.getSupplierKey().supplierId);
            // Submitted values are compared against this snapshot taken from the wrapper, not
            // against a fresh database read.
            HashMap crossRef = (HashMap) suppCrossReference.getValue();
            
            productViewWrapper = (ProductViewWrapper) supplierRangeProductsWrapper.getValue();
            
            // Each product has three reference slots: keys prodId, prodId+"1" and prodId+"2"
            int j = 0;
            // j is the first slot index of the current product and k its last; after each product
            // j becomes k+1 and k grows by three, so j runs 0, 3, 6 and so on, always 3*i.
            int k = 2;
            
            for (int i = 0; i < prodId.length; i++) {
                
                if(crossRef.containsKey(prodId[i].internalValue())){
                    
                    // A changed value deletes the old record before any new one is added, and an
                    // unchanged value is left alone. Example: stored A100 -> X1 with Y9 submitted
                    // deletes (A100, X1) and inserts (A100, Y9); submitting an empty value only
                    // deletes.
                    if(!refProductId[j].internalValue().equals(crossRef.get(prodId[i].internalValue()))){

                    	supplierService.deleteSuppCrossRefRecord(prodId[i].internalValue(), crossRef.get(prodId[i].internalValue()).toString(),
                    			supplierObj);
                    	// In this changed-value branch of the first slot, a single space also
                    	// counts as blank, so clearing the slot with a space deletes without
                    	// reinserting.
                    	if(refProductId[j].internalValue() != null && !refProductId[j].internalValue().equals("") && !refProductId[j].internalValue().equals(" ")){
                            System.out.println("1.."+refProductId[j].internalValue().equals(" "));
                    		supplierService.insertSuppCrossRefRecord(prodId[i].internalValue(), refProductId[j].internalValue(), supplierObj);
                        }

                    }
                   
                }else {
                    // No stored entry for the slot, so nothing is deleted; a record is inserted
                    // only when a non-empty value was typed.
                    if(refProductId[j].internalValue() != null && !refProductId[j].internalValue().equals("")){
                    	supplierService.insertSuppCrossRefRecord(prodId[i].internalValue(), refProductId[j].internalValue(), supplierObj);
                    }
                }
                
                // The second and third slots repeat the same compare, delete and insert steps,
                // using the suffixed keys and the offsets j+1 and j+2.
                if(crossRef.containsKey(prodId[i].internalValue()+"1")){
                    
                    if(!refProductId[j+1].internalValue().equals(crossRef.get(prodId[i].internalValue()+"1"))){
                      
                    	supplierService.deleteSuppCrossRefRecord(prodId[i].internalValue(), crossRef.get(prodId[i].internalValue()+"1").toString(),
                    			supplierObj);
                      	if(refProductId[j+1].internalValue() != null && !refProductId[j+1].internalValue().equals("")){
                      		supplierService.insertSuppCrossRefRecord(prodId[i].internalValue(), refProductId[j+1].internalValue(), supplierObj);
                        }

                    }
                   
                }else {
                	if(refProductId[j+1].internalValue() != null && !refProductId[j+1].internalValue().equals("")){
                		supplierService.insertSuppCrossRefRecord(prodId[i].internalValue(), refProductId[j+1].internalValue(), supplierObj);
                	}
                }
                
                if(crossRef.containsKey(prodId[i].internalValue()+"2")){
                    
                    if(!refProductId[j+2].internalValue().equals(crossRef.get(prodId[i].internalValue()+"2"))){
                        
                    	supplierService.deleteSuppCrossRefRecord(prodId[i].internalValue(), crossRef.get(prodId[i].internalValue()+"2").toString(),
                    			supplierObj);
                      	if(refProductId[j+2].internalValue() != null && !refProductId[j+2].internalValue().equals("")){
                      		supplierService.insertSuppCrossRefRecord(prodId[i].internalValue(), refProductId[j+2].internalValue(), supplierObj);
                        }

                    }
                    
                }else {
                	if(refProductId[j+2].internalValue() != null && !refProductId[j+2].internalValue().equals("")){
                		supplierService.insertSuppCrossRefRecord(prodId[i].internalValue(), refProductId[j+2].internalValue(), supplierObj);
                	}
                }     
                
                j = k+1;
                k = k+3;  
            }
            
			
            // The reload runs after every write, so the new wrappers reflect the deletes and
            // inserts; with child ids it queries products and cross-references across that list
            // instead of the single supplier id.
            if(supplierChildIds == null){
            	productViewWrapper = service.findSupplierProducts( supplierObj.getSupplierKey().pillarId,
            																	supplierObj.getSupplierKey().stateId, supplierObj.getSupplierKey().supplierId);
            	crossRef = supplierService.findSupplierCrossReference(supplierObj.getSupplierKey().pillarId, 
            																supplierObj.getSupplierKey().supplierId);
            } else {
            	productViewWrapper = service.findSupplierProducts(supplierObj.getSupplierKey().pillarId,
            																supplierObj.getSupplierKey().stateId, supplierChildIds);
            	crossRef = supplierService.findSupplierCrossReference(supplierObj.getSupplierKey().pillarId, 
						supplierChildIds);
            }
            
            // The rebuilt wrappers replace the ones read at the start, so these fields now hold
            // the post-update state rather than the submitted snapshot.
            suppCrossReference = new SuppCrossRefWrapper(crossRef);
            
            supplierRangeProductsWrapper = new SupplierRangeProductsWrapper(productViewWrapper);
            
        	
        } catch (Exception e) {
        	e.printStackTrace();
            // Any failure, including a service error partway through the loop, surfaces as
            // MetException; deletes and inserts issued before the failure are not rolled back
            // here.
            throw new MetException ("Failed to locate Stock for Products!", e);
        }
        return Targets.CROSS_REFERENCE;
    }
    
    public boolean requiresAuthentication() {
        return false;
    }
    
    /**
     * Returns null when every check passes; otherwise it returns a single message carrying the
     * product row index i, and the first failing slot stops the scan.
     */
    public Message[] validate() throws MetException {
    	try {
        	// check all reference im product fields that they are less than 15 in length.
			int index = 0;
			for(int i=0; i<prodId.length; i++) {
				for(int k=0; k<3; k++) {
					// index advances once per slot, so after product i it equals 3*(i+1), matching
					// perform's layout; a value of 15 or more characters fails.
					if(refProductId[index++].internalValue().length() > 14) {
						return new Message[] { new MessageBase( MessageCodes.REF_PRODUCT_INVALID, null,
								RefProductId.class, i) };
					}
				}
			}
			
			// Check that there are no duplicates for reference item number for products 
			HashMap crossRef = (HashMap) suppCrossReference.getValue();
			
			int j = 0;
            int k = 2;
            
			for (int i = 0; i < prodId.length; i++) {
                
                // A reference counts as taken when it appears anywhere among the map's values and
                // is not simply the value this same slot already holds. Example: with map {A100:
                // X1, B200: X2}, submitting X2 in A100's first slot fails, while resubmitting X1
                // there passes.
                if(crossRef.containsKey(prodId[i].internalValue())){
                    
                    if(!refProductId[j].internalValue().equals(crossRef.get(prodId[i].internalValue()))
                    		&& crossRef.containsValue(refProductId[j].internalValue())){
                       Message[] m = new Message[1];
                       m[0] = new MessageBase( MessageCodes.REF_PRODUCT_ID, null,
                       		RefProductId.class, i);
                    	   return m;
                        }
                   
                } else if(crossRef.containsValue(refProductId[j].internalValue())){
                	// A slot with no stored entry fails whenever its value is already among the
                	// stored map values; only stored values are checked, not other values in the
                	// same submission.
                	Message[] m = new Message[1];
                    m[0] = new MessageBase( MessageCodes.REF_PRODUCT_ID, null,
                    		RefProductId.class, i);
                 	   return m;
                }
                
                if(crossRef.containsKey(prodId[i].internalValue()+"1")){
                    
                    if(!refProductId[j+1].internalValue().equals(crossRef.get(prodId[i].internalValue()+"1"))
                    		&& crossRef.containsValue(refProductId[j+1].internalValue())){
                      
                    	Message[] m = new Message[1];
                        m[0] = new MessageBase( MessageCodes.REF_PRODUCT_ID, null,
                        		RefProductId.class, i);
                        	   return m;
                    }
                   
                } else if(crossRef.containsValue(refProductId[j+1].internalValue())){
                	Message[] m = new Message[1];
                    m[0] = new MessageBase( MessageCodes.REF_PRODUCT_ID, null,
                    		RefProductId.class, i);
                 	   return m;
                }
                
                if(crossRef.containsKey(prodId[i].internalValue()+"2")){
                    
                    if(!refProductId[j+2].internalValue().equals(crossRef.get(prodId[i].internalValue()+"2"))
                    		&& crossRef.containsValue(refProductId[j+2].internalValue())){
                       
                    	Message[] m = new Message[1];
                        m[0] = new MessageBase( MessageCodes.REF_PRODUCT_ID, null,
                        		RefProductId.class, i);
                        	   return m;
                    }
                    
                } else if(crossRef.containsValue(refProductId[j+2].internalValue())){
                	Message[] m = new Message[1];
                    m[0] = new MessageBase( MessageCodes.REF_PRODUCT_ID, null,
                    		RefProductId.class, i);
                 	   return m;
                }		  
                
                j = k+1;
                k = k+3; 
			}
    	}
    	catch(Exception e) {
    		// Errors raised while checking, such as an index beyond refProductId, are wrapped and
    		// thrown instead of being returned as messages.
    		throw new MetException("Failed to validate the reference products!", e);
    	}
        return null;
    }
    
}
