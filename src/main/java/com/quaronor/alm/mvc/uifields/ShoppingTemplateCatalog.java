package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Shopping Template Catalog.
 * 
 *
 */
public class ShoppingTemplateCatalog extends FieldBase.ObjectProperty {

    /**
     * Leaves the catalog unset.
     */
    public ShoppingTemplateCatalog() {
    }

    /**
     * Stores any object as the template catalog without a type check.
     */
    public ShoppingTemplateCatalog(Object value) {
        super(value);
    }
}
