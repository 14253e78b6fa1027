/*
 * Handles a submitted order-lines form. It collects the ticked lines, plus every unticked line
 * that the OrderSubstitutions value reports as having a substitute, by line number. When
 * substitutions exist, their basket lines for this web order are first placed in a new order
 * through OrderService. The collected lines are then deleted from the existing order in one call,
 * and the customer home target is returned.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IsSelected;
import com.quaronor.alm.mvc.uifields.SubstitutionsWrapper;
import com.quaronor.alm.util.ui.ActionHelper;
import com.quaronor.alm.util.ui.OrderSubstitutions;
import com.quaronor.common.services.OrderService;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.OrderLineNumber;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.BasketLine;
import com.quaronor.model.segment.db.Customer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 *
 * UpdateOrder
 * Update order lines based on selected items. This removes the selected and substituted order lines
 * and creates an order from the substitution lines.
 */
public class UpdateOrder extends ActionBase {

    /**
     * Parallel to orderLineNumbers: each selected index that ActionHelper.determineSelectedIndexes
     * returns is used directly as an index into that array.
     */
    public IsSelected[] isSelected;
    public OrderLineNumber[] orderLineNumbers;
    public WebOrderId webOrderId;
    public SubstitutionsWrapper substitutionsWrapper;
    public CustomerWrapper customerWrapper;

    public ActionTarget perform() throws MetException {
        // A raw list of OrderLineNumber values. The contains check below relies on their equals to
        // skip lines already chosen, so no line number is sent for deletion twice.
        List lineNumbersToRemove = new ArrayList();
        List indexesToRemove = ActionHelper.determineSelectedIndexes(isSelected, true);

        for (int i = 0; i < indexesToRemove.size(); i++) {
            lineNumbersToRemove.add(orderLineNumbers[((Integer) indexesToRemove.get(i)).intValue()]);
        }

        if (substitutionsWrapper != null) {
            OrderSubstitutions substitutions = (OrderSubstitutions) substitutionsWrapper.getValue();
            if (substitutions != null) {
                for (int i = 0; i < orderLineNumbers.length; i++) {
                    if (!lineNumbersToRemove.contains(orderLineNumbers[i])) {
                        if (substitutions.hasSubstituteLine(webOrderId, orderLineNumbers[i])) {
                            lineNumbersToRemove.add(orderLineNumbers[i]);
                        }
                    }
                }

                Collection basketLines = substitutions.getBasketLines(webOrderId, true);
                if (basketLines != null && !basketLines.isEmpty()) {
                    // The new order is created before any deletion, so if createOrder throws,
                    // perform exits and no existing lines are removed.
                    createOrder(basketLines);
                }
            }
        }
        removeUnavailableOrderLines(lineNumbersToRemove);

        //return to home
        return new ActionTargetBase(Actions.customerHome);
    }

    /**
     * Builds a Basket for the wrapped customer, tags it with the existing web order id and adds
     * each substitution line as an available line. A MetException passes through unchanged, and
     * any other exception is wrapped in a RuntimeException.
     */
    private void createOrder(Collection basketLines) throws MetException {
        try {
            Basket basket = new Basket((Customer) customerWrapper.getValue());
            basket.orderId = webOrderId;

            Iterator iterator = basketLines.iterator();
            while (iterator.hasNext()) {
                BasketLine line = (BasketLine) iterator.next();
                basket.addAvailableLine(line);
            }

            OrderService orderService = new OrderService();
            orderService.createOrder(basket);

        } catch (Exception e) {
            if (e instanceof MetException) {
                throw (MetException) e;
            }
            throw new RuntimeException(e);
        }
    }

    private void removeUnavailableOrderLines(List lineNumbersToRemove) throws MetException {
        try {
            // An empty list skips the service call, so nothing is deleted when no line was ticked
            // and none was substituted.
            if (!lineNumbersToRemove.isEmpty()) {
                OrderService orderService = new OrderService();
                orderService.deleteOrderLines(webOrderId, lineNumbersToRemove);
            }
        } catch (Exception e) {
            if (e instanceof MetException) {
                throw (MetException) e;
            }
            throw new RuntimeException(e);
        }
    }
}
