package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the shopping lists
 * 
 *
 */
public class ShoppingListsWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the shopping lists value unset.
     */
    public ShoppingListsWrapper() {
    }

    /**
     * Stores any object as the collection of shopping lists.
     */
    public ShoppingListsWrapper(Object value) {
        super(value);
    }
}
