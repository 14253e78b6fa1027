/*
 * Static lookups that read the Customer and Supplier request attributes stored under FieldMaps
 * keys and pass them to one shared SupplierCache. The cache returns retailer or range catalogs and
 * stock by branch or by state. The state-stock and cross-reference lookups use only the supplier.
 */
package com.quaronor.alm.util.cache;

import com.quaronor.alm.mvc.FieldMaps;
import com.quaronor.common.services.cache.SupplierCache;
import com.quaronor.core.mvc.ui.HttpAdapter;
import com.quaronor.model.segment.ProductSohViewWrapper;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.Supplier;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

public class TurninCacheHelper 
{
	/**
	 * This field is public, static and not final, so every request and thread shares this one
	 * cache, and any code can replace it.
	 */
	public static SupplierCache supplierCache = new SupplierCache();

    public static ProductViewWrapper getRetailerCatalogue( HttpServletRequest request ) 
    {	 
        // The casts throw ClassCastException if the attribute holds an object of another type.
        Customer customer = ( Customer ) HttpAdapter.getAttributeValue( request, FieldMaps.customer );
        Supplier supplier = ( Supplier ) HttpAdapter.getAttributeValue( request, FieldMaps.supplier );
        return supplierCache.getRetailerCatalogFromCache( supplier, customer );
    }
	
	public static ProductViewWrapper getSupplierRangeCatalogue( HttpServletRequest request ) 
    {	 
        Customer customer = ( Customer ) HttpAdapter.getAttributeValue( request, FieldMaps.customer );
        Supplier supplier = ( Supplier ) HttpAdapter.getAttributeValue( request, FieldMaps.supplier );        
        return supplierCache.getSupplierRangeCatalogFromCache( supplier, customer );
    }

    public static HashMap getStockForSupplierByBranch( HttpServletRequest request ) 
    {
        Customer customer = ( Customer ) HttpAdapter.getAttributeValue( request, FieldMaps.customer );
        Supplier supplier = ( Supplier ) HttpAdapter.getAttributeValue( request, FieldMaps.supplier );
        return supplierCache.getStockBySupplierAndBranchFromCache( supplier, customer );
    }

    /**
     * The customer is not read here, so every customer of a supplier gets the same state stock
     * result.
     */
    public static ProductSohViewWrapper getStockForSupplierByState( HttpServletRequest request ) 
    {
    	Supplier supplier = ( Supplier ) HttpAdapter.getAttributeValue( request, FieldMaps.supplier );
        return supplierCache.getStockBySupplierAndStateFromCache( supplier );
    }

	/**
	 * As with the state stock lookup, only the supplier is read here.
	 */
	public static ProductViewWrapper getSupplierRangeCatalogForCrossRef( HttpServletRequest request ) 
    {	 
		Supplier supplier = ( Supplier ) HttpAdapter.getAttributeValue( request, FieldMaps.supplier );
        return supplierCache.getSupplierRangeCatalogForCrossRef( supplier );
    }
	
}
