/*
 * Fixed reference tables for Key Retail screens. Each row is a two-element {code, label} pair,
 * filled in from StateId, KRRewardGroup or ALMUIConstants when the interface is initialized.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.model.field.KRRewardGroup;
import com.quaronor.model.field.StateId;

/**
 * Reference data for Key Retail territories, reward groups and search options
 */
public interface KeyRetailReferenceData {
	
	
	
	/**
	 * Eight state rows in the fixed order listed, each holding the code from internalValue() and
	 * the name from getLongName().
	 */
	public static final String[][] TERRITORIES = new String[][] { 
	{ StateId.NSW.internalValue(), StateId.NSW.getLongName()},
	{ StateId.VIC.internalValue(), StateId.VIC.getLongName()},
	{ StateId.QLD.internalValue(), StateId.QLD.getLongName()},
	{ StateId.SA.internalValue(), StateId.SA.getLongName()},
	{ StateId.NT.internalValue(), StateId.NT.getLongName()},
	{ StateId.WA.internalValue(), StateId.WA.getLongName()},
	{ StateId.TAS.internalValue(), StateId.TAS.getLongName()},
	{ StateId.ACT.internalValue(), StateId.ACT.getLongName()}};
	
	/**
	 * Reward groups in the order listed, with ALL as the last row.
	 */
	public static final String[][] REWARDGROUP = new String[][] { 
	{ KRRewardGroup.BASE.internalValue(), KRRewardGroup.BASE.getLongName()},
	{ KRRewardGroup.EXTD.internalValue(), KRRewardGroup.EXTD.getLongName()},
	{ KRRewardGroup.PREM.internalValue(), KRRewardGroup.PREM.getLongName()},
	{ KRRewardGroup.ALL.internalValue(), KRRewardGroup.ALL.getLongName()}};
	
	/**
	 * Search options, with "Search All" first, followed by the individual field keys from
	 * ALMUIConstants.
	 */
	public static final String[][] KR_SEARCH = new String[][] { 
	{ ALMUIConstants.KR_SEARCH_ALL, "Search All" },
	{ ALMUIConstants.KR_SEARCH_CUSTOMER_NAME, "Customer Name" },
	{ ALMUIConstants.KR_SEARCH_CUSTOMER_ID, "Customer ID" },
	{ ALMUIConstants.KR_SEARCH_STREET, "Street" },
	{ ALMUIConstants.KR_SEARCH_SUBURBE, "Suburb" },
	{ ALMUIConstants.KR_SEARCH_POSTCODE, "Postcode" }};
	
	 
	
}
