/*
 * Runs a bonus product search during turn-in ordering and always routes to the bonus search
 * results page, choosing the mobile or desktop version by the mobile flag. It first resets paging
 * to page 1, clears substitution mode and sets a generic search context. An empty search pattern
 * only produces a mandatory-field message. Otherwise the supplier catalog view is copied for the
 * customer with its promotions, filtered by the pattern, and exposed as the search results along
 * with the customer's show-pricing flag. Any exception inside the try leaves the fields as far as
 * they got, and the results target is still returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.SupplierCatalog;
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

public class TurnInBonusProductSearch extends HttpActionBase 
{
	public SearchPattern searchPattern;

	public SupplierCatalog productList;

	public CustomerWrapper customer;

	public PageNumber pageNumber;

	public TurnInOrderSearchResultsWrapper turnInOrderSearchResults;

	public SearchContext searchContext;

	public ShowPricingFlag showPricing;
	
	public MobileFlag mobileFlag;

	public IsSubstitutionMode isSubstitutionMode;
	
	public SupplierRepWrapper supplierRepWrapper;
	
	public SupplierId supplierId;

	//----------------------------------------------------------------------
	@Override
	public ActionTarget perform() throws MetException
	{
		try
		{
			// Reset the page number
			pageNumber = new PageNumber(1);

			// Reset the substitution mode flag
			isSubstitutionMode = new IsSubstitutionMode(false);

			// Generic search context for a product search
			searchContext = new SearchContext("Search Products");

			// Null when the pattern is empty; it is only used in the else branch, where the
			// pattern is known to be populated.
			String searchString = FieldUtility.isStringFieldPopulated(searchPattern) ? searchPattern.internalValue() : null;
			if(!FieldUtility.isStringFieldPopulated(searchPattern))
			{
				// A single-message array; the results wrapper and showPricing are left unchanged
				// in this case.
				messages = new Message[1];
				messages[0] = new MessageBase(MessageCodes.MANDATORY_FIELD, null, SearchPattern.class);
			}
			else
			{
				// The catalog view may be null, in which case no promotion copy or filtering
				// happens and a results wrapper around null is still built.
				ProductViewWrapper pvw = (ProductViewWrapper)productList.getValue();
				if(pvw != null)
				{
					PromotionService promotionService = new PromotionService();
					List promotions = promotionService.findPromotionSegments((Customer)customer.getValue());
					// pvw is replaced by a copy built for this customer and its promotion segments
					// before filtering, so the filter is applied to that copy.
					pvw = pvw.getCopy((Customer)customer.getValue(), promotions);
					pvw.filter(searchString);
				}
				
				Customer cust = (Customer)customer.getValue();
				// Copied from the customer record so the search results carry that customer's
				// show-pricing setting.
				showPricing = cust.showPricing;
				turnInOrderSearchResults = new TurnInOrderSearchResultsWrapper(pvw);
			}

		}	
		catch(Exception ex)
		{

		}
		
		// Forward to the bonus search results
				if(mobileFlag != null && mobileFlag.internalValue())
					return Targets.MOBILE_BONUS_SEARCH_RESULTS;
				else
					return Targets.BONUS_SEARCH_RESULTS;
			}
		
}
