/*
 * Chooses between producing a product list PDF and returning the PRODUCT_LIST target. On the PDF
 * path it looks up the customer's major group and branch and loads the product list through an ALM
 * product service. It packs these with the pricing flag and token into a ProductsDocumentData,
 * then hands that, with an A4 document and the HTTP request and response, to
 * GenerateProductListPdf.
 */
package com.quaronor.alm.mvc.actions;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.CustomerItemTypes;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.ProductsDocumentData;
import com.quaronor.alm.util.GenerateProductListPdf;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.ProductService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Info;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.Token;
import com.quaronor.model.field.Tutorial;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Branch;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MajorGroup;
import com.quaronor.util.system.Log;

/**
 * Exports the customer's product list as a PDF document.
 */
public class ExportProductsAsPdf extends HttpActionBase {

    public BasketWrapper basketWrapper;
    public CustomerWrapper custWrapper;
    public ShowPricingFlag showPricing;
    public Info info;
    public Tutorial tutorial;
    public Token token;
    public CustomerItemTypes customerItemTypes;
    
    public ActionTarget perform() throws MetException {
        
        try {
            Customer customer = (Customer) custWrapper.getValue();
            // Either condition is enough. With a token any state id passes; without one, only a
            // state id equal to "9" produces the PDF, whose token field is then null.
            if(token != null || customer.getCustomerKey().stateId.internalValue().equals("9")) {
                productListPdf();
                // Returns null after generating the PDF, instead of a page target.
                return null;
            } 
        } catch (Exception e) {
            // Failures from productListPdf, already MetExceptions, are wrapped once more, as is
            // any error from reading the customer or its key.
            Log.error(this, "Error during exporting product list pdf");
            throw new MetException(e);
        }      

        return Targets.PRODUCT_LIST;
    }

    private void productListPdf() throws MetException {
        try {
            Document pdfDocument = new Document(PageSize.A4.rotate());
            // Change the page size to A4
            pdfDocument.setPageSize(PageSize.A4);
            pdfDocument.newPage();
           
            // get customer major group
            CustomerService customerService = new CustomerService();
            Customer customer = (Customer) custWrapper.getValue(); 
            MajorGroup majorGroup = customerService.findCustomerMajorGroup(customer);
            // The branch is found from the customer's pillar id, state id and branch id, each read
            // as its internal value.
            Branch branch = customerService.findBranch(customer.getCustomerKey().pillarId.internalValue(), 
            				customer.getCustomerKey().stateId.internalValue(), customer.branchId.internalValue());
            
            // The product list always comes from the ALM pillar service; the customer's own pillar
            // id is used only for the branch lookup.
            ProductService service = new ProductService(PillarId.ALM);
            ProductViewWrapper productViewWrapper = service.findProductList(customer);
                      
            ProductsDocumentData productsDocumentData = new ProductsDocumentData();
            productsDocumentData.setProductViewWrapper(productViewWrapper);
            productsDocumentData.setCustomer(customer);
	    productsDocumentData.setMajorGroup(majorGroup);
            productsDocumentData.setShowPricing(showPricing);
            productsDocumentData.setToken(token);
            productsDocumentData.setBranch(branch);
            productsDocumentData.setProductViewWrapper(productViewWrapper);
						                                               
            GenerateProductListPdf generatePdf = new GenerateProductListPdf(pdfDocument, request, response);
            generatePdf.generate(productsDocumentData, false);
        } catch(Exception e) {
            Log.error(this, "Error during generating product list pdf");
            throw new MetException(e);
        }        
    }   
}
