/*
 * Builds the same IBA payment summary as the all-stores action, but only after an access check
 * inside perform. The rep in suppRepLoggedInWrapper must be an HO supplier rep and ibaSupplier
 * must be an IBA supplier; otherwise perform throws MvcSecurityException. When both checks pass,
 * it loads the quarter configuration, may switch to a child supplier, reads the eligible
 * categories, and requests one page of report rows from the web service. From that response it
 * fills the wrapper with the page count, the rating map and the final payment with and without
 * GST.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.IBAPageNumber;
import com.quaronor.alm.mvc.uifields.IBASupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.common.services.IBASupplierService;
import com.quaronor.common.services.SupplierRepService;
import com.quaronor.common.services.SupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.eai.util.IBAWSData;
import com.quaronor.eai.util.IBAWSFields;
import com.quaronor.eai.webservices.IBAWebServiceClient;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.FinalPayment;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.webservices.iba.QueryBean;
import com.quaronor.webservices.iba.Report;

import java.util.List;
import java.util.Map;

/**
 * This action is used to display the IBA payment summary of a supplier,
 * only for HO supplier reps of IBA suppliers
 *
 */

public class IBASupplierPaymentSummaryNoSpot
extends ActionBase {

    // Fields
	public SupplierWrapper                         supplier;
	public StateId                                 stateId;
    public QuarterId                               quarterId;																								       
	public IBASupplierPublishedRatingsWrapper      ibaSupplierPublishedRatingsWrapper;
	public IBAPageNumber pageNumber;
	public SupplierId supplierId;
	/**
	 * Identifies the requesting rep; it is checked at the start of perform before any data is
	 * loaded.
	 */
	public SuppRepLoggedInWrapper suppRepLoggedInWrapper;
	/**
	 * Must pass the IBA-supplier check together with the rep check, or the request is refused.
	 */
	public IBASupplier ibaSupplier;

	//~ Constructors ---------------------------------------------------------------------------------------------------
	
	/**
	 * Empty constructor
	 */
    public IBASupplierPaymentSummaryNoSpot() {}

	
    /**
     * perform
     */
	public ActionTarget perform() throws MetException
	{
		try
		{
			IBASupplierService ibaSupplierService = new IBASupplierService();
			SupplierRepService supplierRepService = new SupplierRepService();
			// Both checks are evaluated before anything else, so a refused request does no quarter
			// or report lookups.
			boolean isHOSupplierRep = supplierRepService.isHOSupplierRep(suppRepLoggedInWrapper);
			boolean isIBASupplierFlag = ibaSupplierService.isIBASupplier(ibaSupplier);
			if (isHOSupplierRep && isIBASupplierFlag) {
				IBAQuarterConf ibaQuarterConf = ibaSupplierService.findQuarterInfo(quarterId);
				ibaSupplierPublishedRatingsWrapper = new IBASupplierPublishedRatingsWrapper();
				ibaSupplierPublishedRatingsWrapper.setIbaQuarterConf(ibaQuarterConf);
				// Without a state the action still succeeds, but the wrapper holds only the
				// quarter configuration.
				if (!(stateId == null || stateId.internalValue() == null)){
					Supplier supplierObj = (Supplier)supplier.getValue();
					if (!(supplierId == null || supplierId.internalValue().equals(""))){
						// The child lookup runs only when a non-empty id differs from the wrapped
						// supplier's own id.
						if (!supplierId.internalValue().equals(supplierObj.getSupplierKey().supplierId.internalValue())){		
							SupplierService suppService = new SupplierService();
							supplierObj = suppService.findChildSupplier(supplierObj, supplierId);
						}
					}

					List ibaRewardsSuppliersSegmentList = ibaSupplierService.getEligibleCategories(supplierObj, stateId, ibaQuarterConf);
					ibaSupplierPublishedRatingsWrapper.setIbaRewardsCategoryList(ibaRewardsSuppliersSegmentList);
					// This count multiplies IBA_RECORDS_PER_PAGE: for example, 20 records per page
					// and 2 categories give a 40-row request.
					int noOfCategories = ibaSupplierService.getTotalNoOfCategories(ibaRewardsSuppliersSegmentList);
					// Paging
					int noOfRowsPerPage = Integer.parseInt(Config.IBA_RECORDS_PER_PAGE) * noOfCategories;
					// A page number of 0 is replaced by 1 before the request, and the field keeps
					// the new value.
					if (pageNumber.internalValue()==0){
						pageNumber.setValue(new Integer(1));
					}
					Report report = IBAWebServiceClient.getInstance().getDynamicReportCfc();
					// The state text is parsed here as an integer, and the quarter id is taken
					// from the loaded configuration rather than from the request field.
					QueryBean wsresponse = report.getSupplierReportOptimised(
							ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(),
							0,
							Integer.parseInt(stateId.internalValue()), 
							supplierObj.getSupplierKey().supplierId.getAsText(), 
							0, 
							noOfRowsPerPage, 
							pageNumber.internalValue());  
					String[] columns = wsresponse.getColumnList();
					IBAWSFields wsFields = new IBAWSFields(columns);
					// Supplies both the total page count and the final payment used at the end of
					// this branch.
					IBAWSData ibaWSData = ibaSupplierService.getIBSWSData(wsresponse, wsFields, noOfCategories);
					ibaSupplierPublishedRatingsWrapper.setTotalNoOfPages(new PageRows(ibaWSData.getTotalNoOfPages()));
					Map ibaSupplierRatingMap = ibaSupplierService.supplierPaymentSummary(supplierObj, stateId, ibaQuarterConf, wsresponse, wsFields);
					ibaSupplierPublishedRatingsWrapper.setVIBASupplierRating(ibaSupplierRatingMap);
					// Both the plain and the GST-inclusive payments are converted to cents from
					// the same service figure.
					FinalPayment finalPaymentObj = new FinalPayment(FinalPayment.convertToCents(ibaWSData.getFinalPayment()));
					double finalPaymentInclGST = 0.0;
					finalPaymentInclGST=	ibaSupplierService.getPaymentInclGST(ibaWSData.getFinalPayment());	
					FinalPayment finalPaymentInclGSTObj = new FinalPayment(FinalPayment.convertToCents(finalPaymentInclGST));
					ibaSupplierPublishedRatingsWrapper.setFinalPayment(finalPaymentObj);
					ibaSupplierPublishedRatingsWrapper.setFinalPaymentInclGST(finalPaymentInclGSTObj);
				}
			}else{
				// Thrown inside the try block, so it reaches the catch clauses below.
				throw new MvcSecurityException("Unauthorized access");
			}

		} catch (MvcSecurityException e){
			// Catching this type first keeps an access refusal from being turned into a
			// MetException by the general handler.
			throw new MvcSecurityException(e);
		}catch (Exception e)
		{
			// Any other failure becomes a MetException carrying only the original message text.
			throw new MetException(
					"IBASupplierPaymentSummaryNoSpot.perform: Exception while getting supplier payment summary for stores: \n" + e.getMessage());
		}
		return Targets.IBA_SUPPLIER_PAYMENT_SUMMARY_NOSPOT;
	}

    /**
     * requiresAuthentication 
     */
	public boolean requiresAuthentication()
	{
		// The access check for this action is done inside perform rather than through this flag.
		return false;
	}


}

//~ End class / file //
