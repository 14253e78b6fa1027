package com.quaronor.common.services;

import com.quaronor.common.message.MessageCodes;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.MultipartRequest;
import com.quaronor.data.DataAccess;
import com.quaronor.eai.util.IBAWSData;
import com.quaronor.eai.util.IBAWSFields;
import com.quaronor.exception.MetException;
import com.quaronor.model.dao.dto.IBARewRating;
import com.quaronor.model.dao.dto.VIBASupplierRating;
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
import com.quaronor.model.segment.db.VIBAAudit;
import com.quaronor.model.segment.db.VIBACategories;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;
import com.quaronor.service.ServiceResult;
import com.quaronor.util.system.Log;
import com.quaronor.webservices.iba.QueryBean;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Serves the supplier side of the rewards programme: quarters, categories, store ratings, audit
 * files and payment summaries.
 */
public class IBASupplierService {

  /**
   * One rating row of a supplier: an active store of the state in one category (or sub-category)
   * the supplier rates in the quarter, with the supplier's rating if there is one (else zeros).
   * Payments in cents. Also the columns of the rewards report web service's answer.
   */
  public static class RatingRow {
    /**
     * supplierPaymentSummary fills these fields by their names from the report's columns, so
     * renaming a field changes which column it reads.
     */
    public String ibsStoreId;
    public String ibsAlmCustomerId;
    public String ibsStoreName;
    public String ibsStreet;
    public String ibsSuburb;
    public String brandName;
    public String ircCatId;
    public String ircParentCatId;
    public boolean ircLiterage;
    public Date iqrStartDate;
    public Date iqrEndDate;
    public Date spotLightStart;
    public Date spotLightEnd;
    public int iraLitres;
    public double iraSales;
    public int iraFocusRat;
    public int iraSpotRat;
    public int iraSpotLightLitres;
    public double iraSpotLightSales;
    public int iraFocusPayment;
    public int iraSpotLightPayment;
    public String iraAuditFileName;
    public String iraRated;
    public int promoPayment;
  }

  /**
   * The placeholders are bound in the order supplier id, quarter id, state id, as ratingRows adds
   * them. Joining c to m itself or to m's children gives one row per main category plus one per
   * sub-category. The LEFT JOIN to IBARATING keeps stores that have no rating yet.
   */
  private static final String RATING_ROWS = "SELECT s.IBSSTOREID, s.IBSALMCUSTOMERID, s.IBSSTORENAME, s.IBSSTREET,"
      + " s.IBSSUBURB, b.BRANDNAME, c.IRCCATID, c.IRCPARENTCATID, c.IRCLITERAGE, q.IQRSTARTDATE, q.IQRENDDATE,"
      + " sc.SPOTLIGHTSTART, sc.SPOTLIGHTEND, r.IRALITRES, r.IRASALES, r.IRAFOCUSRAT, r.IRASPOTRAT, r.IRASPOTLIGHTLITRES,"
      + " r.IRASPOTLIGHTSALES, r.IRAFOCUSPAYMENT, r.IRASPOTLIGHTPAYMENT, r.IRAAUDITFILENAME, r.IRARATED,"
      + " sq.PROMOPAYMENT FROM IBASTORE s"
      + " JOIN IBASUPPLIERCATEGORY sc ON sc.STATEID = s.STATEID AND sc.SUPPLIERID = ? AND sc.IQRQUARTERID = ?"
      + " JOIN IBAQUARTERCONF q ON q.IQRQUARTERID = sc.IQRQUARTERID"
      + " JOIN IBACATEGORY m ON m.IRCCATID = sc.IRCCATID"
      + " JOIN IBACATEGORY c ON c.IRCCATID = m.IRCCATID OR c.IRCPARENTCATID = m.IRCCATID"
      + " LEFT JOIN IBABRAND b ON b.BRANDID = s.BRANDID"
      + " LEFT JOIN IBASTOREQUARTER sq ON sq.IBSSTOREID = s.IBSSTOREID AND sq.IQRQUARTERID = q.IQRQUARTERID"
      + " LEFT JOIN IBARATING r ON r.IRASTOREID = s.IBSSTOREID AND r.IRASUPPID = sc.SUPPLIERID"
      + " AND r.IRASUPPSTATEID = s.STATEID AND r.IRACATID = c.IRCCATID AND r.IRAQUARTERID = q.IQRQUARTERID"
      + " WHERE s.STATEID = ? AND s.IBSACTIVEFLAG";

  /**
   * For example, 100.00 becomes 100.00 × 1.1 = 110.00.
   */
  private static final double GST_RATE = 0.1;

  /**
   * Creates the service.
   */
  public IBASupplierService() {
  }

  /**
   * Return the session's rewards-supplier flag, false when it is null.
   */
  public boolean isIBASupplier(IBASupplier ibaSupplier) throws MetException {
    return ibaSupplier != null && ibaSupplier.internalValue();
  }

  /**
   * Return the current rewards quarter, or null.
   */
  public IBAQuarterConf findQuarterInfo() throws MetException {
    return new SupplierService().findCurrentQuarterInfo();
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    return DataAccess.queryOne(IBAQuarterConf.class, "SELECT * FROM IBAQUARTERCONF WHERE IQRQUARTERID = ?", quarterId);
  }

  /**
   * Return the quarters whose ratings are published for the supplier (never null), latest first.
   */
  public Collection getPublishedQuarters(Supplier supplier) throws MetException {
    return DataAccess.query(IBAQuarterConf.class, "SELECT * FROM IBAQUARTERCONF q WHERE IQRPUBLISHEDFLAG AND EXISTS"
        + " (SELECT 1 FROM IBASUPPLIERCATEGORY WHERE SUPPLIERID = ? AND IQRQUARTERID = q.IQRQUARTERID)"
        + " ORDER BY IQRSTARTDATE DESC", supplier.getSupplierKey().supplierId);
  }

  /**
   * Return the supplier's child suppliers in the programme (Supplier rows), or null.
   */
  public List getChildSuppliers(Supplier supplier) throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    return DataAccess.query(Supplier.class, "SELECT s.* FROM SUPPLIERMASTER m JOIN SUPPLIER s ON s.PILLARID = m.PILLARID"
        + " AND s.STATEID = m.STATEID AND s.SUPPLIERID = m.SUPPLIERCHILDID WHERE m.PILLARID = ? AND m.STATEID = ?"
        + " AND m.SUPPLIERID = ? AND s.IBASUPPLIER ORDER BY s.SUPPLIERNAME", key.pillarId, key.stateId, key.supplierId);
  }

  /**
   * Say whether the supplier itself is in the programme.
   */
  public boolean findRewards(Supplier supplier) throws MetException {
    Supplier.SupplierPK key = supplier.getSupplierKey();
    return isIBASupplier(new SupplierService().isIBARewardsSupplier(key.pillarId, key.stateId, key.supplierId));
  }

  /**
   * Return the supplier's rating categories (VIBACategories, with their sub-categories or null) for the state and
   * quarter.
   */
  public ArrayList getEligibleCategories(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    // The parameters are bound in the order state id, supplier id, quarter id, matching the WHERE
    // clause.
    ArrayList<VIBACategories> categories = new ArrayList<VIBACategories>(DataAccess.query(VIBACategories.class,
        "SELECT c.* FROM IBASUPPLIERCATEGORY sc JOIN IBACATEGORY c ON c.IRCCATID = sc.IRCCATID WHERE sc.STATEID = ?"
        + " AND sc.SUPPLIERID = ? AND sc.IQRQUARTERID = ? ORDER BY c.SEQUENCENUMBER", stateId,
        supplier.getSupplierKey().supplierId, ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId));
    for (VIBACategories category : categories) {
      List<VIBACategories> subCategories = DataAccess.query(VIBACategories.class,
          "SELECT * FROM IBACATEGORY WHERE IRCPARENTCATID = ? ORDER BY SEQUENCENUMBER", category.ircCatId);
      // An empty list is stored as null, and getTotalNoOfCategories counts null as no
      // sub-categories.
      category.subCategory = subCategories.isEmpty() ? null : subCategories;
    }
    return categories;
  }

  /**
   * Return the number of categories, sub-categories included.
   */
  public int getTotalNoOfCategories(List categories) throws MetException {
    // For example, two categories, one with 3 sub-categories and one with none, give (1 + 3) + (1
    // + 0) = 5.
    int count = 0;
    for (Object category : categories) {
      List<VIBACategories> subCategories = ((VIBACategories) category).subCategory;
      count += 1 + (subCategories == null ? 0 : subCategories.size());
    }
    return count;
  }

  /**
   * Return the supplier's rating rows of the quarter for the active stores of the state, by store
   * name, main category before its sub-categories; narrowed by the search when not null.
   */
  public static List<RatingRow> ratingRows(String stateId, String supplierId, int quarterId, IBASearch search)
      throws MetException {
    StringBuilder sql = new StringBuilder(RATING_ROWS);
    List<Object> params = new ArrayList<Object>();
    params.add(supplierId);
    params.add(quarterId);
    params.add(stateId);
    if (search != null && search.getStoreId() != null) {
      // The leading 0 keeps the SQL valid when the list is empty: the clause then reads IN (0).
      sql.append(" AND s.IBSSTOREID IN (0");
      for (StoreId storeId : search.getStoreId()) {
        sql.append(", ?");
        params.add(storeId);
      }
      sql.append(")");
    }
    else if (search != null) {
      // A store id list wins over the text search. The text search matches the customer id only
      // when the field is exactly "customerID", and otherwise the store name, ignoring case. The
      // value is trimmed and wrapped in % so it matches anywhere in the column.
      sql.append("customerID".equals(search.getSearchByField()) ? " AND s.IBSALMCUSTOMERID LIKE ?"
          : " AND UPPER(s.IBSSTORENAME) LIKE UPPER(?)");
      params.add("%" + search.getSearchByFieldValue().trim() + "%");
    }
    // Ordering by store id after store name keeps two stores with the same name apart. NULLS FIRST
    // puts each main category before its sub-categories, which ratingMap needs.
    sql.append(" ORDER BY s.IBSSTORENAME, s.IBSSTOREID, m.SEQUENCENUMBER, c.IRCPARENTCATID NULLS FIRST,"
        + " c.SEQUENCENUMBER");
    return DataAccess.query(RatingRow.class, sql.toString(), params.toArray());
  }

  /**
   * Return the supplier's ratings by store id (VIBASupplierRating with category and sub-category maps),
   * narrowed by the search when not null.
   */
  public Map supplierRatings(StateId stateId, Supplier supplier, IBAQuarterConf ibaQuarterConf,
      IBASearch ibaSearch) throws MetException {
    return ratingMap(ratingRows(stateId.internalValue(), supplier.getSupplierKey().supplierId.internalValue(),
        ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId.internalValue(), ibaSearch));
  }

  /**
   * @return the stores of the rows by store id, each with its ratings by category id (sub-categories
   * under their category) and its total payment: promotion pass, focus and spotlight payments
   */
  private static Map<String, VIBASupplierRating> ratingMap(List<RatingRow> rows) {
    // A linked map keeps the stores in the rows' order.
    Map<String, VIBASupplierRating> stores = new LinkedHashMap<String, VIBASupplierRating>();
    for (RatingRow row : rows) {
      VIBASupplierRating store = stores.get(row.ibsStoreId);
      if (store == null) {
        store = new VIBASupplierRating();
        store.setIbsAlmCustomerId(row.ibsAlmCustomerId);
        store.setIbsStoreName(row.ibsStoreName);
        store.setIbsStreet(row.ibsStreet);
        store.setIbsSuburb(row.ibsSuburb);
        store.setBrandName(row.brandName);
        store.setIqrStartDate(row.iqrStartDate);
        store.setIqrEndDate(row.iqrEndDate);
        // Payments arrive in cents and are kept in dollars, e.g. 1250 becomes 12.5. The promotion
        // pass counts once per store, on its first row.
        store.setPromoPass(row.promoPayment / 100.0);
        store.setTotalPayment(store.getPromoPass());
        stores.put(row.ibsStoreId, store);
      }
      // A sub-category rating goes into the sub-category map of its parent's entry. The parent's
      // row must therefore come earlier, or the lookup below finds no entry; rows from the report
      // must keep the same order as ratingMap's query.
      VIBASupplierRating rating = new VIBASupplierRating();
      rating.setIrcLiterage(row.ircLiterage ? "Y" : "N");
      rating.setIraRated(row.iraRated);
      rating.setIraLitres(row.iraLitres);
      rating.setIraSales(row.iraSales);
      rating.setIraFocusRat(row.iraFocusRat);
      rating.setIraSpotRat(row.iraSpotRat);
      rating.setIraSpotLightLitres(row.iraSpotLightLitres);
      rating.setIraSpotLightSales(row.iraSpotLightSales);
      rating.setSpotLightStart(row.spotLightStart);
      rating.setSpotLightEnd(row.spotLightEnd);
      rating.setFocusPayment(row.iraFocusPayment / 100.0);
      rating.setSpotLightPayment(row.iraSpotLightPayment / 100.0);
      rating.setIraAuditFileName(row.iraAuditFileName);
      // Every row adds its focus and spotlight payments to the store total, main category and
      // sub-category rows alike.
      store.setTotalPayment(store.getTotalPayment() + rating.getFocusPayment() + rating.getSpotLightPayment());
      // One rated row marks the whole store as rated, and nothing here clears that mark again.
      if ("Y".equals(row.iraRated)) {
        store.setIraRated("Y");
      }
      (row.ircParentCatId == null ? store.getCategoryRatingMap()
          : store.getCategoryRatingMap().get(row.ircParentCatId).getSubCategoryRatingMap()).put(row.ircCatId, rating);
    }
    return stores;
  }

  /**
   * Return the store details and audit fields (VIBAAudit) by store id: the active stores of the state
   * that the supplier rates in the quarter.
   */
  public Map getIBAStoreAudit(StateId stateId, Supplier supplier, IBAQuarterConf ibaQuarterConf)
      throws MetException {
    Map<String, VIBAAudit> audits = new LinkedHashMap<String, VIBAAudit>();
    // The parameters are bound in the order state id, supplier id, quarter id, matching the
    // placeholders.
    for (VIBAStoreRewardsProfile store : DataAccess.query(VIBAStoreRewardsProfile.class, "SELECT s.*, b.BRANDNAME,"
        + " b.BRANDACTIVE FROM IBASTORE s LEFT JOIN IBABRAND b ON b.BRANDID = s.BRANDID WHERE s.STATEID = ?"
        + " AND s.IBSACTIVEFLAG AND EXISTS (SELECT 1 FROM IBASUPPLIERCATEGORY WHERE STATEID = s.STATEID"
        + " AND SUPPLIERID = ? AND IQRQUARTERID = ?) ORDER BY s.IBSSTORENAME", stateId,
        supplier.getSupplierKey().supplierId, ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId)) {
      // The key is the store id's text form. A store returned twice keeps one entry, holding the
      // later row.
      audits.put(store.ibsStoreId.getAsText(), store);
    }
    return audits;
  }

  /**
   * Check the rating search input: a state and a search text; errors go into the messages.
   */
  public ServiceResult validateSearch(StateIdIBA stateIdIBA, SearchPattern searchPattern)
      throws MetException {
    ServiceResult result = new ServiceResult();
    // Only the first failing check is reported, so the search text is not checked while the state
    // is missing.
    if (!FieldUtility.isStringFieldPopulated(stateIdIBA)) {
      result.addMessage(MessageCodes.NO_STATE, null, StateIdIBA.class);
    }
    else if (!FieldUtility.isStringFieldPopulated(searchPattern)) {
      result.addMessage(MessageCodes.MANDATORY_FIELD, null, SearchPattern.class);
    }
    return result;
  }

  /**
   * Insert or update one rating row (IBARewRating) per store and category; a rating without an audit
   * file keeps the file it had.
   */
  public void saveSupplierRating(List ratings) throws MetException {
    for (Object item : ratings) {
      IBARewRating r = (IBARewRating) item;
      // The UPDATE's placeholders and the INSERT's column list are both in this order, so one
      // array serves both statements.
      Object[] values = { r.getIraLitres(), r.getIraSales(), r.getIraFocusRat(), r.getIraAuditFileName(),
          r.getIraRated(), r.getIraRepId(), r.getIraAuditDate(), r.getIraStoreId(), r.getIraSuppId(),
          r.getIraSuppStateId(), r.getIraCatId(), r.getIraQuarterId() };
      // The update runs first, and the insert happens only when no row matched. A null audit file
      // name keeps the stored one through the COALESCE, but a new row gets null.
      if (DataAccess.update("UPDATE IBARATING SET IRALITRES = ?, IRASALES = ?, IRAFOCUSRAT = ?,"
          + " IRAAUDITFILENAME = COALESCE(?, IRAAUDITFILENAME), IRARATED = ?, IRAREPID = ?, IRAAUDITDATE = ?"
          + " WHERE IRASTOREID = ? AND IRASUPPID = ? AND IRASUPPSTATEID = ? AND IRACATID = ? AND IRAQUARTERID = ?",
          values) == 0) {
        DataAccess.insert("INSERT INTO IBARATING (IRALITRES, IRASALES, IRAFOCUSRAT, IRAAUDITFILENAME, IRARATED,"
            + " IRAREPID, IRAAUDITDATE, IRASTOREID, IRASUPPID, IRASUPPSTATEID, IRACATID, IRAQUARTERID)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values);
      }
    }
    // The count is the number of list items, whether each was updated or inserted.
    Log.info(this, "Saved " + ratings.size() + " rewards ratings");
  }

  /**
   * Store the uploaded audit file in the Key Retail file folder, named after the quarter, supplier,
   * store, category and the file's own name.
   * 
   * @return request.getContextPath() + "/" + the file's name in the folder, null when no file was chosen
   */
  public String processFileUpload(IBAQuarterConf ibaQuarterConf, StoreId storeId, CategoryId categoryId,
      Supplier supplier, UploadFile uploadFile, HttpServletRequest request) throws MetException {
    MultipartRequest.File file = uploadFile == null ? null : (MultipartRequest.File) uploadFile.getValue();
    // Any path up to the last / or \ is dropped, and every character other than a letter, digit,
    // underscore, dot or hyphen becomes "_". For example, "C:\docs\my report.pdf" becomes
    // "my_report.pdf". An empty result counts as no file chosen.
    String original = file == null ? "" : file.getName().replaceAll(".*[/\\\\]", "").replaceAll("[^\\w.-]", "_");
    if (original.length() == 0) {
      return null;
    }
    // The key values are joined by their string form with underscores, so one quarter, supplier,
    // store and category can keep several files only if their names differ.
    String name = ibaQuarterConf.getIBAQuarterConfKey().iqrQuarterId + "_" + supplier.getSupplierKey().supplierId
        + "_" + storeId + "_" + categoryId + "_" + original;
    try {
      File folder = new File(Config.KEY_RETAIL_FILE_PATH);
      // This creates the folder when it is missing. Its result is not checked, so a folder that
      // cannot be made shows up as a failed copy.
      folder.mkdirs();
      // Uploading the same file name again for the same quarter, supplier, store and category
      // replaces the earlier file.
      Files.copy(file.getInputStream(), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (Exception e) {
      // Any failure of the folder or the copy is reported with the file's name.
      throw new MetException("The audit file " + name + " could not be stored", e);
    }
    return request.getContextPath() + "/" + name;
  }

  /**
   * Return new IBAWSData(response.getData(), fields, Integer.parseInt(Config.IBA_RECORDS_PER_PAGE) *
   * noOfCategories): the record, page and final-payment totals of the page.
   */
  public IBAWSData getIBSWSData(QueryBean response, IBAWSFields fields, int noOfCategories)
      throws MetException {
    // Each store takes one row per category, so the page size counts rows. For example, 10 records
    // per page and 4 categories give 40. A non-numeric setting throws NumberFormatException.
    return new IBAWSData(response.getData(), fields, Integer.parseInt(Config.IBA_RECORDS_PER_PAGE) * noOfCategories);
  }

  /**
   * Build from the rewards report rows (the columns of RatingRow) the ratings map by store id (as
   * supplierRatings) with the payments.
   */
  public Map supplierPaymentSummary(Supplier supplier, StateId stateId, IBAQuarterConf ibaQuarterConf,
      QueryBean response, IBAWSFields fields) throws MetException {
    List<RatingRow> rows = new ArrayList<RatingRow>();
    try {
      // Each report row is copied into a RatingRow field by field, matched by field name. A null
      // value leaves the field at its default: null, 0 or false.
      for (Object[] data : response.getData()) {
        RatingRow row = new RatingRow();
        for (Field field : RatingRow.class.getFields()) {
          Object value = fields.get(data, field.getName());
          if (value != null) {
            // A value of the wrong type makes Field.set throw IllegalArgumentException, which the
            // catch below does not handle.
            field.set(row, value);
          }
        }
        rows.add(row);
      }
    }
    catch (IllegalAccessException e) {
      throw new MetException("Unreadable rewards report row", e);
    }
    return ratingMap(rows);
  }

  /**
   * Add GST to the amount.
   */
  public double getPaymentInclGST(double payment) throws MetException {
    return payment * (1 + GST_RATE);
  }
}
