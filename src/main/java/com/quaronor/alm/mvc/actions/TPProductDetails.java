/*
 * Builds the TP product listing page. perform records the request URI as pageUrl, fetches the
 * customer's product view through ProductService, wraps it in tpProducts and builds a catalog from
 * the same view. It then resets paging to page 1, turns substitution mode off and sets the
 * product-search context before returning the product target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.TPProductsWrapper;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

public class TPProductDetails extends HttpActionBase
{
   public TPProductsWrapper tpProducts;
   public Catalog catalog;
   public CustomerWrapper customer;
   public SearchContext searchContext;
   public PageNumber pageNumber;
   public IsSubstitutionMode isSubstitutionMode;
   public PageUrl pageUrl;
   
   @Override
   public ActionTarget perform() throws MetException
   {
      try
      {
         // Set first, so pageUrl is filled even if the product lookup below throws.
         pageUrl = new PageUrl(request.getRequestURI());
         Customer customerObject = (Customer) customer.getValue();
         ProductService ProductService = new ProductService();
         tpProducts = new TPProductsWrapper(ProductService.findHopTpProductView(customerObject));
         catalog = null;
         // The catalog reads the view back out of tpProducts, so both fields hold the same
         // products.
         catalog = new Catalog((ProductViewWrapper) tpProducts.getValue());
         
         // Each call starts the listing on the first page.
         pageNumber = new PageNumber(1);
         isSubstitutionMode = new IsSubstitutionMode(false);
         searchContext = new SearchContext("Search Products");
      }
      catch (Exception e)
      {

      }

      return Targets.HOP_TP_PRODUCTS;
   }
}
