/*
 * Declares the application's ActionMap entries as public static fields, each built once when the
 * class initialises. Every entry is a new AlmActionMap or AlmDynamicErrorActionMap that joins a
 * freshly constructed action object to a destination and to an array of FieldMaps entries. The
 * destination is a Targets constant for most entries, null for some, and for submitPOSSystemSurvey
 * an ActionTargetBase built from customerHome's invocation path. Many entries pass a short string
 * before the destination, and fields named mobile... reuse the action class of their unprefixed
 * counterpart with a separate instance, usually changing only that string and the destination.
 * Static initialisers run in source order, so the one entry that reads another field depends on
 * where it sits.
 */
package com.quaronor.alm.mvc;

import com.quaronor.alm.mvc.DownloadFile.DownloadDealsFile;
import com.quaronor.alm.mvc.DownloadFile.DownloadKeyRetailFile;
import com.quaronor.alm.mvc.GenerateExcel.BonusQdaListExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateCatalogExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateIBAAuditListExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateIBARatingsExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateIBARatingsExcelNoSpot;
import com.quaronor.alm.mvc.GenerateExcel.GenerateIBARewardsExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateIBASupplierPaymentSummaryExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateIBASupplierPaymentSummaryExcelNoSpot;
import com.quaronor.alm.mvc.GenerateExcel.GenerateKRStoreRatingsExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateKRSupplierAllPaymentSummaryExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateKRSupplierPaymentSummaryExcel;
import com.quaronor.alm.mvc.GenerateExcel.GenerateLo40Excel;
import com.quaronor.alm.mvc.GenerateExcel.KRGenerateAuditExcel;
import com.quaronor.alm.mvc.GenerateExcel.ProductListExcel;
import com.quaronor.alm.mvc.GenerateExcel.PromotionListExcel;
import com.quaronor.alm.mvc.GenerateExcel.ShoppingListExcel;
import com.quaronor.alm.mvc.GeneratePdf.GenerateASpecificIBAPdfReport;
import com.quaronor.alm.mvc.GeneratePdf.GenerateIBAPdfReport;
import com.quaronor.alm.mvc.GeneratePdf.GetAnIBAInvoice;
import com.quaronor.alm.mvc.GeneratePdf.GetAnIBAStatement;
import com.quaronor.alm.mvc.GeneratePdf.GetIBADefaultReportPage;
import com.quaronor.alm.mvc.GeneratePdf.GetIBAInvoice;
import com.quaronor.alm.mvc.GeneratePdf.GetIBAStatement;
import com.quaronor.alm.mvc.actions.AdLongDesc;
import com.quaronor.alm.mvc.actions.AddShoppingItemsToTemplate;
import com.quaronor.alm.mvc.actions.AddSubstitution;
import com.quaronor.alm.mvc.actions.AddToBasket;
import com.quaronor.alm.mvc.actions.AggregateProductList;
import com.quaronor.alm.mvc.actions.AlternateProductList;
import com.quaronor.alm.mvc.actions.ApprovePendingOrders;
import com.quaronor.alm.mvc.actions.ApproveTurnInOrders;
import com.quaronor.alm.mvc.actions.BackToBasket;
import com.quaronor.alm.mvc.actions.BonusAddToBasket;
import com.quaronor.alm.mvc.actions.BonusesDetails;
import com.quaronor.alm.mvc.actions.BrowseCatalog;
import com.quaronor.alm.mvc.actions.Calculator;
import com.quaronor.alm.mvc.actions.CancelOrder;
import com.quaronor.alm.mvc.actions.CancelledOrdersBasket;
import com.quaronor.alm.mvc.actions.CancelledPendingOrdersBasket;
import com.quaronor.alm.mvc.actions.ChangePassword;
import com.quaronor.alm.mvc.actions.ChangeSurveyUserPword;
import com.quaronor.alm.mvc.actions.ClearanceLineDeal;
import com.quaronor.alm.mvc.actions.CloseToDateDeal;
import com.quaronor.alm.mvc.actions.CrossRefSearch;
import com.quaronor.alm.mvc.actions.CustomerAdvertisingHistory;
import com.quaronor.alm.mvc.actions.CustomerBenefits;
import com.quaronor.alm.mvc.actions.CustomerHome;
import com.quaronor.alm.mvc.actions.DeleteShoppingItemsFromTemplate;
import com.quaronor.alm.mvc.actions.DeleteShoppingList;
import com.quaronor.alm.mvc.actions.DistributionDeal;
import com.quaronor.alm.mvc.actions.EmptyBasket;
import com.quaronor.alm.mvc.actions.EndRunDeal;
import com.quaronor.alm.mvc.actions.EnterprisePortalSSO;
import com.quaronor.alm.mvc.actions.ExportBasketAsPdf;
import com.quaronor.alm.mvc.actions.ExportOrderAsPdf;
import com.quaronor.alm.mvc.actions.ExportProductsAsPdf;
import com.quaronor.alm.mvc.actions.ExternalOrderConfirm;
import com.quaronor.alm.mvc.actions.ForgotPassword;
import com.quaronor.alm.mvc.actions.ForgottenPassword;
import com.quaronor.alm.mvc.actions.HostFileDownload;
import com.quaronor.alm.mvc.actions.IBAAgreeRatings;
import com.quaronor.alm.mvc.actions.IBACustomerStoreList;
import com.quaronor.alm.mvc.actions.IBADisplaySurveyDetail;
import com.quaronor.alm.mvc.actions.IBADisputeForm;
import com.quaronor.alm.mvc.actions.IBADisputeFormNew;
import com.quaronor.alm.mvc.actions.IBAPaymentQuarterList;
import com.quaronor.alm.mvc.actions.IBAQuarterList;
import com.quaronor.alm.mvc.actions.IBAReportByStore;
import com.quaronor.alm.mvc.actions.IBARetrieveSurveyResult;
import com.quaronor.alm.mvc.actions.IBARewardsAnnouncement;
import com.quaronor.alm.mvc.actions.IBASaveSupplierRewardsRating;
import com.quaronor.alm.mvc.actions.IBAStoreProfile;
import com.quaronor.alm.mvc.actions.IBAStoreRatings;
import com.quaronor.alm.mvc.actions.IBAStoreRatingsNew;
import com.quaronor.alm.mvc.actions.IBAStoreSuppliers;
import com.quaronor.alm.mvc.actions.IBASupplierAuditList;
import com.quaronor.alm.mvc.actions.IBASupplierPaymentList;
import com.quaronor.alm.mvc.actions.IBASupplierPaymentSummary;
import com.quaronor.alm.mvc.actions.IBASupplierPaymentSummaryNoSpot;
import com.quaronor.alm.mvc.actions.IBASupplierProfileList;
import com.quaronor.alm.mvc.actions.IBASupplierPublishedRatings;
import com.quaronor.alm.mvc.actions.IBASupplierPublishedRatingsNoSpot;
import com.quaronor.alm.mvc.actions.IBASupplierRatingList;
import com.quaronor.alm.mvc.actions.IBASupplierRewardsRating;
import com.quaronor.alm.mvc.actions.IBASupplierRewardsRatingSearch;
import com.quaronor.alm.mvc.actions.IBASurveyLogout;
import com.quaronor.alm.mvc.actions.Initial;
import com.quaronor.alm.mvc.actions.InnerCalculator;
import com.quaronor.alm.mvc.actions.InnerCalculatorLuc;
import com.quaronor.alm.mvc.actions.InvoiceDownload;
import com.quaronor.alm.mvc.actions.InvoiceList;
import com.quaronor.alm.mvc.actions.KRAuditDetails;
import com.quaronor.alm.mvc.actions.KRCustomerStoreList;
import com.quaronor.alm.mvc.actions.KRPaymentQuarterList;
import com.quaronor.alm.mvc.actions.KRRebateDispute;
import com.quaronor.alm.mvc.actions.KRSaveAudit;
import com.quaronor.alm.mvc.actions.KRStoreAuditDetails;
import com.quaronor.alm.mvc.actions.KRStoreList;
import com.quaronor.alm.mvc.actions.KRStoreProfile;
import com.quaronor.alm.mvc.actions.KRStoreQuarterlyReview;
import com.quaronor.alm.mvc.actions.KRStoreRatings;
import com.quaronor.alm.mvc.actions.KRStoreSearch;
import com.quaronor.alm.mvc.actions.KRSupplierPaymentList;
import com.quaronor.alm.mvc.actions.KRSupplierPaymentSummary;
import com.quaronor.alm.mvc.actions.KTStorePrevQuarterRatings;
import com.quaronor.alm.mvc.actions.LMGQuickOrder;
import com.quaronor.alm.mvc.actions.LineCalculator;
import com.quaronor.alm.mvc.actions.Login;
import com.quaronor.alm.mvc.actions.LoginProfileUpdate;
import com.quaronor.alm.mvc.actions.Logout;
import com.quaronor.alm.mvc.actions.MIPDispute;
import com.quaronor.alm.mvc.actions.MIPDisputeDetails;
import com.quaronor.alm.mvc.actions.MIPReviewDetails;
import com.quaronor.alm.mvc.actions.MIPReviewList;
import com.quaronor.alm.mvc.actions.MajorGroupSearch;
import com.quaronor.alm.mvc.actions.MoveOrderToBasket;
import com.quaronor.alm.mvc.actions.MovePendingOrderToBasket;
import com.quaronor.alm.mvc.actions.MoveShoppingListToBasket;
import com.quaronor.alm.mvc.actions.MoveTurnInOrderToBasket;
import com.quaronor.alm.mvc.actions.Navigate;
import com.quaronor.alm.mvc.actions.NewLinesDeal;
import com.quaronor.alm.mvc.actions.OrderApprovalPending;
import com.quaronor.alm.mvc.actions.OrderConfirm;
import com.quaronor.alm.mvc.actions.OrderDetail;
import com.quaronor.alm.mvc.actions.OrderHistory;
import com.quaronor.alm.mvc.actions.OrderList;
import com.quaronor.alm.mvc.actions.OrderPlace;
import com.quaronor.alm.mvc.actions.OrderSubstitution;
import com.quaronor.alm.mvc.actions.OuterCalculator;
import com.quaronor.alm.mvc.actions.OuterCalculatorLuc;
import com.quaronor.alm.mvc.actions.POSSystemSurveyAction;
import com.quaronor.alm.mvc.actions.Pager;
import com.quaronor.alm.mvc.actions.ParcelBuyDetails;
import com.quaronor.alm.mvc.actions.ParcelBuysList;
import com.quaronor.alm.mvc.actions.ParcelDealDetails;
import com.quaronor.alm.mvc.actions.PendingOrderDetail;
import com.quaronor.alm.mvc.actions.PrintAggregateList;
import com.quaronor.alm.mvc.actions.PrintableInvoiceDownload;
import com.quaronor.alm.mvc.actions.PrintableInvoiceList;
import com.quaronor.alm.mvc.actions.PrivacyPolicy;
import com.quaronor.alm.mvc.actions.ProductHistory;
import com.quaronor.alm.mvc.actions.ProductHome;
import com.quaronor.alm.mvc.actions.ProductListByCommodity;
import com.quaronor.alm.mvc.actions.ProductSearch;
import com.quaronor.alm.mvc.actions.ProductSubSearch;
import com.quaronor.alm.mvc.actions.ProductTypeList;
import com.quaronor.alm.mvc.actions.PromotionDetails;
import com.quaronor.alm.mvc.actions.PromotionsList;
import com.quaronor.alm.mvc.actions.QdaDetails;
import com.quaronor.alm.mvc.actions.QuickOrder;
import com.quaronor.alm.mvc.actions.RedirectView;
import com.quaronor.alm.mvc.actions.Register;
import com.quaronor.alm.mvc.actions.ReloadPersistedBasket;
import com.quaronor.alm.mvc.actions.RenameShoppingList;
import com.quaronor.alm.mvc.actions.RepAddToBasket;
import com.quaronor.alm.mvc.actions.RepOrderDetails;
import com.quaronor.alm.mvc.actions.RepRedirectView;
import com.quaronor.alm.mvc.actions.RepRetLogin;
import com.quaronor.alm.mvc.actions.RepRetLogout;
import com.quaronor.alm.mvc.actions.ResequenceShoppingList;
import com.quaronor.alm.mvc.actions.ResetPassword;
import com.quaronor.alm.mvc.actions.RetNameSearch;
import com.quaronor.alm.mvc.actions.RetProductHome;
import com.quaronor.alm.mvc.actions.RetSuburbSearch;
import com.quaronor.alm.mvc.actions.RetailerLogin;
import com.quaronor.alm.mvc.actions.SaveBasketAsShoppingList;
import com.quaronor.alm.mvc.actions.SaveSurveyAnswers;
import com.quaronor.alm.mvc.actions.SendMailContactUs;
import com.quaronor.alm.mvc.actions.SendMailIBADisputeForm;
import com.quaronor.alm.mvc.actions.SendMailIBADisputeFormNew;
import com.quaronor.alm.mvc.actions.SendMailMoreInfo;
import com.quaronor.alm.mvc.actions.SendMailPreference;
import com.quaronor.alm.mvc.actions.SessionMgmt;
import com.quaronor.alm.mvc.actions.ShoppingListDetail;
import com.quaronor.alm.mvc.actions.ShoppingLists;
import com.quaronor.alm.mvc.actions.SohProductSearch;
import com.quaronor.alm.mvc.actions.StockOnHand;
import com.quaronor.alm.mvc.actions.SupNameSearch;
import com.quaronor.alm.mvc.actions.SupRepCustomerOrderHistory;
import com.quaronor.alm.mvc.actions.SupRepOrderHistory;
import com.quaronor.alm.mvc.actions.SupSuburbSearch;
import com.quaronor.alm.mvc.actions.SuppCrossRef;
import com.quaronor.alm.mvc.actions.SuppLk;
import com.quaronor.alm.mvc.actions.SuppMasterDlt;
import com.quaronor.alm.mvc.actions.SupplierBranchList;
import com.quaronor.alm.mvc.actions.SupplierDelete;
import com.quaronor.alm.mvc.actions.SupplierDetail;
import com.quaronor.alm.mvc.actions.SupplierEdit;
import com.quaronor.alm.mvc.actions.SupplierHome;
import com.quaronor.alm.mvc.actions.SupplierIdSearch;
import com.quaronor.alm.mvc.actions.SupplierLinkAdd;
import com.quaronor.alm.mvc.actions.SupplierLo40;
import com.quaronor.alm.mvc.actions.SupplierLogout;
import com.quaronor.alm.mvc.actions.SupplierNavigate;
import com.quaronor.alm.mvc.actions.SupplierOrderList;
import com.quaronor.alm.mvc.actions.SupplierOrderLogSummary;
import com.quaronor.alm.mvc.actions.SupplierPerformance;
import com.quaronor.alm.mvc.actions.SupplierPopulate;
import com.quaronor.alm.mvc.actions.SupplierQuickOrder;
import com.quaronor.alm.mvc.actions.SupplierQuickOrderInitial;
import com.quaronor.alm.mvc.actions.SupplierRegister;
import com.quaronor.alm.mvc.actions.SupplierRepAdd;
import com.quaronor.alm.mvc.actions.SupplierRepDelete;
import com.quaronor.alm.mvc.actions.SupplierRepDetail;
import com.quaronor.alm.mvc.actions.SupplierRepEdit;
import com.quaronor.alm.mvc.actions.SupplierRepList;
import com.quaronor.alm.mvc.actions.SupplierRepListForInvoiceHistory;
import com.quaronor.alm.mvc.actions.SupplierRepLogin;
import com.quaronor.alm.mvc.actions.SupplierRepOrderSummary;
import com.quaronor.alm.mvc.actions.SupplierRepResetPassword;
import com.quaronor.alm.mvc.actions.SupplierRepTurnInOrderHistory;
import com.quaronor.alm.mvc.actions.SupplierRepTurnInOrderSummary;
import com.quaronor.alm.mvc.actions.SupplierRepUpdate;
import com.quaronor.alm.mvc.actions.SupplierUpdate;
import com.quaronor.alm.mvc.actions.SurveyForgottenPassword;
import com.quaronor.alm.mvc.actions.SurveyRepLogin;
import com.quaronor.alm.mvc.actions.TAWebOnlyDeal;
import com.quaronor.alm.mvc.actions.TPPointDetails;
import com.quaronor.alm.mvc.actions.TPPointDetailsUpdate;
import com.quaronor.alm.mvc.actions.TPPointRedeemSubmit;
import com.quaronor.alm.mvc.actions.TPProductDetails;
import com.quaronor.alm.mvc.actions.ToggleInfo;
import com.quaronor.alm.mvc.actions.ToggleTutorial;
import com.quaronor.alm.mvc.actions.TopSellerCustomer;
import com.quaronor.alm.mvc.actions.TopSellerSupplier;
import com.quaronor.alm.mvc.actions.TurnInBackToBasket;
import com.quaronor.alm.mvc.actions.TurnInBonusProductSearch;
import com.quaronor.alm.mvc.actions.TurnInOrderApprovalList;
import com.quaronor.alm.mvc.actions.TurnInOrderConfirm;
import com.quaronor.alm.mvc.actions.TurnInOrderDetail;
import com.quaronor.alm.mvc.actions.TurnInOrderPlace;
import com.quaronor.alm.mvc.actions.TurnInParcelDealDetail;
import com.quaronor.alm.mvc.actions.TurnInProductSearch;
import com.quaronor.alm.mvc.actions.TurnInQuickOrder;
import com.quaronor.alm.mvc.actions.TurnInUpdateBasket;
import com.quaronor.alm.mvc.actions.UpdateBasket;
import com.quaronor.alm.mvc.actions.UpdateContactDetails;
import com.quaronor.alm.mvc.actions.UpdateContactDetailsWeb;
import com.quaronor.alm.mvc.actions.UpdateCrossRef;
import com.quaronor.alm.mvc.actions.UpdateEmailAR;
import com.quaronor.alm.mvc.actions.UpdateOrder;
import com.quaronor.alm.mvc.actions.UpdatePPPRegistrationFlag;
import com.quaronor.alm.mvc.actions.UpdatePassword;
import com.quaronor.alm.mvc.actions.UpdateUnavailableBasket;
import com.quaronor.alm.mvc.actions.VintageMedalWinnerDeal;
import com.quaronor.alm.mvc.actions.WebExpoDeal;
import com.quaronor.alm.mvc.actions.WebOnlyDeal;
import com.quaronor.alm.mvc.reports.DownloadR2WReport;
import com.quaronor.alm.mvc.reports.GetR2WReport;
import com.quaronor.core.mvc.ui.ActionMap;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.core.mvc.ui.FieldMap;

/**
 * Holds only static fields and no methods. The first read of any field initialises the class,
 * which constructs every action object below in one pass. If any of those constructors throws,
 * initialisation fails with an ExceptionInInitializerError, and later reads get
 * NoClassDefFoundError, so no entry in the class can be reached. The ActionMap fields are not
 * final, so a field always holds the object most recently assigned to it.
 */
public class Actions {	
    static FieldMaps fieldDefinitions;

    /**
     * Binds ProductSearch to SEARCH_RESULTS with six field maps in this order: searchContext,
     * searchPattern, customer, pageNumber, catalog, isSubstitutionMode. mobileSearch repeats all
     * six in the same order. turnInSearch uses the same six and appends supplierRep.
     */
    public static ActionMap search = new AlmActionMap(new ProductSearch(), Targets.SEARCH_RESULTS, new FieldMap[]{
            FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.catalog, FieldMaps.isSubstitutionMode});

    /**
     * Uses the four-argument constructor with 'SM' before the target. The target stays
     * SEARCH_RESULTS, not the MOBILE_SEARCH_RESULTS that mobileProductPager and mobileAddToBasket
     * use, so changing one of those destinations does not change this one.
     */
    public static ActionMap mobileSearch = new AlmActionMap(new ProductSearch(), "SM", Targets.SEARCH_RESULTS, new FieldMap[]{
            FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.catalog, FieldMaps.isSubstitutionMode});

    /**
     * ProductSubSearch is bound to productSearchId and productDescription rather than to
     * searchPattern. It also carries shoppingLists, which search does not list. The target is the
     * same SEARCH_RESULTS.
     */
    public static ActionMap subSearch = new AlmActionMap(new ProductSubSearch(), Targets.SEARCH_RESULTS, new FieldMap[]{
            FieldMaps.productSearchId, FieldMaps.productDescription, FieldMaps.catalog, FieldMaps.customer, FieldMaps.shoppingLists, FieldMaps.pageNumber});

    /**
     * The 'SSM' form of subSearch, with the same class, the same SEARCH_RESULTS target and the
     * same six field maps in the same order.
     */
    public static ActionMap mobileSubSearch = new AlmActionMap(new ProductSubSearch(), "SSM", Targets.SEARCH_RESULTS, new FieldMap[]{
            FieldMaps.productSearchId, FieldMaps.productDescription, FieldMaps.catalog, FieldMaps.customer, FieldMaps.shoppingLists, FieldMaps.pageNumber});

    /**
     * Lists products by itemTypeId and subCommodityId instead of a search pattern, using seven
     * field maps. alternateProductList lists these seven behind a leading productId.
     * orderSubstitution lists the same seven followed by substitutions, orderLineNumber and
     * webOrderId.
     */
    public static ActionMap productListByCommodity = new AlmActionMap(new ProductListByCommodity(), Targets.SEARCH_RESULTS, new FieldMap[]{
            FieldMaps.searchContext, FieldMaps.itemTypeId, FieldMaps.subCommodityId, FieldMaps.catalog, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.isSubstitutionMode});

    /**
     * Eight field maps: productId first, then the seven of productListByCommodity in the same
     * order. The SEARCH_RESULTS target is also the same.
     */
    public static ActionMap alternateProductList = new AlmActionMap(new AlternateProductList(), Targets.SEARCH_RESULTS, new FieldMap[]{
            FieldMaps.productId, FieldMaps.searchContext, FieldMaps.itemTypeId, FieldMaps.subCommodityId, FieldMaps.catalog, FieldMaps.customer,
            FieldMaps.pageNumber, FieldMaps.isSubstitutionMode});

    /**
     * Targets CUSTOMER_HOME, unlike the other product listings, which use SEARCH_RESULTS. Its list
     * is searchContext, catalog, customer, pageNumber and isSubstitutionMode, followed by
     * shoppingLists. printAggregateList uses those first five without shoppingLists.
     */
    public static ActionMap aggregateProductList = new AlmActionMap(new AggregateProductList(), Targets.CUSTOMER_HOME, new FieldMap[]{
            FieldMaps.searchContext, FieldMaps.catalog, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.isSubstitutionMode, FieldMaps.shoppingLists});

    /**
     * The 'APLM' form keeps CUSTOMER_HOME as its target, and its six field maps match
     * aggregateProductList item for item.
     */
    public static ActionMap mobileAggregateProductList = new AlmActionMap(new AggregateProductList(), "APLM", Targets.CUSTOMER_HOME, new FieldMap[]{
            FieldMaps.searchContext, FieldMaps.catalog, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.isSubstitutionMode, FieldMaps.shoppingLists});

    /**
     * Binds a separate PrintAggregateList action to SEARCH_RESULTS with the first five field maps
     * of aggregateProductList. aggregateProductListExcel, near the end, takes a different set
     * (customer, listType, fileType) and no target.
     */
    public static ActionMap printAggregateList = new AlmActionMap(new PrintAggregateList(), Targets.SEARCH_RESULTS, new FieldMap[]{
            FieldMaps.searchContext, FieldMaps.catalog, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.isSubstitutionMode});

    /**
     * Four field maps: refreshBasket, productId, orderCtnQty and orderUnitQty. turnInQuickOrder
     * appends isBonus, noClaimBonus, priceOverride and catalog. supplierQuickOrder replaces
     * productId with refProductId and also adds supplierCatalog and suppCrossReference.
     */
    public static ActionMap quickOrder = new AlmActionMap(new QuickOrder(), Targets.QUICK_ORDER, new FieldMap[] {
            FieldMaps.refreshBasket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});

    /**
     * Passes 'QOM' with MOBILE_QUICK_ORDER. mobileQuickOrderPager passes the same string and the
     * same target, so the two entries differ only in action class and field list.
     */
    public static ActionMap mobileQuickOrder = new AlmActionMap(new QuickOrder(), "QOM", Targets.MOBILE_QUICK_ORDER, new FieldMap[] {
            FieldMaps.refreshBasket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});

    /**
     * Eight field maps on TURN_IN_QUICK_ORDER: quickOrder's four, then the bonus, price-override
     * and catalog maps. turnInQuickOrderPager ('TQ') points at the same target.
     */
    public static ActionMap turnInQuickOrder = new AlmActionMap(new TurnInQuickOrder(), Targets.TURN_IN_QUICK_ORDER, new FieldMap[] {
            FieldMaps.refreshBasket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.isBonus,
            FieldMaps.noClaimBonus, FieldMaps.priceOverride, FieldMaps.catalog});

    /**
     * 'SQOM' on MOBILE_SUPPLIER_QUICK_ORDER. mobileTurnInQuickOrderPager shares this target but
     * passes 'TQM', so the string and the target do not pair one to one here.
     */
    public static ActionMap mobileTurnInQuickOrder = new AlmActionMap(new TurnInQuickOrder(), "SQOM", Targets.MOBILE_SUPPLIER_QUICK_ORDER, new FieldMap[] {
            FieldMaps.refreshBasket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.isBonus,
            FieldMaps.noClaimBonus, FieldMaps.priceOverride, FieldMaps.catalog});

    /**
     * Ten field maps, the longest list among the quick-order entries. supplierQuickOrderPager
     * ('SQ') shares the SUPPLIER_QUICK_ORDER target. supplierQuickOrderInitial, further down, is a
     * separate action with null for both target and field list.
     */
    public static ActionMap supplierQuickOrder = new AlmActionMap(new SupplierQuickOrder(), Targets.SUPPLIER_QUICK_ORDER, new FieldMap[] {
            FieldMaps.refreshBasket, FieldMaps.refProductId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.isBonus,
            FieldMaps.noClaimBonus, FieldMaps.priceOverride, FieldMaps.catalog, FieldMaps.supplierCatalog, FieldMaps.suppCrossReference});

    /**
     * The only Pager entry built with the three-argument constructor, so it passes no string;
     * every other Pager entry adds its own string and target. Its field maps are pageRows and
     * pageNumber.
     */
    public static ActionMap productPager = new AlmActionMap(new Pager(), Targets.SEARCH_RESULTS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'PPM' on MOBILE_SEARCH_RESULTS with the same pageRows and pageNumber pair as productPager,
     * on its own Pager instance.
     */
    public static ActionMap mobileProductPager = new AlmActionMap(new Pager(), "PPM", Targets.MOBILE_SEARCH_RESULTS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * Passes an empty array (new FieldMap[0]) as the field list. sessionMgmt, calculator and
     * several other entries near the end pass null in that position instead, and the two are
     * different arguments to AlmActionMap, so keep whichever form an entry already has when
     * copying it.
     */
    public static ActionMap productHome = new AlmActionMap(new ProductHome(), Targets.PRODUCT_HOME, new FieldMap[0]);

    /**
     * The 'PHM' form keeps the desktop PRODUCT_HOME target and the empty field list.
     */
    public static ActionMap mobileProductHome = new AlmActionMap(new ProductHome(), "PHM", Targets.PRODUCT_HOME, new FieldMap[0]);

    /**
     * The only entry bound to MOBILE_PRODUCT_TYPE_LIST, although it uses the three-argument form
     * with no string. Its one field map, customerItemTypes, is also listed by navigationContext
     * and supNavigationContext.
     */
    public static ActionMap productTypeList = new AlmActionMap(new ProductTypeList(), Targets.MOBILE_PRODUCT_TYPE_LIST, new FieldMap[] { FieldMaps.customerItemTypes });

    /**
     * 'QO' pager on QUICK_ORDER with pageRows alone. The QO, QOM, TQ, TQM and SQ pagers list
     * pageRows alone. lmgQuickOrderPager and the product, history, promotion, bonus and catalog
     * pagers list pageNumber as well.
     */
    public static ActionMap quickOrderPager = new AlmActionMap(new Pager(), "QO", Targets.QUICK_ORDER, new FieldMap[] { FieldMaps.pageRows });

    /**
     * 'QOM' on MOBILE_QUICK_ORDER, the same string and target that mobileQuickOrder passes.
     */
    public static ActionMap mobileQuickOrderPager = new AlmActionMap(new Pager(), "QOM", Targets.MOBILE_QUICK_ORDER, new FieldMap[] { FieldMaps.pageRows });

    /**
     * 'TQ' pager on TURN_IN_QUICK_ORDER, the target turnInQuickOrder also uses.
     */
    public static ActionMap turnInQuickOrderPager = new AlmActionMap(new Pager(), "TQ", Targets.TURN_IN_QUICK_ORDER, new FieldMap[] { FieldMaps.pageRows });

    /**
     * 'TQM' pager on MOBILE_SUPPLIER_QUICK_ORDER, which is shared with mobileTurnInQuickOrder,
     * whose string is 'SQOM'.
     */
    public static ActionMap mobileTurnInQuickOrderPager = new AlmActionMap(new Pager(), "TQM", Targets.MOBILE_SUPPLIER_QUICK_ORDER, new FieldMap[] { FieldMaps.pageRows });

    /**
     * 'SQ' pager on SUPPLIER_QUICK_ORDER, the target supplierQuickOrder also uses.
     */
    public static ActionMap supplierQuickOrderPager = new AlmActionMap(new Pager(), "SQ", Targets.SUPPLIER_QUICK_ORDER, new FieldMap[] { FieldMaps.pageRows });

    /**
     * 'PH' pager on PRODUCT_HISTORY. productHistory lists pageNumber too, along with productId,
     * customer and productHistory.
     */
    public static ActionMap productHistoryPager = new AlmActionMap(new Pager(), "PH", Targets.PRODUCT_HISTORY, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'PR' pager on PROMOTION_DETAILS. promotionDetails and promotionsAddToBasket name the same
     * target.
     */
    public static ActionMap promotionsPager = new AlmActionMap(new Pager(), "PR", Targets.PROMOTION_DETAILS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'PRM' on MOBILE_PROMOTION_DETAILS. mobilePromotionDetails ('PD') and
     * mobilePromotionsAddToBasket ('PBM') name the same target with their own strings.
     */
    public static ActionMap mobilePromotionsPager = new AlmActionMap(new Pager(), "PRM", Targets.MOBILE_PROMOTION_DETAILS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'BQ' pager on BONUS_QDA_RESULTS. bonusesDetails, qdaDetails and parcelBuyDetails name the
     * same target.
     */
    public static ActionMap bonusQdaPager = new AlmActionMap(new Pager(), "BQ", Targets.BONUS_QDA_RESULTS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'BQM' on MOBILE_BONUS_QDA_RESULTS. mobileBonusesDetails ('BM'), mobileQdaDetails ('QDA') and
     * mobileBonusQdaAddToBasket ('BQBM') name the same target.
     */
    public static ActionMap mobileBonusQdaPager = new AlmActionMap(new Pager(), "BQM", Targets.MOBILE_BONUS_QDA_RESULTS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'TP' pager on HOP_TP_PRODUCTS, the target tpProductsDetails also names.
     */
    public static ActionMap tpProductsPager = new AlmActionMap(new Pager(), "TP", Targets.HOP_TP_PRODUCTS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * PromotionsList is bound to customer, promotions and adCatalog. adCatalog is also the second
     * of the two field maps of each of the nine deal entries from webOnlyDeal to taWebOnlyDeal.
     */
    public static ActionMap promotionsList = new AlmActionMap(new PromotionsList(), Targets.PROMOTIONS_LIST, new FieldMap[] {FieldMaps.customer, FieldMaps.promotions, FieldMaps.adCatalog});

    /**
     * The 'PLM' form on MOBILE_PROMOTIONS_LIST, with the same three field maps in the same order.
     */
    public static ActionMap mobilePromotionsList = new AlmActionMap(new PromotionsList(), "PLM", Targets.MOBILE_PROMOTIONS_LIST, new FieldMap[] {FieldMaps.customer, FieldMaps.promotions, FieldMaps.adCatalog});

    /**
     * Lists both pbs and qdas, plus pageUrl. parcelBuyDetails takes only pbs, and qdaDetails takes
     * only qdas, each alongside customer and catalog.
     */
    public static ActionMap parcelBuyList = new AlmActionMap(new ParcelBuysList(), Targets.PARCEL_BUYS_LIST, new FieldMap[] {FieldMaps.customer, FieldMaps.pbs, FieldMaps.qdas, FieldMaps.pageUrl});

    /**
     * 'PBM' that keeps PARCEL_BUYS_LIST as its target. The same 'PBM' string is also passed by
     * mobilePromotionsAddToBasket and mobileReloadPersistedBasket, each with a different action
     * class and target.
     */
    public static ActionMap mobileParcelBuyList = new AlmActionMap(new ParcelBuysList(), "PBM", Targets.PARCEL_BUYS_LIST, new FieldMap[] {FieldMaps.customer, FieldMaps.pbs, FieldMaps.qdas, FieldMaps.pageUrl});

    /**
     * Null target, with customer and promotionType as field maps. promotionListExcel is the
     * matching null-target Excel entry for promotions and adds promotion and pageNumber.
     */
    public static ActionMap bonusQdaListExcel = new AlmActionMap(new BonusQdaListExcel(), null, new FieldMap[] {FieldMaps.customer, FieldMaps.promotionType});

    /**
     * BonusesDetails lists bonuses where qdaDetails lists qdas. Apart from that, the customer,
     * catalog and pageUrl field maps and the BONUS_QDA_RESULTS target are the same in both.
     */
    public static ActionMap bonusesDetails = new AlmActionMap(new BonusesDetails(), Targets.BONUS_QDA_RESULTS, new FieldMap[] {FieldMaps.customer, FieldMaps.bonuses, FieldMaps.catalog, FieldMaps.pageUrl});

    /**
     * 'BM' on MOBILE_BONUS_QDA_RESULTS with a field list identical to bonusesDetails.
     */
    public static ActionMap mobileBonusesDetails = new AlmActionMap(new BonusesDetails(), "BM", Targets.MOBILE_BONUS_QDA_RESULTS, new FieldMap[] {FieldMaps.customer, FieldMaps.bonuses, FieldMaps.catalog, FieldMaps.pageUrl});

    /**
     * The same shape as bonusesDetails, with tpProducts in place of bonuses and HOP_TP_PRODUCTS as
     * target, which tpProductsPager also names.
     */
    public static ActionMap tpProductsDetails = new AlmActionMap(new TPProductDetails(), Targets.HOP_TP_PRODUCTS, new FieldMap[] {FieldMaps.customer, FieldMaps.tpProducts, FieldMaps.catalog, FieldMaps.pageUrl});

    /**
     * tpPoint then customer. tpPointUpdate lists the same pair in the same order, and redeemPoints
     * starts with it and appends four more field maps.
     */
    public static ActionMap tpPointDetails = new AlmActionMap(new TPPointDetails(), Targets.HOP_TP_POINT, new FieldMap[] {FieldMaps.tpPoint, FieldMaps.customer});

    /**
     * A separate TPPointDetailsUpdate action with its own HOP_TP_POINT_UPDATE target; its field
     * maps match tpPointDetails.
     */
    public static ActionMap tpPointUpdate = new AlmActionMap(new TPPointDetailsUpdate(), Targets.HOP_TP_POINT_UPDATE, new FieldMap[] {FieldMaps.tpPoint, FieldMaps.customer});

    /**
     * Six field maps: tpPoint and customer, then redeemQty, remainingPoints, redeemPoints and
     * redeemVoucher. The target is HOP_TP_POINT_SUBMIT.
     */
    public static ActionMap redeemPoints = new AlmActionMap(new TPPointRedeemSubmit(), Targets.HOP_TP_POINT_SUBMIT, new FieldMap[] {FieldMaps.tpPoint, FieldMaps.customer,
                FieldMaps.redeemQty, FieldMaps.remainingPoints, FieldMaps.redeemPoints, FieldMaps.redeemVoucher});

    /**
     * Four field maps on BONUS_QDA_RESULTS, including pageUrl, which parcelBuyDetails does not
     * list.
     */
    public static ActionMap qdaDetails = new AlmActionMap(new QdaDetails(), Targets.BONUS_QDA_RESULTS, new FieldMap[] {FieldMaps.customer, FieldMaps.qdas, FieldMaps.catalog, FieldMaps.pageUrl});

    /**
     * Passes 'QDA' with MOBILE_BONUS_QDA_RESULTS and the same four field maps as qdaDetails.
     */
    public static ActionMap mobileQdaDetails = new AlmActionMap(new QdaDetails(), "QDA", Targets.MOBILE_BONUS_QDA_RESULTS, new FieldMap[] {FieldMaps.customer, FieldMaps.qdas, FieldMaps.catalog, FieldMaps.pageUrl});

    /**
     * Three field maps and no pageUrl, unlike bonusesDetails and qdaDetails, which share its
     * BONUS_QDA_RESULTS target.
     */
    public static ActionMap parcelBuyDetails = new AlmActionMap(new ParcelBuyDetails(), Targets.BONUS_QDA_RESULTS, new FieldMap[] {FieldMaps.customer, FieldMaps.pbs, FieldMaps.catalog});

    /**
     * A second ProductSearch binding, separate from search. It uses the same class and
     * SEARCH_RESULTS target, but its only field maps are customer and shoppingLists, with no
     * searchPattern or pageNumber.
     */
    public static ActionMap productSearch = new AlmActionMap(new ProductSearch(), Targets.SEARCH_RESULTS, new FieldMap[] {FieldMaps.customer, FieldMaps.shoppingLists});
    
    /**
     * Four field maps ending with pageNumber. promotionsPager also lists pageNumber and shares the
     * PROMOTION_DETAILS target.
     */
    public static ActionMap promotionDetails = new AlmActionMap(new PromotionDetails(), Targets.PROMOTION_DETAILS, new FieldMap[] {FieldMaps.customer, FieldMaps.promotionType, FieldMaps.promotion,FieldMaps.pageNumber});
    
    /**
     * The 'PD' form on MOBILE_PROMOTION_DETAILS with the same four field maps.
     */
    public static ActionMap mobilePromotionDetails = new AlmActionMap(new PromotionDetails(), "PD", Targets.MOBILE_PROMOTION_DETAILS, new FieldMap[] {FieldMaps.customer, FieldMaps.promotionType, FieldMaps.promotion, FieldMaps.pageNumber});

    /**
     * The same four field maps as promotionDetails, but with PromotionListExcel and a null target.
     */
    public static ActionMap promotionListExcel = new AlmActionMap(new PromotionListExcel(), null, new FieldMap[] {FieldMaps.customer, FieldMaps.promotionType, FieldMaps.promotion,FieldMaps.pageNumber});

    /**
     * customer and productId only. turnInParcelDealDetails binds the same two field maps to
     * TurnInParcelDealDetail and TURN_IN_PARCEL_DEAL_DETAILS.
     */
    public static ActionMap parcelDealDetails = new AlmActionMap(new ParcelDealDetails(), Targets.PARCEL_DEAL_DETAILS, new FieldMap[] {FieldMaps.customer, FieldMaps.productId});

    /**
     * parcelDealRepAddToBasket names the same TURN_IN_PARCEL_DEAL_DETAILS target, with
     * RepAddToBasket and catalog added to these two field maps.
     */
    public static ActionMap turnInParcelDealDetails = new AlmActionMap(new TurnInParcelDealDetail(), Targets.TURN_IN_PARCEL_DEAL_DETAILS, new FieldMap[] {FieldMaps.customer, FieldMaps.productId});

    /**
     * Four field maps ending with one that is also named productHistory. productHistoryPager
     * ('PH') shares the PRODUCT_HISTORY target.
     */
    public static ActionMap productHistory = new AlmActionMap(new ProductHistory(), Targets.PRODUCT_HISTORY,
            new FieldMap[] {FieldMaps.productId, FieldMaps.pageNumber, FieldMaps.customer, FieldMaps.productHistory});

    /**
     * Nine field maps, three more than mobileCustomerHome, which leaves out mipPromoWrapper,
     * surveyFlag and surveyCompleteFlag. submitPOSSystemSurvey, at the end of the class, calls
     * customerHome.getServerInvocationPath() while the class initialises, so this field must stay
     * declared above it. Moved below, that simple-name reference becomes an illegal forward
     * reference and the class no longer compiles. Written as Actions.customerHome, it would
     * compile but read null.
     */
    public static ActionMap customerHome = new AlmActionMap(new CustomerHome(), Targets.CUSTOMER_HOME, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.customer, FieldMaps.name, FieldMaps.shoppingLists, FieldMaps.source, FieldMaps.majorGroupName, FieldMaps.mipPromoWrapper, FieldMaps.surveyFlag, FieldMaps.surveyCompleteFlag});

    /**
     * 'CHM' that keeps CUSTOMER_HOME as its target and lists only the first six of customerHome's
     * field maps, in the same order.
     */
    public static ActionMap mobileCustomerHome = new AlmActionMap(new CustomerHome(), "CHM", Targets.CUSTOMER_HOME, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.customer, FieldMaps.name, FieldMaps.shoppingLists, FieldMaps.source, FieldMaps.majorGroupName});

    /**
     * Binds customer, password, newPassword and confirmedPassword on CUSTOMER_PROFILE.
     * surveyChangePassword repeats this configuration with its own ChangePassword instance.
     * updatePassword binds the same three password maps with supplierRep instead of customer.
     */
    public static ActionMap changePassword = new AlmActionMap(new ChangePassword(), Targets.CUSTOMER_PROFILE, new FieldMap[] {FieldMaps.customer, FieldMaps.password, FieldMaps.newPassword, FieldMaps.confirmedPassword});

    /**
     * An empty field list on INVOICE_LIST. printableInvoiceList has the same form with
     * PrintableInvoiceList and PRINTABLE_INVOICE_LIST.
     */
    public static ActionMap invoiceList = new AlmActionMap(new InvoiceList(), Targets.INVOICE_LIST, new FieldMap[0]);

    public static ActionMap printableInvoiceList = new AlmActionMap(new PrintableInvoiceList(), Targets.PRINTABLE_INVOICE_LIST, new FieldMap[0]);

    /**
     * invoiceData is the only field map, and printableInvoiceDownload lists the same single map
     * with its own action and target.
     */
    public static ActionMap invoiceDownload = new AlmActionMap(new InvoiceDownload(), Targets.INVOICE_DOWNLOAD, new FieldMap[] {FieldMaps.invoiceData});

    /**
     * ActionMap for downloading Printable Invoice.
     */
    public static ActionMap printableInvoiceDownload = new AlmActionMap(new PrintableInvoiceDownload(), Targets.PRINTABLE_INVOICE_DOWNLOAD, new FieldMap[] {FieldMaps.invoiceData});

    /**
     * Null target and an empty field list. mobileLogout names MOBILE_HOME as its target instead
     * and passes 'LM', the same string mobileLogin passes with a Login action.
     */
    public static ActionMap logout = new AlmActionMap(new Logout(), null, new FieldMap[0]);

    public static ActionMap mobileLogout = new AlmActionMap(new Logout(), "LM", Targets.MOBILE_HOME, new FieldMap[0]);
	
	/**
	 * The 'CBM' form of backtoBasket that keeps the desktop BASKET target and, like it, passes an
	 * empty field list.
	 */
	public static ActionMap mobileBacktoBasket = new AlmActionMap(new BackToBasket(), "CBM", Targets.BASKET, new FieldMap[0]);

    /**
     * Initial on MAIN_FRAME with customer, passwordRequiresUpdate, emailRequiresUpdate and
     * surveyFlag. loginProfileUpdate lists the same two update flags as the last two of its eight
     * field maps.
     */
    public static ActionMap initialChecks = new AlmActionMap(new Initial(), Targets.MAIN_FRAME, new FieldMap[] {
    	FieldMaps.customer, FieldMaps.passwordRequiresUpdate, FieldMaps.emailRequiresUpdate, FieldMaps.surveyFlag});

    /**
     * Eight field maps that combine customerProfile and email with the password, newPassword and
     * confirmedPassword trio that changePassword uses. The target is LOGIN_PROFILE_UPDATE.
     */
    public static ActionMap loginProfileUpdate = new AlmActionMap(new LoginProfileUpdate(), Targets.LOGIN_PROFILE_UPDATE, new FieldMap[] {
            FieldMaps.customer, FieldMaps.customerProfile, FieldMaps.email, FieldMaps.password, FieldMaps.newPassword, FieldMaps.confirmedPassword,
            FieldMaps.passwordRequiresUpdate, FieldMaps.emailRequiresUpdate});

    /**
     * Binds email, phone and fax after customer and customerProfile on CUSTOMER_PROFILE.
     * updateContactDetailsWeb, a separate action on PROFILE_UPDATE, lists email and fax but not
     * phone.
     */
    public static ActionMap updateContactDetails = new AlmActionMap(new UpdateContactDetails(), Targets.CUSTOMER_PROFILE,
            new FieldMap[] {FieldMaps.customer, FieldMaps.customerProfile, FieldMaps.email, FieldMaps.phone, FieldMaps.fax});
    
    /**
     * Four field maps: the customer and customerProfile pair shared by the profile updates, then
     * email and fax.
     */
    public static ActionMap updateContactDetailsWeb = new AlmActionMap(new UpdateContactDetailsWeb(), Targets.PROFILE_UPDATE,
            new FieldMap[] {FieldMaps.customer, FieldMaps.customerProfile, FieldMaps.email, FieldMaps.fax});

    /**
     * Bound to the emailAR field map rather than email, alongside customer and customerProfile,
     * with EMAILAR_UPDATE as target.
     */
    public static ActionMap updateEmailARDetailsWeb = new AlmActionMap(new UpdateEmailAR(), Targets.EMAILAR_UPDATE,
            new FieldMap[] {FieldMaps.customer, FieldMaps.customerProfile, FieldMaps.emailAR});

    /**
     * A single field map, invoiceZipFlag, and no customer, unlike changePassword and
     * updateContactDetails, which share its CUSTOMER_PROFILE target.
     */
    public static ActionMap sendMailPreference = new AlmActionMap(new SendMailPreference(), Targets.CUSTOMER_PROFILE, new FieldMap[] {FieldMaps.invoiceZipFlag});

    /**
     * Null target and nine field maps, including enableInvoices and captchaAnswer.
     * sendMailMoreInfo lists the other seven in the same relative order, without those two.
     */
    public static ActionMap sendMailContactUs = new AlmActionMap(new SendMailContactUs(), null, new FieldMap[] {FieldMaps.name, FieldMaps.company, FieldMaps.email, FieldMaps.phone, FieldMaps.comments, FieldMaps.enableInvoices, FieldMaps.customerId, FieldMaps.stateId, FieldMaps.captchaAnswer});

    /**
     * Seven field maps and a null target: sendMailContactUs's list without enableInvoices and
     * captchaAnswer.
     */
    public static ActionMap sendMailMoreInfo = new AlmActionMap(new SendMailMoreInfo(), null, new FieldMap[] { FieldMaps.name, FieldMaps.company, FieldMaps.email, FieldMaps.phone, FieldMaps.comments, FieldMaps.customerId, FieldMaps.stateId});

    /**
     * Built as AlmDynamicErrorActionMap rather than AlmActionMap, as are mobileAddToBasket and
     * both moveShoppingListToBasket entries. The promotion, parcel-deal and bonus entries below
     * reuse AddToBasket through plain AlmActionMap. The seventeen field maps run from
     * refreshBasket through the ad booking, quantity and unit-of-measure maps to supplierRepId,
     * pageUrl and promotionType.
     */
    public static ActionMap addToBasket = new AlmDynamicErrorActionMap(new AddToBasket(), Targets.SEARCH_RESULTS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.shoppingLists, FieldMaps.universalDealIncGST,
    		FieldMaps.adBookingId, FieldMaps.priceOverride, FieldMaps.adReqQty, FieldMaps.adBonusQty, FieldMaps.adReqUOM,
    		FieldMaps.adBonusUOM, FieldMaps.adBnsProductId, FieldMaps.supplierRepId, FieldMaps.pageUrl, FieldMaps.promotionType});

    /**
     * 'ABM' on MOBILE_SEARCH_RESULTS with the same seventeen field maps as addToBasket, in the
     * same order. Both fields are declared as ActionMap, so callers reading them see the same
     * declared type.
     */
    public static ActionMap mobileAddToBasket = new AlmDynamicErrorActionMap(new AddToBasket(), "ABM", Targets.MOBILE_SEARCH_RESULTS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.shoppingLists, FieldMaps.universalDealIncGST,
    		FieldMaps.adBookingId, FieldMaps.priceOverride, FieldMaps.adReqQty, FieldMaps.adBonusQty, FieldMaps.adReqUOM, FieldMaps.adBonusUOM,
    		FieldMaps.adBnsProductId, FieldMaps.supplierRepId, FieldMaps.pageUrl, FieldMaps.promotionType});
    
    /**
     * Reuses AddToBasket with the string 'Promotion' and only the first five field maps of
     * addToBasket. None of its ad, price-override or pageUrl maps are listed here.
     */
    public static ActionMap promotionsAddToBasket = new AlmActionMap(new AddToBasket(), "Promotion", Targets.PROMOTION_DETAILS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});

    /**
     * 'PBM', the string also passed by mobileParcelBuyList and mobileReloadPersistedBasket. Its
     * field list is the same five as promotionsAddToBasket.
     */
    public static ActionMap mobilePromotionsAddToBasket = new AlmActionMap(new AddToBasket(), "PBM", Targets.MOBILE_PROMOTION_DETAILS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});
    
    /**
     * 'ParcelDeal', a string that parcelDealRepAddToBasket also passes, with RepAddToBasket and
     * TURN_IN_PARCEL_DEAL_DETAILS.
     */
    public static ActionMap parcelDealAddToBasket = new AlmActionMap(new AddToBasket(), "ParcelDeal", Targets.PARCEL_DEAL_DETAILS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});
    
    /**
     * The only entry on MOBILE_PARCEL_DEAL_DETAILS. It passes 'ParcelDealMobile' with the same
     * five basic basket field maps.
     */
    public static ActionMap mobileParcelDealAddToBasket = new AlmActionMap(new AddToBasket(), "ParcelDealMobile", Targets.MOBILE_PARCEL_DEAL_DETAILS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});

    /**
     * 'BQBM' on MOBILE_BONUS_QDA_RESULTS. No entry here pairs AddToBasket with the desktop
     * BONUS_QDA_RESULTS target.
     */
    public static ActionMap mobileBonusQdaAddToBasket = new AlmActionMap(new AddToBasket(), "BQBM", Targets.MOBILE_BONUS_QDA_RESULTS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});

    /**
     * RepAddToBasket, not AddToBasket, with the five basic basket field maps plus catalog.
     */
    public static ActionMap parcelDealRepAddToBasket = new AlmActionMap(new RepAddToBasket(), "ParcelDeal", Targets.TURN_IN_PARCEL_DEAL_DETAILS, new FieldMap[] {
    		FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.catalog});
    
    /**
     * EmptyBasket with basket as its only field map. emptyBasketTurnIn ('SR'),
     * mobileEmptyBasketTurnIn ('SRM') and mobileEmptyBasket ('M') reuse the class on REP_BASKET,
     * MOBILE_SUPPLIER_BASKET and MOBILE_CUSTOMER_BASKET.
     */
    public static ActionMap emptyBasket = new AlmActionMap(new EmptyBasket(), Targets.BASKET, new FieldMap[] {FieldMaps.basket});

    /**
     * orderSummary and customer on ORDER_APPROVAL_PENDING, the target approvePendingOrders also
     * names.
     */
    public static ActionMap orderApprovalPending = new AlmActionMap(new OrderApprovalPending(), Targets.ORDER_APPROVAL_PENDING, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.customer});

    /**
     * The three field maps of orderDetail plus isOrderDetailFormView, on the same ORDER_DETAIL
     * target. turnInOrderDetail inserts turnInOrderDetailsList before that flag.
     */
    public static ActionMap pendingOrderDetail = new AlmActionMap(new PendingOrderDetail(), Targets.ORDER_DETAIL, new FieldMap[] {FieldMaps.webOrderId, FieldMaps.customer, FieldMaps.order, FieldMaps.isOrderDetailFormView});

    /**
     * Six field maps ending with the isApproved and isCancelled pair, which approveTurnInOrders
     * also lists last.
     */
    public static ActionMap approvePendingOrders = new AlmActionMap(new ApprovePendingOrders(), Targets.ORDER_APPROVAL_PENDING, new FieldMap[] {FieldMaps.customer, FieldMaps.orderSummary, FieldMaps.shoppingLists, FieldMaps.webOrderId, FieldMaps.isApproved, FieldMaps.isCancelled});

    /**
     * Starts with refreshBasket, which moveOrderToBasket and cancelledPendingOrdersBasket do not
     * list, and ends with orderSummary.
     */
    public static ActionMap movePendingOrderToBasket = new AlmActionMap(new MovePendingOrderToBasket(), Targets.BASKET, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.webOrderId, FieldMaps.basket, FieldMaps.customer, FieldMaps.orderSummary});

    /**
     * webOrderId, basket and customer, the same three maps in the same order as moveOrderToBasket,
     * moveTurnInOrderToBasket and cancelledOrdersBasket.
     */
    public static ActionMap cancelledPendingOrdersBasket = new AlmActionMap(new CancelledPendingOrdersBasket(), Targets.BASKET, new FieldMap[] { FieldMaps.webOrderId, FieldMaps.basket, FieldMaps.customer });

    /**
     * orderSummary and customer. mobileOrderHistory ('OHM') is identical, including the
     * ORDER_HISTORY target.
     */
    public static ActionMap orderHistory = new AlmActionMap(new OrderHistory(), Targets.ORDER_HISTORY, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.customer});

    public static ActionMap mobileOrderHistory = new AlmActionMap(new OrderHistory(), "OHM", Targets.ORDER_HISTORY, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.customer});

    /**
     * Adds orderContext to the orderHistory pair. supplierOrderList and supRepOrderSummary also
     * end with orderContext.
     */
    public static ActionMap orderList = new AlmActionMap(new OrderList(), Targets.ORDER_LIST, new FieldMap[] { FieldMaps.orderSummary, FieldMaps.customer, FieldMaps.orderContext });

    /**
     * webOrderId, customer and order on ORDER_DETAIL, the base list that pendingOrderDetail and
     * turnInOrderDetail extend.
     */
    public static ActionMap orderDetail = new AlmActionMap(new OrderDetail(), Targets.ORDER_DETAIL, new FieldMap[] {FieldMaps.webOrderId, FieldMaps.customer, FieldMaps.order});

    /**
     * Five field maps on SUPPLIER_SEARCH, ending with supplierSales and stateWrapper.
     * supNameSearch and supSuburbSearch share the target but list only pillarId, searchPattern and
     * stateId.
     */
    public static ActionMap supplierIdSearch = new AlmActionMap(new SupplierIdSearch(), Targets.SUPPLIER_SEARCH, new FieldMap[] {FieldMaps.pillarId, FieldMaps.supplierId, FieldMaps.stateId, FieldMaps.supplierSales, FieldMaps.stateWrapper});

    /**
     * Five field maps, the most of the three order views on ORDER_DETAIL: orderDetail's three,
     * then turnInOrderDetailsList and isOrderDetailFormView.
     */
    public static ActionMap turnInOrderDetail = new AlmActionMap(new TurnInOrderDetail(), Targets.ORDER_DETAIL, new FieldMap[] {FieldMaps.webOrderId, FieldMaps.customer, FieldMaps.order, FieldMaps.turnInOrderDetailsList, FieldMaps.isOrderDetailFormView});

    /**
     * Only webOrderId. Its target, TURN_IN_ORDER_APPROVAL_LIST_ACTION, is a different constant
     * from the TURN_IN_ORDER_APPROVAL_LIST used by turnInOrderApprovalList, and this is the only
     * entry that names it.
     */
    public static ActionMap cancelOrder = new AlmActionMap(new CancelOrder(), Targets.TURN_IN_ORDER_APPROVAL_LIST_ACTION, new FieldMap[] {FieldMaps.webOrderId});

    /**
     * Six field maps ending with universalDealIncGST. updateBasketTurnIn lists universalDealExGST
     * instead and adds priceOverride, isBonus, isExemptBonus, noClaimBonus and catalog.
     */
    public static ActionMap updateBasket = new AlmActionMap(new UpdateBasket(), Targets.BASKET, new FieldMap[] {FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.universalDealIncGST});

    /**
     * 'UBM' on MOBILE_CUSTOMER_BASKET, a target also named by mobileOrderPlace,
     * mobileMoveShoppingListToBasket, mobileReloadPersistedBasket and mobileEmptyBasket.
     */
    public static ActionMap mobileUpdateBasket = new AlmActionMap(new UpdateBasket(), "UBM", Targets.MOBILE_CUSTOMER_BASKET, new FieldMap[] {FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.universalDealIncGST});

    /**
     * Only isSelected and basket. updateUnavailableBasketTurnIn reuses the class with 'SR' and
     * REP_BASKET.
     */
    public static ActionMap updateUnavailableBasket = new AlmActionMap(new UpdateUnavailableBasket(), Targets.BASKET, new FieldMap[] {FieldMaps.isSelected, FieldMaps.basket});

    /**
     * Seven field maps: name and customer, then the five that orderPlace lists, in the same order.
     */
    public static ActionMap saveBasketAsShoppingList = new AlmActionMap(new SaveBasketAsShoppingList(), Targets.BASKET, new FieldMap[] {FieldMaps.name, FieldMaps.customer, FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty });

    /**
     * Targets SEARCH_RESULTS and ends with isAddProduct and name. deleteShoppingItemsFromTemplate
     * keeps the first five and replaces name with shoppingListId, shoppingItemId,
     * shoppingTemplateCatalog and shoppingList.
     */
    public static ActionMap addShoppingItemsToTemplate = new AlmActionMap(new AddShoppingItemsToTemplate(), Targets.SEARCH_RESULTS, new FieldMap[] {
    		FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.isAddProduct, FieldMaps.name });

    /**
     * Nine field maps on SHOPPING_LIST_DETAIL, the target shoppingListDetail also uses.
     */
    public static ActionMap deleteShoppingItemsFromTemplate = new AlmActionMap(new DeleteShoppingItemsFromTemplate(), Targets.SHOPPING_LIST_DETAIL, new FieldMap[] { FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.isAddProduct, FieldMaps.shoppingListId, FieldMaps.shoppingItemId, FieldMaps.shoppingTemplateCatalog, FieldMaps.shoppingList });

    /**
     * Goes to BASKET. moveTurnInOrderToBasket lists the same three field maps but targets
     * REP_BASKET.
     */
    public static ActionMap moveOrderToBasket = new AlmActionMap(new MoveOrderToBasket(), Targets.BASKET, new FieldMap[] { FieldMaps.webOrderId, FieldMaps.basket, FieldMaps.customer });

	public static ActionMap moveTurnInOrderToBasket = new AlmActionMap(new MoveTurnInOrderToBasket(), Targets.REP_BASKET, new FieldMap[] { FieldMaps.webOrderId, FieldMaps.basket, FieldMaps.customer });

    /**
     * Six field maps, including both basket and orderBasket. mobileConfirmOrder ('OCM') keeps the
     * ORDER_CONFIRM target and the same list.
     */
    public static ActionMap confirmOrder = new AlmActionMap(new OrderConfirm(), Targets.ORDER_CONFIRM, new FieldMap[] { FieldMaps.specialInstructions, FieldMaps.customerRef, FieldMaps.basket, FieldMaps.orderBasket, FieldMaps.customer, FieldMaps.order});

    public static ActionMap mobileConfirmOrder = new AlmActionMap(new OrderConfirm(), "OCM", Targets.ORDER_CONFIRM, new FieldMap[] { FieldMaps.specialInstructions, FieldMaps.customerRef, FieldMaps.basket, FieldMaps.orderBasket, FieldMaps.customer, FieldMaps.order});

    /**
     * ExternalOrderConfirm on ORDER_UPLOAD, the only entry with that target. Its list puts the
     * basket-line maps ahead of basket, orderBasket and order.
     */
    public static ActionMap externalConfirmOrder = new AlmActionMap(new ExternalOrderConfirm(), Targets.ORDER_UPLOAD, new FieldMap[] { FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.basket, FieldMaps.orderBasket, FieldMaps.customer, FieldMaps.order});

    /**
     * Five field maps on BASKET, matching the first five of updateBasket. turnInOrderPlace inserts
     * supplierReps before orderUnitQty and targets TURN_IN_ORDER_CONFIRM.
     */
    public static ActionMap orderPlace = new AlmActionMap(new OrderPlace(), Targets.BASKET, new FieldMap[] { FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});

    /**
     * 'OPM' on MOBILE_CUSTOMER_BASKET with the five field maps of orderPlace.
     */
    public static ActionMap mobileOrderPlace = new AlmActionMap(new OrderPlace(), "OPM", Targets.MOBILE_CUSTOMER_BASKET, new FieldMap[] { FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});

    /**
     * An empty field list on BASKET. turnInBackToBasket and its mobile form use TurnInBackToBasket
     * on REP_BASKET.
     */
    public static ActionMap backtoBasket = new AlmActionMap(new BackToBasket(), Targets.BASKET, new FieldMap[0]);

	public static ActionMap turnInBackToBasket = new AlmActionMap(new TurnInBackToBasket(), Targets.REP_BASKET, new FieldMap[0]);

	/**
	 * 'SBM' that keeps the desktop REP_BASKET target, in the same way mobileBacktoBasket keeps
	 * BASKET.
	 */
	public static ActionMap mobileTurnInBackToBasket = new AlmActionMap(new TurnInBackToBasket(), "SBM", Targets.REP_BASKET, new FieldMap[0]);

    /**
     * UpdateOrder with an empty field list, targeting ORDER_CONFIRM like confirmOrder.
     */
    public static ActionMap updateOrder = new AlmActionMap(new UpdateOrder(), Targets.ORDER_CONFIRM, new FieldMap[0]);

    /**
     * Targets NAV, which toggleInfo, toggleTutorial and navigationContext also name. The ten field
     * maps are productListByCommodity's seven followed by substitutions, orderLineNumber and
     * webOrderId.
     */
    public static ActionMap orderSubstitution = new AlmActionMap(new OrderSubstitution(), Targets.NAV, new FieldMap[] { FieldMaps.searchContext, FieldMaps.itemTypeId, FieldMaps.subCommodityId, FieldMaps.catalog, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.isSubstitutionMode, FieldMaps.substitutions, FieldMaps.orderLineNumber, FieldMaps.webOrderId });

    /**
     * substitutions first, then customer, productId, the two quantities and webOrderId, on
     * ORDER_DETAIL. The mobile form passes 'ASM', which mobileRetBonusSearchProductPager also
     * passes.
     */
    public static ActionMap addSubstitution = new AlmActionMap(new AddSubstitution(), Targets.ORDER_DETAIL, new FieldMap[] { FieldMaps.substitutions, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.webOrderId });

    public static ActionMap mobileAddSubstitution = new AlmActionMap(new AddSubstitution(), "ASM", Targets.ORDER_DETAIL, new FieldMap[] { FieldMaps.substitutions, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.webOrderId });

    /**
     * customer and shoppingLists on SHOPPING_LISTS, which deleteShoppingList and
     * renameShoppingList also name. The 'LSM' form keeps the same target.
     */
    public static ActionMap shoppingLists = new AlmActionMap(new ShoppingLists(), Targets.SHOPPING_LISTS, new FieldMap[] { FieldMaps.customer, FieldMaps.shoppingLists });

    public static ActionMap mobileShoppingLists = new AlmActionMap(new ShoppingLists(), "LSM", Targets.SHOPPING_LISTS, new FieldMap[] { FieldMaps.customer, FieldMaps.shoppingLists });

    /**
     * Nine field maps on SHOPPING_LIST_DETAIL, among them displaySavedQuantities and
     * isResequenceMode. shoppingListExcel lists the same nine with shoppingLists inserted before
     * isResequenceMode, and has no target.
     */
    public static ActionMap shoppingListDetail = new AlmActionMap(new ShoppingListDetail(), Targets.SHOPPING_LIST_DETAIL, new FieldMap[] { FieldMaps.searchContext, FieldMaps.shoppingTemplateCatalog, FieldMaps.isSubstitutionMode, FieldMaps.displaySavedQuantities, FieldMaps.customer, FieldMaps.shoppingListId, FieldMaps.name, FieldMaps.shoppingList, FieldMaps.isResequenceMode});

    public static ActionMap shoppingListExcel = new AlmActionMap(new ShoppingListExcel(), null, new FieldMap[] { FieldMaps.searchContext, FieldMaps.shoppingTemplateCatalog, FieldMaps.isSubstitutionMode, FieldMaps.displaySavedQuantities, FieldMaps.customer, FieldMaps.shoppingListId, FieldMaps.name, FieldMaps.shoppingList,FieldMaps.shoppingLists,FieldMaps.isResequenceMode});

    /**
     * Six field maps, ending with sequenceNumber, which no other entry lists. The target is
     * RESEQUENCE_SHOPPING_LIST rather than SHOPPING_LIST_DETAIL.
     */
    public static ActionMap resequenceShoppingList = new AlmActionMap(new ResequenceShoppingList(), Targets.RESEQUENCE_SHOPPING_LIST, new FieldMap[] { FieldMaps.customer, FieldMaps.shoppingListId, FieldMaps.shoppingList, FieldMaps.isResequenceMode, FieldMaps.shoppingTemplateCatalog, FieldMaps.sequenceNumber });

    /**
     * Only shoppingListId and customer. renameShoppingList lists these two together with name and
     * shoppingLists.
     */
    public static ActionMap deleteShoppingList = new AlmActionMap(new DeleteShoppingList(), Targets.SHOPPING_LISTS, new FieldMap[] { FieldMaps.shoppingListId, FieldMaps.customer});

    public static ActionMap renameShoppingList = new AlmActionMap(new RenameShoppingList(), Targets.SHOPPING_LISTS, new FieldMap[] { FieldMaps.name, FieldMaps.shoppingListId, FieldMaps.shoppingLists, FieldMaps.customer });

    /**
     * Built as AlmDynamicErrorActionMap like addToBasket. Its seven field maps are the first five
     * of addToBasket without shoppingLists, then universalDealIncGST and pageUrl.
     */
    public static ActionMap moveShoppingListToBasket = new AlmDynamicErrorActionMap(new MoveShoppingListToBasket(), Targets.BASKET, new FieldMap[] { FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty,FieldMaps.universalDealIncGST, FieldMaps.pageUrl});

    /**
     * 'MSLBM' on MOBILE_CUSTOMER_BASKET with the same seven field maps and the same
     * AlmDynamicErrorActionMap type.
     */
    public static ActionMap mobileMoveShoppingListToBasket = new AlmDynamicErrorActionMap(new MoveShoppingListToBasket(), "MSLBM", Targets.MOBILE_CUSTOMER_BASKET, new FieldMap[] { FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty,FieldMaps.universalDealIncGST, FieldMaps.pageUrl});

    /**
     * Passes 'PB' even though it is not a mobile entry, with customerWrapper as its single field
     * map. The mobile form uses 'PBM'.
     */
    public static ActionMap reloadPersistedBasket = new AlmActionMap(new ReloadPersistedBasket(), "PB", Targets.BASKET, new FieldMap[] {FieldMaps.customerWrapper});

    public static ActionMap mobileReloadPersistedBasket = new AlmActionMap(new ReloadPersistedBasket(), "PBM", Targets.MOBILE_CUSTOMER_BASKET, new FieldMap[] {FieldMaps.customerWrapper});

    /**
     * infoOn and customer on NAV. toggleTutorial has the same shape with tutorialOn, and login
     * binds both flags too.
     */
    public static ActionMap toggleInfo = new AlmActionMap(new ToggleInfo(), Targets.NAV, new FieldMap[] { FieldMaps.infoOn, FieldMaps.customer });

    public static ActionMap toggleTutorial = new AlmActionMap(new ToggleTutorial(), Targets.NAV, new FieldMap[] { FieldMaps.tutorialOn, FieldMaps.customer });

    /**
     * Navigate on NAV with four field maps. supNavigationContext uses SupplierNavigate and SUP_NAV
     * with the same four plus supplierId.
     */
    public static ActionMap navigationContext = new AlmActionMap(new Navigate(), Targets.NAV, new FieldMap[] { FieldMaps.navigationContext, FieldMaps.customerItemTypes, FieldMaps.customer, FieldMaps.itemTypeId });

    /**
     * Null target with eleven field maps, from customerId and stateId through the tutorialOn,
     * infoOn, showPricing and showPromotion flags to isRetailSession. mobileLogin ('LM') repeats
     * the list and also passes a null target.
     */
    public static ActionMap login = new AlmActionMap(new Login(), null, new FieldMap[] {
    		FieldMaps.customerId, FieldMaps.stateId, FieldMaps.customer, FieldMaps.persistentBasketCustomerId,
    		FieldMaps.customerProfile, FieldMaps.tutorialOn, FieldMaps.infoOn, FieldMaps.showPricing, FieldMaps.hopCustomer, FieldMaps.showPromotion, FieldMaps.isRetailSession});

    public static ActionMap mobileLogin = new AlmActionMap(new Login(), "LM", null, new FieldMap[] {
    		FieldMaps.customerId, FieldMaps.stateId, FieldMaps.customer, FieldMaps.persistentBasketCustomerId,
    		FieldMaps.customerProfile, FieldMaps.tutorialOn, FieldMaps.infoOn, FieldMaps.showPricing, FieldMaps.hopCustomer, FieldMaps.showPromotion, FieldMaps.isRetailSession});

    /**
     * pillarId, customerId, stateId and email, with no target. mobileForgottenPassword ('FPM')
     * matches it. surveyforgottenPassword uses SurveyForgottenPassword with only customerId and
     * email.
     */
    public static ActionMap forgottenPassword = new AlmActionMap(new ForgottenPassword(), null, new FieldMap[]{FieldMaps.pillarId, FieldMaps.customerId, FieldMaps.stateId, FieldMaps.email });

    public static ActionMap mobileForgottenPassword = new AlmActionMap(new ForgottenPassword(), "FPM", null, new FieldMap[]{FieldMaps.pillarId, FieldMaps.customerId, FieldMaps.stateId, FieldMaps.email });

    /**
     * Null target, with customerId and stateId followed by email, phone, fax and contactPerson.
     */
    public static ActionMap register = new AlmActionMap(new Register(), null, new FieldMap[]{FieldMaps.customerId, FieldMaps.stateId, FieldMaps.email, FieldMaps.phone, FieldMaps.fax, FieldMaps.contactPerson});
    
    /**
     * supplier and supplierReps. supplierRepListForInvoiceHistory lists the same pair with its own
     * class and target.
     */
    public static ActionMap supplierRepList = new AlmActionMap(new SupplierRepList(), Targets.SUPPLIER_REP_LIST, new FieldMap[]{FieldMaps.supplier, FieldMaps.supplierReps });
  
    public static ActionMap supplierRepListForInvoiceHistory = new AlmActionMap(new SupplierRepListForInvoiceHistory(), Targets.SUPPLIER_REP_LIST_FOR_INVOICE_HISTORY, new FieldMap[]{FieldMaps.supplier, FieldMaps.supplierReps });

    /**
     * pillarId, stateId and supplierRepId. supplierRepEdit, supplierRepDelete,
     * supplierRepResetPassword and forgotPassword list the same three in the same order.
     */
    public static ActionMap supplierRepDetail = new AlmActionMap(new SupplierRepDetail(), Targets.SUPPLIER_REP_DETAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId });
    
    /**
     * Eleven field maps on SUPPLIER_REP_ADD. supplierRepUpdate lists the same ones in the same
     * order, except approvalThreshold.
     */
    public static ActionMap supplierRepAdd = new AlmActionMap(new SupplierRepAdd(), Targets.SUPPLIER_REP_ADD, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId, FieldMaps.supplierId, FieldMaps.name,
    		                                                                                                                FieldMaps.phone, FieldMaps.password, FieldMaps.supplierRepApprovalFlag, FieldMaps.approvalThreshold, FieldMaps.email, FieldMaps.headOfficeFlag});
    
    /**
     * Targets REP_ORDER_HISTORY like supRepOrderHistory, but is bound to supplierRepId and
     * suppRepLoggedInWrapper instead of supplierRep.
     */
    public static ActionMap supplierRepTurnInOrderHistory = new AlmActionMap(new SupplierRepTurnInOrderHistory(),
    		Targets.REP_ORDER_HISTORY, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.supplierRepId, FieldMaps.suppRepLoggedInWrapper});

	/**
	 * The 'SOHM' form, which keeps REP_ORDER_HISTORY and the same three field maps.
	 */
	public static ActionMap mobileSupplierRepTurnInOrderHistory = new AlmActionMap(new SupplierRepTurnInOrderHistory(),
    		"SOHM", Targets.REP_ORDER_HISTORY, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.supplierRepId, FieldMaps.suppRepLoggedInWrapper});

    /**
     * Ten field maps on SUPPLIER_REP_EDIT, a target shared with supplierRepEdit and
     * supplierRepDelete.
     */
    public static ActionMap supplierRepUpdate = new AlmActionMap(new SupplierRepUpdate(), Targets.SUPPLIER_REP_EDIT, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId, FieldMaps.supplierId, FieldMaps.name,
        FieldMaps.phone, FieldMaps.password, FieldMaps.supplierRepApprovalFlag, FieldMaps.email, FieldMaps.headOfficeFlag});
    
    public static ActionMap supplierRepEdit = new AlmActionMap(new SupplierRepEdit(), Targets.SUPPLIER_REP_EDIT, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId });
    
    public static ActionMap supplierRepDelete = new AlmActionMap(new SupplierRepDelete(), Targets.SUPPLIER_REP_EDIT, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId });
        
    /**
     * Three field maps, ending with ibaCurrentQuarterWrapper. supplierRepHomePage uses another
     * TurnInOrderApprovalList instance with the same target and only the first two.
     */
    public static ActionMap turnInOrderApprovalList = new AlmActionMap(new TurnInOrderApprovalList(),
    		Targets.TURN_IN_ORDER_APPROVAL_LIST, new FieldMap[] {
	 	FieldMaps.supplier, FieldMaps.turnInOrderSummarysWrapper, FieldMaps.ibaCurrentQuarterWrapper});

    /**
     * Targets SUPP_ORDER_LOG. supplierOrderLogSummary also binds orderSummary, supplier and
     * orderContext, with SupplierOrderLogSummary and no target.
     */
    public static ActionMap supplierOrderList = new AlmActionMap(new SupplierOrderList(), Targets.SUPP_ORDER_LOG, new FieldMap[] { FieldMaps.supplier, FieldMaps.orderSummary, FieldMaps.orderContext });

    /**
     * Five field maps on TURN_IN_ORDER_APPROVAL_LIST. It lists supplier where approvePendingOrders
     * lists orderSummary and shoppingLists.
     */
    public static ActionMap approveTurnInOrders = new AlmActionMap(new ApproveTurnInOrders(), Targets.TURN_IN_ORDER_APPROVAL_LIST, new FieldMap[] {FieldMaps.supplier, FieldMaps.customer, FieldMaps.webOrderId, FieldMaps.isApproved, FieldMaps.isCancelled});
    
	 /**
	  * supplierList is the only field map. supplierLinking also lists it.
	  */
	 public static ActionMap supplierHome = new AlmActionMap(new SupplierHome(), Targets.SUPPLIER_HOME, new FieldMap[] {FieldMaps.supplierList});
	     
    /**
     * Seventeen field maps. supplierPopulate shares the SUPPLIER_REGISTER target and the first
     * thirteen, without viewStockFlag, viewStockPct, userLevel and viewNoClaimBonusFlag.
     */
    public static ActionMap supplierRegister = new AlmActionMap(new SupplierRegister(), Targets.SUPPLIER_REGISTER, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId, FieldMaps.name,
        FieldMaps.phone, FieldMaps.email, FieldMaps.isRegisteredFlag, FieldMaps.password, FieldMaps.postcode, FieldMaps.street,
        FieldMaps.suburb, FieldMaps.contactName1, FieldMaps.contactName2, FieldMaps.viewStockFlag, FieldMaps.viewStockPct, FieldMaps.userLevel, FieldMaps.viewNoClaimBonusFlag});
    
    /**
     * The same five field maps as supplierIdSearch, with stateId and supplierId in swapped order,
     * bound to SupplierDetail and SUPPLIER_DETAIL.
     */
    public static ActionMap supplierDetail = new AlmActionMap(new SupplierDetail(), Targets.SUPPLIER_DETAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId, FieldMaps.supplierSales, FieldMaps.stateWrapper});
    
    /**
     * pillarId, stateId and supplierId only. supplierEdit shares the SUPPLIER_UPDATE target and
     * lists the editable supplier fields after those three.
     */
    public static ActionMap supplierUpdate = new AlmActionMap(new SupplierUpdate(), Targets.SUPPLIER_UPDATE, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId });
    
    public static ActionMap supplierEdit = new AlmActionMap(new SupplierEdit(), Targets.SUPPLIER_UPDATE, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId,
        FieldMaps.name, FieldMaps.contactName1, FieldMaps.contactName2, FieldMaps.phone, FieldMaps.street,
        FieldMaps.suburb, FieldMaps.stateId, FieldMaps.postcode, FieldMaps.email, FieldMaps.supplierSales, FieldMaps.stateWrapper});
    
    /**
     * pillarId, stateId and supplierId on SUPPLIER_DELETE, the same three as supplierUpdate.
     */
    public static ActionMap supplierDelete = new AlmActionMap(new SupplierDelete(), Targets.SUPPLIER_DELETE, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId});

    /**
     * Null target with six field maps, including showPricing and showPromotion, which login also
     * binds.
     */
    public static ActionMap retailerLogin = new AlmActionMap(new RetailerLogin(), null, new FieldMap[]{FieldMaps.pillarId, FieldMaps.customerId, FieldMaps.stateId, FieldMaps.customer, FieldMaps.showPricing, FieldMaps.showPromotion});

    /**
     * A second TurnInOrderApprovalList binding on TURN_IN_ORDER_APPROVAL_LIST. It omits the
     * ibaCurrentQuarterWrapper that turnInOrderApprovalList lists.
     */
    public static ActionMap supplierRepHomePage = new AlmActionMap(new TurnInOrderApprovalList(),
    		Targets.TURN_IN_ORDER_APPROVAL_LIST, new FieldMap[] {
		FieldMaps.supplier, FieldMaps.turnInOrderSummarysWrapper});
    
    /**
     * pillarId, searchPattern, stateId and branchIdsWrapper on SUPPLIER_REP_HOME_FAIL.
     * retSuburbSearch and mjrGrpSearch list the same four, and each of the three has a mobile form
     * ('RNSM', 'RSSM', 'GRM') on the same target.
     */
    public static ActionMap retNameSearch = new AlmActionMap(new RetNameSearch(), Targets.SUPPLIER_REP_HOME_FAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId, FieldMaps.branchIdsWrapper});

    public static ActionMap mobileRetNameSearch = new AlmActionMap(new RetNameSearch(), "RNSM", Targets.SUPPLIER_REP_HOME_FAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId, FieldMaps.branchIdsWrapper});

    public static ActionMap retSuburbSearch = new AlmActionMap(new RetSuburbSearch(), Targets.SUPPLIER_REP_HOME_FAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId, FieldMaps.branchIdsWrapper});

    public static ActionMap mobileRetSuburbSearch = new AlmActionMap(new RetSuburbSearch(), "RSSM", Targets.SUPPLIER_REP_HOME_FAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId, FieldMaps.branchIdsWrapper});

    public static ActionMap mjrGrpSearch = new AlmActionMap(new MajorGroupSearch(), Targets.SUPPLIER_REP_HOME_FAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId, FieldMaps.branchIdsWrapper});
    
    public static ActionMap mobileMjrGrpSearch = new AlmActionMap(new MajorGroupSearch(), "GRM", Targets.SUPPLIER_REP_HOME_FAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId, FieldMaps.branchIdsWrapper});

    /**
     * SupNameSearch on SUPPLIER_SEARCH with three field maps. supSuburbSearch is identical apart
     * from its action class.
     */
    public static ActionMap supNameSearch = new AlmActionMap(new SupNameSearch(), Targets.SUPPLIER_SEARCH, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId});

    public static ActionMap supSuburbSearch = new AlmActionMap(new SupSuburbSearch(), Targets.SUPPLIER_SEARCH, new FieldMap[]{FieldMaps.pillarId, FieldMaps.searchPattern, FieldMaps.stateId});

    /**
     * Ten field maps on SUPPLIER_REP_HOME_FAIL. mobileRetRepLogin passes 'SLM', the same string as
     * mobileSupplierRepLogin, and moves the target to MOBILE_SUPPLIER_HOME.
     */
    public static ActionMap retRepLogin = new AlmActionMap(new RepRetLogin(), Targets.SUPPLIER_REP_HOME_FAIL, new FieldMap[]{FieldMaps.pillarId, FieldMaps.supplierRep, FieldMaps.stateId, FieldMaps.catalog, FieldMaps.supplierCatalog, FieldMaps.customer, FieldMaps.stockWrapper, FieldMaps.displayCustomerSoh, FieldMaps.stocktimeStamp, FieldMaps.majorGroupName});
                    
    public static ActionMap mobileRetRepLogin = new AlmActionMap(new RepRetLogin(), "SLM", Targets.MOBILE_SUPPLIER_HOME, new FieldMap[]{FieldMaps.pillarId, FieldMaps.supplierRep, FieldMaps.stateId, FieldMaps.catalog, FieldMaps.supplierCatalog, FieldMaps.customer, FieldMaps.stockWrapper, FieldMaps.displayCustomerSoh, FieldMaps.stocktimeStamp, FieldMaps.majorGroupName});
                    
	 /**
	  * Null target and an empty field list. The 'RM' mobile form also has a null target, unlike
	  * mobileLogout, which names MOBILE_HOME.
	  */
	 public static ActionMap repRetLogout = new AlmActionMap(new RepRetLogout(), null, new FieldMap[0]);

	 public static ActionMap mobileRepRetLogout = new AlmActionMap(new RepRetLogout(), "RM", null, new FieldMap[0]);

    /**
     * orderSummary and supplierRep on REP_ORDER_HISTORY, a target shared with the
     * supplierRepTurnInOrderHistory pair.
     */
    public static ActionMap supRepOrderHistory = new AlmActionMap(new SupRepOrderHistory(), Targets.REP_ORDER_HISTORY, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.supplierRep});

    /**
     * Adds orderContext to the supRepOrderHistory pair, with SUP_REP_ORDER_LIST as target.
     */
    public static ActionMap supRepOrderSummary = new AlmActionMap(new SupplierRepOrderSummary(), Targets.SUP_REP_ORDER_LIST, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.supplierRep, FieldMaps.orderContext});

    public static ActionMap supplierOrderLogSummary = new AlmActionMap(new SupplierOrderLogSummary(), null, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.supplier, FieldMaps.orderSummary, FieldMaps.orderContext});

    /**
     * orderSummary, customer and supplierRep on REP_CUST_ORDER_HISTORY. customerAdvertisingHistory
     * and the 'SRM' mobile form name the same target.
     */
    public static ActionMap supRepCustomerOrderHistory = new AlmActionMap(new SupRepCustomerOrderHistory(), Targets.REP_CUST_ORDER_HISTORY, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.customer, FieldMaps.supplierRep});

    public static ActionMap mobileSupRepCustomerOrderHistory = new AlmActionMap(new SupRepCustomerOrderHistory(), "SRM", Targets.REP_CUST_ORDER_HISTORY, new FieldMap[] {FieldMaps.orderSummary, FieldMaps.customer, FieldMaps.supplierRep});

    /**
     * webOrderId, order and customer on REP_ORDER_DETAILS. These are orderDetail's three maps,
     * with order and customer in swapped positions.
     */
    public static ActionMap repOrderDetail = new AlmActionMap(new RepOrderDetails(), Targets.REP_ORDER_DETAILS, new FieldMap[] {FieldMaps.webOrderId, FieldMaps.order, FieldMaps.customer});

    /**
     * 'SR' pager on RET_REP_LOGIN. 'SR' is also passed by turnInSearch, bonusSearchAddToBasket,
     * updateUnavailableBasketTurnIn, updateBasketTurnIn and emptyBasketTurnIn, each with another
     * action class or target.
     */
    public static ActionMap retProductPager = new AlmActionMap(new Pager(), "SR", Targets.RET_REP_LOGIN, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});
    
    /**
     * 'SRM' on MOBILE_SUPPLIER_PRODUCT_LIST, which mobileRepAddToBasket also names. 'SRM' is
     * passed by five other entries as well.
     */
    public static ActionMap mobileRetProductPager = new AlmActionMap(new Pager(), "SRM", Targets.MOBILE_SUPPLIER_PRODUCT_LIST, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'GR' pager on CROSS_REFERENCE_HOME. crossRefSearch and updateCrossRef target
     * CROSS_REFERENCE, which is a different constant.
     */
    public static ActionMap crossProductPager = new AlmActionMap(new Pager(), "GR", Targets.CROSS_REFERENCE_HOME, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'WR' pager on SOH_HOME. sohProductSearch and stockOnHand target SOH instead.
     */
    public static ActionMap sohProductPager = new AlmActionMap(new Pager(), "WR", Targets.SOH_HOME, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'TS' pager on RET_REP_LOGIN_SEARCH. repSearchAddToBasket also passes 'TS', with
     * RepAddToBasket and TIO_SEARCH_RESULTS.
     */
    public static ActionMap retSearchProductPager = new AlmActionMap(new Pager(), "TS", Targets.RET_REP_LOGIN_SEARCH, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'AS' pager on BONUS_HOME_SEARCH, the only entry naming that target.
     */
    public static ActionMap retBonusSearchProductPager = new AlmActionMap(new Pager(), "AS", Targets.BONUS_HOME_SEARCH, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * 'ASM' on MOBILE_BONUS_SEARCH_RESULTS, which mobileBonusSearchAddToBasket also names.
     * mobileAddSubstitution passes the same 'ASM'.
     */
    public static ActionMap mobileRetBonusSearchProductPager = new AlmActionMap(new Pager(), "ASM", Targets.MOBILE_BONUS_SEARCH_RESULTS, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});

    /**
     * pillarId, stateId and supplierRepId on SUPPLIER_REP_RESET_PASSWORD_CONFIRM.
     */
    public static ActionMap supplierRepResetPassword = new AlmActionMap(new SupplierRepResetPassword(), Targets.SUPPLIER_REP_RESET_PASSWORD_CONFIRM, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId });
    
    /**
     * The pillarId, stateId and supplierRepId trio plus turnInOrderSummarysWrapper.
     * turnInOrderApprovalList and supplierRepHomePage also bind that wrapper.
     */
    public static ActionMap supplierRepTurnInOrderSummary = new AlmActionMap(new SupplierRepTurnInOrderSummary(),
    	Targets.SUPPLIER_REP_TURN_IN_ORDER_SUMMARY, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId, FieldMaps.turnInOrderSummarysWrapper }
    );

    /**
     * Targets LOGIN_FAIL with five field maps, including password, displaySoh and stocktimeStamp.
     * retRepLogin also lists stocktimeStamp, but uses displayCustomerSoh rather than displaySoh.
     */
    public static ActionMap supplierRepLogin = new AlmActionMap(new SupplierRepLogin(), Targets.LOGIN_FAIL, new FieldMap[]{FieldMaps.stateId, FieldMaps.supplierRepId, FieldMaps.password, FieldMaps.displaySoh, FieldMaps.stocktimeStamp});
                    
    /**
     * 'SLM' on MOBILE_SUPPLIER_LOGIN. mobileRetRepLogin passes the same string with RepRetLogin
     * and MOBILE_SUPPLIER_HOME.
     */
    public static ActionMap mobileSupplierRepLogin = new AlmActionMap(new SupplierRepLogin(), "SLM", Targets.MOBILE_SUPPLIER_LOGIN, new FieldMap[]{FieldMaps.stateId, FieldMaps.supplierRepId, FieldMaps.password, FieldMaps.displaySoh, FieldMaps.stocktimeStamp});
                    
    /**
     * RetProductHome on RET_PRODUCT_HOME with an empty field list, the same shape as productHome.
     */
    public static ActionMap retProductHome = new AlmActionMap(new RetProductHome(), Targets.RET_PRODUCT_HOME, new FieldMap[0]);
    
    public static ActionMap supNavigationContext = new AlmActionMap(new SupplierNavigate(), Targets.SUP_NAV, new FieldMap[] { FieldMaps.navigationContext, FieldMaps.customerItemTypes, FieldMaps.customer, FieldMaps.itemTypeId, FieldMaps.supplierId });

    /**
     * 'RA' on CUST_SUPPLIER_PRODUCT_LIST with fifteen field maps. The first eleven, refreshBasket
     * through disableBonus, are shared with bonusAddToBasket, and supplierRep, stockWrapper,
     * supplierBonusProductId and displayNoClaimBonus follow.
     */
    public static ActionMap repAddToBasket = new AlmActionMap(new RepAddToBasket(), "RA", Targets.CUST_SUPPLIER_PRODUCT_LIST, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.priceOverride, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.productWrapper, FieldMaps.universalDealExGST, FieldMaps.disableBonus, FieldMaps.supplierRep, FieldMaps.stockWrapper, FieldMaps.supplierBonusProductId, FieldMaps.displayNoClaimBonus});

    /**
     * 'RAM' on MOBILE_SUPPLIER_PRODUCT_LIST with the same fifteen field maps as repAddToBasket.
     */
    public static ActionMap mobileRepAddToBasket = new AlmActionMap(new RepAddToBasket(), "RAM", Targets.MOBILE_SUPPLIER_PRODUCT_LIST, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty,FieldMaps.priceOverride, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.productWrapper, FieldMaps.universalDealExGST, FieldMaps.disableBonus, FieldMaps.supplierRep, FieldMaps.stockWrapper, FieldMaps.supplierBonusProductId, FieldMaps.displayNoClaimBonus});

    /**
     * Twelve field maps: the eleven shared with repAddToBasket, then noClaimBonus. The target is
     * SUPPLIER_CATALOG, which turnInBonusSearch also names.
     */
    public static ActionMap bonusAddToBasket = new AlmActionMap(new BonusAddToBasket(), Targets.SUPPLIER_CATALOG, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.priceOverride, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.productWrapper, FieldMaps.universalDealExGST, FieldMaps.disableBonus, FieldMaps.noClaimBonus});

    /**
     * 'BNSM' on MOBILE_SUPPLIER_CATALOG, a target shared with mobileSuppBonusProductPager.
     */
    public static ActionMap mobileBonusAddToBasket = new AlmActionMap(new BonusAddToBasket(), "BNSM", Targets.MOBILE_SUPPLIER_CATALOG, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.priceOverride, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.productWrapper, FieldMaps.universalDealExGST, FieldMaps.disableBonus, FieldMaps.noClaimBonus});

    /**
     * A second BonusAddToBasket binding, with 'SR' and BONUS_SEARCH_RESULTS. It lists only the
     * eleven shared field maps, without noClaimBonus.
     */
    public static ActionMap bonusSearchAddToBasket = new AlmActionMap(new BonusAddToBasket(), "SR", Targets.BONUS_SEARCH_RESULTS, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.priceOverride, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.productWrapper, FieldMaps.universalDealExGST, FieldMaps.disableBonus});

    public static ActionMap mobileBonusSearchAddToBasket = new AlmActionMap(new BonusAddToBasket(), "SRM", Targets.MOBILE_BONUS_SEARCH_RESULTS, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.priceOverride, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.productWrapper, FieldMaps.universalDealExGST, FieldMaps.disableBonus});

    /**
     * 'KR' pager on SUPPLIER_CATALOG_HOME, the only entry naming that target.
     */
    public static ActionMap suppBonusProductPager = new AlmActionMap(new Pager(), "KR", Targets.SUPPLIER_CATALOG_HOME, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});
    
    /**
     * 'KRM' pager on MOBILE_SUPPLIER_CATALOG, shared with mobileBonusAddToBasket.
     */
    public static ActionMap mobileSuppBonusProductPager = new AlmActionMap(new Pager(), "KRM", Targets.MOBILE_SUPPLIER_CATALOG, new FieldMap[] {FieldMaps.pageRows, FieldMaps.pageNumber});
    
    /**
     * RepAddToBasket with 'TS' and the first nine of repAddToBasket's field maps, ending at
     * productWrapper.
     */
    public static ActionMap repSearchAddToBasket = new AlmActionMap(new RepAddToBasket(), "TS", Targets.TIO_SEARCH_RESULTS, new FieldMap[] {FieldMaps.refreshBasket, FieldMaps.customer, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty,FieldMaps.priceOverride, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.productWrapper});
    
    /**
     * pillarId, stateId and supplierRepId on FORGOT_PASSWORD, the trio supplierRepDetail also
     * uses.
     */
    public static ActionMap forgotPassword = new AlmActionMap(new ForgotPassword(), Targets.FORGOT_PASSWORD, new FieldMap[] {FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierRepId });
    
    /**
     * supplierRep with password, newPassword and confirmedPassword on UPDATE_PASSWORD, the
     * supplier-rep counterpart of changePassword's list.
     */
    public static ActionMap updatePassword = new AlmActionMap(new UpdatePassword(), Targets.UPDATE_PASSWORD, new FieldMap[] {FieldMaps.supplierRep, FieldMaps.password, FieldMaps.newPassword, FieldMaps.confirmedPassword });
    
    /**
     * Null target. It lists pillarId, stateId and supplierId, then password and supplier.
     */
    public static ActionMap resetPassword = new AlmActionMap(new ResetPassword(), null, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId, FieldMaps.password, FieldMaps.supplier});
    
    /**
     * Null target and an empty field list, like logout and repRetLogout.
     */
    public static ActionMap supplierLogout = new AlmActionMap(new SupplierLogout(), null, new FieldMap[0]);

    /**
     * Eleven field maps on INNER_CALCULATOR. innerCalculatorLuc lists the first ten, without
     * isRetailSession. lineCalculator shares the target with six maps.
     */
    public static ActionMap innerCalculator = new AlmActionMap(new InnerCalculator(), Targets.INNER_CALCULATOR, new FieldMap[] {FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.customerId, FieldMaps.productId, FieldMaps.adminFeePerCarton, FieldMaps.financeFeePct, FieldMaps.unitPriceExGst, FieldMaps.wetrate, FieldMaps.packQty, FieldMaps.productWrapper, FieldMaps.isRetailSession});

    /**
     * The same ten field maps as innerCalculator, minus its trailing isRetailSession, on the same
     * target.
     */
    public static ActionMap innerCalculatorLuc = new AlmActionMap(new InnerCalculatorLuc(), Targets.INNER_CALCULATOR, new FieldMap[] {FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.customerId, FieldMaps.productId, FieldMaps.adminFeePerCarton, FieldMaps.financeFeePct, FieldMaps.unitPriceExGst, FieldMaps.wetrate, FieldMaps.packQty, FieldMaps.productWrapper});

    /**
     * Six field maps, and baseCostPrice is the only one not also listed by innerCalculator.
     */
    public static ActionMap lineCalculator = new AlmActionMap(new LineCalculator(), Targets.INNER_CALCULATOR, new FieldMap[] {FieldMaps.productId, FieldMaps.wetrate, FieldMaps.packQty, FieldMaps.baseCostPrice, FieldMaps.productWrapper, FieldMaps.isRetailSession});

    /**
     * Thirteen field maps on SUPPLIER_REGISTER, the first thirteen of supplierRegister in the same
     * order.
     */
    public static ActionMap supplierPopulate = new AlmActionMap(new SupplierPopulate(), Targets.SUPPLIER_REGISTER, new FieldMap[]{FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId, FieldMaps.name,
        FieldMaps.phone, FieldMaps.email, FieldMaps.isRegisteredFlag, FieldMaps.password, FieldMaps.postcode, FieldMaps.street,
 	    FieldMaps.suburb, FieldMaps.contactName1, FieldMaps.contactName2});

    /**
     * Seven field maps on OUTER_CALCULATOR. outerCalculatorLuc mirrors them one for one through
     * fields with a 1 suffix, with isLucWetRate in place of isWetRate. For example, unitPriceExGst
     * pairs with unitPriceExGst1 and freightPerCarton with freightPerCarton1.
     */
    public static ActionMap outerCalculator = new AlmActionMap(new OuterCalculator(), Targets.OUTER_CALCULATOR, new FieldMap[] {FieldMaps.unitPriceExGst, FieldMaps.unitsPerCarton, FieldMaps.isWetRate, FieldMaps.adminFeePerCarton, FieldMaps.adminFeePct, FieldMaps.financeFeePct, FieldMaps.freightPerCarton});

    /**
     * Its own OUTER_CALCULATOR_LUC target, and suffixed field maps in the same order as
     * outerCalculator's.
     */
    public static ActionMap outerCalculatorLuc = new AlmActionMap(new OuterCalculatorLuc(), Targets.OUTER_CALCULATOR_LUC, new FieldMap[] {FieldMaps.unitPriceExGst1, FieldMaps.unitsPerCarton1, FieldMaps.isLucWetRate, FieldMaps.adminFeePerCarton1, FieldMaps.adminFeePct1, FieldMaps.financeFeePct1, FieldMaps.freightPerCarton1});

    /**
     * 'SR' on CUST_SUPPLIER_PRODUCT_LIST, which repAddToBasket also names. It uses search's six
     * field maps plus supplierRep.
     */
    public static ActionMap turnInSearch = new AlmActionMap(new TurnInProductSearch(), "SR", Targets.CUST_SUPPLIER_PRODUCT_LIST, new FieldMap[] {
		    	FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.catalog, FieldMaps.isSubstitutionMode, FieldMaps.supplierRep});
    /**
     * 'SRM' with the same CUST_SUPPLIER_PRODUCT_LIST target as turnInSearch, where most mobile
     * entries switch to a mobile target.
     */
    public static ActionMap mobileTurnInSearch = new AlmActionMap(new TurnInProductSearch(), "SRM", Targets.CUST_SUPPLIER_PRODUCT_LIST, new FieldMap[] {
    		FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.catalog, FieldMaps.isSubstitutionMode, FieldMaps.supplierRep});

    /**
     * The same seven-map shape as turnInSearch, with supplierCatalog in place of catalog. It
     * passes 'BR' and targets SUPPLIER_CATALOG.
     */
    public static ActionMap turnInBonusSearch = new AlmActionMap(new TurnInBonusProductSearch(), "BR", Targets.SUPPLIER_CATALOG, new FieldMap[] {
    		FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.supplierCatalog, FieldMaps.isSubstitutionMode, FieldMaps.supplierRep});
    /**
     * 'BRM' that keeps SUPPLIER_CATALOG, while mobileBonusAddToBasket uses
     * MOBILE_SUPPLIER_CATALOG.
     */
    public static ActionMap mobileTurnInBonusSearch = new AlmActionMap(new TurnInBonusProductSearch(), "BRM", Targets.SUPPLIER_CATALOG, new FieldMap[] {
    		FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.customer, FieldMaps.pageNumber, FieldMaps.supplierCatalog, FieldMaps.isSubstitutionMode, FieldMaps.supplierRep});

    /**
     * Eleven field maps on SOH. All seven of stockOnHand's maps appear here, and this list adds
     * searchContext, searchPattern, pageNumber and supplier.
     */
    public static ActionMap sohProductSearch = new AlmActionMap(new SohProductSearch(), Targets.SOH, new FieldMap[] {
    		FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.pageNumber, FieldMaps.productSohWrapper, FieldMaps.supplier,
            FieldMaps.pillarId, FieldMaps.supplierId, FieldMaps.supplierRep, FieldMaps.stateId, FieldMaps.productIdsWrapper, FieldMaps.branchIdsWrapper});
    
    /**
     * Eleven field maps on CROSS_REFERENCE. updateCrossRef shares the target and ends with
     * supplier, suppCrossReference and supplierRangeProducts, the three maps that suppCrossRef
     * lists with a null target.
     */
    public static ActionMap crossRefSearch = new AlmActionMap(new CrossRefSearch(), Targets.CROSS_REFERENCE, new FieldMap[] {
    		FieldMaps.searchContext, FieldMaps.searchPattern, FieldMaps.pageNumber, FieldMaps.suppCrossReference, FieldMaps.supplierRangeProducts,
            FieldMaps.supplier, FieldMaps.pillarId, FieldMaps.supplierId, FieldMaps.supplierRep, FieldMaps.stateId, FieldMaps.supplierNameMap});

    /**
     * Six field maps on TURN_IN_ORDER_CONFIRM, which turnInOrderConfirm also names.
     */
    public static ActionMap turnInOrderPlace = new AlmActionMap(new TurnInOrderPlace(), Targets.TURN_IN_ORDER_CONFIRM,new FieldMap[] { FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty,FieldMaps.supplierReps, FieldMaps.orderUnitQty});

	 /**
	  * The REP_BASKET counterpart of cancelledPendingOrdersBasket, with the same three field maps.
	  */
	 public static ActionMap cancelledOrdersBasket = new AlmActionMap(new CancelledOrdersBasket(), Targets.REP_BASKET, new FieldMap[] { FieldMaps.webOrderId, FieldMaps.basket, FieldMaps.customer });

    /**
     * Twelve field maps on TURN_IN_ORDER_CONFIRM. The 'TOM' mobile form repeats the list on
     * MOBILE_SUPPLIER_ORDER_CONFIRM.
     */
    public static ActionMap turnInOrderConfirm = new AlmActionMap(new TurnInOrderConfirm(), Targets.TURN_IN_ORDER_CONFIRM,new FieldMap[] {
    		FieldMaps.isSelected, FieldMaps.customerRef, FieldMaps.supplierRefCode, FieldMaps.basket, FieldMaps.orderBasket, FieldMaps.supplierRep, FieldMaps.supplier,
    		FieldMaps.supplierReps, FieldMaps.name, FieldMaps.isAlertSupplier, FieldMaps.refSupplierRepId, FieldMaps.order});

    public static ActionMap mobileTurnInOrderConfirm = new AlmActionMap(new TurnInOrderConfirm(), "TOM", Targets.MOBILE_SUPPLIER_ORDER_CONFIRM,new FieldMap[] {
    		FieldMaps.isSelected, FieldMaps.customerRef, FieldMaps.supplierRefCode, FieldMaps.basket, FieldMaps.orderBasket, FieldMaps.supplierRep, FieldMaps.supplier,
    		FieldMaps.supplierReps, FieldMaps.name, FieldMaps.isAlertSupplier, FieldMaps.refSupplierRepId, FieldMaps.order});

    /**
     * UpdateUnavailableBasket with 'SR' on REP_BASKET and the same two field maps as
     * updateUnavailableBasket.
     */
    public static ActionMap updateUnavailableBasketTurnIn = new AlmActionMap(new UpdateUnavailableBasket(), "SR", Targets.REP_BASKET, new FieldMap[] {FieldMaps.isSelected, FieldMaps.basket});

    /**
     * TurnInUpdateBasket with 'SR' on REP_BASKET. Its eleven field maps start with updateBasket's
     * first five.
     */
    public static ActionMap updateBasketTurnIn = new AlmActionMap(new TurnInUpdateBasket(), "SR", Targets.REP_BASKET, new FieldMap[] {
		FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.priceOverride,
		FieldMaps.universalDealExGST, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.noClaimBonus, FieldMaps.catalog});

    /**
     * 'SRM' on MOBILE_SUPPLIER_BASKET with the same eleven field maps.
     */
    public static ActionMap mobileUpdateBasketTurnIn = new AlmActionMap(new TurnInUpdateBasket(), "SRM", Targets.MOBILE_SUPPLIER_BASKET, new FieldMap[] {
		FieldMaps.isSelected, FieldMaps.basket, FieldMaps.productId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty, FieldMaps.priceOverride,
		FieldMaps.universalDealExGST, FieldMaps.isBonus, FieldMaps.isExemptBonus, FieldMaps.noClaimBonus, FieldMaps.catalog});

    public static ActionMap emptyBasketTurnIn = new AlmActionMap(new EmptyBasket(), "SR", Targets.REP_BASKET, new FieldMap[] {FieldMaps.basket});

    public static ActionMap mobileEmptyBasketTurnIn = new AlmActionMap(new EmptyBasket(), "SRM", Targets.MOBILE_SUPPLIER_BASKET, new FieldMap[] {FieldMaps.basket});

    public static ActionMap mobileEmptyBasket = new AlmActionMap(new EmptyBasket(), "M", Targets.MOBILE_CUSTOMER_BASKET, new FieldMap[] {FieldMaps.basket});

    /**
     * BrowseCatalog with catalog alone on RET_REP_LOGIN, the target retProductPager also names.
     * downloadCatalog binds the same single field map to GenerateCatalogExcel with no target.
     */
    public static ActionMap browseCatalog = new AlmActionMap(new BrowseCatalog(), Targets.RET_REP_LOGIN,new FieldMap[] {FieldMaps.catalog});

    public static ActionMap downloadCatalog = new AlmActionMap(new GenerateCatalogExcel(), null, new FieldMap[] {FieldMaps.catalog});

    /**
     * Seven field maps on SOH, all of which sohProductSearch also lists.
     */
    public static ActionMap stockOnHand = new AlmActionMap(new StockOnHand(), Targets.SOH, new FieldMap[] {
    		FieldMaps.pillarId, FieldMaps.supplierId, FieldMaps.supplierRep, FieldMaps.stateId, FieldMaps.productSohWrapper, FieldMaps.productIdsWrapper, FieldMaps.branchIdsWrapper});

    /**
     * Four field maps on SUPPLIER_PERFORMANCE_REPORT, ending with supplierPerformanceWrapper.
     */
    public static ActionMap supplierPerformance = new AlmActionMap(new SupplierPerformance(), Targets.SUPPLIER_PERFORMANCE_REPORT,new FieldMap[] {FieldMaps.pillarId, FieldMaps.supplierId, FieldMaps.stateId, FieldMaps.supplierPerformanceWrapper});

    /**
     * Six field maps on SUPPLIER_LO40_REPORT. generateLo40Excel, with no target, drops supplierId
     * and adds branchIdsWrapper.
     */
    public static ActionMap supplierLo40 = new AlmActionMap(new SupplierLo40(), Targets.SUPPLIER_LO40_REPORT,new FieldMap[] {FieldMaps.branchId, FieldMaps.pillarId, FieldMaps.supplierId, FieldMaps.stateId, FieldMaps.supplierLo40Wrapper, FieldMaps.productSohWrapper});

    public static ActionMap generateLo40Excel = new AlmActionMap(new GenerateLo40Excel(), null,new FieldMap[] {FieldMaps.branchId, FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierLo40Wrapper, FieldMaps.branchIdsWrapper, FieldMaps.productSohWrapper});

    /**
     * pillarId, supplierId, stateId and branchIdsWrapper on BRANCH_LIST.
     */
    public static ActionMap supplierBranchList = new AlmActionMap(new SupplierBranchList(), Targets.BRANCH_LIST,new FieldMap[] {FieldMaps.pillarId, FieldMaps.supplierId, FieldMaps.stateId, FieldMaps.branchIdsWrapper});

    /**
     * Null target, with customer and the three hostFile field maps.
     */
    public static ActionMap hostFileDownload = new AlmActionMap(new HostFileDownload(), null, new FieldMap[] {FieldMaps.hostFileQueue, FieldMaps.customer, FieldMaps.hostFileQueueName, FieldMaps.hostFileStatePrefix});

    /**
     * SuppLk with a null target and six field maps. supplierLinkAdd and supplierLinkDelete take
     * its first four: pillarId, stateId, supplierId and supplierChildId.
     */
    public static ActionMap supplierLinking = new AlmActionMap(new SuppLk(), null, new FieldMap[] {FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId, FieldMaps.supplierChildId, FieldMaps.supplierList, FieldMaps.supplierNameMap});

    /**
     * The four field maps shared with supplierLinkDelete, on SUPPLIER_LINK_ADD.
     */
    public static ActionMap supplierLinkAdd = new AlmActionMap(new SupplierLinkAdd(), Targets.SUPPLIER_LINK_ADD, new FieldMap[] {FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId, FieldMaps.supplierChildId});

    /**
     * SuppMasterDlt with no target, and the same four field maps as supplierLinkAdd.
     */
    public static ActionMap supplierLinkDelete = new AlmActionMap(new SuppMasterDlt(), null, new FieldMap[] {FieldMaps.pillarId, FieldMaps.stateId, FieldMaps.supplierId, FieldMaps.supplierChildId});

    /**
     * Null target, with the three field maps that updateCrossRef ends with.
     */
    public static ActionMap suppCrossRef = new AlmActionMap(new SuppCrossRef(), null, new FieldMap[] {FieldMaps.supplier, FieldMaps.suppCrossReference, FieldMaps.supplierRangeProducts});

    /**
     * refProductId and productId, then the three field maps of suppCrossRef, on CROSS_REFERENCE.
     */
    public static ActionMap updateCrossRef = new AlmActionMap(new UpdateCrossRef(), Targets.CROSS_REFERENCE, new FieldMap[] {FieldMaps.refProductId, FieldMaps.productId, FieldMaps.supplier, FieldMaps.suppCrossReference, FieldMaps.supplierRangeProducts});

    /**
     * The first of nine deal entries, through taWebOnlyDeal. Each has its own action class and
     * target, and each lists the same customer and adCatalog pair.
     */
    public static ActionMap webOnlyDeal = new AlmActionMap(new WebOnlyDeal(), Targets.WEB_ONLY_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap newLinesDeal = new AlmActionMap(new NewLinesDeal(), Targets.NEW_LINES, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap webExpoDeal = new AlmActionMap(new WebExpoDeal(), Targets.WEB_EXPO_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap endRunDeal = new AlmActionMap(new EndRunDeal(), Targets.END_RUN_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap clearanceLineDeal = new AlmActionMap(new ClearanceLineDeal(), Targets.CLEARANCE_LINE_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap closeToDateDeal = new AlmActionMap(new CloseToDateDeal(), Targets.CLOSE_TO_DATE_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap vintageMedalWinnerDeal = new AlmActionMap(new VintageMedalWinnerDeal(), Targets.VINTAGE_MEDAL_WINNER_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap distributionDeal = new AlmActionMap(new DistributionDeal(), Targets.DISTRIBUTION_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    public static ActionMap taWebOnlyDeal = new AlmActionMap(new TAWebOnlyDeal(), Targets.TA_WEB_ONLY_DEAL, new FieldMap[] {FieldMaps.customer, FieldMaps.adCatalog});

    /**
     * Four field maps. adBookingId is also bound by addToBasket and mobileAddToBasket.
     */
    public static ActionMap adLongDesc = new AlmActionMap(new AdLongDesc(), Targets.AD_LONG_DESC, new FieldMap[] {FieldMaps.adProductLongDescription, FieldMaps.adBookingId, FieldMaps.adProductId, FieldMaps.adLineNumber});

    /**
     * customer and supplierRep on REP_CUST_ORDER_HISTORY, shared with supRepCustomerOrderHistory.
     */
    public static ActionMap customerAdvertisingHistory = new AlmActionMap(new CustomerAdvertisingHistory(), Targets.REP_CUST_ORDER_HISTORY, new FieldMap[] {FieldMaps.customer, FieldMaps.supplierRep});

    /**
     * The field is named ibaRewards but binds IBACustomerStoreList, with customer only. krRewards
     * follows the same pattern with KRCustomerStoreList.
     */
    public static ActionMap ibaRewards = new AlmActionMap(new IBACustomerStoreList(), Targets.IBA_STORE_LIST, new FieldMap[] {FieldMaps.customer});

    /**
     * customer and storeId on IBA_STORE_PROFILE. krStoreProfile lists the same pair.
     */
    public static ActionMap ibaStoreProfile = new AlmActionMap(new IBAStoreProfile(), Targets.IBA_STORE_PROFILE, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId});

    /**
     * stateId only, with no customer, on IBA_STORE_SUPPLIERS.
     */
    public static ActionMap ibaStoreSuppliers = new AlmActionMap(new IBAStoreSuppliers(), Targets.IBA_STORE_SUPPLIERS, new FieldMap[] {FieldMaps.stateId});

    /**
     * customer, storeId and quarterId. The 'New' entry repeats the list with IBAStoreRatingsNew
     * and its own target. krStoreQuarterlyRatings, krStorePrevQuarterRatings and krRebateDispute
     * list the same three.
     */
    public static ActionMap ibaStoreQuarterlyRatings = new AlmActionMap(new IBAStoreRatings(), Targets.IBA_CUSTOMER_STORE_RATINGS, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId, FieldMaps.quarterId});

    public static ActionMap ibaStoreQuarterlyRatingsNew = new AlmActionMap(new IBAStoreRatingsNew(), Targets.IBA_CUSTOMER_STORE_RATINGS_NEW, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId, FieldMaps.quarterId});

    /**
     * storeId and quarterId with no target. ibaDisputeForm and ibaDisputeFormNew bind the same
     * two.
     */
    public static ActionMap ibaAgreeRatings = new AlmActionMap(new IBAAgreeRatings(), null, new FieldMap[] {FieldMaps.storeId, FieldMaps.quarterId});

    public static ActionMap ibaDisputeForm = new AlmActionMap(new IBADisputeForm(), Targets.IBA_DISPUTE_FORM, new FieldMap[] {FieldMaps.storeId, FieldMaps.quarterId});

    public static ActionMap ibaDisputeFormNew = new AlmActionMap(new IBADisputeFormNew(), Targets.IBA_DISPUTE_FORM_NEW, new FieldMap[] {FieldMaps.storeId, FieldMaps.quarterId});

    /**
     * Twelve field maps on IBA_DISPUTE_FORM. The 'New' entry lists these twelve, then origSales
     * and subCatCount, on IBA_DISPUTE_FORM_NEW.
     */
    public static ActionMap sendMailIBADisputeForm = new AlmActionMap(new SendMailIBADisputeForm(), Targets.IBA_DISPUTE_FORM, new FieldMap[] {FieldMaps.storeId, FieldMaps.storeName, FieldMaps.quarterId, FieldMaps.name, FieldMaps.promoRating,
                FieldMaps.litres, FieldMaps.sales, FieldMaps.ratedBy, FieldMaps.origFocusRating, FieldMaps.focusRating, FieldMaps.origSpotRating, FieldMaps.spotRating});

    public static ActionMap sendMailIBADisputeFormNew = new AlmActionMap(new SendMailIBADisputeFormNew(), Targets.IBA_DISPUTE_FORM_NEW, new FieldMap[] {FieldMaps.storeId, FieldMaps.storeName, FieldMaps.quarterId, FieldMaps.name, FieldMaps.promoRating,
                FieldMaps.litres, FieldMaps.sales, FieldMaps.ratedBy, FieldMaps.origFocusRating, FieldMaps.focusRating, FieldMaps.origSpotRating, FieldMaps.spotRating, 
                FieldMaps.origSales, FieldMaps.subCatCount});

    /**
     * ibaProfileQuarterList repeats this class, target and field list exactly, and each field
     * holds its own IBAQuarterList instance.
     */
    public static ActionMap ibaQuarterList = new AlmActionMap(new IBAQuarterList(), Targets.IBA_QUARTER_LIST, new FieldMap[] {FieldMaps.supplier, FieldMaps.quarterId});

    public static ActionMap ibaProfileQuarterList = new AlmActionMap(new IBAQuarterList(), Targets.IBA_QUARTER_LIST, new FieldMap[] {FieldMaps.supplier, FieldMaps.quarterId});

    /**
     * supplier and quarterId on IBA_PAYMENT_QUARTER_LIST. krPaymentQuarterList has the same shape.
     */
    public static ActionMap ibaPaymentQuarterList = new AlmActionMap(new IBAPaymentQuarterList(), Targets.IBA_PAYMENT_QUARTER_LIST, new FieldMap[] {FieldMaps.supplier, FieldMaps.quarterId});

    /**
     * supplier, stateId and selectedQuarterId. The NoSpot entry shares the list.
     * generateIBARatingsExcel and its NoSpot form take stateId and selectedQuarterId without
     * supplier.
     */
    public static ActionMap ibaSupplierPublishedRatings = new AlmActionMap(new IBASupplierPublishedRatings(), Targets.IBA_SUPPLIER_PUBLISHED_RATINGS, new FieldMap[] {FieldMaps.supplier, FieldMaps.stateId, FieldMaps.selectedQuarterId});

    public static ActionMap ibaSupplierPublishedRatingsNoSpot = new AlmActionMap(new IBASupplierPublishedRatingsNoSpot(), Targets.IBA_SUPPLIER_PUBLISHED_RATINGS_NOSPOT, new FieldMap[] {FieldMaps.supplier, FieldMaps.stateId, FieldMaps.selectedQuarterId});

    /**
     * supplier only. ibaSupplierProfileList, ibaSupplierAuditList and ibaSupplierPaymentList have
     * the same single-map list with their own targets.
     */
    public static ActionMap ibaSupplierRatingList = new AlmActionMap(new IBASupplierRatingList(), Targets.IBA_SUPPLIER_RATING_LIST, new FieldMap[] {FieldMaps.supplier});

    public static ActionMap ibaSupplierProfileList = new AlmActionMap(new IBASupplierProfileList(), Targets.IBA_SUPPLIER_PROFILE_LIST, new FieldMap[] {FieldMaps.supplier});

    public static ActionMap ibaSupplierAuditList = new AlmActionMap(new IBASupplierAuditList(), Targets.IBA_SUPPLIER_AUDIT_LIST, new FieldMap[] {FieldMaps.supplier});

    public static ActionMap ibaSupplierPaymentList = new AlmActionMap(new IBASupplierPaymentList(), Targets.IBA_SUPPLIER_PAYMENT_LIST, new FieldMap[] {FieldMaps.supplier});

    /**
     * supplier, stateId and quarterId. The NoSpot entry and krSupplierPaymentSummary list the same
     * three.
     */
    public static ActionMap ibaSupplierPaymentSummary = new AlmActionMap(new IBASupplierPaymentSummary(), Targets.IBA_SUPPLIER_PAYMENT_SUMMARY,
        new FieldMap[] {FieldMaps.supplier, FieldMaps.stateId, FieldMaps.quarterId});

    public static ActionMap ibaSupplierPaymentSummaryNoSpot = new AlmActionMap(new IBASupplierPaymentSummaryNoSpot(), Targets.IBA_SUPPLIER_PAYMENT_SUMMARY_NOSPOT,
        new FieldMap[] {FieldMaps.supplier, FieldMaps.stateId, FieldMaps.quarterId});

    /**
     * supplier and stateId. The search entry uses stateIdIBASearch instead of stateId and adds
     * searchField, searchPattern and isSearch. Both share IBA_SUPPLIER_STORE_RATINGS with
     * ibaSaveSupplierRatings.
     */
    public static ActionMap ibaSupplierRatings = new AlmActionMap(new IBASupplierRewardsRating(), Targets.IBA_SUPPLIER_STORE_RATINGS, new FieldMap[] {FieldMaps.supplier, FieldMaps.stateId});

    public static ActionMap ibaSupplierRatingsSearch = new AlmActionMap(new IBASupplierRewardsRatingSearch(), Targets.IBA_SUPPLIER_STORE_RATINGS, new FieldMap[] {FieldMaps.supplier, FieldMaps.stateIdIBASearch, FieldMaps.searchField, FieldMaps.searchPattern, FieldMaps.isSearch});

    /**
     * Twelve field maps, including uploadFile, which no other entry lists.
     */
    public static ActionMap ibaSaveSupplierRatings = new AlmActionMap(new IBASaveSupplierRewardsRating(), Targets.IBA_SUPPLIER_STORE_RATINGS, new FieldMap[] {FieldMaps.storeId, FieldMaps.supplier, FieldMaps.categoryId, FieldMaps.quarterId, FieldMaps.stateId, FieldMaps.litres, FieldMaps.spotLightLitres, FieldMaps.focusRating, FieldMaps.spotRating, FieldMaps.suppRepLoggedInWrapper, FieldMaps.rated, FieldMaps.uploadFile});

    /**
     * stateId only, with no target. generateIBAAuditListExcel has the same list.
     */
    public static ActionMap generateIBARewardsExcel = new AlmActionMap(new GenerateIBARewardsExcel(), null, new FieldMap[] {FieldMaps.stateId});

    public static ActionMap generateIBAAuditListExcel = new AlmActionMap(new GenerateIBAAuditListExcel(), null, new FieldMap[] {FieldMaps.stateId});

    /**
     * stateId and selectedQuarterId with no target, the same pair generateIBARatingsExcel takes.
     */
    public static ActionMap generateIBARatingsExcelNoSpot = new AlmActionMap(new GenerateIBARatingsExcelNoSpot(), null, new FieldMap[] {FieldMaps.stateId, FieldMaps.selectedQuarterId});

    public static ActionMap generateIBARatingsExcel = new AlmActionMap(new GenerateIBARatingsExcel(), null, new FieldMap[] {FieldMaps.stateId, FieldMaps.selectedQuarterId});

    /**
     * stateId and quarterId with no target. The NoSpot form and
     * generateKRSupplierPaymentSummaryExcel take the same pair, and
     * generateKRSupPaySumExcelAllstates takes quarterId alone.
     */
    public static ActionMap generateIBASupplierPaymentSummaryExcel = new AlmActionMap(new GenerateIBASupplierPaymentSummaryExcel(), null, new FieldMap[] {FieldMaps.stateId, FieldMaps.quarterId});

    public static ActionMap generateIBASupplierPaymentSummaryExcelNoSpot = new AlmActionMap(new GenerateIBASupplierPaymentSummaryExcelNoSpot(), null, new FieldMap[] {FieldMaps.stateId, FieldMaps.quarterId});
    
    /**
     * customer, customerProfile and agree on PPP_REGISTRATION.
     */
    public static ActionMap updatePPPRegistrationFlag = new AlmActionMap(new UpdatePPPRegistrationFlag(), Targets.PPP_REGISTRATION, new FieldMap[] {FieldMaps.customer, FieldMaps.customerProfile, FieldMaps.agree});

    /**
     * customer and ibaReportName on IBA_REPORT. fetchASpecificIBAReport adds ibaReportCount and
     * has no target. getIBADefaultReportPage shares IBA_REPORT with customer only.
     */
    public static ActionMap fetchIBAReport = new AlmActionMap(new GenerateIBAPdfReport(), Targets.IBA_REPORT, new FieldMap[] {FieldMaps.customer, FieldMaps.ibaReportName});

    public static ActionMap fetchASpecificIBAReport = new AlmActionMap(new GenerateASpecificIBAPdfReport(), null, new FieldMap[] {FieldMaps.customer, FieldMaps.ibaReportName, FieldMaps.ibaReportCount});

    public static ActionMap getIBADefaultReportPage = new AlmActionMap(new GetIBADefaultReportPage(), Targets.IBA_REPORT, new FieldMap[] {FieldMaps.customer});

    /**
     * customer and ibaInvoiceDateRange on IBA_STATEMENT. fetchAnIBAStatement, with no target,
     * lists ibaInvoiceDocumentId and ibaInvoiceReportName instead.
     */
    public static ActionMap fetchIBAStatement = new AlmActionMap(new GetIBAStatement(), Targets.IBA_STATEMENT, new FieldMap[] {FieldMaps.customer, FieldMaps.ibaInvoiceDateRange});

    public static ActionMap fetchAnIBAStatement = new AlmActionMap(new GetAnIBAStatement(), null, new FieldMap[] {FieldMaps.ibaInvoiceDocumentId, FieldMaps.ibaInvoiceReportName});

    /**
     * Three field maps on IBA_INVOICE. fetchR2WIBAReport binds the same three and the same target
     * to GetR2WReport.
     */
    public static ActionMap fetchIBAInvoice = new AlmActionMap(new GetIBAInvoice(), Targets.IBA_INVOICE, new FieldMap[] {FieldMaps.customer, FieldMaps.ibaInvoiceDateRange, FieldMaps.ibaInvoiceReportId});

    public static ActionMap fetchR2WIBAReport = new AlmActionMap(new GetR2WReport(), Targets.IBA_INVOICE, new FieldMap[] {FieldMaps.customer, FieldMaps.ibaInvoiceDateRange, FieldMaps.ibaInvoiceReportId});

    /**
     * ibaInvoiceDocumentId, ibaInvoiceReportName and ibaInvoiceReportId with no target.
     * downloadR2WReport repeats all three with DownloadR2WReport.
     */
    public static ActionMap fetchAnIBAInvoice = new AlmActionMap(new GetAnIBAInvoice(), null, new FieldMap[] {FieldMaps.ibaInvoiceDocumentId, FieldMaps.ibaInvoiceReportName, FieldMaps.ibaInvoiceReportId});

    public static ActionMap downloadR2WReport = new AlmActionMap(new DownloadR2WReport(), null, new FieldMap[] {FieldMaps.ibaInvoiceDocumentId, FieldMaps.ibaInvoiceReportName, FieldMaps.ibaInvoiceReportId});


    /**
     * supplier only, on TOP_SELLER_MEDIA_KIT. topSellerCustomer, further down, passes null for
     * both target and field list.
     */
    public static ActionMap topSellerSupplier = new AlmActionMap(new TopSellerSupplier(), Targets.TOP_SELLER_MEDIA_KIT, new FieldMap[] {FieldMaps.supplier});

    /**
     * customer, the four surveyAnswerQuestion maps numbered 1 to 4, then surveySaveDataSucc. The
     * field name differs from the SaveSurveyAnswers class it binds.
     */
    public static ActionMap storeSurveyAnswers = new AlmActionMap(new SaveSurveyAnswers(), Targets.SAVE_SURVEY, new FieldMap[] {FieldMaps.customer, FieldMaps.surveyAnswerQuestion1, FieldMaps.surveyAnswerQuestion2, FieldMaps.surveyAnswerQuestion3, FieldMaps.surveyAnswerQuestion4, FieldMaps.surveySaveDataSucc});

    /**
     * Targets IBASURVEYLOGIN_FAIL. ibaSurveyDetailWrapper is also bound by surveyUserChangePword
     * and displayIBASurveyDetail.
     */
    public static ActionMap ibaSurveyLogin = new AlmActionMap(new SurveyRepLogin(), Targets.IBASURVEYLOGIN_FAIL, new FieldMap[]{FieldMaps.ibaSurveyUserName, FieldMaps.ibaSurveyUserPassword, FieldMaps.ibaSurveyDetailWrapper});

    public static ActionMap surveyUserChangePword = new AlmActionMap(new ChangeSurveyUserPword(), Targets.IBASURVEY_CHANGE_PASSWORD, new FieldMap[] {FieldMaps.ibaSurveyUserPassword, FieldMaps.ibaUserNewPassword, FieldMaps.ibaUserConfirmedPassword, FieldMaps.ibaSurveyDetailWrapper});

    /**
     * Null target and an empty field list, like the other logout entries.
     */
    public static ActionMap logoutIBASurveyUser = new AlmActionMap(new IBASurveyLogout(), null, new FieldMap[0]);

    /**
     * ibaSurveyResultWrapper is its only field map, on IBASURVEY_RETRIEVE_RESULT.
     */
    public static ActionMap retrieveIBASurveyResults = new AlmActionMap(new IBARetrieveSurveyResult(), Targets.IBASURVEY_RETRIEVE_RESULT, new FieldMap[] {FieldMaps.ibaSurveyResultWrapper});

    public static ActionMap displayIBASurveyDetail = new AlmActionMap(new IBADisplaySurveyDetail(), Targets.RETRIEVE_IBA_SURVEY, new FieldMap[] {FieldMaps.ibaSurveyDetailWrapper});

    /**
     * Four ibaSurvey field maps and no target.
     */
    public static ActionMap reportIBAByStore = new AlmActionMap(new IBAReportByStore(), null, new FieldMap[] {FieldMaps.ibaSurveyStoreId, FieldMaps.ibaSurveyReportId, FieldMaps.ibaSurveyFileType, FieldMaps.ibaSurveyReportVersionNo});

    public static ActionMap surveyforgottenPassword = new AlmActionMap(new SurveyForgottenPassword(), null, new FieldMap[]{FieldMaps.customerId, FieldMaps.email });

    public static ActionMap surveyChangePassword = new AlmActionMap(new ChangePassword(), Targets.CUSTOMER_PROFILE, new FieldMap[] {FieldMaps.customer, FieldMaps.password, FieldMaps.newPassword, FieldMaps.confirmedPassword});
    
    /**
     * lmgProductId in place of productId, and otherwise quickOrder's four field maps in the same
     * order.
     */
    public static ActionMap lmgQuickOrder = new AlmActionMap(new LMGQuickOrder(), Targets.LMG_QUICK_ORDER, new FieldMap[] {
        FieldMaps.refreshBasket, FieldMaps.lmgProductId, FieldMaps.orderCtnQty, FieldMaps.orderUnitQty});
	
    /**
     * 'LMG' on LMG_QUICK_ORDER. Unlike the QO, QOM, TQ, TQM and SQ pagers, it lists pageNumber as
     * well as pageRows.
     */
    public static ActionMap lmgQuickOrderPager = new AlmActionMap(new Pager(), "LMG", Targets.LMG_QUICK_ORDER, new FieldMap[] { FieldMaps.pageRows, FieldMaps.pageNumber});
    
    public static ActionMap aggregateProductListExcel = new AlmActionMap(new ProductListExcel(), null, new FieldMap[] {FieldMaps.customer, FieldMaps.listType, FieldMaps.fileType});
    
    /**
     * Three-argument form with null for both target and field list. mobileSessionMgmt adds 'SMM'
     * and keeps both nulls. The three export entries and the group from turnInClaims to
     * enterprisePortalSSO pass the same two nulls.
     */
    public static ActionMap sessionMgmt = new AlmActionMap(new SessionMgmt(), null, null);

    public static ActionMap mobileSessionMgmt = new AlmActionMap(new SessionMgmt(), "SMM", null, null);

    public static ActionMap exportOrderAsPdf = new AlmActionMap(new ExportOrderAsPdf(), null, null);

    public static ActionMap exportBasketAsPdf = new AlmActionMap(new ExportBasketAsPdf(), null, null);

    public static ActionMap exportProductsAsPdf = new AlmActionMap(new ExportProductsAsPdf(), null, null);

    /**
     * auditFileName is the only field map, with no target.
     */
    public static ActionMap downloadKeyRetailFile = new AlmActionMap(new DownloadKeyRetailFile(), null, new FieldMap[] {FieldMaps.auditFileName});

    /**
     * Binds the general name field map alone, with no target.
     */
    public static ActionMap downloadDealsFile = new AlmActionMap(new DownloadDealsFile(), null, new FieldMap[] {FieldMaps.name});
    
    /**
     * The field name turnInClaims binds a CustomerBenefits action, with null target and field
     * list.
     */
    public static ActionMap turnInClaims = new AlmActionMap(new CustomerBenefits(), null, null);

    public static ActionMap calculator = new AlmActionMap(new Calculator(), null, null);
    
    public static ActionMap supplierQuickOrderInitial = new AlmActionMap(new SupplierQuickOrderInitial(), null, null);
    
    public static ActionMap topSellerCustomer = new AlmActionMap(new TopSellerCustomer(), null, null);
    
    public static ActionMap ibaRewardsAnnouncement = new AlmActionMap(new IBARewardsAnnouncement(), null, null);
    
    public static ActionMap privacyPolicy = new AlmActionMap(new PrivacyPolicy(), null, null);

    /**
     * Null target and field list. repRedirectView has the same shape with RepRedirectView.
     */
    public static ActionMap redirectView = new AlmActionMap(new RedirectView(), null, null);

    public static ActionMap repRedirectView = new AlmActionMap(new RepRedirectView(), null, null);
    
    public static ActionMap enterprisePortalSSO = new AlmActionMap(new EnterprisePortalSSO(), null, null);
	
    /**
     * customer only, on MIP_REVIEW_LIST.
     */
    public static ActionMap mipReviewList = new AlmActionMap(new MIPReviewList(), Targets.MIP_REVIEW_LIST, new FieldMap[] {FieldMaps.customer});

    /**
     * mipStoreId and mipStatePromoId. mipDisputeDetails puts mipRebateId before them. mipDispute
     * lists them after customer, customerProfile, mipRebateId and mipCustomerComment, with
     * MIP_REVIEW_DETAILS as its target.
     */
    public static ActionMap mipReviewDetails = new AlmActionMap(new MIPReviewDetails(), Targets.MIP_REVIEW_DETAILS, new FieldMap[] {FieldMaps.mipStoreId, FieldMaps.mipStatePromoId});

    public static ActionMap mipDisputeDetails = new AlmActionMap(new MIPDisputeDetails(), Targets.MIP_DISPUTE_DETAILS, new FieldMap[] {FieldMaps.mipRebateId, FieldMaps.mipStoreId, FieldMaps.mipStatePromoId});

    public static ActionMap mipDispute = new AlmActionMap(new MIPDispute(), Targets.MIP_REVIEW_DETAILS, new FieldMap[] {FieldMaps.customer, FieldMaps.customerProfile, FieldMaps.mipRebateId, FieldMaps.mipCustomerComment, FieldMaps.mipStoreId, FieldMaps.mipStatePromoId});

    //KR PORTAL related
    public static ActionMap krStoreList = new AlmActionMap(new KRStoreList(), Targets.KR_STORE_LIST, new FieldMap[] {FieldMaps.supplier});
    
    /**
     * supplier, stateId, brandId, searchField and searchPattern, on KR_STORE_LIST.
     */
    public static ActionMap krStoreSearch = new AlmActionMap(new KRStoreSearch(), Targets.KR_STORE_LIST, new FieldMap[] {FieldMaps.supplier, FieldMaps.stateId, FieldMaps.brandId, FieldMaps.searchField, FieldMaps.searchPattern});
    
    /**
     * supplier and krCustomerId. krSaveAudit has the same pair and the same KR_AUDIT_DETAILS
     * target. krGenerateAuditExcel binds the pair in reverse order with no target.
     */
    public static ActionMap krAuditDetails = new AlmActionMap(new KRAuditDetails(), Targets.KR_AUDIT_DETAILS, new FieldMap[] {FieldMaps.supplier, FieldMaps.krCustomerId});
    
    public static ActionMap krSaveAudit = new AlmActionMap(new KRSaveAudit(), Targets.KR_AUDIT_DETAILS, new FieldMap[] {FieldMaps.supplier, FieldMaps.krCustomerId});
 
    /**
     * customer only, on KR_CUSTOMER_STORE_LIST.
     */
    public static ActionMap krRewards = new AlmActionMap(new KRCustomerStoreList(), Targets.KR_CUSTOMER_STORE_LIST, new FieldMap[] {FieldMaps.customer});
    
    public static ActionMap krStoreProfile = new AlmActionMap(new KRStoreProfile(), Targets.KR_STORE_PROFILE, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId});
    
    /**
     * customer, storeId and quarterId. krGenerateStoreRatingExcel lists the same three with no
     * target, and krRebateDispute shares both the target and the list.
     */
    public static ActionMap krStoreQuarterlyRatings = new AlmActionMap(new KRStoreRatings(), Targets.KR_CUSTOMER_STORE_RATINGS, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId, FieldMaps.quarterId});    
    
    public static ActionMap krGenerateStoreRatingExcel = new AlmActionMap(new GenerateKRStoreRatingsExcel(), null, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId, FieldMaps.quarterId});
     
    /**
     * Binds KTStorePrevQuarterRatings to KR_STORE_PREV_RATINGS with the same three field maps as
     * krStoreQuarterlyRatings.
     */
    public static ActionMap krStorePrevQuarterRatings = new AlmActionMap(new KTStorePrevQuarterRatings(), Targets.KR_STORE_PREV_RATINGS, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId, FieldMaps.quarterId});
    
    /**
     * Inserts krSupplierRebateID after customer in the customer, storeId and quarterId list.
     */
    public static ActionMap krStoreQuarterlyReview = new AlmActionMap(new KRStoreQuarterlyReview(), Targets.KR_STORE_REBATE_REVIEW, 
		new FieldMap[] {FieldMaps.customer, FieldMaps.krSupplierRebateID, FieldMaps.storeId, FieldMaps.quarterId});
    
    public static ActionMap krGenerateAuditExcel = new AlmActionMap(new KRGenerateAuditExcel(), null, new FieldMap[] {FieldMaps.krCustomerId, FieldMaps.supplier});
    
    public static ActionMap krRebateDispute = new AlmActionMap(new KRRebateDispute(), Targets.KR_CUSTOMER_STORE_RATINGS, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId, FieldMaps.quarterId});    
    
    /**
     * Appends krSupplierID to the customer, storeId and quarterId list, on
     * KR_STORE_AUDIT_DETAILS_READONLY.
     */
    public static ActionMap krStoreAuditDetails = new AlmActionMap(new KRStoreAuditDetails(), Targets.KR_STORE_AUDIT_DETAILS_READONLY, new FieldMap[] {FieldMaps.customer, FieldMaps.storeId, FieldMaps.quarterId, FieldMaps.krSupplierID});
        
    /**
     * supplier only, on KR_SUPPLIER_PAYMENT_LIST.
     */
    public static ActionMap krSupplierPaymentList = new AlmActionMap(new KRSupplierPaymentList(), Targets.KR_SUPPLIER_PAYMENT_LIST, new FieldMap[] {FieldMaps.supplier});

    /**
     * supplier and quarterId on KR_PAYMENT_QUARTER_LIST, the same shape as ibaPaymentQuarterList.
     */
    public static ActionMap krPaymentQuarterList = new AlmActionMap(new KRPaymentQuarterList(), Targets.KR_PAYMENT_QUARTER_LIST, new FieldMap[] {FieldMaps.supplier, FieldMaps.quarterId});

    /**
     * supplier, stateId and quarterId on KR_SUPPLIER_PAYMENT_SUMMARY.
     */
    public static ActionMap krSupplierPaymentSummary = new AlmActionMap(new KRSupplierPaymentSummary(), Targets.KR_SUPPLIER_PAYMENT_SUMMARY,
        new FieldMap[] {FieldMaps.supplier, FieldMaps.stateId, FieldMaps.quarterId});

    /**
     * stateId and quarterId with no target.
     */
    public static ActionMap generateKRSupplierPaymentSummaryExcel = new AlmActionMap(new GenerateKRSupplierPaymentSummaryExcel(), null, new FieldMap[] {FieldMaps.stateId, FieldMaps.quarterId});
    
    /**
     * quarterId alone with no target. It drops the stateId that
     * generateKRSupplierPaymentSummaryExcel also takes.
     */
    public static ActionMap generateKRSupPaySumExcelAllstates = new AlmActionMap(new GenerateKRSupplierAllPaymentSummaryExcel(), null, new FieldMap[] {FieldMaps.quarterId});
    
    /**
     * Submits the POS system survey and returns to the customer home page.
     */
    public static ActionMap submitPOSSystemSurvey= new AlmActionMap(new POSSystemSurveyAction(),new ActionTargetBase(customerHome.getServerInvocationPath()), new FieldMap[] {FieldMaps.surveyCompleteFlag});
}
