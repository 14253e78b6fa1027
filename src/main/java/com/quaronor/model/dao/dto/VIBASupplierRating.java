package com.quaronor.model.dao.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A supplier's rewards rating of one store for a quarter, as the rating spreadsheets show it: the
 * store, the ratings and figures, the payments (dollars) and the ratings per category and
 * sub-category, keyed by category id text, in the order they were added.
 */
public class VIBASupplierRating implements Serializable {

  private static final long serialVersionUID = 1L;

  private String ibsAlmCustomerId;
  private String ibsStoreName;
  private String ibsStreet;
  private String ibsSuburb;
  private String brandName;
  /**
   * The Dates here are kept and returned as given, not copied, so changing one outside changes
   * this rating.
   */
  private Date iqrStartDate;
  private Date iqrEndDate;
  /**
   * The flags are "Y" text, not booleans, and null when not set.
   */
  private String ircLiterage;
  private String iraRated;
  /**
   * Ratings, litres and sales left unset stay 0, which cannot be told from a real 0.
   */
  private int iraFocusRat;
  private int iraSpotRat;
  private int iraLitres;
  private int iraSpotLightLitres;
  private double iraSales;
  private double iraSpotLightSales;
  private Date spotLightStart;
  private Date spotLightEnd;
  private double promoPass;
  private double focusPayment;
  private double spotLightPayment;
  /**
   * Kept as set, not worked out from the focus, spotlight and promotion payments. Setting those
   * leaves it unchanged.
   */
  private double totalPayment;
  private String iraAuditFileName;
  /**
   * LinkedHashMap keeps the categories in the order they were added. The keys are text, so "12"
   * and "012" are two categories. Each value is a rating of its own, with maps of its own.
   */
  private Map<String, VIBASupplierRating> categoryRatingMap = new LinkedHashMap<String, VIBASupplierRating>();
  /**
   * The same rules as the category map, for sub-categories.
   */
  private Map<String, VIBASupplierRating> subCategoryRatingMap = new LinkedHashMap<String, VIBASupplierRating>();

  public VIBASupplierRating() {
  }

  /**
   * @return the store's customer id
   */
  public String getIbsAlmCustomerId() {
    return ibsAlmCustomerId;
  }

  public void setIbsAlmCustomerId(String ibsAlmCustomerId) {
    this.ibsAlmCustomerId = ibsAlmCustomerId;
  }

  public String getIbsStoreName() {
    return ibsStoreName;
  }

  public void setIbsStoreName(String ibsStoreName) {
    this.ibsStoreName = ibsStoreName;
  }

  public String getIbsStreet() {
    return ibsStreet;
  }

  public void setIbsStreet(String ibsStreet) {
    this.ibsStreet = ibsStreet;
  }

  public String getIbsSuburb() {
    return ibsSuburb;
  }

  public void setIbsSuburb(String ibsSuburb) {
    this.ibsSuburb = ibsSuburb;
  }

  /**
   * @return the store's banner brand
   */
  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  /**
   * @return the first day of the quarter rated
   */
  public Date getIqrStartDate() {
    return iqrStartDate;
  }

  public void setIqrStartDate(Date iqrStartDate) {
    this.iqrStartDate = iqrStartDate;
  }

  /**
   * @return the last day of the quarter rated
   */
  public Date getIqrEndDate() {
    return iqrEndDate;
  }

  public void setIqrEndDate(Date iqrEndDate) {
    this.iqrEndDate = iqrEndDate;
  }

  /**
   * @return "Y" when the category is rated on litres
   */
  public String getIrcLiterage() {
    return ircLiterage;
  }

  public void setIrcLiterage(String ircLiterage) {
    this.ircLiterage = ircLiterage;
  }

  /**
   * @return "Y" when the store was rated, null when it was not
   */
  public String getIraRated() {
    return iraRated;
  }

  public void setIraRated(String iraRated) {
    this.iraRated = iraRated;
  }

  /**
   * @return the focus rating
   */
  public int getIraFocusRat() {
    return iraFocusRat;
  }

  public void setIraFocusRat(int iraFocusRat) {
    this.iraFocusRat = iraFocusRat;
  }

  /**
   * @return the spotlight rating
   */
  public int getIraSpotRat() {
    return iraSpotRat;
  }

  public void setIraSpotRat(int iraSpotRat) {
    this.iraSpotRat = iraSpotRat;
  }

  /**
   * @return the litres sold
   */
  public int getIraLitres() {
    return iraLitres;
  }

  public void setIraLitres(int iraLitres) {
    this.iraLitres = iraLitres;
  }

  /**
   * @return the litres sold during the spotlight
   */
  public int getIraSpotLightLitres() {
    return iraSpotLightLitres;
  }

  public void setIraSpotLightLitres(int iraSpotLightLitres) {
    this.iraSpotLightLitres = iraSpotLightLitres;
  }

  /**
   * @return the sales in dollars
   */
  public double getIraSales() {
    return iraSales;
  }

  public void setIraSales(double iraSales) {
    this.iraSales = iraSales;
  }

  /**
   * @return the sales during the spotlight in dollars
   */
  public double getIraSpotLightSales() {
    return iraSpotLightSales;
  }

  public void setIraSpotLightSales(double iraSpotLightSales) {
    this.iraSpotLightSales = iraSpotLightSales;
  }

  /**
   * @return the first day of the category's spotlight, or null
   */
  public Date getSpotLightStart() {
    return spotLightStart;
  }

  public void setSpotLightStart(Date spotLightStart) {
    this.spotLightStart = spotLightStart;
  }

  /**
   * @return the last day of the category's spotlight, or null
   */
  public Date getSpotLightEnd() {
    return spotLightEnd;
  }

  public void setSpotLightEnd(Date spotLightEnd) {
    this.spotLightEnd = spotLightEnd;
  }

  /**
   * @return the promotion rating pass payment in dollars
   */
  public double getPromoPass() {
    return promoPass;
  }

  public void setPromoPass(double promoPass) {
    this.promoPass = promoPass;
  }

  /**
   * @return the focus payment in dollars
   */
  public double getFocusPayment() {
    return focusPayment;
  }

  public void setFocusPayment(double focusPayment) {
    this.focusPayment = focusPayment;
  }

  /**
   * @return the spotlight payment in dollars
   */
  public double getSpotLightPayment() {
    return spotLightPayment;
  }

  public void setSpotLightPayment(double spotLightPayment) {
    this.spotLightPayment = spotLightPayment;
  }

  /**
   * @return the total payment in dollars
   */
  public double getTotalPayment() {
    return totalPayment;
  }

  public void setTotalPayment(double totalPayment) {
    this.totalPayment = totalPayment;
  }

  /**
   * @return the audit evidence file of the rating as stored (context path + "/" + file name), or null
   */
  public String getIraAuditFileName() {
    return iraAuditFileName;
  }

  public void setIraAuditFileName(String iraAuditFileName) {
    this.iraAuditFileName = iraAuditFileName;
  }

  /**
   * @return the ratings per category, by category id text; never null
   */
  public Map<String, VIBASupplierRating> getCategoryRatingMap() {
    // This is the map itself, not a copy: what callers put in or take out changes this rating.
    return categoryRatingMap;
  }

  /**
   * @return the ratings per sub-category, by category id text; never null
   */
  public Map<String, VIBASupplierRating> getSubCategoryRatingMap() {
    // This is also the map itself, so changes by callers reach this rating.
    return subCategoryRatingMap;
  }

  /**
   * @param start the first day of a period, or null for no limit
   * @param end the last day of the period, or null for no limit
   * @return whether the category has a spotlight that overlaps the period
   */
  public boolean getSpotLight(Date start, Date end) {
    // A spotlight missing either day counts as none, even for a period with no limits.
    if (spotLightStart == null || spotLightEnd == null) {
      return false;
    }
    // Touching ends count as overlap. A spotlight from day 1 to day 15 overlaps a period from day
    // 15 to day 30, but not one from day 16 to day 30. With both limits null, any spotlight
    // overlaps. Dates compare to the millisecond, so a time of day on either side can change the
    // result.
    return (end == null || !spotLightStart.after(end)) && (start == null || !spotLightEnd.before(start));
  }
}
