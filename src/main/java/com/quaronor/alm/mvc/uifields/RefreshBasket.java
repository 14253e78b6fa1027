package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to determine if we actually should refresh the
 * shopping basket.
 * 
 *
 */
public class RefreshBasket extends FieldBase.BooleanProperty {

    /**
     * Uses the base class default for the flag.
     */
    public RefreshBasket() {
    }

    /**
     * Value true asks for the basket to be refreshed.
     */
    public RefreshBasket(boolean value) {
        super(value);
    }
}
