package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.alm.mvc.uifields.TurnInOrderSearchResultsWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.PromotionService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

import java.util.List;

/**
 * TIO's ProductSearch Action: filters the product list by the entered
 * search pattern.
 * 
 */
public class TurnInProductSearch extends HttpActionBase {

	// parameter input field's
	public SearchPattern searchPattern;

	// parameter needed to pass through to search results on first page
	public Catalog productList;

	// output parameter to be stored in TurnInOrderSearchResultsWrapper
	public TurnInOrderSearchResultsWrapper turnInOrderSearchResults;

	// generic parameter fields
	public CustomerWrapper customer;

	// values to pass down to JSP presentation layer
	public SearchContext searchContext;
	public PageNumber pageNumber;
	public IsSubstitutionMode isSubstitutionMode;
	public SupplierId supplierId;
	public SupplierRepWrapper supplierRepWrapper;
	public ShowPricingFlag showPricing;
	public MobileFlag mobileFlag;

	/**
	 * Validates the pattern, copies the catalog with the customer's promotions applied and filters
	 * the copy. Exceptions are swallowed, so a target is always returned.
	 */
	public ActionTarget perform() throws MetException {
		try {
			//page number is initialised to 1 on a new search
			pageNumber = new PageNumber(1);
			isSubstitutionMode = new IsSubstitutionMode(false);
			searchContext = new SearchContext("Search Products");
			// Null when no pattern was entered; that case only produces the mandatory-field
			// message.
			String searchString = FieldUtility.isStringFieldPopulated(searchPattern) ? searchPattern
					.internalValue()
					: null;
			if (!FieldUtility.isStringFieldPopulated(searchPattern)) {
				messages = new Message[] { new MessageBase(
						MessageCodes.MANDATORY_FIELD, null,
						SearchPattern.class) };
			} else {

				// invoke service; the product list may be empty
				 ProductViewWrapper pvw = (ProductViewWrapper)productList.getValue();
				 // An empty catalog skips the filter, and the results wrapper is then built around
				 // null.
				 if (pvw != null) {
	            	 PromotionService promotionService =new PromotionService();
	            	 List promotions = promotionService.findPromotionSegments((Customer)customer.getValue()); 	            	 
	            	 // Filtering runs on the copy, so the catalog held in productList is left
	            	 // unfiltered for later searches.
	            	 pvw = pvw.getCopy((Customer)customer.getValue(), promotions);
	            	 pvw.filter(searchString);
	             }
				Customer cust = (Customer)customer.getValue();
				showPricing = cust.showPricing;

				turnInOrderSearchResults = new TurnInOrderSearchResultsWrapper(
						pvw);

			}// else
		} catch (Exception e) {
		}

		if(mobileFlag != null &&mobileFlag.internalValue()){
			// Marks that a search was performed, so the mobile page can tell
			// a search result apart from a redirect without showing the
			// missing search term error
			request.setAttribute("SearchResult", true);
			return Targets.MOBILE_SUPPLIER_PRODUCT_LIST;
		}else{
			return Targets.TIO_SEARCH_RESULTS;
		}
	}
}
