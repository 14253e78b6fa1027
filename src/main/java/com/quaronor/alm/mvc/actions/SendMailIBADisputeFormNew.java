/*
 * Generates an IBA dispute form document from the submitted store, quarter and per-category arrays
 * together with the customer and profile. perform first gathers every field into a DocumentData
 * through populateDocumentData. It then rejects profiles that IBACustomerService does not report
 * as IBA rewards customers, and passes the data to GenerateExcelNew. A generation failure becomes
 * a display message, while a rejection is rethrown as a security exception; otherwise both paths
 * forward to the confirmation page. validate separately rejects litres or sales entries whose text
 * is over 10 characters.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.util.GenerateDocument;
import com.quaronor.alm.util.GenerateExcelNew;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.IBACustomerService;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.CategoryName;
import com.quaronor.model.field.CategorySales;
import com.quaronor.model.field.FocusRating;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.Literage;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.OrigFocusRating;
import com.quaronor.model.field.OrigLitres;
import com.quaronor.model.field.OrigSales;
import com.quaronor.model.field.PromoRating;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.RatedBy;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.StoreName;
import com.quaronor.model.field.SubCatCount;
import com.quaronor.model.segment.DocumentData;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.service.ServiceResult;

/**
 * Action to send IBA dispute form. Forwards to
 * <code>IBA Dispute Form Confirmation</code> page.
 */
public class SendMailIBADisputeFormNew extends HttpActionBase {

    public CustomerWrapper customerWrapper;
    public CustomerProfileWrapper customerProfile;
    public StoreId storeId;
    public StoreName storeName;
    public QuarterId quarterId;
    /**
     * The array fields are handed to DocumentData as they are, null included.
     */
    public CategoryName[] categoryName;
    public Name[] name;
    public PromoRating promoRating;
    public OrigLitres[] origLitres;
    public Litres[] litres;
    public Sales[] sales;
    public RatedBy[] ratedBy;
    public OrigFocusRating[] origFocusRating;
    public OrigSales[] origSales;
    public FocusRating[] focusRat;
    public Literage[] literage;
    public CategorySales[] categorySales;
    public SubCatCount[] subCatCount;
    public IBARewardsCustomer ibaRewardsCustomer;

    /**
     * Sends the IBA Dispute Form.
     */
    @Override
    public ActionTarget perform()
            throws MetException {

        // The data is built outside the try, so a null customerWrapper or customerProfile throws a
        // NullPointerException that leaves perform instead of becoming a form message.
        DocumentData docData = populateDocumentData();

        // Generate excel the dispute form
        ServiceResult serviceResult = new ServiceResult();
        try {
            IBACustomerService service = new IBACustomerService();
            boolean isIBACustomer = service.isIBARewardsCustomer(customerProfile);

            // A customer who is not a rewards customer is rejected before any document is
            // generated.
            if(!isIBACustomer){
                throw new MvcSecurityException("Unauthorized access");
            }
            
            GenerateDocument gd = new GenerateExcelNew();

            gd.generate(docData, true);

        } catch(MvcSecurityException e){
            // Security failures are rewrapped and rethrown so the generic catch below cannot turn
            // them into a confirmation page with an error message.
            throw new MvcSecurityException(e);
        } catch (Exception ex) {
            // Any other failure is recorded as GENERATE_DISPUTE_FORM_ERROR and the action still
            // forwards to the confirmation target.
            serviceResult.addMessage(MessageCodes.GENERATE_DISPUTE_FORM_ERROR);
        }

        // Check if the service was okay, otherwise add the error messages
        // for display.
        if (serviceResult.isInError()) {
            // Messages are set only on error; the target is the same either way.
            this.messages = serviceResult.getMessagesAsArray();

        }

        return Targets.IBA_DISPUTE_FORM_CONFIRM;
    }

    /**
     * Populates the document data for the IBA dispute form.
     *
     * @return The DocumentData populated with the customer, customer profile,
     * store details etc.
     */
    private DocumentData populateDocumentData() {
        DocumentData data = new DocumentData();

        // Both wrapper values are cast to the model types, so a wrapper holding another type fails
        // with a ClassCastException here.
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
        data.setSales(sales);
        data.setOrigSales(origSales);
        data.setRatedBy(ratedBy);
        data.setOrigFocusRating(origFocusRating);
        data.setFocusRat(focusRat);
        data.setLiterage(literage);
        data.setCategorySales(categorySales);
        data.setSubCategoryCount(subCatCount);

        return data;
    }

    /**
     * Specifies whether or not a valid security context is required to perform
     * the action.
     */
    @Override
    public boolean requiresAuthentication() {
        // False means no security context is demanded; the rewards-customer check in perform
        // decides access.
        return (false);
    }

     /**
     * Ensures the entered litres and sales values are no longer than 10 characters.
     */
    @Override
    public Message[] validate() throws MetException {

        // Check size of litres and sales value's entered on the screen
        try {
            // Litres are checked before sales, and the first entry over 10 characters returns a
            // single message naming the field class and its index. For example, if litres[2] reads
            // "12345678901" (11 characters), the message names Litres index 2 and sales are not
            // checked.
            if(litres != null && litres.length > 0){
                for (int ini_index = 0; ini_index < litres.length; ini_index++)
                   {
                        Litres l_litres = litres[ini_index];
                        if(l_litres.getAsText().length()>10){
                            return (new Message[]{new MessageBase(MessageCodes.ONLY_POSITIVE_VALUES, Litres.class, ini_index)});
                        }
                    }
                }

            if(sales != null && sales.length > 0){
                for (int ini_index = 0; ini_index < sales.length; ini_index++)
                   {

                        // A null element throws a NullPointerException, which the empty catch
                        // swallows, so the method then returns null as when every entry passes.
                        Sales l_sales = sales[ini_index];
                       
                        if(l_sales.getAsText().length()>10){
                                    return (new Message[]{new MessageBase(MessageCodes.ONLY_POSITIVE_VALUES, Sales.class, ini_index)});
                        }
                    }
                }

        } catch (Exception ex) {
        }
        // A null return carries no validation messages.
        return (null);
    }
}
