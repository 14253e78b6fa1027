/*
 * Removes the ticked unavailable lines from the wrapped basket in place, with one call per
 * selected index, and returns no target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.IsSelected;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.segment.Basket;

import java.util.List;

public class UpdateUnavailableBasket extends ActionBase {

    public IsSelected[] isSelected;
    public BasketWrapper basketWrapper;

    public ActionTarget perform() throws MetException {
        Basket basket = (Basket)basketWrapper.getValue();
        List indexesToRemove = ActionHelper.determineSelectedIndexes(isSelected, true);

        // Each Integer from the list is unboxed for removeUnavailableLine. An empty selection
        // leaves the basket unchanged.
        for (int i = 0; i < indexesToRemove.size(); i++) {
            basket.removeUnavailableLine((Integer)indexesToRemove.get(i));
        }

        return null;
    }
}
