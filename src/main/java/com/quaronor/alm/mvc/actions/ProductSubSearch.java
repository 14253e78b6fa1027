/*
 * Narrows the product list already held in the catalog instead of querying for products again.
 * perform reads the optional product id and description, reloads the customer's shopping lists,
 * and asks the catalog's ProductViewWrapper to filter by the criteria that are set. validate
 * checks the same two inputs beforehand and returns a single error message or null. The mobile
 * flag picks the mobile or standard search results target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.ProductSearchId;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * Updates the product list field, after filtering the existing product list by the product Id and
 * description supplied by the customer.
 */
public class ProductSubSearch extends ActionBase
{
	public ProductSearchId productId;
	public ProductDescription productDescription;
	public Catalog productList; 
	public PageRows pageRows;
	public ShoppingListsWrapper shoppingLists;
	public CustomerWrapper customer;
	public MobileFlag mobileFlag;

    /**
     * Filters the existing product list and updates the shopping lists field.
     * 
     * @throws MetException
     * @see com.quaronor.model.field.ProductDescription
     * @see com.quaronor.model.field.ProductId
     * @see com.quaronor.alm.mvc.uifields.Catalog
     */
    public ActionTarget perform() throws MetException
    {
		// An unpopulated field is passed to filter as null rather than as an empty string.
		String productIdSearch = FieldUtility.isStringFieldPopulated(productId) ? productId.internalValue() : null;
		String productDescriptionSearch = FieldUtility.isStringFieldPopulated(productDescription) ? productDescription.internalValue() : null;		
		    	    	
		ShoppingListService shoppingService = new ShoppingListService();
        shoppingLists = new ShoppingListsWrapper(shoppingService.findShoppingLists((Customer) customer.getValue()));		    	    	

        ProductViewWrapper pvw = (ProductViewWrapper) this.productList.getValue();
		// With no catalog value there is nothing to filter, and the page is shown with the catalog
		// as it was.
		if (pvw != null)
		{
			pvw.filter(productIdSearch, productDescriptionSearch);
		}

        
        // return target
        ActionTarget retVal = null;
        if ( mobileFlag != null && mobileFlag.internalValue())
        {
        	retVal = Targets.MOBILE_SEARCH_RESULTS;
        }
        else
        {
        	retVal = Targets.SEARCH_RESULTS;
        }
        return retVal;
    
    }

    /**
     * Validates the input field values.
     * 
     * @throws MetException
     * @see com.quaronor.core.mvc.ui.ActionBase#validate()
     */
    public Message[] validate() throws MetException {
    	try {
    		if (FieldUtility.isStringFieldPopulated(productId)) {
    			// The id must be one to six digits and nothing else: 123456 passes, while 1234567
    			// or 12a fails and yields INVALID_PRODUCT_CODE.
    			boolean findFlag = FieldUtility.isValid(productId.internalValue(), "^\\d{1,6}$");
    			if (findFlag == false) {
    				return new Message[] { new MessageBase(MessageCodes.INVALID_PRODUCT_CODE, new Object[] { productId }, ProductId.class) };
    			}
    		} else if (FieldUtility.isStringFieldPopulated(productDescription)) {
    			// The description is checked only when no product id was entered. Up to 20
    			// characters pass, so a 21-character text gets INVALID_PRODUCT_DESC.
    			if (productDescription.internalValue().length() > 20) {
    				return new Message[] { new MessageBase(MessageCodes.INVALID_PRODUCT_DESC, new Object[] { productDescription}, ProductDescription.class) };    				 
    			}
			}
    		
		} catch (Exception e) {
		}
		// Null means no validation errors, including when neither field is filled or when a check
		// throws.
		return null;
	}

}
