package com.quaronor.common.services;

import com.quaronor.eai.util.IBAWSData;
import com.quaronor.eai.util.IBAWSFields;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CategoryId;
import com.quaronor.model.field.IBASearch;
import com.quaronor.model.field.IBASupplier;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.StateIdIBA;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.UploadFile;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.service.ServiceResult;
import com.quaronor.webservices.iba.QueryBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Serves the supplier side of the rewards programme: quarters, categories, store ratings, audit
 * files and payment summaries.
 */
public class IBASupplierService {

  /**
   * Creates the service.
   */
  public IBASupplierService() {
  }

  /**
   * Return the session's rewards-supplier flag, false when it is null.
   */
  public boolean isIBASupplier(IBASupplier ibaSupplier) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.isIBASupplier");
  }

  /**
   * Return the current rewards quarter, or null.
   */
  public IBAQuarterConf findQuarterInfo() throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.findQuarterInfo");
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.findQuarterInfo");
  }

  /**
   * Return the quarters whose ratings are published for the supplier (never null).
   */
  public Collection getPublishedQuarters(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.getPublishedQuarters");
  }

  /**
   * Return the supplier's child suppliers in the programme, or null.
   */
  public List getChildSuppliers(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.getChildSuppliers");
  }

  /**
   * Say whether the supplier itself is in the programme.
   */
  public boolean findRewards(Supplier supplier) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.findRewards");
  }

  /**
   * Return the supplier's rating categories (VIBACategories, with sub-categories) for the state and quarter.
   */
  public ArrayList getEligibleCategories(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.getEligibleCategories");
  }

  /**
   * Return the number of categories, sub-categories included.
   */
  public int getTotalNoOfCategories(List categories) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.getTotalNoOfCategories");
  }

  /**
   * Return the supplier's ratings by store id (VIBASupplierRating with category and sub-category maps),
   * narrowed by the search when not null.
   */
  public Map supplierRatings(StateId stateId, Supplier supplier, IBAQuarterConf ibaQuarterConf,
      IBASearch ibaSearch) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.supplierRatings");
  }

  /**
   * Return the store details and audit fields (VIBAAudit) by store id.
   */
  public Map getIBAStoreAudit(StateId stateId, Supplier supplier, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.getIBAStoreAudit");
  }

  /**
   * Check the rating search input; errors go into the messages.
   */
  public ServiceResult validateSearch(StateIdIBA stateIdIBA, SearchPattern searchPattern)
      throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.validateSearch");
  }

  /**
   * Insert or update one rating row (IBARewRating) per store and category.
   */
  public void saveSupplierRating(List ratings) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.saveSupplierRating");
  }

  /**
   * Store the uploaded audit file and return its web path, starting with request.getContextPath().
   */
  public String processFileUpload(IBAQuarterConf ibaQuarterConf, StoreId storeId, CategoryId categoryId,
      Supplier supplier, UploadFile uploadFile, HttpServletRequest request) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.processFileUpload");
  }

  /**
   * Return new IBAWSData(response.getData(), fields, Integer.parseInt(Config.IBA_RECORDS_PER_PAGE) *
   * noOfCategories): the record, page and final-payment totals of the page.
   */
  public IBAWSData getIBSWSData(QueryBean response, IBAWSFields fields, int noOfCategories)
      throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.getIBSWSData");
  }

  /**
   * Build from the rewards report rows the ratings map by store id (as supplierRatings) with the payments.
   */
  public Map supplierPaymentSummary(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf,
      QueryBean response, IBAWSFields fields) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.supplierPaymentSummary");
  }

  /**
   * Add GST to the amount.
   */
  public double getPaymentInclGST(double payment) throws MetException {
    throw new UnsupportedOperationException("IBASupplierService.getPaymentInclGST");
  }
}
