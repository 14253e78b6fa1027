/*
 * Shows the customer's bonus products as search results. The bonus product view built by
 * ProductService is stored in bonuses, and the same wrapped value becomes the catalog. Paging
 * resets to page 1, substitution mode is turned off, and the search context and page URL are set
 * for the results page. The mobile flag then picks the mobile or standard bonus results target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BonusesWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

public class BonusesDetails extends HttpActionBase{
	
	public BonusesWrapper bonuses; 
	public Catalog catalog;
	public CustomerWrapper customer;
	public SearchContext searchContext;
	public PageNumber pageNumber;
	public IsSubstitutionMode isSubstitutionMode; //it is used to persist the substitution mode
	public PageUrl pageUrl;
	public MobileFlag mobileFlag;
	
	public ActionTarget perform() throws MetException {
		try {
			
			pageUrl = new PageUrl(request.getRequestURI());
			Customer customerObject = (Customer)customer.getValue();
			ProductService productService = new ProductService();
			bonuses = new BonusesWrapper(productService.wrapBonusProductView(customerObject));
			catalog = null;
			catalog = new Catalog((ProductViewWrapper)bonuses.getValue());
			pageNumber = new PageNumber(1);
			isSubstitutionMode = new IsSubstitutionMode(false);
			searchContext =new SearchContext("Search Products");
		} catch (Exception e){
			// MetExceptions and runtime exceptions propagate unchanged; only other checked
			// exceptions are wrapped in a RuntimeException.
			if (e instanceof MetException) throw (MetException) e;
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		// A missing mobile flag counts as non-mobile.
		if(mobileFlag != null && mobileFlag.internalValue())
		{
			return Targets.MOBILE_BONUS_QDA_RESULTS;
			
		}
		return Targets.BONUS_QDA_RESULTS;
	}
}
