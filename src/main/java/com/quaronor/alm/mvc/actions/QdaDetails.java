package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.QDAsWrapper;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

/**
 * Executes the QDA products service and updates the catalog field. The target page is then updated
 * with a list of products that are available for quantity based deals.
 * 
 * @see com.quaronor.common.services.ProductService#wrapQDAProductView(Customer)
 */

public class QdaDetails extends HttpActionBase
{
    public Catalog catalog;

    public QDAsWrapper qdas;

    public CustomerWrapper customer;

    public SearchContext searchContext;

    public PageNumber pageNumber;

    public IsSubstitutionMode isSubstitutionMode;
    
    public PageUrl pageUrl;
    
    public MobileFlag mobileFlag;

    /**
     * Executes the QDA products service, and updates the QDA and catalog fields.
     * 
     * @throws MetException
     * @see com.quaronor.common.services.ProductService#wrapQDAProductView(Customer)
     */
    public ActionTarget perform() throws MetException
    {
        try
        {
            pageUrl = new PageUrl(request.getRequestURI());

            Customer customerObject = (Customer) customer.getValue();
            // execute the QDA products service and update the catalog field
            ProductService productService = new ProductService();
            // The QDA wrapper is reused directly as the catalog value, so both fields share the
            // same product view.
            qdas = new QDAsWrapper(productService.wrapQDAProductView(customerObject));
            // Catalog is cleared first, so a failure in the cast or constructor below leaves it
            // null.
            catalog = null;
            catalog = new Catalog((ProductViewWrapper) qdas.getValue());
            pageNumber = new PageNumber(1);
            isSubstitutionMode = new IsSubstitutionMode(false);
            searchContext = new SearchContext("Search Products");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        // return target
        
        ActionTarget retVal = null;
        // A null mobile flag selects the standard QDA results target.
        if ( mobileFlag != null && mobileFlag.internalValue())
        {
        	retVal = Targets.MOBILE_BONUS_QDA_RESULTS;
        }
        else
        {
        	retVal = Targets.BONUS_QDA_RESULTS;
        }

        return retVal;
    }
}
