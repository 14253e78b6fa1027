/*
 * Extends the commodity product-list action with a submitted product id field.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.model.field.ProductId;

public class AlternateProductList extends ProductListByCommodity{
	public ProductId productId;
}
