/*
 * Logs a supplier rep in as a chosen customer and fills the fields the rep's customer product page
 * reads. validate requires a state and a customer id. perform asks SupplierRepCustomerService to
 * log the rep in under that customer, then builds a branch map, wraps the returned customer and
 * profile, and loads catalogues and stock. It also sets two display flags: displayNoClaimBonus
 * from the supplier and rep, and displayCustomerSoh from stock and sales figures. A failed login
 * or any exception sends the user to the rep home fail page, or to the mobile supplier home when
 * the mobile flag is set.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.DisplayCustomerSoh;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.StockWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierCatalog;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.common.services.SupplierRepCustomerService;
import com.quaronor.common.services.SupplierRepProductService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.DataLoadTimeStamp;
import com.quaronor.model.field.DisplayNoClaimBonus;
import com.quaronor.model.field.MajorGroupName;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.Branch;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.MajorGroup;
import com.quaronor.model.segment.db.State;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.model.segment.db.SupplierSales;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * perform reads customerId, stateId, displaySoh, mobileFlag, suppRepLoggedInWrapper and
 * supplierWrapper but never assigns them here, so they must arrive already populated. The
 * remaining fields are outputs that perform fills in.
 */
public class RepRetLogin extends HttpActionBase {

    public CustomerId           customerId;
    public PillarId             pillarId;
    public StateId              stateId;
    public Customer             customer;
    public CustomerWrapper      customerWrapper;
    public CustomerProfile      customerProfile;
    public CustomerProfileWrapper customerProfileWrapper;

    public SupplierRep supRep;
    public SupplierId  supId;
    public SupplierRepWrapper    supplierRepWrapper;
    public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
    /**
     * catalog and supplierCatalog are created up front because getProductCatalogues only calls
     * setValue on them and never replaces them.
     */
    public Catalog               catalog = new Catalog();
    public BasketWrapper         basket;

    public ShowPricingFlag showPricing;
    public StockWrapper    stockWrapper;

    public DisplaySoh       displaySoh;
    /**
     * These defaults stay in place whenever validateSohDisplay throws before reaching its
     * assignments.
     */
    public DisplayCustomerSoh displayCustomerSoh = new DisplayCustomerSoh();
    public SupplierWrapper supplierWrapper;
    public DataLoadTimeStamp  stocktimeStamp = new DataLoadTimeStamp();
    public SupplierCatalog supplierCatalog = new  SupplierCatalog();
    public BranchIdsWrapper branchIdsWrapper;
    public MajorGroupName     majorGroupName;
    public IsRetailSession isRetailSession;
    public DisplayNoClaimBonus displayNoClaimBonus = new  DisplayNoClaimBonus();

    public MobileFlag    mobileFlag;

    public ActionTarget perform()
        throws MetException {
    	Log.debug(this,"*********** RepRetLogin.perform() start *************");
        ServiceResult result = null;
      	// Reset to false on every call, whatever came in with the request.
      	isRetailSession = new IsRetailSession(false);
        try {
            basket = (BasketWrapper) request.getAttribute("basket");
            if (basket != null) {
                basket = new BasketWrapper();
            }
            // supplierWrapper must hold a supplier, because validateNoClaimBonusDisplay
            // dereferences it at once. A null rep only gets past that call when the supplier's
            // no-claim-bonus flag is false.
            SupplierRep supplierRep = (SupplierRep) suppRepLoggedInWrapper.getValue();
            Supplier supplier = (Supplier) supplierWrapper.getValue();
            validateNoClaimBonusDisplay(supplierRep,supplier);
            Log.info(this,"RepAddToBasket.perform() action "+" displayNoClaimBonus: "+displayNoClaimBonus);
            // Defaults to "ALM" for the login and catalogue searches. The branch lookup below uses
            // PillarId.ALM no matter what this holds.
            if (pillarId == null) {
                pillarId = new PillarId("ALM");
            }
            // The logged-in rep's supplier id overrides any submitted supId. Without a rep, supId
            // keeps whatever value it came in with.
            if (supplierRep != null) {
                supId = supplierRep.supplierId;
            }
            SupplierRepCustomerService customerService = new SupplierRepCustomerService();
            // On success, object 0 of the result is the Customer and object 1 is its
            // CustomerProfile, read at the two getObject calls below.
            result = customerService.loginRepAsCustomer(pillarId, customerId, stateId, supId);

            // The service's messages are copied into messages so the fail page can show them.
            if (!result.isOk()) {
                messages = result.getMessagesAsArray();
                if (mobileFlag !=null && mobileFlag.internalValue()){
                    return Targets.MOBILE_SUPPLIER_HOME;
                }
                return Targets.SUPPLIER_REP_HOME_FAIL;
            }
            Customer customer = (Customer) result.getObject();
            SupplierRepProductService supplierService = new  SupplierRepProductService();
            // Branches are keyed by branch id with the description as the value. If an id repeats,
            // the later description overwrites the earlier one.
            ArrayList branchIds  = supplierService.findBranchIds(PillarId.ALM.internalValue(), stateId.internalValue());
        	HashMap branchMap = new HashMap();
        	
            for(int i=0; i<branchIds.size(); i++) {
            	Branch branch = (Branch)branchIds.get(i);
            	branchMap.put(branch.getBranchKey().branchId,branch.branchDescription);
            }
            branchIdsWrapper = new BranchIdsWrapper(branchMap);
            customerWrapper = new CustomerWrapper(customer);
            
            CustomerProfile profile = (CustomerProfile) result.getObject(1);
            customerProfileWrapper = new  CustomerProfileWrapper(profile);

            showPricing = customer.showPricing;
            // Must run after supId is set above: with no child suppliers, the catalogue and stock
            // searches use supId directly.
            getProductCatalogues(supplierRep, customer);
            validateSohDisplay(supplier);
            System.out.println("RETREPLOGIN() action "+" displayCustomerSoh: "+displayCustomerSoh);

            // A customer with no major group gets an empty name rather than a null field.
            MajorGroup majorGroup = customerService.findCustomerMajorGroup(customer);
            if (majorGroup != null) {
                majorGroupName = new MajorGroupName(majorGroup.name.internalValue());
            } else {
                majorGroupName = new MajorGroupName("");
            }
            AdvertisingService adService = new AdvertisingService();
            adService.initializeAdProductSessionHm(customer, customer.businessId.internalValue(), request);
        } catch (Exception e) {
            e.printStackTrace();
            if (mobileFlag !=null && mobileFlag.internalValue()){
                return Targets.MOBILE_SUPPLIER_HOME;
            }
            return Targets.SUPPLIER_REP_HOME_FAIL;
        }
        // Success target: the mobile product list, or the rep-as-customer login page.
        if (mobileFlag !=null && mobileFlag.internalValue()){
            return Targets.MOBILE_SUPPLIER_PRODUCT_LIST;
        }
        return Targets.RET_REP_LOGIN;
    }

    /**
     * Returns only the first problem found, or null when the input is valid. The customer id must
     * be one to six ASCII letters or digits: "AB12C" passes, while "AB-12" and "ABC1234" get
     * CUSTOMER_INVALID.
     */
    public Message[] validate()
        throws MetException {
        try {
            if (!FieldUtility.isEnumeratedFieldPopulated(stateId)) {
                return new Message[] {new MessageBase(MessageCodes.MANDATORY_FIELD, null, StateId.class)};
            }
            if (!FieldUtility.isFieldPopulated(customerId)) {
                return new Message[] {new MessageBase(MessageCodes.MANDATORY_FIELD, null, CustomerId.class)};
            } else {
                boolean findFlag = FieldUtility.isValid(customerId.internalValue(), "^[a-zA-Z0-9]{1,6}$");
                if (!findFlag) {
                    return new Message[] {new MessageBase(MessageCodes.CUSTOMER_INVALID, null, CustomerId.class)};
                }
            }
        }
        catch(Exception e){

        }
        return null;
    }

    /**
     * Decides whether the customer sees stock on hand. The result is false when displaySoh is off,
     * when the supplier is unregistered, when there is no sales row, or when gross sales are null
     * or ≤ 0. It is true when view-stock is on with percentage "0", or when the current and web
     * carton counts are both present and zero. Otherwise, with view-stock on, the customer sees
     * stock only when currPct reaches the threshold. For example, if the supplier percentage is
     * empty and the state stockPct is "20", a currPct of 25 shows stock and 15 hides it.
     */
    public void validateSohDisplay(Supplier supplier) {
        SupplierService supplierService = new  SupplierService();
        Supplier supp = null;
        try {
            // The flags are read from the supplier record looked up here with this action's
            // stateId, not from the passed-in object.
            supp = supplierService.findSupplier(supplier.getSupplierKey().pillarId, stateId, supplier.getSupplierKey().supplierId);
            SupplierSales supplierSales = supplierService.findSupplierSales(supplier.getSupplierKey().pillarId, stateId, supplier.getSupplierKey().supplierId);
            int calcPct=0;
            int supplierPct=0;
            int statePct=0;

            // The state row supplies both the fallback percentage and the stock timestamp set at
            // the end.
            State state=supplierService.findStateStockPct(stateId.internalValue());
            if (displaySoh.internalValue()) {
                if ( supp.registeredFlag.internalValue() ) {
                    if(supp.viewStockFlag.internalValue() && supp.viewStockPct.internalValue().equals("0")){
                        displayCustomerSoh = new DisplayCustomerSoh(true);
                    }
                    else {
                        if (supplierSales != null) {
                            if ((supplierSales.grossSale == null) || (supplierSales.grossSale.internalValue() <= 0)) {
                                displayCustomerSoh = new DisplayCustomerSoh(false);
                            }
                            else if (supplierSales.currCtn != null && supplierSales.currWebCtn != null && supplierSales.currCtn.internalValue() == 0
                                     && supplierSales.currWebCtn.internalValue() == 0 ) {
                                displayCustomerSoh = new DisplayCustomerSoh(true);
                            }
                            else { if(supp.viewStockFlag.internalValue()){
                                		if (supp.viewStockPct != null && !supp.viewStockPct.internalValue().equals("")) {
                                			// Integer.parseInt throws on a non-numeric percentage.
                                			// The catch below then leaves displayCustomerSoh and
                                			// stocktimeStamp unchanged.
                                			supplierPct = Integer.parseInt(supp.viewStockPct.internalValue());
                                		}
                                		else {
                                			supplierPct = Integer.parseInt(state.stockPct.internalValue());
                                		}
                                		if (supplierSales.currPct.internalValue() >= supplierPct){
                                			displayCustomerSoh = new DisplayCustomerSoh(true);
                                		}else{
                                			displayCustomerSoh = new DisplayCustomerSoh(false);
                                			}
                                } else {
                                    displayCustomerSoh = new DisplayCustomerSoh(false);
                                }
                            }
                        }
                        else {
                            displayCustomerSoh = new DisplayCustomerSoh(false);
                        }
                    }
                }
                else {
                    displayCustomerSoh = new DisplayCustomerSoh(false);
                }
            }
            else {
                displayCustomerSoh = new DisplayCustomerSoh(false);
            }
            // The timestamp is copied whether or not stock is shown.
            stocktimeStamp = new  DataLoadTimeStamp(state.timeStamp.internalValue());
        }
        catch (Exception e) {
            e.printStackTrace();
       }

    }
    /**
     * True only when the supplier's viewNoClaimBonusFlag and the rep's headOfficeFlag are both
     * true. A head-office rep of a supplier without the flag gets false. The rep is dereferenced
     * only when the supplier flag is true.
     */
    public void validateNoClaimBonusDisplay(SupplierRep supplierRep, Supplier supplier ) {
		if(supplier.viewNoClaimBonusFlag.internalValue() && supplierRep.headOfficeFlag.internalValue()){
		                displayNoClaimBonus = new DisplayNoClaimBonus(true);

		}else{
		                displayNoClaimBonus = new DisplayNoClaimBonus(false);
		}
	}

    /**
     * When findChildSupplierIds returns null, the searches run on supId. Any non-null list,
     * including an empty one, is used in place of supId. Each branch fills the retail catalogue
     * for customerId, the rep catalogue for the customer, and stock for the customer's branch. An
     * exception can leave some of these unset or stockWrapper empty.
     */
    public void getProductCatalogues(SupplierRep supplierRep, Customer customer) {
        try {
            SupplierRepProductService productService = new  SupplierRepProductService();
            SupplierService supplierService = new  SupplierService();
            List supplierChildIds = supplierService.findChildSupplierIds(supplierRep.getSupplierRepKey().pillarId, stateId, supId);
            stockWrapper = new StockWrapper();
            if (supplierChildIds == null) {
                catalog.setValue(productService.repRetProductSearch(pillarId, stateId, customerId, supId));
                supplierCatalog.setValue(productService.repProductSearch(pillarId,stateId,supId,customer));
                stockWrapper.setValue(productService.findAllProductStock(pillarId.internalValue(),stateId.internalValue(),supId.internalValue(),customer.branchId.internalValue()));
            }
            else {
                 catalog.setValue(productService.repRetProductSearch(pillarId, stateId, customerId, supplierChildIds));
                 supplierCatalog.setValue(productService.repProductSearch(pillarId,stateId,supplierChildIds,customer));
                 stockWrapper.setValue(productService.findAllProductStock(pillarId.internalValue(),stateId.internalValue(),supplierChildIds,customer.branchId.internalValue()));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
   }


    public boolean requiresAuthentication() {
        return false;
    }

}
