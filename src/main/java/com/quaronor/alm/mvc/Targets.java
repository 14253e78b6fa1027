/*
 * Holds the fixed set of forward targets used by the web actions: each public static final field
 * wraps one path string, beginning with a slash, in a new ActionTargetBase built once when the
 * class loads. The folders split the paths by audience: /main, /turnin, /supplier, /iba, /kr,
 * /survey and /mip. Many constants repeat a path, mostly mobile and pager variants that land on a
 * desktop page. Each of them is still its own object, so two constants with the same path are
 * different by reference. The class has no methods and no state besides these fields.
 */
package com.quaronor.alm.mvc;

import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;

/**
 * The pages the actions forward to, as paths relative to the web application, grouped by who
 * uses them; a few name an action, a servlet or the container's login endpoint instead.
 */
public class Targets {

  /** Retail customer: the index (login) page, the frameset after login and its navigation frame. */
  public static final ActionTarget INDEX = new ActionTargetBase("/main/index.jsp");
  // after a supplier logs out
  public static final ActionTarget MAIN = new ActionTargetBase("/main/index.jsp");
  // after leaving the mobile view
  public static final ActionTarget DESKTOP_HOME = new ActionTargetBase("/main/index.jsp");
  /**
   * No other constant in this class names main_frame.jsp, so moving that page means editing only
   * this line here.
   */
  public static final ActionTarget MAIN_FRAME = new ActionTargetBase("/main/main_frame.jsp");
  /**
   * MOBILE_PRODUCT_TYPE_LIST repeats this path as a separate literal; editing one leaves the other
   * still pointing at the old page.
   */
  public static final ActionTarget NAV = new ActionTargetBase("/main/nav.jsp");

  /** Retail customer: home, profile and account pages. */
  public static final ActionTarget CUSTOMER_HOME = new ActionTargetBase("/main/customer_home.jsp");
  /**
   * Names a different file from PROFILE_UPDATE two lines down, so the two targets are not
   * interchangeable even though both update a profile.
   */
  public static final ActionTarget LOGIN_PROFILE_UPDATE = new ActionTargetBase("/main/login_profile_update.jsp");
  /**
   * Has no mobile twin in this class, unlike CUSTOMER_HOME just above, which MOBILE_CUSTOMER_HOME
   * repeats.
   */
  public static final ActionTarget CUSTOMER_PROFILE = new ActionTargetBase("/main/customer_profile.jsp");
  /**
   * A separate page from LOGIN_PROFILE_UPDATE; only this one and its confirmation page below share
   * the profile_ prefix.
   */
  public static final ActionTarget PROFILE_UPDATE = new ActionTargetBase("/main/profile_update.jsp");
  public static final ActionTarget PROFILE_CONFIRMATION = new ActionTargetBase("/main/profile_confirmation.jsp");
  /**
   * Lives under /main, while the rep password pages UPDATE_PASSWORD and FORGOT_PASSWORD sit under
   * /turnin, so the two audiences share no password page.
   */
  public static final ActionTarget PASSWORD_CONFIRMATION = new ActionTargetBase("/main/password_confirmation.jsp");
  public static final ActionTarget EMAILAR_UPDATE = new ActionTargetBase("/main/emailar_update.jsp");
  /**
   * The registration form and its confirmation on the next line are two distinct files.
   */
  public static final ActionTarget PPP_REGISTRATION = new ActionTargetBase("/main/ppp_registration.jsp");
  public static final ActionTarget PPP_REGISTRATION_CONFIRM = new ActionTargetBase("/main/ppp_registration_confirm.jsp");
  public static final ActionTarget SAVE_SURVEY = new ActionTargetBase("/main/save_survey.jsp");
  public static final ActionTarget PRIVACY_POLICY = new ActionTargetBase("/main/privacy_policy.jsp");
  /**
   * The customer counterpart of TOP_SELLER_SUPPLIER; the two differ in both folder (/main against
   * /turnin) and file name.
   */
  public static final ActionTarget TOP_SELLER_CUSTOMER = new ActionTargetBase("/main/top_seller_customer.jsp");

  /** Retail customer: product pages, quick orders and the price calculators. */
  public static final ActionTarget PRODUCT_HOME = new ActionTargetBase("/main/product_home.jsp");
  /**
   * MOBILE_SEARCH_RESULTS repeats this path, but PRINT_SEARCH_RESULTS on the next line is a file
   * of its own.
   */
  public static final ActionTarget SEARCH_RESULTS = new ActionTargetBase("/main/search_results.jsp");
  public static final ActionTarget PRINT_SEARCH_RESULTS = new ActionTargetBase("/main/print_search_results.jsp");
  public static final ActionTarget PRODUCT_LIST = new ActionTargetBase("/main/product_list.jsp");
  public static final ActionTarget PRODUCT_HISTORY = new ActionTargetBase("/main/product_history.jsp");
  /**
   * MOBILE_QUICK_ORDER repeats this path; LMG_QUICK_ORDER on the next line names a different file.
   */
  public static final ActionTarget QUICK_ORDER = new ActionTargetBase("/main/quick_order.jsp");
  public static final ActionTarget LMG_QUICK_ORDER = new ActionTargetBase("/main/lmg_quick_order.jsp");
  /**
   * Has no twin, unlike OUTER_CALCULATOR on the next line.
   */
  public static final ActionTarget INNER_CALCULATOR = new ActionTargetBase("/main/inner_calculator.jsp");
  /**
   * OUTER_CALCULATOR_LUC wraps the same path in a second new ActionTargetBase, so a reference
   * comparison between the two constants is false.
   */
  public static final ActionTarget OUTER_CALCULATOR = new ActionTargetBase("/main/outer_calculator.jsp");
  // the action returns OUTER_CALCULATOR: same page
  public static final ActionTarget OUTER_CALCULATOR_LUC = new ActionTargetBase("/main/outer_calculator.jsp");

  /** Retail customer: promotions, bonuses, QDAs, parcel deals, advertised deals and trade points. */
  public static final ActionTarget PROMOTIONS_LIST = new ActionTargetBase("/main/promotions_list.jsp");
  /**
   * MOBILE_PROMOTION_DETAILS repeats this path, and MOBILE_PROMOTIONS_LIST repeats that of
   * PROMOTIONS_LIST above.
   */
  public static final ActionTarget PROMOTION_DETAILS = new ActionTargetBase("/main/promotion_details.jsp");
  /**
   * A /main page, not to be confused with BONUS_SEARCH_RESULTS under /turnin;
   * MOBILE_BONUS_QDA_RESULTS repeats this one.
   */
  public static final ActionTarget BONUS_QDA_RESULTS = new ActionTargetBase("/main/bonus_qda_results.jsp");
  public static final ActionTarget PARCEL_BUYS_LIST = new ActionTargetBase("/main/parcel_buys_list.jsp");
  /**
   * MOBILE_PARCEL_DEAL_DETAILS repeats this path; the rep version, TURN_IN_PARCEL_DEAL_DETAILS, is
   * a separate /turnin file.
   */
  public static final ActionTarget PARCEL_DEAL_DETAILS = new ActionTargetBase("/main/parcel_deal_details.jsp");
  public static final ActionTarget AD_LONG_DESC = new ActionTargetBase("/main/ad_long_desc.jsp");
  /**
   * From here to WEB_ONLY_DEAL each deal type has a file of its own and no mobile twin.
   */
  public static final ActionTarget CLEARANCE_LINE_DEAL = new ActionTargetBase("/main/clearance_line_deal.jsp");
  public static final ActionTarget CLOSE_TO_DATE_DEAL = new ActionTargetBase("/main/close_to_date_deal.jsp");
  public static final ActionTarget DISTRIBUTION_DEAL = new ActionTargetBase("/main/distribution_deal.jsp");
  public static final ActionTarget END_RUN_DEAL = new ActionTargetBase("/main/end_run_deal.jsp");
  public static final ActionTarget NEW_LINES = new ActionTargetBase("/main/new_lines.jsp");
  public static final ActionTarget TA_WEB_ONLY_DEAL = new ActionTargetBase("/main/ta_web_only_deal.jsp");
  public static final ActionTarget VINTAGE_MEDAL_WINNER_DEAL = new ActionTargetBase("/main/vintage_medal_winner_deal.jsp");
  public static final ActionTarget WEB_EXPO_DEAL = new ActionTargetBase("/main/web_expo_deal.jsp");
  public static final ActionTarget WEB_ONLY_DEAL = new ActionTargetBase("/main/web_only_deal.jsp");
  /**
   * The four hop_tp_ targets name four distinct files; none is repeated elsewhere in this class.
   */
  public static final ActionTarget HOP_TP_POINT = new ActionTargetBase("/main/hop_tp_point.jsp");
  public static final ActionTarget HOP_TP_POINT_SUBMIT = new ActionTargetBase("/main/hop_tp_point_submit.jsp");
  public static final ActionTarget HOP_TP_POINT_UPDATE = new ActionTargetBase("/main/hop_tp_point_update.jsp");
  public static final ActionTarget HOP_TP_PRODUCTS = new ActionTargetBase("/main/hop_tp_products.jsp");

  /** Retail customer: shopping lists, the basket and placing an order. */
  public static final ActionTarget SHOPPING_LISTS = new ActionTargetBase("/main/shopping_lists.jsp");
  /**
   * MOBILE_SHOPPING_LIST_DETAIL repeats this path; RESEQUENCE_SHOPPING_LIST on the next line does
   * not.
   */
  public static final ActionTarget SHOPPING_LIST_DETAIL = new ActionTargetBase("/main/shopping_list_detail.jsp");
  public static final ActionTarget RESEQUENCE_SHOPPING_LIST = new ActionTargetBase("/main/resequence_shopping_list.jsp");
  /**
   * MOBILE_CUSTOMER_BASKET repeats this path, while the rep basket REP_BASKET is a separate
   * /turnin file.
   */
  public static final ActionTarget BASKET = new ActionTargetBase("/main/basket.jsp");
  /**
   * MOBILE_CUSTOMER_ORDER_CONFIRM repeats this path.
   */
  public static final ActionTarget ORDER_CONFIRM = new ActionTargetBase("/main/order_confirm.jsp");
  /**
   * MOBILE_CUSTOMER_ORDER_RESPONSE repeats this path; EXTERNAL_ORDER_RESPONSE two lines down is a
   * different file.
   */
  public static final ActionTarget ORDER_RESPONSE = new ActionTargetBase("/main/order_response.jsp");
  public static final ActionTarget ORDER_UPLOAD = new ActionTargetBase("/main/order_upload.jsp");
  /**
   * Distinct from ORDER_RESPONSE and without a mobile twin.
   */
  public static final ActionTarget EXTERNAL_ORDER_RESPONSE = new ActionTargetBase("/main/external_order_response.jsp");

  /** Retail customer: orders, invoices and the host file queue. */
  public static final ActionTarget ORDER_HISTORY = new ActionTargetBase("/main/order_history.jsp");
  /**
   * MOBILE_ORDER_LIST repeats this path, as MOBILE_CUSTOMER_ORDER_HISTORY repeats that of
   * ORDER_HISTORY above.
   */
  public static final ActionTarget ORDER_LIST = new ActionTargetBase("/main/order_list.jsp");
  /**
   * MOBILE_ORDER_DETAIL repeats this path; PENDING_ORDER_DETAIL two lines down is another file.
   */
  public static final ActionTarget ORDER_DETAIL = new ActionTargetBase("/main/order_detail.jsp");
  public static final ActionTarget ORDER_APPROVAL_PENDING = new ActionTargetBase("/main/order_approval_pending.jsp");
  public static final ActionTarget PENDING_ORDER_DETAIL = new ActionTargetBase("/main/pending_order_detail.jsp");
  /**
   * The same literal is written three times, here and in the two JBOSS variants below; all three
   * must change together to keep them on one page.
   */
  public static final ActionTarget INVOICE_LIST = new ActionTargetBase("/main/invoice_list.jsp");
  // the same list, read from the mailbox
  public static final ActionTarget INVOICE_LIST_JBOSS = new ActionTargetBase("/main/invoice_list.jsp");
  // the same list, read from the document repository
  public static final ActionTarget INVOICE_LIST_JBOSS_DR = new ActionTargetBase("/main/invoice_list.jsp");
  /**
   * A .jsp page, while PRINTABLE_INVOICE_DOWNLOAD at the end of the class is a path with no
   * extension.
   */
  public static final ActionTarget PRINTABLE_INVOICE_LIST = new ActionTargetBase("/main/printable_invoice_list.jsp");
  /**
   * A page under /main, not one of the extension-less paths at the end of the class.
   */
  public static final ActionTarget HOST_FILE_DOWNLOAD = new ActionTargetBase("/main/host_file_download.jsp");

  /**
   * Retail customer on a mobile device: each shows the same data as its desktop twin, so it
   * names the same page.
   */
  public static final ActionTarget MOBILE_HOME = new ActionTargetBase("/main/index.jsp");
  /**
   * INDEX, MAIN, DESKTOP_HOME, MOBILE_HOME and this constant give five objects for one path.
   */
  public static final ActionTarget MOBILE_CUSTOMER_LOGIN = new ActionTargetBase("/main/index.jsp");
  // the desktop forgotten-password form is the index page with con=forgottenPassword
  public static final ActionTarget MOBILE_FORGOT_PASSWORD = new ActionTargetBase("/main/index.jsp?con=forgottenPassword");
  /**
   * Differs from MOBILE_FORGOT_PASSWORD only in the con value of the query string, so the path
   * alone does not tell the two apart.
   */
  public static final ActionTarget MOBILE_FORGOT_PASSWORD_CONFIRM = new ActionTargetBase("/main/index.jsp?con=forgottenPasswordConfirm");
  /**
   * Repeats CUSTOMER_HOME's path.
   */
  public static final ActionTarget MOBILE_CUSTOMER_HOME = new ActionTargetBase("/main/customer_home.jsp");
  /**
   * Repeats PRODUCT_HOME's path.
   */
  public static final ActionTarget MOBILE_PRODUCT_HOME = new ActionTargetBase("/main/product_home.jsp");
  // the item-type menu of NAV
  public static final ActionTarget MOBILE_PRODUCT_TYPE_LIST = new ActionTargetBase("/main/nav.jsp");
  /**
   * Repeats SEARCH_RESULTS, not PRINT_SEARCH_RESULTS.
   */
  public static final ActionTarget MOBILE_SEARCH_RESULTS = new ActionTargetBase("/main/search_results.jsp");
  public static final ActionTarget MOBILE_QUICK_ORDER = new ActionTargetBase("/main/quick_order.jsp");
  /**
   * Repeats PROMOTIONS_LIST's path.
   */
  public static final ActionTarget MOBILE_PROMOTIONS_LIST = new ActionTargetBase("/main/promotions_list.jsp");
  public static final ActionTarget MOBILE_PROMOTION_DETAILS = new ActionTargetBase("/main/promotion_details.jsp");
  public static final ActionTarget MOBILE_BONUS_QDA_RESULTS = new ActionTargetBase("/main/bonus_qda_results.jsp");
  public static final ActionTarget MOBILE_PARCEL_DEAL_DETAILS = new ActionTargetBase("/main/parcel_deal_details.jsp");
  /**
   * Repeats SHOPPING_LISTS's path; there is no mobile twin of RESEQUENCE_SHOPPING_LIST.
   */
  public static final ActionTarget MOBILE_SHOPPING_LISTS = new ActionTargetBase("/main/shopping_lists.jsp");
  public static final ActionTarget MOBILE_SHOPPING_LIST_DETAIL = new ActionTargetBase("/main/shopping_list_detail.jsp");
  /**
   * The customer basket, under /main; the rep's mobile basket is MOBILE_SUPPLIER_BASKET under
   * /turnin.
   */
  public static final ActionTarget MOBILE_CUSTOMER_BASKET = new ActionTargetBase("/main/basket.jsp");
  public static final ActionTarget MOBILE_CUSTOMER_ORDER_CONFIRM = new ActionTargetBase("/main/order_confirm.jsp");
  public static final ActionTarget MOBILE_CUSTOMER_ORDER_RESPONSE = new ActionTargetBase("/main/order_response.jsp");
  /**
   * Repeats ORDER_HISTORY's path.
   */
  public static final ActionTarget MOBILE_CUSTOMER_ORDER_HISTORY = new ActionTargetBase("/main/order_history.jsp");
  public static final ActionTarget MOBILE_ORDER_LIST = new ActionTargetBase("/main/order_list.jsp");
  /**
   * Repeats ORDER_DETAIL; ORDER_APPROVAL_PENDING and PENDING_ORDER_DETAIL have no mobile twin
   * here.
   */
  public static final ActionTarget MOBILE_ORDER_DETAIL = new ActionTargetBase("/main/order_detail.jsp");

  /**
   * Supplier rep: login, password, home, navigation frame and the retailer search. The login
   * page is the rep entry page.
   */
  // the rep login page, also the rep entry page of SiteContexts
  public static final ActionTarget LOGIN_FAIL = new ActionTargetBase("/turnin/HeadOffice/alm_tio_admin_homepage.jsp");
  /**
   * Under /turnin; customers have no update-password target in this class, only
   * PASSWORD_CONFIRMATION under /main.
   */
  public static final ActionTarget UPDATE_PASSWORD = new ActionTargetBase("/turnin/update_password.jsp");
  /**
   * One of three forgotten-password targets that name unrelated files: this /turnin page, the
   * /main index with a con query, and IBASURVEY_FORGOTTEN_PWD under /survey.
   */
  public static final ActionTarget FORGOT_PASSWORD = new ActionTargetBase("/turnin/forgot_password.jsp");
  public static final ActionTarget FORGOT_PASSWORD_CONFIRM = new ActionTargetBase("/turnin/forgot_password_confirm.jsp");
  /**
   * MOBILE_SUPPLIER_HOME repeats this path.
   */
  public static final ActionTarget SUPPLIER_REP_HOME = new ActionTargetBase("/turnin/supplier_rep_home.jsp");
  /**
   * A desktop file of its own; on mobile no separate failure page is named.
   */
  public static final ActionTarget SUPPLIER_REP_HOME_FAIL = new ActionTargetBase("/turnin/supplier_rep_home_fail.jsp");
  /**
   * The rep counterpart of NAV, under /turnin; nothing else repeats it.
   */
  public static final ActionTarget SUP_NAV = new ActionTargetBase("/turnin/sup_nav.jsp");
  /**
   * MOBILE_CUSTOMER_SEARCH_RESULTS repeats this path; RET_NAME_SEARCH on the next line and
   * SUP_NAME_SEARCH under /supplier are other files.
   */
  public static final ActionTarget NAME_SEARCH = new ActionTargetBase("/turnin/name_search.jsp");
  public static final ActionTarget RET_NAME_SEARCH = new ActionTargetBase("/turnin/ret_name_search.jsp");

  /** Supplier rep acting for a retailer: the turn-in catalogue, searches and quick orders. */
  public static final ActionTarget RET_PRODUCT_HOME = new ActionTargetBase("/turnin/ret_product_home.jsp");
  /**
   * Names ret_rep_login.jsp, whereas RET_REP_LOGIN_SEARCH names tio_search_results.jsp, so the two
   * are not the same page despite the shared prefix.
   */
  public static final ActionTarget RET_REP_LOGIN = new ActionTargetBase("/turnin/ret_rep_login.jsp");
  /**
   * MOBILE_SUPPLIER_PRODUCT_LIST repeats this path.
   */
  public static final ActionTarget CUST_SUPPLIER_PRODUCT_LIST = new ActionTargetBase("/turnin/cust_supplier_product_list.jsp");
  // RepAddToBasket compares this path with the PageUrl the page posts
  public static final ActionTarget TIO_SEARCH_RESULTS = new ActionTargetBase("/turnin/tio_search_results.jsp");
  // pager of the turn-in search: same page as TIO_SEARCH_RESULTS
  public static final ActionTarget RET_REP_LOGIN_SEARCH = new ActionTargetBase("/turnin/tio_search_results.jsp");
  /**
   * This path appears three times: here, in SUPPLIER_CATALOG_HOME and in MOBILE_SUPPLIER_CATALOG.
   */
  public static final ActionTarget SUPPLIER_CATALOG = new ActionTargetBase("/turnin/supplier_catalog.jsp");
  // pager: same page as SUPPLIER_CATALOG
  public static final ActionTarget SUPPLIER_CATALOG_HOME = new ActionTargetBase("/turnin/supplier_catalog.jsp");
  /**
   * This path appears three times: here, in BONUS_HOME_SEARCH and in MOBILE_BONUS_SEARCH_RESULTS.
   */
  public static final ActionTarget BONUS_SEARCH_RESULTS = new ActionTargetBase("/turnin/bonus_search_results.jsp");
  // pager: same page as BONUS_SEARCH_RESULTS
  public static final ActionTarget BONUS_HOME_SEARCH = new ActionTargetBase("/turnin/bonus_search_results.jsp");
  /**
   * Separate from the customer's PARCEL_DEAL_DETAILS under /main.
   */
  public static final ActionTarget TURN_IN_PARCEL_DEAL_DETAILS = new ActionTargetBase("/turnin/turn_in_parcel_deal_details.jsp");
  /**
   * MOBILE_SUPPLIER_QUICK_ORDER repeats this path, not that of SUPPLIER_QUICK_ORDER on the next
   * line.
   */
  public static final ActionTarget TURN_IN_QUICK_ORDER = new ActionTargetBase("/turnin/turn_in_quick_order.jsp");
  public static final ActionTarget SUPPLIER_QUICK_ORDER = new ActionTargetBase("/turnin/supplier_quick_order.jsp");

  /** Supplier rep: the turn-in basket and placing a turn-in order. */
  public static final ActionTarget REP_BASKET = new ActionTargetBase("/turnin/rep_basket.jsp");
  /**
   * MOBILE_SUPPLIER_ORDER_CONFIRM repeats this path.
   */
  public static final ActionTarget TURN_IN_ORDER_CONFIRM = new ActionTargetBase("/turnin/turn_in_order_confirm.jsp");
  /**
   * MOBILE_SUPPLIER_ORDER_RESPONSE repeats this path.
   */
  public static final ActionTarget TURN_IN_ORDER_RESPONSE = new ActionTargetBase("/turnin/turn_in_order_response.jsp");

  /** Supplier rep: turn-in orders, their approval and order logs. */
  public static final ActionTarget TURN_IN_ORDER_APPROVAL_LIST = new ActionTargetBase("/turnin/turn_in_order_approval_list.jsp");
  /**
   * MOBILE_SUPPLIER_ORDER_HISTORY repeats this path; REP_CUST_ORDER_HISTORY on the next line is
   * its own file.
   */
  public static final ActionTarget REP_ORDER_HISTORY = new ActionTargetBase("/turnin/rep_order_history.jsp");
  public static final ActionTarget REP_CUST_ORDER_HISTORY = new ActionTargetBase("/turnin/rep_cust_order_history.jsp");
  /**
   * The mobile order detail target names rep_order_log.jsp, not this file.
   */
  public static final ActionTarget REP_ORDER_DETAILS = new ActionTargetBase("/turnin/rep_order_details.jsp");
  public static final ActionTarget REP_ORDER_LOG = new ActionTargetBase("/turnin/rep_order_log.jsp");
  /**
   * MOBILE_SUPPLIER_ORDER_LIST repeats this path.
   */
  public static final ActionTarget SUP_REP_ORDER_LIST = new ActionTargetBase("/turnin/sup_rep_order_list.jsp");
  public static final ActionTarget SUPP_ORDER_LOG = new ActionTargetBase("/turnin/supp_order_log.jsp");
  /**
   * A separate file from SUPP_ORDER_LOG above, not a query variant of it.
   */
  public static final ActionTarget SUPP_ORDER_LOG_SUMMARY = new ActionTargetBase("/turnin/supp_order_log_summary.jsp");
  public static final ActionTarget SUPPLIER_REP_TURN_IN_ORDER_SUMMARY = new ActionTargetBase("/turnin/supplier_rep_turn_in_order_summary.jsp");
  public static final ActionTarget CUSTOMER_ADVERT_HISTORY = new ActionTargetBase("/turnin/customer_advert_history.jsp");
  public static final ActionTarget TURN_IN_CLAIMS = new ActionTargetBase("/turnin/turn_in_claims.jsp");

  /** Supplier rep maintenance. */
  public static final ActionTarget SUPPLIER_REP_LIST = new ActionTargetBase("/turnin/supplier_rep_list.jsp");
  /**
   * Distinct from SUPPLIER_REP_LIST above and from the SUPPLIER_REP_LIST_ACTION controller path
   * near the end.
   */
  public static final ActionTarget SUPPLIER_REP_LIST_FOR_INVOICE_HISTORY = new ActionTargetBase("/turnin/supplier_rep_list_for_invoice_history.jsp");
  public static final ActionTarget SUPPLIER_REP_DETAIL = new ActionTargetBase("/turnin/supplier_rep_detail.jsp");
  public static final ActionTarget SUPPLIER_REP_ADD = new ActionTargetBase("/turnin/supplier_rep_add.jsp");
  public static final ActionTarget SUPPLIER_REP_CONFIRM = new ActionTargetBase("/turnin/supplier_rep_confirm.jsp");
  public static final ActionTarget SUPPLIER_REP_EDIT = new ActionTargetBase("/turnin/supplier_rep_edit.jsp");
  public static final ActionTarget SUPPLIER_REP_RESET_PASSWORD_CONFIRM = new ActionTargetBase("/turnin/supplier_rep_reset_password_confirm.jsp");

  /** Supplier rep: stock, performance and cross-reference reports, top-seller pages. */
  public static final ActionTarget SOH = new ActionTargetBase("/turnin/soh.jsp");
  // pager: same page as SOH
  public static final ActionTarget SOH_HOME = new ActionTargetBase("/turnin/soh.jsp");
  /**
   * Has no twin, unlike SOH above, which SOH_HOME repeats.
   */
  public static final ActionTarget BRANCH_LIST = new ActionTargetBase("/turnin/branch_list.jsp");
  public static final ActionTarget SUPPLIER_LO40_REPORT = new ActionTargetBase("/turnin/supplier_lo40_report.jsp");
  public static final ActionTarget SUPPLIER_PERFORMANCE_REPORT = new ActionTargetBase("/turnin/supplier_performance_report.jsp");
  public static final ActionTarget CUSTOMER_PERFORMANCE_REPORT = new ActionTargetBase("/turnin/customer_performance_report.jsp");
  /**
   * CROSS_REFERENCE_HOME repeats this path.
   */
  public static final ActionTarget CROSS_REFERENCE = new ActionTargetBase("/turnin/cross_reference.jsp");
  // pager: same page as CROSS_REFERENCE
  public static final ActionTarget CROSS_REFERENCE_HOME = new ActionTargetBase("/turnin/cross_reference.jsp");
  /**
   * The rep counterpart of TOP_SELLER_CUSTOMER under /main.
   */
  public static final ActionTarget TOP_SELLER_SUPPLIER = new ActionTargetBase("/turnin/top_seller_supplier.jsp");
  public static final ActionTarget TOP_SELLER_MEDIA_KIT = new ActionTargetBase("/turnin/top_seller_media_kit.jsp");

  /**
   * Supplier rep on a mobile device: each shows the same data as its desktop twin, so it names
   * the same page.
   */
  public static final ActionTarget MOBILE_SUPPLIER_LOGIN = new ActionTargetBase("/turnin/HeadOffice/alm_tio_admin_homepage.jsp");
  // also the home of SUPPLIER_REP_HOME_FAIL and SupplierHome on mobile
  public static final ActionTarget MOBILE_SUPPLIER_HOME = new ActionTargetBase("/turnin/supplier_rep_home.jsp");
  // twin of NAME_SEARCH
  public static final ActionTarget MOBILE_CUSTOMER_SEARCH_RESULTS = new ActionTargetBase("/turnin/name_search.jsp");
  // also the mobile twin of RET_REP_LOGIN and TIO_SEARCH_RESULTS
  public static final ActionTarget MOBILE_SUPPLIER_PRODUCT_LIST = new ActionTargetBase("/turnin/cust_supplier_product_list.jsp");
  /**
   * The third constant holding supplier_catalog.jsp.
   */
  public static final ActionTarget MOBILE_SUPPLIER_CATALOG = new ActionTargetBase("/turnin/supplier_catalog.jsp");
  public static final ActionTarget MOBILE_BONUS_SEARCH_RESULTS = new ActionTargetBase("/turnin/bonus_search_results.jsp");
  /**
   * Points at turn_in_quick_order.jsp, the same as TURN_IN_QUICK_ORDER.
   */
  public static final ActionTarget MOBILE_SUPPLIER_QUICK_ORDER = new ActionTargetBase("/turnin/turn_in_quick_order.jsp");
  /**
   * Repeats REP_BASKET's path.
   */
  public static final ActionTarget MOBILE_SUPPLIER_BASKET = new ActionTargetBase("/turnin/rep_basket.jsp");
  public static final ActionTarget MOBILE_SUPPLIER_ORDER_CONFIRM = new ActionTargetBase("/turnin/turn_in_order_confirm.jsp");
  public static final ActionTarget MOBILE_SUPPLIER_ORDER_RESPONSE = new ActionTargetBase("/turnin/turn_in_order_response.jsp");
  // also the mobile twin of REP_CUST_ORDER_HISTORY
  public static final ActionTarget MOBILE_SUPPLIER_ORDER_HISTORY = new ActionTargetBase("/turnin/rep_order_history.jsp");
  /**
   * Repeats SUP_REP_ORDER_LIST's path.
   */
  public static final ActionTarget MOBILE_SUPPLIER_ORDER_LIST = new ActionTargetBase("/turnin/sup_rep_order_list.jsp");
  // twin of REP_ORDER_LOG
  public static final ActionTarget MOBILE_SUPPLIER_ORDER_DETAIL = new ActionTargetBase("/turnin/rep_order_log.jsp");

  /**
   * Head-office supplier administration: search, register, detail, update and linking of
   * suppliers.
   */
  public static final ActionTarget SUPPLIER_HOME = new ActionTargetBase("/supplier/supplier_home.jsp");
  /**
   * SUPPLIER_HOME above is a page, while SUPPLIER_HOME_ACTION near the end is a controller path
   * with the same stem.
   */
  public static final ActionTarget SUPPLIER_SEARCH = new ActionTargetBase("/supplier/supplier_search.jsp");
  public static final ActionTarget SUP_NAME_SEARCH = new ActionTargetBase("/supplier/sup_name_search.jsp");
  public static final ActionTarget SUPPLIER_REGISTER = new ActionTargetBase("/supplier/supplier_register.jsp");
  public static final ActionTarget SUPPLIER_DETAIL = new ActionTargetBase("/supplier/supplier_detail.jsp");
  public static final ActionTarget SUPPLIER_UPDATE = new ActionTargetBase("/supplier/supplier_update.jsp");
  public static final ActionTarget SUPPLIER_DELETE = new ActionTargetBase("/supplier/supplier_delete.jsp");
  public static final ActionTarget CONFIRM_RESET_PASSWORD = new ActionTargetBase("/supplier/confirm_reset_password.jsp");
  public static final ActionTarget SUPPLIER_LINK_LIST = new ActionTargetBase("/supplier/supplier_link_list.jsp");
  /**
   * Pairs with SUPPLIER_LINK_LIST above as two separate files.
   */
  public static final ActionTarget SUPPLIER_LINK_ADD = new ActionTargetBase("/supplier/supplier_link_add.jsp");

  /**
   * IBA rewards, store side: the customer's stores, ratings, disputes, reports, invoices and
   * statements.
   */
  public static final ActionTarget IBA_REWARDS_ANNOUNCEMENT = new ActionTargetBase("/iba/iba_rewards_announcement.jsp");
  public static final ActionTarget IBA_STORE_LIST = new ActionTargetBase("/iba/iba_store_list.jsp");
  public static final ActionTarget IBA_STORE_PROFILE = new ActionTargetBase("/iba/iba_store_profile.jsp");
  public static final ActionTarget IBA_STORE_SUPPLIERS = new ActionTargetBase("/iba/iba_store_suppliers.jsp");
  public static final ActionTarget IBA_CUSTOMER_STORE_RATINGS = new ActionTargetBase("/iba/iba_customer_store_ratings.jsp");
  /**
   * A separate file from IBA_CUSTOMER_STORE_RATINGS, not a query variant of it.
   */
  public static final ActionTarget IBA_CUSTOMER_STORE_RATINGS_NEW = new ActionTargetBase("/iba/iba_customer_store_ratings_new.jsp");
  public static final ActionTarget IBA_DISPUTE_FORM = new ActionTargetBase("/iba/iba_dispute_form.jsp");
  /**
   * A separate file from IBA_DISPUTE_FORM; both share IBA_DISPUTE_FORM_CONFIRM as the next page
   * named here.
   */
  public static final ActionTarget IBA_DISPUTE_FORM_NEW = new ActionTargetBase("/iba/iba_dispute_form_new.jsp");
  public static final ActionTarget IBA_DISPUTE_FORM_CONFIRM = new ActionTargetBase("/iba/iba_dispute_form_confirm.jsp");
  public static final ActionTarget IBA_REPORT = new ActionTargetBase("/iba/iba_report.jsp");
  public static final ActionTarget IBA_INVOICE = new ActionTargetBase("/iba/iba_invoice.jsp");
  public static final ActionTarget IBA_STATEMENT = new ActionTargetBase("/iba/iba_statement.jsp");
  /**
   * Lives under /iba, as does REPORT2WEB_STMT on the next line.
   */
  public static final ActionTarget REPORT2WEB_INVOICE = new ActionTargetBase("/iba/report2web_invoice.jsp");
  public static final ActionTarget REPORT2WEB_STMT = new ActionTargetBase("/iba/report2web_stmt.jsp");

  /** IBA rewards, supplier side: store ratings, published ratings, payments, profiles and audits. */
  public static final ActionTarget IBA_SUPPLIER_RATING_LIST = new ActionTargetBase("/iba/iba_supplier_rating_list.jsp");
  public static final ActionTarget IBA_QUARTER_LIST = new ActionTargetBase("/iba/iba_quarter_list.jsp");
  public static final ActionTarget IBA_SUPPLIER_STORE_RATINGS = new ActionTargetBase("/iba/iba_supplier_store_ratings.jsp");
  public static final ActionTarget IBA_SUPPLIER_PUBLISHED_RATINGS = new ActionTargetBase("/iba/iba_supplier_published_ratings.jsp");
  /**
   * A separate file from IBA_SUPPLIER_PUBLISHED_RATINGS; the same _nospot pattern recurs for the
   * payment summary.
   */
  public static final ActionTarget IBA_SUPPLIER_PUBLISHED_RATINGS_NOSPOT = new ActionTargetBase("/iba/iba_supplier_published_ratings_nospot.jsp");
  public static final ActionTarget IBA_SUPPLIER_PAYMENT_LIST = new ActionTargetBase("/iba/iba_supplier_payment_list.jsp");
  public static final ActionTarget IBA_PAYMENT_QUARTER_LIST = new ActionTargetBase("/iba/iba_payment_quarter_list.jsp");
  public static final ActionTarget IBA_SUPPLIER_PAYMENT_SUMMARY = new ActionTargetBase("/iba/iba_supplier_payment_summary.jsp");
  public static final ActionTarget IBA_SUPPLIER_PAYMENT_SUMMARY_NOSPOT = new ActionTargetBase("/iba/iba_supplier_payment_summary_nospot.jsp");
  /**
   * IBA_REWARDS_PROFILE repeats this path.
   */
  public static final ActionTarget IBA_SUPPLIER_PROFILE_LIST = new ActionTargetBase("/iba/iba_supplier_profile_list.jsp");
  // single-supplier variant: same page as IBA_SUPPLIER_PROFILE_LIST
  public static final ActionTarget IBA_REWARDS_PROFILE = new ActionTargetBase("/iba/iba_supplier_profile_list.jsp");
  /**
   * IBA_REWARDS_AUDIT repeats this path.
   */
  public static final ActionTarget IBA_SUPPLIER_AUDIT_LIST = new ActionTargetBase("/iba/iba_supplier_audit_list.jsp");
  // single-supplier variant: same page as IBA_SUPPLIER_AUDIT_LIST
  public static final ActionTarget IBA_REWARDS_AUDIT = new ActionTargetBase("/iba/iba_supplier_audit_list.jsp");

  /** Key Retail: the store owner's ratings and audits, the supplier's audits and payments. */
  public static final ActionTarget KR_CUSTOMER_STORE_LIST = new ActionTargetBase("/kr/kr_customer_store_list.jsp");
  public static final ActionTarget KR_STORE_PROFILE = new ActionTargetBase("/kr/kr_store_profile.jsp");
  /**
   * KR_STORE_PREV_RATINGS repeats this path.
   */
  public static final ActionTarget KR_CUSTOMER_STORE_RATINGS = new ActionTargetBase("/kr/kr_customer_store_ratings.jsp");
  // previous quarter: same page as KR_CUSTOMER_STORE_RATINGS
  public static final ActionTarget KR_STORE_PREV_RATINGS = new ActionTargetBase("/kr/kr_customer_store_ratings.jsp");
  public static final ActionTarget KR_STORE_REBATE_REVIEW = new ActionTargetBase("/kr/kr_store_rebate_review.jsp");
  public static final ActionTarget KR_STORE_AUDIT_DETAILS_READONLY = new ActionTargetBase("/kr/kr_store_audit_details_readonly.jsp");
  public static final ActionTarget KR_STORE_LIST = new ActionTargetBase("/kr/kr_store_list.jsp");
  public static final ActionTarget KR_AUDIT_DETAILS = new ActionTargetBase("/kr/kr_audit_details.jsp");
  /**
   * Not the same file as KR_STORE_AUDIT_DETAILS_READONLY above; the two read-only audit targets
   * differ by the store_ part.
   */
  public static final ActionTarget KR_AUDIT_DETAILS_READONLY = new ActionTargetBase("/kr/kr_audit_details_readonly.jsp");
  public static final ActionTarget KR_SUPPLIER_PAYMENT_LIST = new ActionTargetBase("/kr/kr_supplier_payment_list.jsp");
  public static final ActionTarget KR_PAYMENT_QUARTER_LIST = new ActionTargetBase("/kr/kr_payment_quarter_list.jsp");
  public static final ActionTarget KR_SUPPLIER_PAYMENT_SUMMARY = new ActionTargetBase("/kr/kr_supplier_payment_summary.jsp");

  /** IBA survey portal. */
  public static final ActionTarget IBASURVEYLOGIN_FAIL = new ActionTargetBase("/survey/ibasurveylogin_fail.jsp");
  public static final ActionTarget IBASURVEY_FORGOTTEN_PWD = new ActionTargetBase("/survey/ibasurvey_forgotten_pwd.jsp");
  public static final ActionTarget IBASURVEY_FORGOTTEN_PWD_CONFIRM = new ActionTargetBase("/survey/ibasurvey_forgotten_pwd_confirm.jsp");
  public static final ActionTarget IBASURVEY_CHANGE_PASSWORD = new ActionTargetBase("/survey/ibasurvey_change_password.jsp");
  public static final ActionTarget RETRIEVE_IBA_SURVEY = new ActionTargetBase("/survey/retrieve_iba_survey.jsp");
  public static final ActionTarget IBASURVEY_RETRIEVE_RESULT = new ActionTargetBase("/survey/ibasurvey_retrieve_result.jsp");

  /** MIP promotion review pages. */
  public static final ActionTarget MIP_REVIEW_LIST = new ActionTargetBase("/mip/mip_review_list.jsp");
  public static final ActionTarget MIP_REVIEW_DETAILS = new ActionTargetBase("/mip/mip_review_details.jsp");
  public static final ActionTarget MIP_DISPUTE_DETAILS = new ActionTargetBase("/mip/mip_dispute_details.jsp");

  /**
   * Actions run again after a change, so that their data is reloaded: each is the controller
   * path of its action map (the same string as Actions.x.getServerInvocationPath()). Written out
   * here, because Actions reads Targets while it initialises.
   */
  public static final ActionTarget SUPPLIER_HOME_ACTION = new ActionTargetBase("/controller/SupplierHome");
  /**
   * The controller path that matches the SUPPLIER_REP_LIST page; renaming the action in its map
   * leaves this literal unchanged.
   */
  public static final ActionTarget SUPPLIER_REP_LIST_ACTION = new ActionTargetBase("/controller/SupplierRepList");
  /**
   * The controller path that matches the TURN_IN_ORDER_APPROVAL_LIST page.
   */
  public static final ActionTarget TURN_IN_ORDER_APPROVAL_LIST_ACTION = new ActionTargetBase("/controller/TurnInOrderApprovalList");

  /**
   * Not pages: the container's form-login endpoint and the two invoice download servlets (see
   * web.xml).
   */
  public static final ActionTarget J_SECURITY_CHECK = new ActionTargetBase("/j_security_check");
  /**
   * Unlike every page here, it has no .jsp extension.
   */
  public static final ActionTarget INVOICE_DOWNLOAD = new ActionTargetBase("/invoiceDownload");
  /**
   * The download path that goes with the PRINTABLE_INVOICE_LIST page.
   */
  public static final ActionTarget PRINTABLE_INVOICE_DOWNLOAD = new ActionTargetBase("/printableInvoiceDownload");
}
