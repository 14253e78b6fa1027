/*
 * Builds a DocumentData from the customer, the customer profile, the store, the quarter and the
 * submitted arrays of names, ratings, litres and sales. It then passes that DocumentData to an
 * Excel generator. An exception thrown during generation is caught and turned into a
 * GENERATE_DISPUTE_FORM_ERROR message on a local ServiceResult, so perform reaches the same
 * confirmation target whether or not generation worked. Only this.messages differs between the two
 * outcomes.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.GenerateDocument;
import com.quaronor.alm.util.GenerateExcel;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CategoryName;
import com.quaronor.model.field.CategorySales;
import com.quaronor.model.field.FocusRating;
import com.quaronor.model.field.Literage;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.OrigFocusRating;
import com.quaronor.model.field.OrigLitres;
import com.quaronor.model.field.OrigSpotLightLitres;
import com.quaronor.model.field.OrigSpotRating;
import com.quaronor.model.field.PromoRating;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.RatedBy;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.SpotLightLitres;
import com.quaronor.model.field.SpotLightSales;
import com.quaronor.model.field.SpotRating;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.StoreName;
import com.quaronor.model.segment.DocumentData;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.service.ServiceResult;

/**
 * Action to send IBA dispute form. Forwards to
 * <code>IBA Dispute Form Confirmation</code> page.
 */
public class SendMailIBADisputeForm extends HttpActionBase {

    /**
     * populateDocumentData casts these two wrappers to Customer and CustomerProfile, so they must
     * hold those types.
     */
    public CustomerWrapper customerWrapper;
    public CustomerProfileWrapper customerProfile;
   public StoreId storeId;
    public StoreName storeName;
    public QuarterId quarterId;
    /**
     * The array inputs are passed on as received, with no length or null-element check in this
     * class.
     */
    public CategoryName[] categoryName;
    public Name[] name;
    public PromoRating promoRating;
    public OrigLitres[] origLitres;
    public Litres[] litres;
    public OrigSpotLightLitres[] origSpotLightLitres;
    public SpotLightLitres[] spotLightLitres;
    public Sales[] sales;
    public SpotLightSales[] spotLightSales;
    public RatedBy[] ratedBy;
    public OrigFocusRating[] origFocusRating;
    /**
     * focusRat and spotRat are passed to setFocusRat and setSpotRat.
     */
    public FocusRating[] focusRat;
    public OrigSpotRating[] origSpotRating;
    public SpotRating[] spotRat;
    public Literage[] literage;
    public CategorySales[] categorySales;

    /**
     * Sends the IBA Dispute Form.
     */
    @Override
    public ActionTarget perform()
            throws MetException {

        // This call runs outside the try block, so a failed cast or null wrapper propagates as an
        // exception instead of becoming a message.
        DocumentData docData = populateDocumentData();

        // Generate excel the dispute form
        ServiceResult serviceResult = new ServiceResult();
        // Every exception from creating or running the generator is caught here.
        try {
            GenerateDocument gd = new GenerateExcel();
            gd.generate(docData, true);

        } catch (Exception ex) {
          
            // The isInError check below copies this message into this.messages for display.
            serviceResult.addMessage(MessageCodes.GENERATE_DISPUTE_FORM_ERROR);
        }

        // Check if the service was okay, otherwise add the error messages
        // for display.
        if (serviceResult.isInError()) {
            this.messages = serviceResult.getMessagesAsArray();
          
        }

        // The same target is returned whether or not generation succeeded.
        return Targets.IBA_DISPUTE_FORM_CONFIRM;
    }

    /**
     * Populates the document data for the IBA dispute form.
     *
     * @return The DocumentData populated with the customer, customer profile,
     * store details etc.
     */
    private DocumentData populateDocumentData() {
        // Each setter copies one action field onto the document data.
        DocumentData data = new DocumentData();

        data.setCustomer((Customer) customerWrapper.getValue());
        data.setCustomerProfile((CustomerProfile) customerProfile.getValue());
        data.setStoreId(storeId);
        data.setStoreName(storeName);
        data.setQuarterId(quarterId);
        data.setCategoryName(categoryName);
        data.setName(name);
        data.setPromoRating(promoRating);
        data.setOrigLitres(origLitres);
        data.setLitres(litres);
        data.setOrigSpotLightLitres(origSpotLightLitres);
        data.setSpotLightLitres(spotLightLitres);
        data.setSales(sales);
        data.setSpotLightSales(spotLightSales);
        data.setRatedBy(ratedBy);
        data.setOrigFocusRating(origFocusRating);
        data.setFocusRat(focusRat);
        data.setOrigSpotRating(origSpotRating);
        data.setSpotRat(spotRat);
        data.setLiterage(literage);
        data.setCategorySales(categorySales);

        return data;
    }

    /**
     * Specifies whether or not a valid security context is required to perform
     * the action.
     */
    @Override
    public boolean requiresAuthentication() {
        return (false);
    }
}
