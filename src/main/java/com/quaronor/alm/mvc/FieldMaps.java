/*
 * Builds a registry of `FieldMap` objects as public static fields, one per value the MVC layer
 * reads or writes. Each field is set by the same expression, `new FieldMap.DefaultFieldMap(new
 * X(), Scope.Y)`, where `X` is a field or wrapper class and `Y` is `REQUEST` or `SESSION`. The
 * class has no methods and no constructor, so callers only read these fields by name. The JVM runs
 * all the initializers once, in the order they are written, when `FieldMaps` is first used. If any
 * field class constructor throws during that run, class initialization fails with
 * `ExceptionInInitializerError`, and later uses of the class fail with `NoClassDefFoundError`.
 * Some field classes are instantiated more than once, each time for a different map with its own
 * object and sometimes a different scope; for example, `StoreId` is used for both `storeIdRated`
 * and `storeId`.
 */
package com.quaronor.alm.mvc;

import com.quaronor.alm.mvc.uifields.AdCatalog;
import com.quaronor.alm.mvc.uifields.AdProductWrapper;
import com.quaronor.alm.mvc.uifields.BasketWrapper;
import com.quaronor.alm.mvc.uifields.BonusesWrapper;
import com.quaronor.alm.mvc.uifields.BranchIdsWrapper;
import com.quaronor.alm.mvc.uifields.BusinessDealsWrapper;
import com.quaronor.alm.mvc.uifields.Catalog;
import com.quaronor.alm.mvc.uifields.CustomerDealsWrapper;
import com.quaronor.alm.mvc.uifields.CustomerItemTypes;
import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.alm.mvc.uifields.CustomerWrapper;
import com.quaronor.alm.mvc.uifields.CustomersWrapper;
import com.quaronor.alm.mvc.uifields.DisableBonus;
import com.quaronor.alm.mvc.uifields.DisplayCustomerSoh;
import com.quaronor.alm.mvc.uifields.DisplaySavedQuantities;
import com.quaronor.alm.mvc.uifields.DisplaySoh;
import com.quaronor.alm.mvc.uifields.ExpoDealsWrapper;
import com.quaronor.alm.mvc.uifields.HostFileQueueWrapper;
import com.quaronor.alm.mvc.uifields.IBACurrentQuarterWrapper;
import com.quaronor.alm.mvc.uifields.IBACustInfo;
import com.quaronor.alm.mvc.uifields.IBAPageNumber;
import com.quaronor.alm.mvc.uifields.IBAQuarters;
import com.quaronor.alm.mvc.uifields.IBAStoreRatingsWrapper;
import com.quaronor.alm.mvc.uifields.IBAStoreWrapper;
import com.quaronor.alm.mvc.uifields.IBASupplierListWrapper;
import com.quaronor.alm.mvc.uifields.IBASupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.IBASupplierWrapper;
import com.quaronor.alm.mvc.uifields.IBASurveyDetailWrapper;
import com.quaronor.alm.mvc.uifields.IBASurveyResultWrapper;
import com.quaronor.alm.mvc.uifields.IsAddProduct;
import com.quaronor.alm.mvc.uifields.IsApproved;
import com.quaronor.alm.mvc.uifields.IsBonus;
import com.quaronor.alm.mvc.uifields.IsCancelled;
import com.quaronor.alm.mvc.uifields.IsConfirmLoadTemplate;
import com.quaronor.alm.mvc.uifields.IsExemptBonus;
import com.quaronor.alm.mvc.uifields.IsOrderDetailFormView;
import com.quaronor.alm.mvc.uifields.IsResequenceMode;
import com.quaronor.alm.mvc.uifields.IsRetailSession;
import com.quaronor.alm.mvc.uifields.IsSavedSequence;
import com.quaronor.alm.mvc.uifields.IsSearch;
import com.quaronor.alm.mvc.uifields.IsSelected;
import com.quaronor.alm.mvc.uifields.IsSubstitutionMode;
import com.quaronor.alm.mvc.uifields.KRAuditDetailsWrapper;
import com.quaronor.alm.mvc.uifields.KRPageNumber;
import com.quaronor.alm.mvc.uifields.KRPaymentQuarterWrapper;
import com.quaronor.alm.mvc.uifields.KRRebateReviewWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreAuditDetailsWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreListWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreRatingsWrapper;
import com.quaronor.alm.mvc.uifields.KRStoreWrapper;
import com.quaronor.alm.mvc.uifields.KRSupplierListWrapper;
import com.quaronor.alm.mvc.uifields.KRSupplierPublishedRatingsWrapper;
import com.quaronor.alm.mvc.uifields.MIPDisputeDetailsWrapper;
import com.quaronor.alm.mvc.uifields.MIPPromoWrapper;
import com.quaronor.alm.mvc.uifields.MIPReviewDetailsWrapper;
import com.quaronor.alm.mvc.uifields.MIPReviewWrapper;
import com.quaronor.alm.mvc.uifields.NavigationContext;
import com.quaronor.alm.mvc.uifields.NoClaimBonus;
import com.quaronor.alm.mvc.uifields.OrderBasketCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderBasketWrapper;
import com.quaronor.alm.mvc.uifields.OrderContext;
import com.quaronor.alm.mvc.uifields.OrderCopyWrapper;
import com.quaronor.alm.mvc.uifields.OrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.OrderWrapper;
import com.quaronor.alm.mvc.uifields.PBsWrapper;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.PageRows;
import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.alm.mvc.uifields.ParcelDealBonusWrapper;
import com.quaronor.alm.mvc.uifields.ParcelDealQdaWrapper;
import com.quaronor.alm.mvc.uifields.ProductHistoryWrapper;
import com.quaronor.alm.mvc.uifields.ProductIdsWrapper;
import com.quaronor.alm.mvc.uifields.ProductSearchId;
import com.quaronor.alm.mvc.uifields.ProductSohWrapper;
import com.quaronor.alm.mvc.uifields.ProductWrapper;
import com.quaronor.alm.mvc.uifields.PromotionWrapper;
import com.quaronor.alm.mvc.uifields.PromotionsWrapper;
import com.quaronor.alm.mvc.uifields.QDAsWrapper;
import com.quaronor.alm.mvc.uifields.RefreshBasket;
import com.quaronor.alm.mvc.uifields.RepOrderSummaryWrapper;
import com.quaronor.alm.mvc.uifields.ReportListWrapper;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.ShoppingListWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingListsWrapper;
import com.quaronor.alm.mvc.uifields.ShoppingTemplateCatalog;
import com.quaronor.alm.mvc.uifields.StateWrapper;
import com.quaronor.alm.mvc.uifields.StockWrapper;
import com.quaronor.alm.mvc.uifields.SubstitutionsWrapper;
import com.quaronor.alm.mvc.uifields.SuppCrossRefWrapper;
import com.quaronor.alm.mvc.uifields.SuppRepLoggedInWrapper;
import com.quaronor.alm.mvc.uifields.SupplierBonusProductId;
import com.quaronor.alm.mvc.uifields.SupplierCatalog;
import com.quaronor.alm.mvc.uifields.SupplierItemTypes;
import com.quaronor.alm.mvc.uifields.SupplierListWrapper;
import com.quaronor.alm.mvc.uifields.SupplierLo40Wrapper;
import com.quaronor.alm.mvc.uifields.SupplierMasterRecordsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierNameWrapper;
import com.quaronor.alm.mvc.uifields.SupplierPerformanceWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRangeProductsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepIdWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepWrapper;
import com.quaronor.alm.mvc.uifields.SupplierRepsWrapper;
import com.quaronor.alm.mvc.uifields.SupplierSalesWrapper;
import com.quaronor.alm.mvc.uifields.SupplierWrapper;
import com.quaronor.alm.mvc.uifields.SuppliersRegisteredWrapper;
import com.quaronor.alm.mvc.uifields.TPPointWrapper;
import com.quaronor.alm.mvc.uifields.TPProductsWrapper;
import com.quaronor.alm.mvc.uifields.TurnInOrderDetailsListWrapper;
import com.quaronor.alm.mvc.uifields.TurnInOrderSearchResultsWrapper;
import com.quaronor.alm.mvc.uifields.TurnInOrderSummarysWrapper;
import com.quaronor.core.mvc.ui.FieldMap;
import com.quaronor.core.mvc.ui.FieldMap.Scope;
import com.quaronor.model.field.AdminFeePerCarton;
import com.quaronor.model.field.AdminFeePercentage;
import com.quaronor.model.field.Agree;
import com.quaronor.model.field.AlwAllowanceExGST;
import com.quaronor.model.field.Answer;
import com.quaronor.model.field.ApprovalThreshold;
import com.quaronor.model.field.ApproveOrder;
import com.quaronor.model.field.AuditFileName;
import com.quaronor.model.field.BaseCostPriceExGST;
import com.quaronor.model.field.BonusParcelDealId;
import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.BrandId;
import com.quaronor.model.field.CategoryId;
import com.quaronor.model.field.CategoryName;
import com.quaronor.model.field.CategorySales;
import com.quaronor.model.field.Comments;
import com.quaronor.model.field.Company;
import com.quaronor.model.field.ConfirmedPassword;
import com.quaronor.model.field.ContactName1;
import com.quaronor.model.field.ContactName2;
import com.quaronor.model.field.ContactPerson;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.CustomerName;
import com.quaronor.model.field.CustomerRef;
import com.quaronor.model.field.DataLoadTimeStamp;
import com.quaronor.model.field.DisplayNoClaimBonus;
import com.quaronor.model.field.DocumentId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EmailAR;
import com.quaronor.model.field.EmailARUpdatedDate;
import com.quaronor.model.field.EmailMismatch;
import com.quaronor.model.field.EmailRequiresUpdate;
import com.quaronor.model.field.EnableInvoices;
import com.quaronor.model.field.Fax;
import com.quaronor.model.field.FileErrorAutoFilter;
import com.quaronor.model.field.FileErrorCorrupt;
import com.quaronor.model.field.FileErrorNotFound;
import com.quaronor.model.field.FileType;
import com.quaronor.model.field.FinanceFeePercentage;
import com.quaronor.model.field.FocusRating;
import com.quaronor.model.field.FormAction;
import com.quaronor.model.field.FreightPerCarton;
import com.quaronor.model.field.HOPGroupFlag;
import com.quaronor.model.field.HeadOfficeFlag;
import com.quaronor.model.field.HostFileQueueName;
import com.quaronor.model.field.HostFileStatePrefix;
import com.quaronor.model.field.IBAInvoiceDateRange;
import com.quaronor.model.field.IBAInvoiceDocumentId;
import com.quaronor.model.field.IBAInvoiceReportId;
import com.quaronor.model.field.IBAInvoiceReportName;
import com.quaronor.model.field.IBAReportCount;
import com.quaronor.model.field.IBAReportName;
import com.quaronor.model.field.IBARewardsCustomer;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.IBASurveyEmail;
import com.quaronor.model.field.IBASurveyFileType;
import com.quaronor.model.field.IBASurveyReportId;
import com.quaronor.model.field.IBASurveyReportVersionNo;
import com.quaronor.model.field.IBASurveyStoreId;
import com.quaronor.model.field.IBASurveyUserName;
import com.quaronor.model.field.IBASurveyUserPassword;
import com.quaronor.model.field.IBAUserConfirmedPassword;
import com.quaronor.model.field.IBAUserNewPassword;
import com.quaronor.model.field.Info;
import com.quaronor.model.field.InvalidFormat;
import com.quaronor.model.field.InvoiceBatchNumber;
import com.quaronor.model.field.InvoiceData;
import com.quaronor.model.field.InvoiceFileZipFlag;
import com.quaronor.model.field.InvoiceHistoryList;
import com.quaronor.model.field.InvoicePendingList;
import com.quaronor.model.field.IsAlertSupplier;
import com.quaronor.model.field.IsFinanceFeeFlag;
import com.quaronor.model.field.IsFinanceFeeFlag1;
import com.quaronor.model.field.IsFreightPerCartonFlag;
import com.quaronor.model.field.IsFreightPerCartonFlag1;
import com.quaronor.model.field.IsLucWetrate;
import com.quaronor.model.field.IsRegisteredFlag;
import com.quaronor.model.field.IsWetrate;
import com.quaronor.model.field.ItemTypeId;
import com.quaronor.model.field.KRAuditComment;
import com.quaronor.model.field.KRAuditId;
import com.quaronor.model.field.KRAuditProductID;
import com.quaronor.model.field.KRBaseCatScore;
import com.quaronor.model.field.KRBaseScore;
import com.quaronor.model.field.KRCategoryID;
import com.quaronor.model.field.KRCustomerComment;
import com.quaronor.model.field.KRExecutedStacks;
import com.quaronor.model.field.KRExtdCatScore;
import com.quaronor.model.field.KRExtdScore;
import com.quaronor.model.field.KRFlagAuditComplete;
import com.quaronor.model.field.KRFlagCorrectPosition;
import com.quaronor.model.field.KRFlagInCoolroom;
import com.quaronor.model.field.KRFlagInStock;
import com.quaronor.model.field.KRFlagOnPromo;
import com.quaronor.model.field.KRFlagPromoTicketed;
import com.quaronor.model.field.KRFlagStoreCatSignOff;
import com.quaronor.model.field.KRPremCatScore;
import com.quaronor.model.field.KRPremScore;
import com.quaronor.model.field.KRRewardGroupId;
import com.quaronor.model.field.KRStoreRepName;
import com.quaronor.model.field.KRSupplierID;
import com.quaronor.model.field.KRSupplierRebateID;
import com.quaronor.model.field.KRSupplierRepName;
import com.quaronor.model.field.KRTotalCatScore;
import com.quaronor.model.field.KRTotalScore;
import com.quaronor.model.field.LMGGroupFlag;
import com.quaronor.model.field.LMGProductId;
import com.quaronor.model.field.ListType;
import com.quaronor.model.field.Literage;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.LoginFlag;
import com.quaronor.model.field.LucAdminFeePerCarton;
import com.quaronor.model.field.LucAdminFeePercentage;
import com.quaronor.model.field.LucExGst;
import com.quaronor.model.field.LucFinanceFeePercentage;
import com.quaronor.model.field.LucFreightPerCarton;
import com.quaronor.model.field.LucLucExGst;
import com.quaronor.model.field.LucUnitPriceExGST;
import com.quaronor.model.field.LucUnitsPerCarton;
import com.quaronor.model.field.LucWetRate;
import com.quaronor.model.field.MIPCustomerComment;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.field.MIPStatePromoId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.field.MajorGroupName;
import com.quaronor.model.field.MandatoryField;
import com.quaronor.model.field.MandatoryFields;
import com.quaronor.model.field.MandatoryStacks;
import com.quaronor.model.field.MasterId;
import com.quaronor.model.field.MobileFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.NewPassword;
import com.quaronor.model.field.OrderCtnQty;
import com.quaronor.model.field.OrderLineNumber;
import com.quaronor.model.field.OrderLineStatus;
import com.quaronor.model.field.OrderUnitQty;
import com.quaronor.model.field.OrigFocusRating;
import com.quaronor.model.field.OrigLitres;
import com.quaronor.model.field.OrigOrderCtnQty;
import com.quaronor.model.field.OrigOrderUnitQty;
import com.quaronor.model.field.OrigSales;
import com.quaronor.model.field.OrigSpotLightLitres;
import com.quaronor.model.field.OrigSpotRating;
import com.quaronor.model.field.POSOtherVendor;
import com.quaronor.model.field.POSVendor;
import com.quaronor.model.field.PackQty;
import com.quaronor.model.field.ParcelId;
import com.quaronor.model.field.Password;
import com.quaronor.model.field.PasswordRequiresUpdate;
import com.quaronor.model.field.PersistentBasketCustomerId;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.Point;
import com.quaronor.model.field.Postcode;
import com.quaronor.model.field.PriceOverride;
import com.quaronor.model.field.PrintableInvoiceHistoryList;
import com.quaronor.model.field.PrintableInvoicePendingList;
import com.quaronor.model.field.ProductDescription;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.PromoRating;
import com.quaronor.model.field.PromotionType;
import com.quaronor.model.field.QdaParcelDealId;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.Rated;
import com.quaronor.model.field.RatedBy;
import com.quaronor.model.field.RedeemPoints;
import com.quaronor.model.field.RedeemQty;
import com.quaronor.model.field.RefProductId;
import com.quaronor.model.field.RefSupplierRepId;
import com.quaronor.model.field.ReportDisplayName;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.Save;
import com.quaronor.model.field.SaveEmailAR;
import com.quaronor.model.field.SearchField;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.SelectedQuarterId;
import com.quaronor.model.field.SequenceNumber;
import com.quaronor.model.field.ShoppingItemNumber;
import com.quaronor.model.field.ShoppingListId;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.ShowPromotionFlag;
import com.quaronor.model.field.Source;
import com.quaronor.model.field.SpecialInstructions;
import com.quaronor.model.field.SpotLightLitres;
import com.quaronor.model.field.SpotLightSales;
import com.quaronor.model.field.SpotRating;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.StateIdIBA;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.StoreName;
import com.quaronor.model.field.StoreStacks;
import com.quaronor.model.field.Street;
import com.quaronor.model.field.SubCatCount;
import com.quaronor.model.field.SubCommodityId;
import com.quaronor.model.field.Suburb;
import com.quaronor.model.field.SupplierChildId;
import com.quaronor.model.field.SupplierClaimApprovalFlag;
import com.quaronor.model.field.SupplierDeal;
import com.quaronor.model.field.SupplierId;
import com.quaronor.model.field.SupplierMasterId;
import com.quaronor.model.field.SupplierRefCode;
import com.quaronor.model.field.SupplierRepApprovalFlag;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.SurveyCompleteFlag;
import com.quaronor.model.field.SurveyFlag;
import com.quaronor.model.field.TPVoucherDescription;
import com.quaronor.model.field.Token;
import com.quaronor.model.field.Tutorial;
import com.quaronor.model.field.UnitPriceExGST;
import com.quaronor.model.field.UnitsPerCarton;
import com.quaronor.model.field.UniversalDealExGST;
import com.quaronor.model.field.UniversalDealIncGST;
import com.quaronor.model.field.UploadFile;
import com.quaronor.model.field.UserLevel;
import com.quaronor.model.field.ViewNoClaimBonusFlag;
import com.quaronor.model.field.ViewStockFlag;
import com.quaronor.model.field.ViewStockPct;
import com.quaronor.model.field.WebOrderId;
import com.quaronor.model.field.WetRate;
import com.quaronor.model.field.advertising.AdBnsProductId;
import com.quaronor.model.field.advertising.AdBnsQty;
import com.quaronor.model.field.advertising.AdBnsUOM;
import com.quaronor.model.field.advertising.AdLineNumber;
import com.quaronor.model.field.advertising.AdMaxQtyCust;
import com.quaronor.model.field.advertising.AdProductId;
import com.quaronor.model.field.advertising.AdProductLongDescription;
import com.quaronor.model.field.advertising.AdReqQty;
import com.quaronor.model.field.advertising.AdTargetType;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.field.advertising.AdUOM;
import com.quaronor.model.field.advertising.BookingId;
import com.quaronor.model.field.advertising.SupplierRefId;
import com.quaronor.model.field.survey.SurveyAnswerQuestion1;
import com.quaronor.model.field.survey.SurveyAnswerQuestion2;
import com.quaronor.model.field.survey.SurveyAnswerQuestion3;
import com.quaronor.model.field.survey.SurveyAnswerQuestion4;
import com.quaronor.model.field.survey.SurveySaveDataSucc;

/**
 * A class to hold all the <code>{@link FieldMap}</code> that will be used with
 * the MVC package.
 */
public class FieldMaps
{
     /**
      * Criteria the user provides for searches, for example, product search
      */
      public static FieldMap searchPattern
         = new FieldMap.DefaultFieldMap(new SearchPattern(),
                                        Scope.REQUEST);
      
      /**
       * Customer in ALMMobile
       */
       public static FieldMap customerId
          = new FieldMap.DefaultFieldMap(new CustomerId(), Scope.REQUEST);
       
       /**
        * Wraps a `PersistentBasketCustomerId` field object in a map with `Scope.SESSION`. The
        * `customerId` map just above is built from a separate class, `CustomerId`, and uses
        * `Scope.REQUEST`. The two maps share no field object, so code that fills one has no effect
        * on the other. Keep this in mind when moving a value from one to the other: the copy has
        * to be made explicitly by the calling code. The class shown here does not link the two
        * maps.
        */
       public static FieldMap persistentBasketCustomerId
          = new FieldMap.DefaultFieldMap(new PersistentBasketCustomerId(), Scope.SESSION);
      
      /**
       * Customer name in ALMMobile
       */
       public static FieldMap customerName
          = new FieldMap.DefaultFieldMap(new CustomerName(), Scope.REQUEST);
       
      /**
       * Order id/number in ALMMobile
       */
       public static FieldMap webOrderId
          = new FieldMap.DefaultFieldMap(new WebOrderId(), Scope.REQUEST);
       
       /**
        * Shopping List id/number in ALMMobile
        */
       public static FieldMap shoppingListId
          = new FieldMap.DefaultFieldMap(new ShoppingListId(), Scope.REQUEST);
       
       /**
        * Shopping Lists in CSM
        */
       public static FieldMap shoppingLists
          = new FieldMap.DefaultFieldMap(new ShoppingListsWrapper(), Scope.REQUEST);
       
       /**
        * Shopping List in CSM
        */
       public static FieldMap shoppingList
          = new FieldMap.DefaultFieldMap(new ShoppingListWrapper(), Scope.SESSION);
       
       /**
        * Substitution in CSM
        */
       public static FieldMap substitutions
          = new FieldMap.DefaultFieldMap(new SubstitutionsWrapper(), Scope.SESSION);

       /**
        * Flag for substitution mode in CSM
        */
          public static FieldMap isSubstitutionMode
          = new FieldMap.DefaultFieldMap(new IsSubstitutionMode(), Scope.SESSION);
       
          /**
           * Flag for resequence mode in CSM
           */
              public static FieldMap isResequenceMode
              = new FieldMap.DefaultFieldMap(new IsResequenceMode(), Scope.REQUEST);
              /**
               * Flag for Save sequence mode in CSM
               */
                  public static FieldMap isSavedSequence
                  = new FieldMap.DefaultFieldMap(new IsSavedSequence(), Scope.REQUEST);
                  
          /**
           * Flag to display saved quantities
           */
                       public static FieldMap displaySavedQuantities
                  = new FieldMap.DefaultFieldMap(new DisplaySavedQuantities(), Scope.REQUEST); 
       
       /**
        * Shopping Template Catalog in CSM
        */
       public static FieldMap shoppingTemplateCatalog
          = new FieldMap.DefaultFieldMap(new ShoppingTemplateCatalog(), Scope.SESSION);
       
       /**
        * Shopping List Sequence number in CSM
        */
       public static FieldMap sequenceNumber
          = new FieldMap.DefaultFieldMap(new SequenceNumber(), Scope.REQUEST);

        /**
       * Order line number in ALMMobile
       */
       public static FieldMap orderLineNumber
          = new FieldMap.DefaultFieldMap( new OrderLineNumber(), Scope.REQUEST );
       
       /**
       * State name in ALMMobile
       */
       public static FieldMap stateId
          = new FieldMap.DefaultFieldMap( new StateId(), Scope.REQUEST );
       
       /**
        * Built from `StateIdIBA`, not the `StateId` class used by the `stateId` map above, so the
        * two are distinct maps even though both use `Scope.REQUEST`. The field name ends in
        * `Search` while the class name does not. Callers must refer to it as `stateIdIBASearch`;
        * renaming it breaks every reference at compile time, because the field name is the only
        * handle this class provides.
        */
       public static FieldMap stateIdIBASearch
       = new FieldMap.DefaultFieldMap( new StateIdIBA(), Scope.REQUEST );

       /**
        * Login/current password
        */
       public static FieldMap password
          = new FieldMap.DefaultFieldMap( new Password(), Scope.REQUEST );
       
       /**
        * New password
        */
       public static FieldMap newPassword
          = new FieldMap.DefaultFieldMap( new NewPassword(), Scope.REQUEST );
       
       /**
        * re-entered password for verification
        */
       public static FieldMap confirmedPassword
          = new FieldMap.DefaultFieldMap( new ConfirmedPassword(), Scope.REQUEST );
       
       /**
        * Current customer in CSM 
        */
       public static FieldMap customer
          = new FieldMap.DefaultFieldMap( new CustomerWrapper(), Scope.SESSION );
       
       /**
        * Linked stores ('customers') in BBS
        */
       public static FieldMap customers
          = new FieldMap.DefaultFieldMap( new CustomersWrapper(), Scope.SESSION );
       
       /**
        * customer profile in BBS
        */
       public static FieldMap customerProfile
          = new FieldMap.DefaultFieldMap( new CustomerProfileWrapper(), Scope.SESSION );
       
       /**
        * Current order in CSM or ALMMobile
        */
       public static FieldMap order
          = new FieldMap.DefaultFieldMap( new OrderWrapper(), Scope.REQUEST );
       
       /**
        * Pairs an `OrderCopyWrapper` with `Scope.SESSION`, unlike the `order` map above, which
        * uses `OrderWrapper` with `Scope.REQUEST`. The two maps wrap different classes and have
        * different scopes, and nothing here copies data between them. Any code that copies the
        * current order into this map, or restores it, does so outside this class. Changing the
        * scope here changes only the second constructor argument; callers that read the field by
        * name still compile unchanged.
        */
       public static FieldMap orderCopy
       = new FieldMap.DefaultFieldMap( new OrderCopyWrapper(), Scope.SESSION );
       
       /**
        * Holds an `OrderSummaryWrapper` with `Scope.REQUEST`. It is a separate map from
        * `repOrderSummary` further down, which wraps `RepOrderSummaryWrapper` with
        * `Scope.SESSION`. Because the wrapper classes differ, the two cannot be swapped without
        * changing the type of value that callers put into or read from them.
        */
       public static FieldMap orderSummary
       = new FieldMap.DefaultFieldMap( new OrderSummaryWrapper(), Scope.REQUEST );
       
       /**
        * Promotions 
        */
       public static FieldMap promotions
          = new FieldMap.DefaultFieldMap( new PromotionsWrapper(), Scope.REQUEST );

      /**
       * Promotion 
       */
      public static FieldMap promotion
         = new FieldMap.DefaultFieldMap( new PromotionWrapper(), Scope.SESSION );
      
       /**
       * Promotion type in CSM
       */
       public static FieldMap promotionType
          = new FieldMap.DefaultFieldMap( new PromotionType(), Scope.REQUEST );
       
       /**
        * Product history wrapper
        */
            public static FieldMap productHistory
               = new FieldMap.DefaultFieldMap( new ProductHistoryWrapper(), Scope.SESSION );
       
      /**
       * Customer name in CSM
       */
       public static FieldMap name
          = new FieldMap.DefaultFieldMap( new Name(), Scope.REQUEST );
       
      /**
       * Customer contact person in CSM
       */
       public static FieldMap contactPerson
          = new FieldMap.DefaultFieldMap( new ContactPerson(), Scope.REQUEST );
       
      /**
       * Supplier id in CSM
       */
       public static FieldMap supplierId
          = new FieldMap.DefaultFieldMap( new SupplierId(), Scope.REQUEST );
       
      /**
       * Supplier master id in CSM
       */
       public static FieldMap supplierMasterId
          = new FieldMap.DefaultFieldMap( new SupplierMasterId(), Scope.SESSION );
       
      /**
       * Pillar id in CSM
       */
       public static FieldMap pillarId
          = new FieldMap.DefaultFieldMap( new PillarId(), Scope.REQUEST );
       
      /**
       * Is supplier is registered
       */
       public static FieldMap isRegisteredFlag
          = new FieldMap.DefaultFieldMap( new IsRegisteredFlag(), Scope.REQUEST );
       
      /**
       * postcode in CSM
       */
       public static FieldMap postcode
          = new FieldMap.DefaultFieldMap( new Postcode(), Scope.REQUEST );
       
      /**
       * street in CSM
       */
       public static FieldMap street
          = new FieldMap.DefaultFieldMap( new Street(), Scope.REQUEST );
       
      /**
       * Suburb in CSM
       */
       public static FieldMap suburb
          = new FieldMap.DefaultFieldMap( new Suburb(), Scope.REQUEST );
       
      /**
       * Contact name in CSM
       */
       public static FieldMap contactName1
          = new FieldMap.DefaultFieldMap( new ContactName1(), Scope.REQUEST );
       
      /**
       * Second contact name in CSM
       */
       public static FieldMap contactName2
          = new FieldMap.DefaultFieldMap( new ContactName2(), Scope.REQUEST );
       
      /**
       * Flag to indicate whether to perform the template load from basket
       */
      public static FieldMap isConfirmLoadTemplate
         = new FieldMap.DefaultFieldMap( new IsConfirmLoadTemplate(), Scope.SESSION );
      
      /**
       * Shopping basket in ALMMobile
       */
       public static FieldMap basket
          = new FieldMap.DefaultFieldMap( new BasketWrapper(), Scope.SESSION );
       /**
        * Shopping basket in ALMMobile
        */
        public static FieldMap orderBasket
           = new FieldMap.DefaultFieldMap( new OrderBasketWrapper(), Scope.REQUEST );
        /**
         * Shopping basket in ALMMobile
         */
         public static FieldMap orderBasketCopy
            = new FieldMap.DefaultFieldMap( new OrderBasketCopyWrapper(), Scope.SESSION );
       
       /**
        * Supplier product soh in ALMMobile
        */
       public static FieldMap productSohWrapper
          = new FieldMap.DefaultFieldMap( new ProductSohWrapper(), Scope.SESSION );
       
      /**
       * Product ids in ALMMobile
       */
       public static FieldMap productIdsWrapper
          = new FieldMap.DefaultFieldMap( new ProductIdsWrapper(), Scope.SESSION );

       /**
        * Branch ids in ALMMobile
        */
        public static FieldMap branchIdsWrapper
           = new FieldMap.DefaultFieldMap( new BranchIdsWrapper(), Scope.SESSION );
       
      /**
       * Item types for a customer in ALMMobile
       */
       public static FieldMap customerItemTypes
          = new FieldMap.DefaultFieldMap( new CustomerItemTypes(), Scope.SESSION );
       
      /**
       * Catalog for a customer in ALMMobile
       */
       public static FieldMap catalog
          = new FieldMap.DefaultFieldMap( new Catalog(), Scope.SESSION );
       
      /**
       * QDAs for a customer in ALMMobile
       */
       public static FieldMap qdas
          = new FieldMap.DefaultFieldMap( new QDAsWrapper(), Scope.SESSION );
       
      /**
       * PBs for a customer in ALMMobile
       */
       public static FieldMap pbs
          = new FieldMap.DefaultFieldMap( new PBsWrapper(), Scope.SESSION );
       
      /**
       * Bonuses for a customer in ALMMobile
       */
       public static FieldMap bonuses
          = new FieldMap.DefaultFieldMap( new BonusesWrapper(), Scope.SESSION );
       
      /**
       * TP products for a customer in ALMMobile
       */
       public static FieldMap tpProducts
          = new FieldMap.DefaultFieldMap( new TPProductsWrapper(), Scope.REQUEST );
       
      /**
       * TPPoint for a customer in ALMMobile
       */
       public static FieldMap tpPoint
          = new FieldMap.DefaultFieldMap( new TPPointWrapper(), Scope.SESSION );
       
      /**
       * Redeem product's quantity 
       */
       public static FieldMap redeemQty
          = new FieldMap.DefaultFieldMap( new RedeemQty(), Scope.REQUEST );
       
       /**
        * Redeem points 
        */
        public static FieldMap redeemPoints
         = new FieldMap.DefaultFieldMap( new RedeemPoints(), Scope.REQUEST );
      
      /**
       * Tp Points after redeem
       */
      public static FieldMap remainingPoints
         = new FieldMap.DefaultFieldMap( new Point(), Scope.REQUEST );
       
      /**
       * Redeem voucher
       */
      public static FieldMap redeemVoucher
         = new FieldMap.DefaultFieldMap( new TPVoucherDescription(), Scope.REQUEST );
      
      /** 
       * ProductId
       */
      public static FieldMap productId
        = new FieldMap.DefaultFieldMap( new ProductId(), Scope.REQUEST);

      /**
       * Product Search Id
       */
      public static FieldMap productSearchId
        = new FieldMap.DefaultFieldMap( new ProductSearchId(), Scope.REQUEST );
       
      /**
       * Product Description
       */
      public static FieldMap productDescription
        = new FieldMap.DefaultFieldMap( new ProductDescription(), Scope.REQUEST );
       
      /**
       * Order Carton Quantity
       */
      public static FieldMap orderCtnQty
        = new FieldMap.DefaultFieldMap( new OrderCtnQty(), Scope.REQUEST );
       
 
      /**
       * Order Unit Quantity
       */
      public static FieldMap orderUnitQty
        = new FieldMap.DefaultFieldMap( new OrderUnitQty(), Scope.REQUEST );
      
      /**
       * Item Type id (from product catalog aspect)
       */
       public static FieldMap itemTypeId
        = new FieldMap.DefaultFieldMap( new ItemTypeId(), Scope.REQUEST );
       
      /**
       * Reporting Subcommodity Id
       */
       public static FieldMap subCommodityId
        = new FieldMap.DefaultFieldMap( new SubCommodityId(), Scope.REQUEST );
       
      /**
       * Special instructions
       */
       public static FieldMap specialInstructions
        = new FieldMap.DefaultFieldMap( new SpecialInstructions(), Scope.REQUEST );
       
      /**
       * Customer reference   
       */
      public static FieldMap customerRef
       = new FieldMap.DefaultFieldMap( new CustomerRef(), Scope.REQUEST );
       
      
      /**
       * Invoice pending list
       */
       public static FieldMap invoicePendingList
         = new FieldMap.DefaultFieldMap( new InvoicePendingList(), Scope.REQUEST );
      
      /**
       * Invoice list of purchase history
       */
       public static FieldMap invoiceHistoryList 
         = new FieldMap.DefaultFieldMap( new InvoiceHistoryList(), Scope.REQUEST );
       
      /**
       * Invoice data
       */
       public static FieldMap invoiceData
         = new FieldMap.DefaultFieldMap( new InvoiceData(), Scope.REQUEST );
       
      /**
       * Invoice batch no
       */
       public static FieldMap invoiceBatchNumber
         = new FieldMap.DefaultFieldMap( new InvoiceBatchNumber(), Scope.SESSION );

      /**
       * Invoice pending list in printable format
       */
       public static FieldMap printableInvoicePendingList
         = new FieldMap.DefaultFieldMap( new PrintableInvoicePendingList(), Scope.REQUEST );
       
      /**
       * Invoice list of purchase history in printable format
       */
       public static FieldMap printableInvoiceHistoryList 
         = new FieldMap.DefaultFieldMap( new PrintableInvoiceHistoryList(), Scope.REQUEST );
       
      /**
       * Bonus ParcelDealId
       */
       public static FieldMap bonusParcelDealId
         = new FieldMap.DefaultFieldMap( new BonusParcelDealId(), Scope.REQUEST );
       
      /**
       * QDA ParcelDealId
       */
       public static FieldMap qdaParcelDealId
         = new FieldMap.DefaultFieldMap( new QdaParcelDealId(), Scope.REQUEST );
      
      /**
       * Invoice Zip File Flag
       */
       public static FieldMap invoiceZipFlag
         = new FieldMap.DefaultFieldMap( new InvoiceFileZipFlag(), Scope.REQUEST );
       
      /**
       * Email
       */
       public static FieldMap email
          = new FieldMap.DefaultFieldMap( new Email(), Scope.REQUEST );
       
      /**
       * Phone
       */
       public static FieldMap phone
          = new FieldMap.DefaultFieldMap( new Phone(), Scope.REQUEST );
       
      /**
       * Fax
       */
           public static FieldMap fax
                = new FieldMap.DefaultFieldMap( new Fax(), Scope.REQUEST );
       
		/**
		 * Find out if it is a retail local branch
		 */
		public static FieldMap isRetailSession = new FieldMap.DefaultFieldMap(
				new IsRetailSession(), Scope.SESSION);

       /**
        * Basket refresh requirement
        */
       public static FieldMap refreshBasket
          = new FieldMap.DefaultFieldMap( new RefreshBasket(), Scope.REQUEST);
       
      /**
       * Display info contexts
       */
       public static FieldMap infoOn
       = new FieldMap.DefaultFieldMap( new Info(), Scope.SESSION );
       
       /**
        * Mirrors the `infoOn` map just above: both wrap a plain field class (`Tutorial` here,
        * `Info` there) and both use `Scope.SESSION`. Each has its own field object, so setting one
        * does not affect the other. Any new toggle-style entry can follow the same pattern: a new
        * field class plus one static `FieldMap` line.
        */
       public static FieldMap tutorialOn
       = new FieldMap.DefaultFieldMap( new Tutorial(), Scope.SESSION );
      
       /**
        * Page navigation context in ALMMobile
        */
       public static FieldMap navigationContext
          = new FieldMap.DefaultFieldMap( new NavigationContext(), Scope.SESSION );

       /**
        * Search criteria context in ALMMobile
        */
       public static FieldMap searchContext
          = new FieldMap.DefaultFieldMap( new SearchContext(), Scope.SESSION );
       
       /**
        * Order context used in ALMMobile
        */
       public static FieldMap orderContext
          = new FieldMap.DefaultFieldMap( new OrderContext(),  Scope.REQUEST );
       
       /**
        * To indicate and flag whether a product is selected
        */
       public static FieldMap isSelected
          = new FieldMap.DefaultFieldMap( new IsSelected(),  Scope.REQUEST );
       
       /**
        * To indicate and flag whether a claim is approved
        */
       public static FieldMap isApproved
          = new FieldMap.DefaultFieldMap( new IsApproved(),  Scope.REQUEST );
       
       /**
        * To indicate and flag whether a claim is cancelled
        */
       public static FieldMap isCancelled
          = new FieldMap.DefaultFieldMap( new IsCancelled(),  Scope.REQUEST );
       
       /**
        * Wraps a `Company` field object with `Scope.REQUEST`. It sits among the address and
        * contact maps such as `name`, `contactPerson`, `street` and `suburb`, all of which also
        * use `Scope.REQUEST`. The field is public and static, so any class can read it as
        * `FieldMaps.company`; renaming it means updating every such reference.
        */
       public static FieldMap company
          = new FieldMap.DefaultFieldMap( new Company(),  Scope.REQUEST );
       
       /**
        * Customer Comments (ex. to rep)
        */
       public static FieldMap comments
          = new FieldMap.DefaultFieldMap( new Comments(),  Scope.REQUEST );

       /**
        * Password update required
        */
       public static FieldMap passwordRequiresUpdate
          = new FieldMap.DefaultFieldMap( new PasswordRequiresUpdate(),
                                          Scope.REQUEST );

       /**
        * Email update required
        */
       public static FieldMap emailRequiresUpdate
          = new FieldMap.DefaultFieldMap( new EmailRequiresUpdate(), Scope.REQUEST );
       
       /**
        * Get Parcel Deal QDA in ALMMobile
        */
       public static FieldMap parcelDealQdaWrapper
          = new FieldMap.DefaultFieldMap( new ParcelDealQdaWrapper(), Scope.SESSION );
       
      /**
       * Get Parcel Deal Bonus in ALMMobile
      */
       public static FieldMap parcelDealBonusWrapper
          = new FieldMap.DefaultFieldMap( new ParcelDealBonusWrapper(), Scope.SESSION );
       
      /**
       * Get showPricing Flag.
      */
       public static FieldMap showPricing
          = new FieldMap.DefaultFieldMap( new ShowPricingFlag(), Scope.SESSION );
       
       /**
        * Get the HOP Group Flag
       */
        public static FieldMap hopCustomer
           = new FieldMap.DefaultFieldMap( new HOPGroupFlag(), Scope.SESSION );
        
       /**
        * Get the Pagenation Top Rows
       */
        public static FieldMap pageRows
           = new FieldMap.DefaultFieldMap( new PageRows(), Scope.SESSION );
                
        /**
         * Get the Pagenation Bottom Rows
         */
          public static FieldMap pageRows_bot
             = new FieldMap.DefaultFieldMap( new PageRows(), Scope.SESSION );
        
      /**
       * Get showPromotion Flag.
      */
       public static FieldMap showPromotion
          = new FieldMap.DefaultFieldMap( new ShowPromotionFlag(), Scope.SESSION );
       
      /**
       * flag that describes whether a product is ever rated
      */
       public static FieldMap rated
          = new FieldMap.DefaultFieldMap( new Rated(), Scope.SESSION );
       
      /**
       * Store id for the rated product
      */
       public static FieldMap storeIdRated
          = new FieldMap.DefaultFieldMap( new StoreId(), Scope.SESSION );
       
      /**
       * Get POS Vendor ID
      */
       public static FieldMap posVendor
          = new FieldMap.DefaultFieldMap( new POSVendor(), Scope.REQUEST );
       
      /**
       * surveyFlag Flag.
      */
       public static FieldMap surveyFlag
          = new FieldMap.DefaultFieldMap( new SurveyFlag(), Scope.SESSION );
       
      /**
       * surveyComplete Flag.
      */
       public static FieldMap surveyCompleteFlag
          = new FieldMap.DefaultFieldMap( new SurveyCompleteFlag(), Scope.REQUEST );
       
      /**
       * Get Other POS Vendor Name
      */
       public static FieldMap posOtherVendor
          = new FieldMap.DefaultFieldMap( new POSOtherVendor(), Scope.REQUEST );
       
      /**
       * Get form action name
     */
       public static FieldMap formAction
          = new FieldMap.DefaultFieldMap( new FormAction(), Scope.REQUEST );
       
       /**
        * Get page number to display
       */
        public static FieldMap pageNumber
           = new FieldMap.DefaultFieldMap( new PageNumber(), Scope.SESSION );
        
       /**
        * Get supplier data in BBS
       */
        public static FieldMap supplier
           = new FieldMap.DefaultFieldMap( new SupplierWrapper(), Scope.SESSION );
        
       /**
        * Get suppliers registered in BBS
       */
        public static FieldMap supplierReg
           = new FieldMap.DefaultFieldMap( new SuppliersRegisteredWrapper(), Scope.SESSION );
        
       /**
        * Get Supplier List data in BBS
       */
        public static FieldMap supplierList
           = new FieldMap.DefaultFieldMap( new SupplierListWrapper(), Scope.SESSION );
        
       /**
        * Get supplierReps object in BBS
       */
        public static FieldMap supplierReps
           = new FieldMap.DefaultFieldMap( new SupplierRepsWrapper(), Scope.SESSION );
        
       /**
        * Get supplierRep object in BBS
       */
        public static FieldMap supplierRep
           = new FieldMap.DefaultFieldMap( new SupplierRepWrapper(), Scope.SESSION );
        
       /**
        * Get supplierRepIdWrapper object in BBS
       */
        public static FieldMap supplierRepIdWrapper
           = new FieldMap.DefaultFieldMap( new SupplierRepIdWrapper(), Scope.SESSION );

       /**
        * Get suppRepLoggedInWrapper object in BBS
       */
        public static FieldMap suppRepLoggedInWrapper
           = new FieldMap.DefaultFieldMap( new SuppRepLoggedInWrapper(), Scope.SESSION );

       /**
        * Get supplierRepId object for param in CLAIM,SPOTLIGHT,FEEDBACK
       */
        public static FieldMap supplierRepId
           = new FieldMap.DefaultFieldMap( new SupplierRepId(), Scope.REQUEST );

      /**
       * Referred supplierRepId
       */
      public static FieldMap refSupplierRepId
        = new FieldMap.DefaultFieldMap( new RefSupplierRepId(), Scope.REQUEST );
      /**
       * Referred supplierRepRefCode
       */
      public static FieldMap supplierRefCode
        = new FieldMap.DefaultFieldMap( new SupplierRefCode(), Scope.REQUEST );
        
        /**
         * Get headOfficeFlag.
        */
         public static FieldMap headOfficeFlag
            = new FieldMap.DefaultFieldMap( new HeadOfficeFlag(), Scope.REQUEST );
         
        /**
         * Get claimApprovalFlag.
        */
         public static FieldMap claimApprovalFlag
            = new FieldMap.DefaultFieldMap( new SupplierClaimApprovalFlag(), Scope.REQUEST );
        
        /**
         * Get supplierRepApprovalFlag.
        */
         public static FieldMap supplierRepApprovalFlag
            = new FieldMap.DefaultFieldMap( new SupplierRepApprovalFlag(), Scope.REQUEST );
         
        /**
         * Turn in Order Summaries in BBS
        */
         public static FieldMap turnInOrderSummarysWrapper
            = new FieldMap.DefaultFieldMap( new TurnInOrderSummarysWrapper(), Scope.SESSION );
         
        /**
        * Turn in Order DetailsList in BBS
       */
         public static FieldMap turnInOrderDetailsList
            = new FieldMap.DefaultFieldMap( new TurnInOrderDetailsListWrapper(), Scope.REQUEST );
         
        /**
        * Turn in Order Summaries from Turn in order search in BBS
       */
         public static FieldMap repOrderSummary
            = new FieldMap.DefaultFieldMap( new RepOrderSummaryWrapper(), Scope.SESSION );
         
        /**
        * Is Turn in order for Bonus Items in BBS
       */
         public static FieldMap isBonus
            = new FieldMap.DefaultFieldMap( new IsBonus(), Scope.REQUEST );
         
        /**
        * Is Turn in order for Exemption Items in BBS
       */
         public static FieldMap isExemptBonus
            = new FieldMap.DefaultFieldMap( new IsExemptBonus(), Scope.REQUEST );
         
         /**
         * Is Order Details in Form View in BBS
        */
          public static FieldMap isOrderDetailFormView
             = new FieldMap.DefaultFieldMap( new IsOrderDetailFormView(), Scope.REQUEST );
         
        /**
        * Price override for Turn in Order for Bonus Items in BBS
       */
         public static FieldMap priceOverride
            = new FieldMap.DefaultFieldMap( new PriceOverride(), Scope.REQUEST );
         
        /**
        * Turn in Order Supplier Deal
       */
         public static FieldMap suppDeal
            = new FieldMap.DefaultFieldMap( new SupplierDeal(), Scope.REQUEST );
         
        /**
         * Supplier Item Types catalog
        */
         public static FieldMap supplierItemTypes
            = new FieldMap.DefaultFieldMap( new SupplierItemTypes(), Scope.SESSION );
         
        /**
         * Turn in order Approval Threshold
        */
         public static FieldMap approvalThreshold
            = new FieldMap.DefaultFieldMap( new ApprovalThreshold(), Scope.REQUEST );
         
        /**
         * Turn in order Alw Amount
        */
         public static FieldMap allowance
            = new FieldMap.DefaultFieldMap( new AlwAllowanceExGST(), Scope.REQUEST );
         
        /**
         * Customer details
        */
         public static FieldMap customerWrapper
            = new FieldMap.DefaultFieldMap( new CustomerWrapper(), Scope.SESSION );
         
        /**
         * Product details
        */
         public static FieldMap productWrapper
            = new FieldMap.DefaultFieldMap( new ProductWrapper(), Scope.SESSION );
         
      /**
       * Enable invoices flag in BBS
      */
       public static FieldMap enableInvoices
          = new FieldMap.DefaultFieldMap( new EnableInvoices(), Scope.REQUEST );
       
       /**
        * Turn in Order SearchResults in BBS
       */
        public static FieldMap turnInOrderSearchResults
           = new FieldMap.DefaultFieldMap( new TurnInOrderSearchResultsWrapper(), Scope.SESSION );
       /**
       * UnitsPerCarton in BBS
      */
       public static FieldMap unitsPerCarton
          = new FieldMap.DefaultFieldMap( new UnitsPerCarton(), Scope.REQUEST );
       /**
       * Wetrate in BBS
      */
       public static FieldMap wetrate
          = new FieldMap.DefaultFieldMap( new WetRate(), Scope.REQUEST );
       /**
       * AdminFeePerCarton in BBS
      */
       public static FieldMap adminFeePerCarton
          = new FieldMap.DefaultFieldMap( new AdminFeePerCarton(), Scope.REQUEST );
       /**
       * AdminFeePct in BBS
      */
       public static FieldMap adminFeePct
          = new FieldMap.DefaultFieldMap( new AdminFeePercentage(), Scope.REQUEST );
       /**
       * FinanceFeePct in BBS
      */
       public static FieldMap financeFeePct
          = new FieldMap.DefaultFieldMap( new FinanceFeePercentage(), Scope.REQUEST );
       /**
       * FreightPerCarton in BBS
      */
       public static FieldMap freightPerCarton
          = new FieldMap.DefaultFieldMap( new FreightPerCarton(), Scope.REQUEST );
       /**
       * UnitPriceExGst in BBS
      */
       public static FieldMap unitPriceExGst
          = new FieldMap.DefaultFieldMap( new UnitPriceExGST(), Scope.REQUEST );
       /**
       * LucEx Gst in BBS
      */
       public static FieldMap lucExGst
          = new FieldMap.DefaultFieldMap( new LucExGst(), Scope.REQUEST );
       /**
        * Is Finance Fee Enabled
       */
       public static FieldMap isfinanceFeePct
          = new FieldMap.DefaultFieldMap( new IsFinanceFeeFlag(), Scope.REQUEST );
       /**
       * Is Freight Per Carton Enabled
      */
       public static FieldMap isfreightPerCarton
          = new FieldMap.DefaultFieldMap( new IsFreightPerCartonFlag(), Scope.REQUEST );
       /**
        * Alert Supplier 
       */
       public static FieldMap isAlertSupplier
          = new FieldMap.DefaultFieldMap( new IsAlertSupplier(), Scope.REQUEST );   
       /**
       * UnitsPerCarton in BBS for multiple rows
      */
       public static FieldMap unitsPerCarton1
          = new FieldMap.DefaultFieldMap( new LucUnitsPerCarton(), Scope.REQUEST );
       /**
       * Wetrate in BBS for multiple rows
      */
       public static FieldMap wetrate1
          = new FieldMap.DefaultFieldMap( new LucWetRate(), Scope.REQUEST );
       /**
       * AdminFeePerCarton in BBS for multiple rows
      */
       public static FieldMap adminFeePerCarton1
          = new FieldMap.DefaultFieldMap( new LucAdminFeePerCarton(), Scope.REQUEST );
       /**
       * AdminFeePct in BBS for multiple rows
      */
       public static FieldMap adminFeePct1
          = new FieldMap.DefaultFieldMap( new LucAdminFeePercentage(), Scope.REQUEST );
       /**
       * FinanceFeePct in BBS
      */
       public static FieldMap financeFeePct1
          = new FieldMap.DefaultFieldMap( new LucFinanceFeePercentage(), Scope.REQUEST );
       /**
       * FreightPerCarton in BBS for multiple rows
      */
       public static FieldMap freightPerCarton1
          = new FieldMap.DefaultFieldMap( new LucFreightPerCarton(), Scope.REQUEST );
       /**
       * UnitPriceExGst in BBS for multiple rows
      */
       public static FieldMap unitPriceExGst1
          = new FieldMap.DefaultFieldMap( new LucUnitPriceExGST(), Scope.REQUEST );
       /**
       * LucEx Gst in BBS for multiple rows
      */
       public static FieldMap lucExGst1
          = new FieldMap.DefaultFieldMap( new LucLucExGst(), Scope.REQUEST );
       /**
        * Base Cost Price 
       */
       public static FieldMap baseCostPrice
          = new FieldMap.DefaultFieldMap( new BaseCostPriceExGST(), Scope.REQUEST );
       /**
       * Pack Qty 
      */
       public static FieldMap packQty
          = new FieldMap.DefaultFieldMap( new PackQty(), Scope.REQUEST );
       /**
       * FinanceFeeFlag 
      */
       public static FieldMap isfinanceFeePct1
          = new FieldMap.DefaultFieldMap( new IsFinanceFeeFlag1(), Scope.REQUEST );
       /**
       * FreightPerCartonFlag 
      */
       public static FieldMap isfreightPerCarton1
          = new FieldMap.DefaultFieldMap( new IsFreightPerCartonFlag1(), Scope.REQUEST );
       /**
       * WetRate Flag 
      */
       public static FieldMap isWetRate
          = new FieldMap.DefaultFieldMap( new IsWetrate(), Scope.REQUEST );
       /**
       * LUC WetRate Flag 
      */
       public static FieldMap isLucWetRate
          = new FieldMap.DefaultFieldMap( new IsLucWetrate(), Scope.REQUEST );
       
       /**
        * Universal Deal ExGST
       */
       public static FieldMap universalDealExGST
          = new FieldMap.DefaultFieldMap( new UniversalDealExGST(), Scope.REQUEST );
       /**
       * Universal Deal IncGST
      */
      public static FieldMap universalDealIncGST
         = new FieldMap.DefaultFieldMap( new UniversalDealIncGST(), Scope.REQUEST );
      /**
      * Add product flag
     */
     public static FieldMap isAddProduct
        = new FieldMap.DefaultFieldMap( new IsAddProduct(), Scope.REQUEST );
     /**
     * Shopping Item Number
    */
    public static FieldMap shoppingItemId
       = new FieldMap.DefaultFieldMap( new ShoppingItemNumber(), Scope.REQUEST );
    /**
    * Bonus Flag
   */
   public static FieldMap disableBonus
      = new FieldMap.DefaultFieldMap( new DisableBonus(), Scope.REQUEST );
   /**
   * Stock Booking in BBS
  */
   public static FieldMap stockWrapper
      = new FieldMap.DefaultFieldMap( new StockWrapper(), Scope.SESSION );
   /**
   * Host File Queue in BBS
  */
   public static FieldMap hostFileQueue
      = new FieldMap.DefaultFieldMap( new HostFileQueueWrapper(), Scope.REQUEST );
/**
* Host File Queue Name in BBS
*/
public static FieldMap hostFileQueueName
   = new FieldMap.DefaultFieldMap( new HostFileQueueName(), Scope.REQUEST );
/**
* Host File State Prefix in BBS
*/
public static FieldMap hostFileStatePrefix
   = new FieldMap.DefaultFieldMap( new HostFileStatePrefix(), Scope.REQUEST );
/**
* View Stock in BBS
*/
public static FieldMap viewStockFlag
   = new FieldMap.DefaultFieldMap( new ViewStockFlag(), Scope.REQUEST );
/**
* View NoClaimBonus in BBS
*/
public static FieldMap viewNoClaimBonusFlag
   = new FieldMap.DefaultFieldMap( new ViewNoClaimBonusFlag(), Scope.REQUEST );
   /**
   * Display NoClaimBonus in BBS
  */
  public static FieldMap displayNoClaimBonus
     = new FieldMap.DefaultFieldMap( new DisplayNoClaimBonus(), Scope.SESSION );
/**
* NoClaimBonus in BBS
*/
public static FieldMap noClaimBonus
   = new FieldMap.DefaultFieldMap( new NoClaimBonus(), Scope.REQUEST );
/**
* Product ViewStock in BBS
*/
public static FieldMap viewStockPct
   = new FieldMap.DefaultFieldMap( new ViewStockPct(), Scope.REQUEST );
   
   /**
   * User level in BBS
  */
  public static FieldMap userLevel
     = new FieldMap.DefaultFieldMap( new UserLevel(), Scope.REQUEST );

   /**
   * SOH Desc in BBS
  */
  public static FieldMap displaySoh
     = new FieldMap.DefaultFieldMap( new DisplaySoh(), Scope.SESSION );
   
   /**
   * Customer's SOH Desc in BBS
  */
  public static FieldMap displayCustomerSoh
     = new FieldMap.DefaultFieldMap( new DisplayCustomerSoh(), Scope.SESSION );
   
  /**
   * Stock timestamp
  */
  public static FieldMap stocktimeStamp
     = new FieldMap.DefaultFieldMap( new DataLoadTimeStamp(), Scope.SESSION );
   /**
   * Supplier Sales
  */
  public static FieldMap supplierSales
        = new FieldMap.DefaultFieldMap( new SupplierSalesWrapper(), Scope.SESSION );
   
   /**
   * State data 
  */
   public static FieldMap stateWrapper
        = new FieldMap.DefaultFieldMap( new StateWrapper(), Scope.SESSION );
   
   /**
   * Supplier Catalog
  */
       public static FieldMap supplierCatalog
        = new FieldMap.DefaultFieldMap( new SupplierCatalog(), Scope.SESSION );
   
   /**
   * Supplier Product Id for bonus products
  */
       public static FieldMap supplierBonusProductId
        = new FieldMap.DefaultFieldMap( new SupplierBonusProductId(), Scope.SESSION );
   
   /**
   * Selected Supplier ID for Supplier Mapping
  */
   public static FieldMap supplierChildId
      = new FieldMap.DefaultFieldMap( new SupplierChildId(), Scope.REQUEST );

   /**
   * Supplier Mapping List Containing All mapping for the selected supplier
  */
   public static FieldMap supplierLinkedList
      = new FieldMap.DefaultFieldMap( new SupplierMasterRecordsWrapper(), Scope.SESSION );
   
   /**
   * Supplier Names Map For Selected Supplier
  */
       public static FieldMap supplierNameMap
        = new FieldMap.DefaultFieldMap( new SupplierNameWrapper(), Scope.SESSION );
   
   /**
   * Supplier Cross Reference
  */
   public static FieldMap suppCrossReference
   = new FieldMap.DefaultFieldMap( new SuppCrossRefWrapper(), Scope.SESSION );
   
   /**
   * Supplier Range Products
  */
   public static FieldMap supplierRangeProducts
   = new FieldMap.DefaultFieldMap( new SupplierRangeProductsWrapper(), Scope.SESSION );
   
   /**
   * Reference ProductId
  */
   public static FieldMap refProductId
      = new FieldMap.DefaultFieldMap( new RefProductId(), Scope.REQUEST );
   
   /**
   * Ad Catalog
  */
   public static FieldMap adCatalog
      = new FieldMap.DefaultFieldMap( new AdCatalog(), Scope.REQUEST );
   
   /**
   * Catalog Item
  */
   public static FieldMap adProductLongDescription
      = new FieldMap.DefaultFieldMap( new AdProductLongDescription(), Scope.REQUEST );
   
   /**
    * Wraps `AdProductId` from the advertising field package with `Scope.REQUEST`. It is separate
    * from the general `productId` map, which wraps `ProductId` from the base field package, and
    * from `adBnsProductId` below, which wraps `AdBnsProductId`. Code handling an ad line must pick
    * the map that matches the id it is reading, because the three hold different field objects.
    */
   public static FieldMap adProductId
   = new FieldMap.DefaultFieldMap( new AdProductId(), Scope.REQUEST );
   
   /**
    * The field is named `adBookingId` but wraps the advertising package's `BookingId` class; no
    * other map in this class uses that class. It has `Scope.REQUEST`, like the other ad maps
    * around it. Because the field name and the class name differ, a search for `BookingId` alone
    * will not find code that reads this map by its field name.
    */
   public static FieldMap adBookingId
   = new FieldMap.DefaultFieldMap( new BookingId(), Scope.REQUEST );
   
   /**
    * Wraps `AdLineNumber` with `Scope.REQUEST`. It is independent of `orderLineNumber`, which
    * wraps `OrderLineNumber`, so an ad line number and an order line number are kept in different
    * maps even when both are present in the same request.
    */
   public static FieldMap adLineNumber
   = new FieldMap.DefaultFieldMap( new AdLineNumber(), Scope.REQUEST );
   
   /**
   * Catalog Item Wrapper
  */
   public static FieldMap adProductWrapper
   = new FieldMap.DefaultFieldMap( new AdProductWrapper(), Scope.REQUEST );
   
   /**
   * Ad Product Quantity
  */
   public static FieldMap adReqQty
   = new FieldMap.DefaultFieldMap( new AdReqQty(), Scope.REQUEST );
   
   /**
    * Holds the bonus quantity for an ad line through `AdBnsQty`, alongside `adReqQty` (`AdReqQty`)
    * for the requested quantity. The same request/bonus split repeats for units of measure in
    * `adReqUOM` and `adBonusUOM`, and for products in `adProductId` and `adBnsProductId`. All of
    * these use `Scope.REQUEST`, so the requested and bonus halves of a line are read from separate
    * maps in the same request.
    */
   public static FieldMap adBonusQty
   = new FieldMap.DefaultFieldMap( new AdBnsQty(), Scope.REQUEST );
   /**
   * Ad Product Request UOM
  */
   public static FieldMap adReqUOM
   = new FieldMap.DefaultFieldMap( new AdUOM(), Scope.REQUEST );
   
   /**
   * Ad Product Bonus UOM
  */
   public static FieldMap adBonusUOM
   = new FieldMap.DefaultFieldMap( new AdBnsUOM(), Scope.REQUEST );
   
   /**
   * Ad Bonus ProductId
  */
   public static FieldMap adBnsProductId
   = new FieldMap.DefaultFieldMap( new AdBnsProductId(), Scope.REQUEST );
   
   /**
    * Wraps `AdMaxQtyCust` with `Scope.REQUEST`. It is a separate map from `adReqQty` and
    * `adBonusQty`; any check comparing a quantity against this value has to read both maps itself,
    * because the code here only declares them.
    */
   public static FieldMap adMaxQtyCust
   = new FieldMap.DefaultFieldMap( new AdMaxQtyCust(), Scope.REQUEST );
   
   /**
    * Wraps `AdType` with `Scope.REQUEST`. It is distinct from `adTargetType` below, which wraps
    * `AdTargetType`. The two are separate maps with separate field objects, and this class does
    * not relate their values.
    */
   public static FieldMap adType
   = new FieldMap.DefaultFieldMap( new AdType(), Scope.REQUEST );
   
   /**
    * Unlike the ad maps around it, `PageUrl` comes from the uifields package, the same package as
    * the wrapper and flag classes, not from the advertising field package. It uses
    * `Scope.REQUEST`. It sits next to the paging maps in purpose only: `pageNumber` and `pageRows`
    * use `Scope.SESSION`, so a value kept here is scoped differently from those.
    */
   public static FieldMap pageUrl
   = new FieldMap.DefaultFieldMap( new PageUrl(), Scope.REQUEST );
   
   /**
    * The field is named `adSuppRefId` and wraps the advertising package's `SupplierRefId` class.
    * It is not the same map as `supplierRefCode`, which wraps `SupplierRefCode` from the base
    * field package. Both use `Scope.REQUEST`, but the classes differ, so code that needs both must
    * read them separately.
    */
   public static FieldMap adSuppRefId
   = new FieldMap.DefaultFieldMap( new SupplierRefId(), Scope.REQUEST );

   /**
   * Supplier performance
  */
   public static FieldMap supplierPerformanceWrapper
   = new FieldMap.DefaultFieldMap( new SupplierPerformanceWrapper(), Scope.SESSION );

   /**
    * Wraps `SupplierLo40Wrapper` with `Scope.SESSION`, like `supplierPerformanceWrapper` just
    * above, which also uses `Scope.SESSION`. The two maps hold different wrapper classes and share
    * no object.
    */
   public static FieldMap supplierLo40Wrapper
   = new FieldMap.DefaultFieldMap( new SupplierLo40Wrapper(), Scope.SESSION );
   
   /**
    * Wraps a single `BranchId` with `Scope.SESSION`. It is distinct from `branchIdsWrapper`, which
    * wraps `BranchIdsWrapper`, also with `Scope.SESSION`. The two maps are independent; code that
    * keeps one branch id in step with the branch id list must update both.
    */
   public static FieldMap branchId
   = new FieldMap.DefaultFieldMap( new BranchId(), Scope.SESSION );
   
   /**
    * Wraps `ParcelId` with `Scope.REQUEST`. It is separate from `bonusParcelDealId`
    * (`BonusParcelDealId`) and `qdaParcelDealId` (`QdaParcelDealId`), and from the
    * `ParcelDealBonusWrapper` and `ParcelDealQdaWrapper` maps, which use `Scope.SESSION`. Choosing
    * the wrong one of these maps yields a different field object, not an error, so callers have to
    * pick by name.
    */
   public static FieldMap parcelId
   = new FieldMap.DefaultFieldMap( new ParcelId(), Scope.REQUEST );
   
   /**
    * Wraps `AdTargetType` from the advertising package with `Scope.REQUEST`, independent of
    * `adType` above.
    */
   public static FieldMap adTargetType
   = new FieldMap.DefaultFieldMap( new AdTargetType(), Scope.REQUEST );
   
   /**
    * Wraps a `Source` field object with `Scope.REQUEST`. No other map in this class uses `Source`,
    * so this field is the only way callers reach it through `FieldMaps`.
    */
   public static FieldMap source
   = new FieldMap.DefaultFieldMap( new Source(), Scope.REQUEST );
   
   /**
    * Wraps `ApproveOrder` with `Scope.REQUEST`. It is not the same map as `isApproved`, which
    * wraps the uifields class `IsApproved`, and this class does not connect the two values.
    */
   public static FieldMap approveOrder
   = new FieldMap.DefaultFieldMap( new ApproveOrder(), Scope.REQUEST );
   
   /**
    * Wraps `EmailMismatch` with `Scope.REQUEST`. It is separate from `emailRequiresUpdate`, which
    * wraps `EmailRequiresUpdate` and also uses `Scope.REQUEST`. Each map has its own field object,
    * so one can be set without the other.
    */
   public static FieldMap emailMismatch
   = new FieldMap.DefaultFieldMap( new EmailMismatch(), Scope.REQUEST );
   
   /**
    * Wraps `OrderLineStatus` with `Scope.REQUEST`, the same scope as `orderLineNumber`. The two
    * are separate maps, so a status and the line number it belongs to are read from two fields in
    * the same request.
    */
   public static FieldMap orderLineStatus
   = new FieldMap.DefaultFieldMap( new OrderLineStatus(), Scope.REQUEST );

   /**
    * Wraps `OrigOrderCtnQty` with `Scope.REQUEST`, paired by name with `orderCtnQty`
    * (`OrderCtnQty`), which also uses `Scope.REQUEST`. Because the two maps hold different field
    * objects, a request can carry both values at once. For example, one map could hold 5 and the
    * other 3, and any comparison between them is done by the calling code.
    */
   public static FieldMap origOrderCtnQty
   = new FieldMap.DefaultFieldMap( new OrigOrderCtnQty(), Scope.REQUEST );
   
   /**
    * Wraps `OrigOrderUnitQty` with `Scope.REQUEST`, paired by name with `orderUnitQty`
    * (`OrderUnitQty`) in the same way that `origOrderCtnQty` pairs with `orderCtnQty`. The two
    * values are held in separate maps.
    */
   public static FieldMap origOrderUnitQty
   = new FieldMap.DefaultFieldMap( new OrigOrderUnitQty(), Scope.REQUEST );

   /**
    * Wraps `MasterId` with `Scope.REQUEST`. It differs from `supplierMasterId`, which wraps
    * `SupplierMasterId` with `Scope.SESSION`, in both class and scope. Code must not treat the two
    * as interchangeable.
    */
   public static FieldMap masterId
   = new FieldMap.DefaultFieldMap( new MasterId(), Scope.REQUEST );
   
   /************************************************************************
    * IBA Schema
    ***********************************************************************/
   
   /**
   * IBAcustomer in CSM
  */
  public static FieldMap ibaCustomer
     = new FieldMap.DefaultFieldMap( new IBACustInfo(), Scope.SESSION );
  
  /**
   * Rewards Customer
  */
  public static FieldMap ibaRewardsCustomer
        = new FieldMap.DefaultFieldMap( new IBARewardsCustomer(), Scope.SESSION );

  /**
   * IS IBASupplier
  */
 public static FieldMap isIBASupplier
        = new FieldMap.DefaultFieldMap( new IBASupplier(), Scope.SESSION );
  
   /**
   * IBAstore in CSM
  */
  public static FieldMap ibaStore
     = new FieldMap.DefaultFieldMap( new IBAStoreWrapper(), Scope.REQUEST );
  
  /**
   * Creates a second `StoreId`-based map. `storeIdRated`, further up, also wraps a new `StoreId`
   * but uses `Scope.SESSION`, while this one uses `Scope.REQUEST`. Each map gets its own `StoreId`
   * object, so the value behind `storeId` and the one behind `storeIdRated` are kept apart.
   * Reading the wrong one gives whatever that other map holds, not this request's store id.
   */
  public static FieldMap storeId
  = new FieldMap.DefaultFieldMap( new StoreId(), Scope.REQUEST );
  
  /**
   * Wraps `StoreName` with `Scope.REQUEST`, next to the `storeId` map above. The id and the name
   * are held in two separate maps, and nothing in this class ties them together.
   */
  public static FieldMap storeName
  = new FieldMap.DefaultFieldMap( new StoreName(), Scope.REQUEST );
  
  /**
   * quarterId in BBS
  */
     public static FieldMap quarterId
        = new FieldMap.DefaultFieldMap( new QuarterId(), Scope.REQUEST );
     
     /**
      * selectedquarter in BBS
     */
        public static FieldMap selectedQuarterId
           = new FieldMap.DefaultFieldMap( new SelectedQuarterId(), Scope.REQUEST );
        
        /**
         * promoRating in BBS
        */
           public static FieldMap promoRating
              = new FieldMap.DefaultFieldMap( new PromoRating(), Scope.REQUEST );
           
           /**
            * Wraps `OrigFocusRating` with `Scope.REQUEST`. It is the first of several pairs in
            * this block where an `Orig` map sits beside a map without that prefix: `focusRating`,
            * `spotRating`, `litres` and `spotLightLitres` below, and `origSales` later with
            * `sales`. Each map has its own field object, so both values of a pair can be present
            * in one request.
            */
           public static FieldMap origFocusRating
              = new FieldMap.DefaultFieldMap( new OrigFocusRating(), Scope.REQUEST );
           
           /**
            * Wraps `FocusRating` with `Scope.REQUEST`, the partner of `origFocusRating` just
            * above. Any comparison of the two values is done by the code that reads both maps.
            */
           public static FieldMap focusRating
           = new FieldMap.DefaultFieldMap( new FocusRating(), Scope.REQUEST );
           
           /**
            * Wraps `OrigSpotRating` with `Scope.REQUEST`, following the same `Orig` pairing as
            * `origFocusRating`; its partner is `spotRating` below.
            */
           public static FieldMap origSpotRating
           = new FieldMap.DefaultFieldMap( new OrigSpotRating(), Scope.REQUEST );
           
           /**
            * Wraps `SpotRating` with `Scope.REQUEST`. It is separate from `promoRating` and
            * `focusRating`, which wrap `PromoRating` and `FocusRating`.
            */
           public static FieldMap spotRating
           = new FieldMap.DefaultFieldMap( new SpotRating(), Scope.REQUEST );
           
           /**
            * Wraps `CategoryId` with `Scope.REQUEST`. The later `krCategoryID` map wraps a
            * different class, `KRCategoryID`, so the two are separate maps that differ only in the
            * case and prefix of their names. Callers have to use the exact field name they mean.
            */
           public static FieldMap categoryId
           = new FieldMap.DefaultFieldMap( new CategoryId(), Scope.REQUEST );
           
           /**
            * Wraps `CategoryName` with `Scope.REQUEST`, next to `categoryId`. The id and the name
            * are held in separate maps.
            */
           public static FieldMap categoryName
           = new FieldMap.DefaultFieldMap( new CategoryName(), Scope.REQUEST );
           
           /**
            * Wraps `Sales` with `Scope.REQUEST`. It is separate from `categorySales`
            * (`CategorySales`), `spotLightSales` (`SpotLightSales`) and `origSales` (`OrigSales`),
            * all of which also use `Scope.REQUEST`. Each class appears in only one map in this
            * class, so the four hold four separate field objects.
            */
           public static FieldMap sales
           = new FieldMap.DefaultFieldMap( new Sales(), Scope.REQUEST );
           
           /**
            * Wraps `SpotLightSales` with `Scope.REQUEST`. Unlike the rating and litre maps, this
            * sales map has no `Orig` partner of its own in this class; the only `Orig` sales map
            * is `origSales`, which sits by name beside `sales`.
            */
           public static FieldMap spotLightSales
           = new FieldMap.DefaultFieldMap( new SpotLightSales(), Scope.REQUEST );
           
           /**
            * Wraps `OrigLitres` with `Scope.REQUEST`, the `Orig` partner of `litres` below. It is
            * also distinct from `literage`, which wraps `Literage`.
            */
           public static FieldMap origLitres
           = new FieldMap.DefaultFieldMap( new OrigLitres(), Scope.REQUEST );
           
           /**
            * Wraps `Litres` with `Scope.REQUEST`, paired with `origLitres` above. Both are
            * separate maps from `spotLightLitres` and `origSpotLightLitres` below.
            */
           public static FieldMap litres
           = new FieldMap.DefaultFieldMap( new Litres(), Scope.REQUEST );
           
           /**
            * Wraps `SpotLightLitres` with `Scope.REQUEST`, paired by name with
            * `origSpotLightLitres`, which is declared next.
            */
           public static FieldMap spotLightLitres
           = new FieldMap.DefaultFieldMap( new SpotLightLitres(), Scope.REQUEST );
           
           /**
            * Wraps `OrigSpotLightLitres` with `Scope.REQUEST` and completes the `Orig` pairs in
            * this block. If another `Orig` pair is added, follow the same pattern: two field
            * classes, two static maps, and the same scope for both halves so they are available
            * together.
            */
           public static FieldMap origSpotLightLitres
           = new FieldMap.DefaultFieldMap( new OrigSpotLightLitres(), Scope.REQUEST );
           
           /**
            * Wraps `RatedBy` with `Scope.REQUEST`. It is independent of the `rated` map, which
            * wraps `Rated` with `Scope.SESSION`. The two differ in class and scope, so setting one
            * leaves the other untouched.
            */
           public static FieldMap ratedBy
           = new FieldMap.DefaultFieldMap( new RatedBy(), Scope.REQUEST );
           
       /**
        * storeRatings in BBS
       */
        public static FieldMap storeRatings
           = new FieldMap.DefaultFieldMap( new IBAStoreRatingsWrapper(), Scope.SESSION );
        
        /**
        * majorgroupname in BBS
       */
        public static FieldMap majorGroupName
           = new FieldMap.DefaultFieldMap( new MajorGroupName(), Scope.SESSION );
        
        /**
         * Wraps `IBASupplierWrapper` with `Scope.SESSION`. It is easy to confuse with
         * `isIBASupplier`, which wraps the base field class `IBASupplier`, also with
         * `Scope.SESSION`, and with `ibaSupplierList`, which wraps `IBASupplierListWrapper` with
         * `Scope.REQUEST`. These three are separate maps with different classes, so code must name
         * the one whose type it expects.
         */
        public static FieldMap ibaSupplier
        = new FieldMap.DefaultFieldMap( new IBASupplierWrapper(), Scope.SESSION );
        
        /**
        * Literage in BBS
       */
        public static FieldMap literage
           = new FieldMap.DefaultFieldMap( new Literage(), Scope.REQUEST );
        
        /**
         * IBASupplierPublishedRatings in BBS
        */
        public static FieldMap ibaSupplierPublishedRatings
           = new FieldMap.DefaultFieldMap( new IBASupplierPublishedRatingsWrapper(), Scope.REQUEST );
        
        /**
         * IBAQuarters in BBS
        */
        public static FieldMap ibaQuarters
           = new FieldMap.DefaultFieldMap( new IBAQuarters(), Scope.REQUEST );
        
        /**
         * IBACategorySales in BBS
        */
        public static FieldMap categorySales
           = new FieldMap.DefaultFieldMap( new CategorySales(), Scope.REQUEST );
        
        /**
         * IBAAGREE in BBS
        */
        public static FieldMap agree
           = new FieldMap.DefaultFieldMap( new Agree(), Scope.REQUEST );
        
        /**
         * IBAReportName in BBS
        */
        public static FieldMap ibaReportName
           = new FieldMap.DefaultFieldMap( new IBAReportName(), Scope.REQUEST );
        
        /**
        * IBAReportCount in BBS
       */
        public static FieldMap ibaReportCount
           = new FieldMap.DefaultFieldMap( new IBAReportCount(), Scope.REQUEST );
        
        /**
        * Search Field in BBS
       */
        public static FieldMap searchField
           = new FieldMap.DefaultFieldMap( new SearchField(), Scope.REQUEST );
        
        /**
        * Is Search in BBS
       */
        public static FieldMap isSearch
           = new FieldMap.DefaultFieldMap( new IsSearch(), Scope.REQUEST );
        
        /**
        * Upload File in BBS
       */
        public static FieldMap uploadFile
           = new FieldMap.DefaultFieldMap( new UploadFile(), Scope.REQUEST );
        
        /**
         * Upload Audit File in BBS
        */
         public static FieldMap auditFileName
          = new FieldMap.DefaultFieldMap( new AuditFileName(), Scope.REQUEST );

                /**
          * IBA Supplier List in BBS
         */
          public static FieldMap ibaSupplierList
           = new FieldMap.DefaultFieldMap( new IBASupplierListWrapper(), Scope.REQUEST );
          
          /**
          * Orig Sales
         */
           public static FieldMap origSales
            = new FieldMap.DefaultFieldMap( new OrigSales(), Scope.REQUEST );
           
           /**
          * IBA PageNumber in BBS
         */
          public static FieldMap ibaPageNumber
           = new FieldMap.DefaultFieldMap( new IBAPageNumber(), Scope.REQUEST );
          
          /**
           * SubCatCount in BBS
          */
           public static FieldMap subCatCount
            = new FieldMap.DefaultFieldMap( new SubCatCount(), Scope.REQUEST );
          
           /**
            * ibaInvoiceDateRange in BBS
           */
            public static FieldMap ibaInvoiceDateRange
             = new FieldMap.DefaultFieldMap( new IBAInvoiceDateRange(), Scope.REQUEST );
           
            /**
           * Invoice Document Id in BBS
          */
           public static FieldMap ibaInvoiceDocumentId
              = new FieldMap.DefaultFieldMap( new IBAInvoiceDocumentId(), Scope.REQUEST );
           
           /**
            * Invoice Report Name in BBS
           */
            public static FieldMap ibaInvoiceReportName
               = new FieldMap.DefaultFieldMap( new IBAInvoiceReportName(), Scope.REQUEST );
            
            /**
             * Invoice ReportId in BBS
            */
             public static FieldMap ibaInvoiceReportId
                = new FieldMap.DefaultFieldMap( new IBAInvoiceReportId(), Scope.REQUEST );
             
             /**
                  * SurveyAnswerQuestion1 in BBS
                 */
                  public static FieldMap surveyAnswerQuestion1
                   = new FieldMap.DefaultFieldMap( new SurveyAnswerQuestion1(), Scope.REQUEST );
                  
                  /**
                  * SurveyAnswerQuestion2 in BBS
                 */
                  public static FieldMap surveyAnswerQuestion2
                   = new FieldMap.DefaultFieldMap( new SurveyAnswerQuestion2(), Scope.REQUEST );
                  
                  /**
                  * SurveyAnswerQuestion3 in BBS
                 */
                  public static FieldMap surveyAnswerQuestion3
                   = new FieldMap.DefaultFieldMap( new SurveyAnswerQuestion3(), Scope.REQUEST );
                  
                  /**
                   * SurveyAnswerQuestion4 in BBS
                  */
                   public static FieldMap surveyAnswerQuestion4
                    = new FieldMap.DefaultFieldMap( new SurveyAnswerQuestion4(), Scope.REQUEST );
                   
                  /**
                 * saving Survey Data Succ or not in BBS
                */
                 public static FieldMap surveySaveDataSucc
                  = new FieldMap.DefaultFieldMap( new SurveySaveDataSucc(), Scope.REQUEST );

                 /**
            	 * IBASurveyUserName in BBS
                */
                public static FieldMap ibaSurveyUserName
                 = new FieldMap.DefaultFieldMap( new IBASurveyUserName(), Scope.REQUEST );
                 
                 /**
              	 * IBASurveyDetailWrapper in BBS
                  */
                 public static FieldMap ibaSurveyDetailWrapper
                  = new FieldMap.DefaultFieldMap( new IBASurveyDetailWrapper(), Scope.REQUEST );
                 
                 /**
        	 	* IBASurveyUserPassword in BBS
                 */
                public static FieldMap ibaSurveyUserPassword
                  = new FieldMap.DefaultFieldMap( new IBASurveyUserPassword(), Scope.REQUEST );
                
                /**
           	 	* IBAUserNewPassword in BBS
                */
               public static FieldMap ibaUserNewPassword
                 = new FieldMap.DefaultFieldMap( new IBAUserNewPassword(), Scope.REQUEST );
               
               /**
          	 	* IBAUserConfirmedPassword in BBS
               */
              public static FieldMap ibaUserConfirmedPassword
                = new FieldMap.DefaultFieldMap( new IBAUserConfirmedPassword(), Scope.REQUEST );
              
              /**
               	* IBASurveyResultWrapper in BBS
                 */
                public static FieldMap ibaSurveyResultWrapper
                 = new FieldMap.DefaultFieldMap( new IBASurveyResultWrapper(), Scope.REQUEST );


                /**
               * IBASurveyStoreId in BBS
                */
               public static FieldMap ibaSurveyStoreId
                = new FieldMap.DefaultFieldMap( new IBASurveyStoreId(), Scope.REQUEST );


               /**
              * IBASurveyReportId in BBS
               */
              public static FieldMap ibaSurveyReportId
               = new FieldMap.DefaultFieldMap( new IBASurveyReportId(), Scope.REQUEST );


              /**
             * IBASurveyFileType in BBS
              */
             public static FieldMap ibaSurveyFileType
              = new FieldMap.DefaultFieldMap( new IBASurveyFileType(), Scope.REQUEST );


             /**
            * IBASurveyReportVersionNo in BBS
             */
            public static FieldMap ibaSurveyReportVersionNo
             = new FieldMap.DefaultFieldMap( new IBASurveyReportVersionNo(), Scope.REQUEST );

            /**
           * IBASurveyEmail in BBS
            */
           public static FieldMap ibaSurveyEmail
            = new FieldMap.DefaultFieldMap( new IBASurveyEmail(), Scope.REQUEST );

           /**
          * save the data or not in BBS
           */
          public static FieldMap save
           = new FieldMap.DefaultFieldMap( new Save(), Scope.REQUEST );

          /**
         * LMG product id
          */
         public static FieldMap lmgProductId
          = new FieldMap.DefaultFieldMap( new LMGProductId(), Scope.REQUEST );
         
         /**
        * Flag indicating that product belongs to LMG
         */
        public static FieldMap lmgGroupFlag
         = new FieldMap.DefaultFieldMap( new LMGGroupFlag(), Scope.SESSION );

        /**
       * Captcha answer
        */
       public static FieldMap captchaAnswer
        = new FieldMap.DefaultFieldMap( new Answer(), Scope.REQUEST );

       /**
      * upload file error
       */
      public static FieldMap fileErrorAutoFilter
       = new FieldMap.DefaultFieldMap( new FileErrorAutoFilter(), Scope.REQUEST );

       /**
      * upload file error
       */
      public static FieldMap fileErrorNotFound
       = new FieldMap.DefaultFieldMap( new FileErrorNotFound(), Scope.REQUEST );

       /**
      * upload file error
       */
      public static FieldMap fileErrorCorrupt
       = new FieldMap.DefaultFieldMap( new FileErrorCorrupt(), Scope.REQUEST );

       /**
      * upload file error
       */
      public static FieldMap invalidFormat
       = new FieldMap.DefaultFieldMap( new InvalidFormat(), Scope.REQUEST );

      /**
     * upload file error
      */
     public static FieldMap fileNotUploaded
      = new FieldMap.DefaultFieldMap( new UploadFile(), Scope.REQUEST );

      /**
     * upload file error
      */
     public static FieldMap mandatoryFields
      = new FieldMap.DefaultFieldMap( new MandatoryFields(), Scope.REQUEST );
     
     /**
    * upload file error
     */
   public static FieldMap mandatoryFieldOrderUpload
    = new FieldMap.DefaultFieldMap( new MandatoryField(), Scope.REQUEST );

   /**
  * list type
   */
  public static FieldMap listType
    = new FieldMap.DefaultFieldMap( new ListType(), Scope.REQUEST );

  /**
 * file type
  */
 public static FieldMap fileType
   = new FieldMap.DefaultFieldMap( new FileType(), Scope.REQUEST );

  /**
 * token
  */
 public static FieldMap token
   = new FieldMap.DefaultFieldMap( new Token(), Scope.REQUEST );

  /**
* for AccountReceivable
 */
public static FieldMap emailAR
  = new FieldMap.DefaultFieldMap( new EmailAR(), Scope.REQUEST );

 /**
* for Save Email for AccountReceivable
*/
public static FieldMap saveEmailAR
 = new FieldMap.DefaultFieldMap( new SaveEmailAR(), Scope.REQUEST );

  /**
 * for AccountReceivable date
  */
 public static FieldMap emailARUpdatedDate
   = new FieldMap.DefaultFieldMap( new EmailARUpdatedDate(), Scope.REQUEST );
 /**
   * for customerDeals.
   */
  public static FieldMap customerDeals
  = new FieldMap.DefaultFieldMap( new CustomerDealsWrapper(), Scope.SESSION );
 /**
   * for businessDeals
   */
  public static FieldMap businessDeals
  = new FieldMap.DefaultFieldMap( new BusinessDealsWrapper(), Scope.REQUEST );
 /**
   * for expoDeals
   */
  public static FieldMap expoDeals
  = new FieldMap.DefaultFieldMap( new ExpoDealsWrapper(), Scope.REQUEST );
 /**
  * for MobileFlag
  */
 public static FieldMap mobileFlag
     = new FieldMap.DefaultFieldMap( new MobileFlag(), Scope.SESSION );
 /**
  * for reportDisplayName
  */
 public static FieldMap reportDisplayName
     = new FieldMap.DefaultFieldMap( new ReportDisplayName(), Scope.REQUEST );
 /**
  * for DocumentId
  */
 public static FieldMap documentId
     = new FieldMap.DefaultFieldMap( new DocumentId(), Scope.REQUEST );
 /**
  * for ReportListWrapper
  */
 public static FieldMap reportListWrapper
     = new FieldMap.DefaultFieldMap( new ReportListWrapper(), Scope.REQUEST );
 /**
  * for loginFlag
  */
 public static FieldMap loginFlag
     = new FieldMap.DefaultFieldMap( new LoginFlag(), Scope.REQUEST );
 /**
  * for MIPReviewWrapper
  */
 public static FieldMap mipReview
     = new FieldMap.DefaultFieldMap( new MIPReviewWrapper(), Scope.REQUEST );
 /**
  * for MIPReviewDetailsWrapper
  */
 public static FieldMap mipReviewDetails
     = new FieldMap.DefaultFieldMap( new MIPReviewDetailsWrapper(), Scope.REQUEST );
/**
  * for MIPDisputeDetailsWrapper
 */
 public static FieldMap mipDisputeDetails
     = new FieldMap.DefaultFieldMap( new MIPDisputeDetailsWrapper(), Scope.REQUEST );
 /**
  * for MIPStatePromoId
  */
 public static FieldMap mipStatePromoId
     = new FieldMap.DefaultFieldMap( new MIPStatePromoId(), Scope.REQUEST );
 /**
  * for MIPStoreId
  */
 public static FieldMap mipStoreId
     = new FieldMap.DefaultFieldMap( new MIPStoreId(), Scope.REQUEST );
 /**
  * for MIPRebateId
  */
 public static FieldMap mipRebateId
     = new FieldMap.DefaultFieldMap( new MIPRebateId(), Scope.REQUEST );
/**
  * for MIPCustomerComment
 */
 public static FieldMap mipCustomerComment
    = new FieldMap.DefaultFieldMap( new MIPCustomerComment(), Scope.REQUEST );
 /**
  * for MIPPromoWrapper
  */
 public static FieldMap mipPromoWrapper
     = new FieldMap.DefaultFieldMap( new MIPPromoWrapper(), Scope.SESSION );
 /**
  * for IBACurrentQuarterWrapper
  */
 public static FieldMap ibaCurrentQuarterWrapper
     = new FieldMap.DefaultFieldMap( new IBACurrentQuarterWrapper(), Scope.SESSION );

 /**
 * KR - Stores List for a customer
 */
public static FieldMap krStoreListWrapper
= new FieldMap.DefaultFieldMap( new KRStoreListWrapper(), Scope.REQUEST );

/**
* Brand Id
*/
public static FieldMap brandId
= new FieldMap.DefaultFieldMap( new BrandId(), Scope.REQUEST );

/**
* KR - Reward Group Id
*/
public static FieldMap krRewardGroupId
= new FieldMap.DefaultFieldMap( new KRRewardGroupId(), Scope.REQUEST );

/**
* KR - Customer Id
*/
public static FieldMap krCustomerId
= new FieldMap.DefaultFieldMap( new CustomerId(), Scope.REQUEST );


/**
* KR - Audit Details
*/
public static FieldMap krAuditDetailsWrapper
= new FieldMap.DefaultFieldMap( new KRAuditDetailsWrapper(), Scope.REQUEST );

/**
* KR - flag In Stock
*/
public static FieldMap krflagInStock
= new FieldMap.DefaultFieldMap( new KRFlagInStock(), Scope.REQUEST );

/**
*  KR - flag Correct Position
*/
public static FieldMap krflagInPosition
= new FieldMap.DefaultFieldMap( new KRFlagCorrectPosition(), Scope.REQUEST );

/**
* KR - flag On Promo
*/
public static FieldMap krflagOnPromo
= new FieldMap.DefaultFieldMap( new KRFlagOnPromo(), Scope.REQUEST );

/**
* KR - flag Promo Ticketed
*/
public static FieldMap krflagPromoTicketed
= new FieldMap.DefaultFieldMap( new KRFlagPromoTicketed(), Scope.REQUEST );

/**
* KR - flag InCoolRoom
*/
public static FieldMap krflagInCoolRoom
= new FieldMap.DefaultFieldMap( new KRFlagInCoolroom(), Scope.REQUEST );

/**
*  KR - Audit Product Id
*/
public static FieldMap krAuditProductId
= new FieldMap.DefaultFieldMap( new KRAuditProductID(), Scope.REQUEST );

/**
*  KR - Audit Id
*/
public static FieldMap krAuditId
= new FieldMap.DefaultFieldMap( new KRAuditId(), Scope.REQUEST );

/**
* KR - Base Score
*/
public static FieldMap krBaseScore
= new FieldMap.DefaultFieldMap( new KRBaseScore(), Scope.REQUEST );

/**
*  KR - Premium Score
*/
public static FieldMap krPremScore
= new FieldMap.DefaultFieldMap( new KRPremScore(), Scope.REQUEST );

/**
* KR - Extended Score
*/
public static FieldMap krExtdScore
= new FieldMap.DefaultFieldMap( new KRExtdScore(), Scope.REQUEST );

/**
*  KR - Total Score
*/
public static FieldMap krTotalScore
= new FieldMap.DefaultFieldMap( new KRTotalScore(), Scope.REQUEST );

/**
* KR - flag Audit Complete
*/
public static FieldMap krFlagAuditComplete
= new FieldMap.DefaultFieldMap( new KRFlagAuditComplete(), Scope.REQUEST );

/**
*  KR - Supplier Rep Name
*/
public static FieldMap krSupplierRepName
= new FieldMap.DefaultFieldMap( new KRSupplierRepName(), Scope.REQUEST );

/**
* KR - Store Rep Name
*/
public static FieldMap krStoreRepName
= new FieldMap.DefaultFieldMap( new KRStoreRepName(), Scope.REQUEST );

/**
*  KR - Audit Comment
*/
public static FieldMap krAuditComment
= new FieldMap.DefaultFieldMap( new KRAuditComment(), Scope.REQUEST );

/**
* KR - Category Id
*/
public static FieldMap krCategoryID
= new FieldMap.DefaultFieldMap( new KRCategoryID(), Scope.REQUEST );

/**
*  KR - Base Category Score
*/
public static FieldMap krBaseCatScore
= new FieldMap.DefaultFieldMap( new KRBaseCatScore(), Scope.REQUEST );

/**
* KR - Premium Category Score
*/
public static FieldMap krPremCatScore
= new FieldMap.DefaultFieldMap( new KRPremCatScore(), Scope.REQUEST );


/**
*  KR - Extended Category Score
*/
public static FieldMap krExtdCatScore
= new FieldMap.DefaultFieldMap( new KRExtdCatScore(), Scope.REQUEST );


/**
* KR - Total Category Score
*/
public static FieldMap krTotalCatScore
= new FieldMap.DefaultFieldMap( new KRTotalCatScore(), Scope.REQUEST );

/**
*  KR - flag Store Category Sign Off
*/
public static FieldMap krFlagStoreCatSignOff
= new FieldMap.DefaultFieldMap( new KRFlagStoreCatSignOff(), Scope.REQUEST );

/**
* KR - Store Stacks
*/
public static FieldMap krStoreStacks
= new FieldMap.DefaultFieldMap( new StoreStacks(), Scope.REQUEST );

/**
* KR - Mandatory Stacks
*/
  public static FieldMap krMandatoryStacks
  = new FieldMap.DefaultFieldMap( new MandatoryStacks(), Scope.REQUEST );
 
  /**
  *  KR - Executed Stacks
  */
  public static FieldMap krExecutedStacks
  = new FieldMap.DefaultFieldMap( new KRExecutedStacks(), Scope.REQUEST );

/**
* KR - Store
*/
public static FieldMap krStore
= new FieldMap.DefaultFieldMap( new KRStoreWrapper(), Scope.REQUEST );
 
  /**
  *  KR - Store Ratings
  */
  public static FieldMap krstoreRatings
  = new FieldMap.DefaultFieldMap( new KRStoreRatingsWrapper(), Scope.REQUEST );

/**
* KR - Supplier Rebate ID
*/
public static FieldMap krSupplierRebateID
= new FieldMap.DefaultFieldMap( new KRSupplierRebateID(), Scope.REQUEST );

/**
*  KR - Rebate Review
*/
public static FieldMap krRebateReview
= new FieldMap.DefaultFieldMap( new KRRebateReviewWrapper(), Scope.REQUEST );

/**
* KR - Customer Comment
*/
public static FieldMap krCustomerComment
= new FieldMap.DefaultFieldMap( new KRCustomerComment(), Scope.REQUEST );

	/**
	 * KR - Supplier ID
	 */
	public static FieldMap krSupplierID = new FieldMap.DefaultFieldMap(
			new KRSupplierID(), Scope.REQUEST);

	/**
	 *  KR - Store Audit Details Wrapper
	 */
	public static FieldMap krStoreAuditDetailsWrapper = new FieldMap.DefaultFieldMap(
			new KRStoreAuditDetailsWrapper(), Scope.REQUEST);

	/**
	 * KR - Supplier List
	 */
	public static FieldMap krSupplierList = new FieldMap.DefaultFieldMap(
			new KRSupplierListWrapper(), Scope.REQUEST);

	/**
	 * KR - Payment Quarter
	 */
	public static FieldMap krPaymentQuarterWrapper = new FieldMap.DefaultFieldMap(
			new KRPaymentQuarterWrapper(), Scope.REQUEST);

	/**
	 * KR - Page Number
	 */
	public static FieldMap krPageNumber = new FieldMap.DefaultFieldMap(
			new KRPageNumber(), Scope.REQUEST);

	/**
	 * KR - Supplier Published ratings
	 */
	public static FieldMap krSupplierPublishedRatings = new FieldMap.DefaultFieldMap(
			new KRSupplierPublishedRatingsWrapper(), Scope.REQUEST);
}
