package com.quaronor.common.services;

import com.quaronor.alm.mvc.uifields.CustomerProfileWrapper;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CategoryName;
import com.quaronor.model.field.CategorySales;
import com.quaronor.model.field.FinalPayment;
import com.quaronor.model.field.FocusRating;
import com.quaronor.model.field.Literage;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.PromoRating;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.RatedBy;
import com.quaronor.model.field.Sales;
import com.quaronor.model.field.SpotLightLitres;
import com.quaronor.model.field.SpotLightSales;
import com.quaronor.model.field.SpotRating;
import com.quaronor.model.field.StoreId;
import com.quaronor.model.field.StoreName;
import com.quaronor.model.field.SubCatCount;
import com.quaronor.model.field.TotalFocusPayment;
import com.quaronor.model.field.TotalSpotLightPayment;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.IBAStores;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VIBAStoreRewardsProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows a retail customer's stores in the rewards programme: their profile, supplier ratings,
 * payments and agreement.
 */
public class IBACustomerService {

  /**
   * One supplier's rating of a store in one category or sub-category, as the store's rating and
   * dispute pages show it (payments in cents); the store's name and promotion result are repeated
   * on every row.
   */
  public static class StoreRating {
    public String supplierId;
    public Name name;
    public String mainCategory;
    public CategoryName categoryName;
    public RatedBy ratedBy;
    public Literage literage;
    public CategorySales categorySales;
    public Litres litres;
    public Sales sales;
    public FocusRating focusRating;
    public SpotRating spotRating;
    public SpotLightLitres spotLightLitres;
    public SpotLightSales spotLightSales;
    public TotalFocusPayment focusPayment;
    public TotalSpotLightPayment spotLightPayment;
    public SubCatCount subCatCount;
    public StoreName storeName;
    public PromoRating promoRating;
    public int promoPayment;
  }

  private static final String OF_CUSTOMER = " s.PILLARID = ? AND s.STATEID = ? AND s.IBSALMCUSTOMERID = ?";

  private TotalFocusPayment totalFocusPayment;
  private TotalSpotLightPayment totalSpotLightPayment;
  private FinalPayment finalPayment;

  /**
   * Creates the service.
   */
  public IBACustomerService() {
  }

  /**
   * Return the rewards-customer flag of the signed-in customer's profile, false when there is none.
   */
  public boolean isIBARewardsCustomer(CustomerProfileWrapper customerProfile) throws MetException {
    CustomerProfile profile = customerProfile == null ? null : (CustomerProfile) customerProfile.getValue();
    return profile != null && profile.ibaRewardsCustomer.internalValue();
  }

  /**
   * Return the rewards quarter.
   */
  public IBAQuarterConf findQuarterInfo(QuarterId quarterId) throws MetException {
    return new IBASupplierService().findQuarterInfo(quarterId);
  }

  private static Object[] key(Customer customer) {
    return new Object[] { customer.getCustomerKey().pillarId, customer.stateId, customer.customerId };
  }

  /**
   * Return the customer's active stores in the programme (IBAStores), by name.
   */
  public ArrayList findStoreList(Customer customer) throws MetException {
    return new ArrayList<IBAStores>(DataAccess.query(IBAStores.class, "SELECT IBSSTOREID, IBSSTORENAME FROM IBASTORE s"
        + " WHERE" + OF_CUSTOMER + " AND IBSACTIVEFLAG ORDER BY IBSSTORENAME", key(customer)));
  }

  /**
   * Return the store's profile and rewards.
   */
  public VIBAStoreRewardsProfile findStoreProfileAndRewards(StoreId storeId) throws MetException {
    return DataAccess.queryOne(VIBAStoreRewardsProfile.class, "SELECT s.*, b.BRANDNAME, b.BRANDACTIVE FROM IBASTORE s"
        + " LEFT JOIN IBABRAND b ON b.BRANDID = s.BRANDID WHERE s.IBSSTOREID = ?", storeId);
  }

  /**
   * Return the published quarters (IBAQuarterConf) that have ratings for the customer's store, latest first.
   */
  public List availableRatings(Customer customer, StoreId storeId) throws MetException {
    Object[] key = key(customer);
    return DataAccess.query(IBAQuarterConf.class, "SELECT * FROM IBAQUARTERCONF q WHERE IQRPUBLISHEDFLAG AND EXISTS"
        + " (SELECT 1 FROM IBARATING r JOIN IBASTORE s ON s.IBSSTOREID = r.IRASTOREID WHERE r.IRASTOREID = ?"
        + " AND r.IRAQUARTERID = q.IQRQUARTERID AND" + OF_CUSTOMER + ") ORDER BY IQRSTARTDATE DESC", storeId, key[0],
        key[1], key[2]);
  }

  /**
   * Return the store's supplier ratings for the quarter, and keep their payment totals for the getRatings*
   * methods.
   */
  public Map findStoreRatings(Customer customer, StoreId storeId, QuarterId quarterId) throws MetException {
    return findStoreRatings(customer, storeId, quarterId, false);
  }

  /**
   * Return the ratings of the customer's store for the quarter (StoreRating lists by main category name,
   * suppliers by name), and keep their payment totals. The older pages get the main categories only. The
   * newer pages (true) get a category with sub-categories as its sub-category rows instead: the first
   * carries the category's flags, litres, sales and payment and in subCatCount the number of rows of the
   * category (the dispute form joins their focus ratings). The final payment is the focus and spotlight payments plus the
   * promotion pass payment of each rating supplier.
   */
  public Map findStoreRatings(Customer customer, StoreId storeId, QuarterId quarterId, boolean newPages)
      throws MetException {
    Object[] key = key(customer);
    List<StoreRating> rows = DataAccess.query(StoreRating.class, "SELECT r.IRASUPPID AS SUPPLIERID,"
        + " sp.SUPPLIERNAME AS NAME, COALESCE(p.IRCCATEGORYNAME, c.IRCCATEGORYNAME) AS MAINCATEGORY,"
        + " c.IRCCATEGORYNAME AS CATEGORYNAME, r.IRAREPID AS RATEDBY, c.IRCLITERAGE AS LITERAGE,"
        + " c.IRSCATEGORYSALES AS CATEGORYSALES, r.IRALITRES AS LITRES, r.IRASALES AS SALES, r.IRAFOCUSRAT AS FOCUSRATING,"
        + " r.IRASPOTRAT AS SPOTRATING, r.IRASPOTLIGHTLITRES AS SPOTLIGHTLITRES, r.IRASPOTLIGHTSALES AS SPOTLIGHTSALES,"
        + " r.IRAFOCUSPAYMENT AS FOCUSPAYMENT, r.IRASPOTLIGHTPAYMENT AS SPOTLIGHTPAYMENT, (SELECT COUNT(*) FROM IBARATING x"
        + " JOIN IBACATEGORY xc ON xc.IRCCATID = x.IRACATID WHERE xc.IRCPARENTCATID = c.IRCCATID"
        + " AND x.IRASTOREID = r.IRASTOREID AND x.IRASUPPID = r.IRASUPPID AND x.IRASUPPSTATEID = r.IRASUPPSTATEID"
        + " AND x.IRAQUARTERID = r.IRAQUARTERID) AS SUBCATCOUNT, s.IBSSTORENAME AS STORENAME,"
        + " COALESCE(sq.PROMORATING, 0) AS PROMORATING, COALESCE(sq.PROMOPAYMENT, 0) AS PROMOPAYMENT"
        + " FROM IBARATING r JOIN IBASTORE s ON s.IBSSTOREID = r.IRASTOREID"
        + " JOIN IBACATEGORY c ON c.IRCCATID = r.IRACATID LEFT JOIN IBACATEGORY p ON p.IRCCATID = c.IRCPARENTCATID"
        + " JOIN SUPPLIER sp ON sp.PILLARID = s.PILLARID AND sp.STATEID = r.IRASUPPSTATEID AND sp.SUPPLIERID = r.IRASUPPID"
        + " LEFT JOIN IBASTOREQUARTER sq ON sq.IBSSTOREID = s.IBSSTOREID AND sq.IQRQUARTERID = r.IRAQUARTERID"
        + " WHERE r.IRASTOREID = ? AND r.IRAQUARTERID = ? AND" + OF_CUSTOMER
        + (newPages ? "" : " AND c.IRCPARENTCATID IS NULL") + " ORDER BY COALESCE(p.SEQUENCENUMBER, c.SEQUENCENUMBER),"
        + " sp.SUPPLIERNAME, c.IRCPARENTCATID NULLS FIRST, c.SEQUENCENUMBER", storeId, quarterId, key[0], key[1], key[2]);
    Map<String, List<StoreRating>> ratings = new LinkedHashMap<String, List<StoreRating>>();
    Set<String> suppliers = new HashSet<String>();
    int focus = 0;
    int spotLight = 0;
    int promotion = 0;
    StoreRating main = null;
    for (StoreRating row : rows) {
      focus += row.focusPayment.internalValue();
      spotLight += row.spotLightPayment.internalValue();
      promotion = row.promoPayment;
      suppliers.add(row.supplierId);
      if (row.subCatCount.internalValue() > 0 && newPages) {
        main = row;
        continue;
      }
      if (main != null) {
        row.literage = main.literage;
        row.categorySales = main.categorySales;
        row.litres = main.litres;
        row.sales = main.sales;
        row.focusPayment = main.focusPayment;
        row.subCatCount = main.subCatCount;
        main = null;
      }
      if (!ratings.containsKey(row.mainCategory)) {
        ratings.put(row.mainCategory, new ArrayList<StoreRating>());
      }
      ratings.get(row.mainCategory).add(row);
    }
    totalFocusPayment = new TotalFocusPayment(focus);
    totalSpotLightPayment = new TotalSpotLightPayment(spotLight);
    finalPayment = new FinalPayment(focus + spotLight + promotion * suppliers.size());
    return ratings;
  }

  /**
   * Return the focus-payment total of the last findStoreRatings call.
   */
  public TotalFocusPayment getRatingsTotalFocusPayment() throws MetException {
    return totalFocusPayment;
  }

  /**
   * Return the spotlight-payment total of the last findStoreRatings call.
   */
  public TotalSpotLightPayment getRatingsTotalSpotLightPayment() throws MetException {
    return totalSpotLightPayment;
  }

  /**
   * Return the final payment of the last findStoreRatings call.
   */
  public FinalPayment getRatingsFinalPayment() throws MetException {
    return finalPayment;
  }

  /**
   * Return the suppliers that rate the customer's store in any quarter (Supplier rows of the store's
   * state) by supplier id, by name.
   */
  public Map findStoreSuppliers(Customer customer, StoreId storeId) throws MetException {
    Map<String, Supplier> suppliers = new LinkedHashMap<String, Supplier>();
    Object[] key = key(customer);
    for (Supplier supplier : DataAccess.query(Supplier.class, "SELECT sp.* FROM SUPPLIER sp JOIN IBASTORE s"
        + " ON sp.PILLARID = s.PILLARID AND sp.STATEID = s.STATEID WHERE s.IBSSTOREID = ? AND" + OF_CUSTOMER
        + " AND sp.SUPPLIERID IN (SELECT SUPPLIERID FROM IBASUPPLIERCATEGORY WHERE STATEID = s.STATEID)"
        + " ORDER BY sp.SUPPLIERNAME", storeId, key[0], key[1], key[2])) {
      suppliers.put(supplier.getSupplierKey().supplierId.internalValue(), supplier);
    }
    return suppliers;
  }

  /**
   * Record (again) that the store agreed to its ratings for the quarter.
   */
  public void insertStoreResponseReceipt(StoreId storeId, QuarterId quarterId) throws MetException {
    DataAccess.update("MERGE INTO IBASTORERESPONSE (IBSSTOREID, IQRQUARTERID, RESPONSEDATE) KEY (IBSSTOREID,"
        + " IQRQUARTERID) VALUES (?, ?, LOCALTIMESTAMP)", storeId, quarterId);
  }
}
