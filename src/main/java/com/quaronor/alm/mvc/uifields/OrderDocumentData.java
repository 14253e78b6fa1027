/*
 * Plain holder, not a FieldBase property, that bundles an order-basket copy wrapper, an order copy
 * wrapper, a customer wrapper and a show-pricing flag. Its empty constructor leaves all four
 * references null, and each setter stores the given object without copying, so callers fill it
 * piece by piece before reading it back.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.model.field.ShowPricingFlag;

public class OrderDocumentData {

    private OrderBasketCopyWrapper orderBasketCopyWrapper;
    private OrderCopyWrapper order;
    private CustomerWrapper custWrapper;
    private ShowPricingFlag showPricing;

    public OrderDocumentData() {
    }

    public OrderBasketCopyWrapper getOrderBasketCopyWrapper() {
        return orderBasketCopyWrapper;
    }

    public void setOrderBasketCopyWrapper(OrderBasketCopyWrapper orderBasketCopyWrapper) {
        this.orderBasketCopyWrapper = orderBasketCopyWrapper;
    }

    public OrderCopyWrapper getOrder() {
        return order;
    }

    public void setOrder(OrderCopyWrapper order) {
        this.order = order;
    }

    public CustomerWrapper getCustWrapper() {
        return custWrapper;
    }

    public void setCustWrapper(CustomerWrapper custWrapper) {
        this.custWrapper = custWrapper;
    }

    public ShowPricingFlag getShowPricing() {
        return showPricing;
    }

    public void setShowPricing(ShowPricingFlag showPricing) {
        this.showPricing = showPricing;
    }
}
