/*
 * Shared UI constants: paging sizes, menu, page and search context values, order states, turn-in
 * order types, tooltip keys, promotion codes, file types and Key Retail search keys. Every field
 * of an interface is implicitly public, static and final, so these two ints count as constants
 * too, and any class implementing the interface can use the names without qualification.
 */
package com.quaronor.alm.util.ui;

public interface ALMUIConstants {

	/**
	 * PagingHelper uses this as its default rows per page, and uses the mobile value of 20 when
	 * its mobile flag is set.
	 */
	int DEFAULT_PAGING_ROWS = 100;
	int MOBILE_DEFAULT_PAGING_ROWS = 20;

	// Menu context constants
	public static final String MENU_CONTEXT_ORDER_BASKET = "OrderBasket";
	public static final String MENU_CONTEXT_ORDERS_PROFILE = "OrdersProfile";
	public static final String MENU_CONTEXT_QUICK_ORDER = "QuickOrder";
	public static final String MENU_CONTEXT_ORDER_PRODUCTS = "OrderProducts";
	public static final String MENU_CONTEXT_ADVERTS = "Adverts";


	/**
	 * These three short values are distinct from the longer context names below them.
	 */
	public static final String	CONTEXT						= "con";
	public static final String	SIDE_CONTEXT				= "sd";
	public static final String	SUB_CONTEXT					= "sub";

	public static final String	CONTEXT_HOME				= "home";
	public static final String 	CONTEXT_CUSTOMER_HOME 		= "customerHome";
	public static final String	CONTEXT_BENEFITS			= "benefits";
	public static final String	CONTEXT_NEWS				= "news";
	public static final String	CONTEXT_CONTACT				= "contact";
	public static final String	CONTEXT_CONTACT_CONFIRM		= "confirmation";

	public static final String  CONTEXT_REGISTER			= "register";
	public static final String  CONTEXT_FORGOTTEN_PASSWORD  = "forgottenPassword";
	public static final String  CONTEXT_FORGOTTEN_PASSWORD_CONFIRM = "forgottenPasswordConfirm";
	public static final String  CONTEXT_REGISTER_CONFIRM	= "registerConfirm";
	public static final String  CONTEXT_AMERICANEXPRESS		= "americanexpress";

	/**
	 * These values contain spaces and capitals, so any comparison must match the text exactly.
	 */
	public static final String 	SEARCH_CONTEXT_PRODUCT_SEARCH   = "Search Products";
	public static final String  SEARCH_CONTEXT_AGGREGATE_PRODUCT_LIST = "Aggregate Product List";
	public static final String 	SEARCH_CONTEXT_SHOPPING_LIST   	 = "Saved Shopping Template";
	public static final String 	SEARCH_CONTEXT_CUSTOMER_NAME   	 = "Search Customer Name";

	public static final String ORDER_CONTEXT_RECEIVED = "Received Orders";
	public static final String ORDER_CONTEXT_ALLOCATED = "Stock Allocated";
	public static final String ORDER_CONTEXT_ALLOCATED_ONHOLD = "Stock Allocated On Hold";
	public static final String ORDER_CONTEXT_DISPATCH = "Orders ready for dispatch";
	public static final String ORDER_CONTEXT_TURNIN = "Turn In Orders Receieved";

	public static final String TURN_IN_ORDER = "Turn In Ordering";

	public static final String SUPPLIER_LIST = 	"supplier_list";
	public static final String SUPPLIER_ADD = 	"supplier_add";

	public static final String REP_CONTEXT_HOME = "rep_home";

	public static final String CONTEXT_FORGOT_PASSWORD = "forgotPassword";

	/**
	 * These three turn-in order type values share the "TRN " prefix.
	 */
	public static final String TRN_ORDER = "TRN NORMAL"	;
	public static final String OVR_ORDER = "TRN OVERRIDE";
	public static final String BONUS_ORDER = "TRN BONUS";

	/**
	 * Each of these values begins with a space, and that space is part of the value, so it is kept
	 * when the value is concatenated or compared.
	 */
	public static final String CLD = " Customer Level Deals";
	public static final String RPR = " Restricted Promos";
	public static final String MCC = " MCC Allowance";


	public static final String IBA_CUSTOMER_DISPUTE_FORM = "iba_customer_dispute_form";

	public static final String IBA_SEARCH_CUSTOMER_ID = "customerID";
	public static final String IBA_SEARCH_STORE_NAME = "storeName";
	
	/**
	 * Tooltip keys are lowercase and end in "tip", which keeps them separate from the promotion
	 * codes below.
	 */
	public static final String TOOLTIP = "tip";
	public static final String TOOLTIP_PROMOTIONAL_ITEM = "pitip";
	public static final String TOOLTIP_PARCEL_BUY = "pbtip";
	public static final String TOOLTIP_QDA = "qdatip";
	public static final String TOOLTIP_BONUS = "bstip";
	public static final String TOOLTIP_PRODUCT_PURCHASE_HISTORY = "phtip";
	public static final String TOOLTIP_ALLOWANCE = "alwtip";
	public static final String TOOLTIP_UNIVERSAL_DEAL = "udtip";
	public static final String TOOLTIP_ADVERTISED_PRICE = "adptip";
	public static final String TOOLTIP_SUPP_HEAD = "shtip";
	
	/**
	 * These are short uppercase codes for promotion, parcel buy, QDA and bonus.
	 */
	public static final String PROMOTION = "PR";
	public static final String PARCEL_BUY = "PB";
	public static final String QDA = "QDA";
	public static final String BONUS = "BNS";
	
	/**
	 * File type extensions are given without a leading dot.
	 */
	public static final String FILE_TYPE_XLS = "xls";
	public static final String FILE_TYPE_XLSX = "xlsx";
	
	/**
	 * KeyRetailReferenceData.KR_SEARCH pairs these values with display labels. KR_SEARCH_ALL is
	 * the only one without the "CU_" prefix.
	 */
	public static final String KR_SEARCH_CUSTOMER_ID = "CU_CUSTOMER_ID";
	public static final String KR_SEARCH_CUSTOMER_NAME = "CU_NAME";
	public static final String KR_SEARCH_STREET = "CU_STREET";
	public static final String KR_SEARCH_SUBURBE = "CU_SUBURB";
	public static final String KR_SEARCH_POSTCODE = "CU_POSTCODE";
	public static final String KR_SEARCH_ALL = "ALL";
	

}
