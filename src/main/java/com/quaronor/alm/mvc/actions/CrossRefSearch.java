/*
 * Runs a product search for the supplier in context. It resets paging to the first page and labels
 * the search context. When the search pattern is filled in, it loads the supplier's products and
 * filters them by that pattern, storing the result in supplierRangeProducts for the
 * cross-reference page. Products come from the supplier's child suppliers when a list of child ids
 * is found, otherwise from the supplier itself. An empty pattern instead sets a mandatory-field
 * message and leaves the product list field as it was.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.SuppCrossRefWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRangeProductsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Supplier;

import java.util.List;

/**
 * This action is called on receipt of a cross reference product search
 * event. It lists the supplier's products filtered by the search pattern.
 *
 */
public class CrossRefSearch
extends HttpActionBase
{
	public SearchPattern searchPattern;
	public SupplierWrapper supplier;
	public SuppCrossRefWrapper suppCrossReference;
	public SupplierRangeProductsWrapper supplierRangeProducts;
	public SearchContext searchContext;
	public PageNumber pageNumber;


	/**
	 * @see com.quaronor.core.mvc.ui.ActionBase#perform()
	 */
	public ActionTarget perform()
	throws MetException
	{
		try
		{
			// Each search restarts at page 1, so results are not opened on a page left over from
			// an earlier search.
			this.pageNumber = new PageNumber(1);
			this.searchContext = new SearchContext("Search Products");
			
			String searchString = null;
			// The pattern is tested twice, once to capture its text and once to pick the branch,
			// so searchString is null only on the error branch.
			if ( FieldUtility.isStringFieldPopulated(searchPattern))
			{
				searchString = searchPattern.internalValue();
			}

			if ( ! FieldUtility.isStringFieldPopulated(searchPattern))
			{
				this.messages = new Message[] {new MessageBase(MessageCodes.MANDATORY_FIELD,null,SearchPattern.class) };
			}
			else
			{
				ProductViewWrapper productViewWrapper = null;
				SupplierService supplierService = new SupplierService();
				SupplierRepProductService service = new SupplierRepProductService();
				Supplier supplierObj = (Supplier) this.supplier.getValue();
				List supplierChildIds = supplierService.findChildSupplierIds(supplierObj.getSupplierKey().pillarId,supplierObj.getSupplierKey().stateId,supplierObj.getSupplierKey().supplierId);
				// A null list sends the supplier's own id to the product lookup; a non-null list
				// sends the child ids in its place.
				if( supplierChildIds == null)
				{
					productViewWrapper = service.findSupplierProducts(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId, supplierObj.getSupplierKey().supplierId);
				}//Only fetch products for child suppliers of this supplier
				else
				{
					productViewWrapper = service.findSupplierProducts(supplierObj.getSupplierKey().pillarId, supplierObj.getSupplierKey().stateId, supplierChildIds);
				}
				// When no products come back, filtering is skipped and the page receives a wrapper
				// around null.
				if (productViewWrapper != null)
				{
					productViewWrapper.filter(searchString);
				}
				this.supplierRangeProducts = new SupplierRangeProductsWrapper( productViewWrapper );
				
			}

		}
		catch (Exception e)
		{
			// MetException passes through unchanged; any other exception, checked or not, is
			// rethrown as a RuntimeException.
			if (e instanceof MetException)
			{
				throw (MetException) e;
			}
			throw new RuntimeException(e);
		}

		return Targets.CROSS_REFERENCE;
	}

	/**
	 * @see com.quaronor.core.mvc.ui.Action#requiresAuthentication()
	 */
	public boolean requiresAuthentication()
	{
		return false;
	}

}
