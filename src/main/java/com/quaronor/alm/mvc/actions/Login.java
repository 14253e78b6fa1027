/*
 * Signs a customer in through CustomerService, then fills the action's public fields with
 * customer, profile, group, promotion and MIP data, and picks the next target. perform() calls
 * loginCustomer, clears the password and, on a failed result, returns a login or index target
 * carrying the result messages. On success it reads the customer, profile and major group from
 * result slots 0, 1 and 2. It records logging attributes on the request and sets the survey,
 * temporary-order, LMG and MIP flags before redirecting. The mobile flag chooses between mobile
 * and desktop targets at each return.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.IBACustInfo;
import com.quaronor.alm.mvc.uifields.IsConfirmLoadTemplate;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.MIPPromoWrapper;
import com.quaronor.alm.util.ui.SiteContextManager;
import com.quaronor.common.services.AdvertisingService;
import com.quaronor.common.services.CustomerService;
import com.quaronor.common.services.MIPReviewService;
import com.quaronor.common.services.PromotionService;
import com.quaronor.common.services.SaveSurveyService;
import com.quaronor.common.services.ShoppingListService;
import com.quaronor.config.Config;
import com.quaronor.config.Environment;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.eai.util.BasketPersistenceManager;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.HOPGroupFlag;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.Info;
import com.quaronor.model.field.LMGGroupFlag;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.ShowPromotionFlag;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.Tutorial;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.MIPStore;
import com.quaronor.model.segment.db.MajorGroup;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;

import java.util.List;

import javax.servlet.http.HttpSession;

public class Login extends HttpActionBase {
	/**
	 * perform() sends customerId, pillarId, stateId and password to loginCustomer; customerId and
	 * stateId also go to the survey check for state "7".
	 */
	public CustomerId customerId;
	public PillarId pillarId;
	public StateId stateId;
	public Password password;
	public Tutorial tutorial;		
	public Info info;
    public ShowPricingFlag showPricing;
    public HOPGroupFlag hopCustomer;
    public ShowPromotionFlag showPromotion;

    public Customer customer;
    public CustomerWrapper customerWrapper;
    public CustomerProfileWrapper customerProfile;
    public PersistentBasketCustomerId persistentBasketCustomerId;
    public IsConfirmLoadTemplate isConfirmLoadTemplate;
    public IsRetailSession isRetailSession;
    public IBACustInfo ibaCustInfo;
    public IBARewardsCustomer ibaRewardsCustomer;
    public LMGGroupFlag lmgGroupFlag;
    public MIPPromoWrapper mipPromorapper;
    public MobileFlag mobileFlag;
    

    public ActionTarget perform() throws MetException {
        Log.debug(this, "*********** Login.perform() start *************");
    	
    	// Set to true only after a successful login result, so the catch block can tell an early
    	// failure, which goes back to a login page, from a later one, which is rethrown.
    	boolean loggedIn = false;
    	try {
    		isRetailSession = new IsRetailSession(true);
    		HttpSession session = request.getSession(true);
    		CustomerService service = new CustomerService();
    		// With no pillar given, "ALM" is used for the login call.
    		if (pillarId == null)
    		{
    			pillarId = new PillarId("ALM");
    		}
    		
    		ServiceResult result = service.loginCustomer(pillarId, customerId, stateId, password);
    		PromotionService promService = new PromotionService();
    		
    		Customer customer;
    		CustomerProfile profile;
    		
    		// Runs after loginCustomer has used the password, so the submitted value does not stay
    		// in the action's field whatever the result.
    		if (password != null) {
    			password.internalValue("");
    		}
    		
    		// Check for failure result and return appropriate target.
    		if (!result.isOk()) {
    			// The messages are copied before returning so the login or index page can show why
    			// sign-in failed.
    			messages = result.getMessagesAsArray();
    			if(mobileFlag != null && mobileFlag.internalValue()){
    				return Targets.MOBILE_CUSTOMER_LOGIN;
    			} else {		    		
    				return SiteContextManager.getIndexPageTarget(request);
    			}
    		}

    		loggedIn = true;
    		customer = (Customer)result.getObject();
    		customerWrapper = new CustomerWrapper(customer);
    		// The service result holds three objects in order: Customer at 0, CustomerProfile at
    		// 1, MajorGroup at 2.
    		profile = (CustomerProfile)result.getObject(1);            
    		customerProfile = new CustomerProfileWrapper(profile);
    		MajorGroup majorGroup = (MajorGroup) result.getObject(2);
    		// Taken from the major group and then forced to false below when that group's state is
    		// NZ.
    		hopCustomer = majorGroup.hopGroupFlag;
    		// Setting customerId, state id, session id for logging table
            request.setAttribute("LOGIN_CUSTOMER_ID", customer.customerId.internalValue());
            request.setAttribute("LOGIN_STATE_ID", customer.stateId.getShortName());
            request.setAttribute("LOGIN_SESSION_ID", request.getSession().getId());
            // Log LOGIN customer data
            
            try {
            // Both config values must equal "true", ignoring case. A MetException from storing the
            // data is only logged, so login carries on.
            if(Config.LOG_CUSTOMER_DATA.equalsIgnoreCase("true") && Config.LOG_CUSTOMER_DATA_LOGIN.equalsIgnoreCase("true")) {
            	service.setCustomerData(request, customer, "LOGIN");
            }
            } catch (MetException e) 
            {
            	Log.error(this, "Login: Error during storing customer data");
            	
            }
            
            // Setting hop group flag false for NZ region
            if (majorGroup.getMajorGroupKey().stateId.equals(StateId.NZ)) {
                hopCustomer = new HOPGroupFlag(false);
            }

            showPricing = customer.showPricing;

            // Check if there are promotions for this customer
            if (promService.hasPromotions(customer))
            {
                customer.showPromotion.internalValue(true);
            }
            else
            {
                customer.showPromotion.internalValue(false);
            }

            showPromotion = customer.showPromotion;
            info = profile.info;
            tutorial = profile.tutorial;
            
            ibaCustInfo = new IBACustInfo();
            ibaCustInfo.setValue(profile.vIBACustInfo);
            
            ibaRewardsCustomer = new IBARewardsCustomer(false);
            ibaRewardsCustomer.setValue(profile.ibaRewardsCustomer);
            
            
            // The key joins customer id and state id with an underscore, for example customer 1234
            // in state 3 gives "1234_3".
            persistentBasketCustomerId = new PersistentBasketCustomerId(customer.customerId.internalValue()+"_"+customer.stateId.internalValue());
            
            persistentBasketCustomerId.setValue(new PersistentBasketCustomerId(customer.customerId.internalValue()+"_"+customer.stateId.internalValue()));
            
            // The temporary order list name is TEMP_ORDER_STR followed by the same id_state key,
            // so it matches the list searched for below.
            String name = BasketPersistenceManager.TEMP_ORDER_STR + customer.customerId.internalValue() + "_" + customer.stateId.internalValue();
            
            // Check whether a temporary order list already exists for this customer
            ShoppingListId tempId = new ShoppingListService().findShoppingList(customer, new Name(name));             
            // A found temporary list sets the confirm flag, so the next page can offer to load it.
            if(tempId != null){                	
            	isConfirmLoadTemplate = new IsConfirmLoadTemplate(true);
            }
            else {
            	isConfirmLoadTemplate = new IsConfirmLoadTemplate(false);
            }    
            // Ad Code
            AdvertisingService adService = new AdvertisingService();            
            adService.initializeAdProductSessionHm(customer, customer.businessId.internalValue(), request);
            // This test uses the stateId field from the request, not the customer's stateId. For
            // state "7", openSurvey is set only when the survey check returns 1. Every other state
            // sets it unconditionally.
            if(stateId.internalValue().equals("7")){
            	int ifExists = 0;
            	SaveSurveyService saveSurveyService = new SaveSurveyService();
            	ifExists = saveSurveyService.checkIfCustomerFilledTheSurvey(customerId, stateId );
            	if(ifExists == 1){
            		session.setAttribute("openSurvey", "true");
            	}
            }
            else
            {
            	session.setAttribute("openSurvey", "true");
            }
            
            	int foundLMGGroup=0;            	
            	
            	// Any nonzero count from CheckIfLMGgroup for the customer's major group makes the
            	// LMG flag true; zero makes it false.
            	foundLMGGroup = service.CheckIfLMGgroup(customer.majorGroupId.internalValue());
            	if (foundLMGGroup==0)
            	{            	
            		lmgGroupFlag = new LMGGroupFlag(false);
            	}
            	else
            	{            		
            		lmgGroupFlag = new LMGGroupFlag(true);
            	}
            
           //MIP Check

            
            MIPReviewService mipReviewService = new MIPReviewService();            
    		
    		mipPromorapper = new MIPPromoWrapper();
    		// The MIP check uses the customer held by customerWrapper, which is the same object
    		// read from result slot 0.
    		boolean isMIPCustomer = mipReviewService.isMIPCustomer((Customer)customerWrapper.getValue());		
    		mipPromorapper.setMIPCustomer(isMIPCustomer);
    		
    		// The recent store and latest promotions are fetched only for MIP customers. For
    		// anyone else the wrapper carries just the false flag.
    		if (isMIPCustomer) {
    			MIPStore mipStore = mipReviewService.getRecentStoreForCustomer((Customer)customerWrapper.getValue());
    			List latestPromoList = mipReviewService.getLatestPromoForCustomer((Customer)customerWrapper.getValue());
    			mipPromorapper.setMipStore(mipStore);
    			mipPromorapper.setLatestPromoList(latestPromoList); 	 
    			
    		}
            
            
    	} catch (Exception e) {
            e.printStackTrace();
            // Before login succeeded, an exception returns the same mobile or index target as a
            // failed result. After it, the exception is wrapped in a MetException, since the
            // customer is already signed in but the session is only partly set up.
            if (!loggedIn) {
            	if(mobileFlag != null && mobileFlag.internalValue()){
            		return Targets.MOBILE_CUSTOMER_LOGIN;
            	} else {
            		return SiteContextManager.getIndexPageTarget(request);
            	}
            }
            throw new MetException("Failed to set up the session of a signed-in customer!", e);
        }
  
    	// With realm security enabled, both mobile and desktop go to the security check target.
    	// Otherwise mobile goes to the customerHome action and desktop to the initialChecks
    	// action.
    	if(mobileFlag != null && mobileFlag.internalValue()){
		    		return Environment.isRealmEnabled() ? Targets.J_SECURITY_CHECK : new ActionTargetBase( Actions.customerHome.getServerInvocationPath());
		    } else {
		    		return Environment.isRealmEnabled() ? Targets.J_SECURITY_CHECK : new ActionTargetBase( Actions.initialChecks.getServerInvocationPath());
		    }    	
    }

    
    /**
     * This method allows a subclass to state whether it will allow anonymous
     * access to the method.
     * 
     * @return boolean, true: customer must be logged in to execute the action;
     *         false: customer does not have to be logged in.
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
