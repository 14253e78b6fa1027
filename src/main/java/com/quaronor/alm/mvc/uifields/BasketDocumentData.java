/*
 * Plain holder that bundles five field objects: basket, customer, pricing flag, info and tutorial.
 * It extends nothing, so it is not itself a field. Each setter stores the reference as given, and
 * each getter returns it. Every field reads as null until its setter has run.
 */
package com.quaronor.alm.mvc.uifields;

import com.quaronor.model.field.Info;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.Tutorial;

public class BasketDocumentData {
	private BasketWrapper basketWrapper;
	private CustomerWrapper custWrapper;
	private ShowPricingFlag showPricing;
	private Info infoOn;
	private Tutorial tutorialOn;
	
	public BasketWrapper getBasketWrapper() {
		return basketWrapper;
	}
	public void setBasketWrapper(BasketWrapper basketWrapper) {
		this.basketWrapper = basketWrapper;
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
	public Info getInfoOn() {
		return infoOn;
	}
	public void setInfoOn(Info infoOn) {
		this.infoOn = infoOn;
	}
	public Tutorial getTutorialOn() {
		return tutorialOn;
	}
	public void setTutorialOn(Tutorial tutorialOn) {
		this.tutorialOn = tutorialOn;
	}
	
	
}
