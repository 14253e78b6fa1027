/*
 * Bundles seven model references in one mutable holder with no behaviour beyond getting and
 * setting them. Callers fill it through the setters in any order and read it back through the
 * getters, since no method checks, derives or links one field from another.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.Token;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Branch;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MajorGroup;

public class ProductsDocumentData {

    /**
     * Every field starts null and stays so until its setter runs; each getter returns whatever was
     * last stored, null included.
     */
    private ProductViewWrapper productViewWrapper;
    private Customer customer;
    private MajorGroup majorGroup;
    private ShowPricingFlag showPricing;
    private Token token;
    private Branch branch;
    private CustomerItemTypes customerItemTypes;

    public ProductViewWrapper getProductViewWrapper() {
        return productViewWrapper;
    }

    /**
     * Setters keep the exact reference passed in, with no null check or copy, so any later change
     * to that object shows through the getter.
     */
    public void setProductViewWrapper(ProductViewWrapper productViewWrapper) {
        this.productViewWrapper = productViewWrapper;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public MajorGroup getMajorGroup() {
        return majorGroup;
    }

    public void setMajorGroup(MajorGroup majorGroup) {
        this.majorGroup = majorGroup;
    }

    public ShowPricingFlag getShowPricing() {
        return showPricing;
    }

    public void setShowPricing(ShowPricingFlag showPricing) {
        this.showPricing = showPricing;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public CustomerItemTypes getCustomerItemTypes() {
        return customerItemTypes;
    }

    public void setCustomerItemTypes(CustomerItemTypes customerItemTypes) {
        this.customerItemTypes = customerItemTypes;
    }
}
