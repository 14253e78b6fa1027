package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the shopping list
 * 
 *
 */
public class ShoppingListWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the shopping list unset.
     */
    public ShoppingListWrapper() {
    }

    /**
     * Stores any object as one shopping list.
     */
    public ShoppingListWrapper(Object value) {
        super(value);
    }
}
