/*
 * Holds the data of a store's rewards dispute form as a plain bean. Callers fill it through the
 * setters and read it back through the getters, and no method does more than store or return a
 * reference. Arrays and objects are kept as passed, so later edits to an array a caller set, or
 * got back, show through both sides. Nothing checks that the per-category arrays share a length or
 * that any field is set; each field stays null until its setter runs.
 */
package com.quaronor.model.segment;

import com.quaronor.model.field.CategoryName;
import com.quaronor.model.field.CategorySales;
import com.quaronor.model.field.FocusRating;
import com.quaronor.model.field.Literage;
import com.quaronor.model.field.Litres;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.OrigFocusRating;
import com.quaronor.model.field.OrigLitres;
import com.quaronor.model.field.OrigSales;
import com.quaronor.model.field.OrigSpotLightLitres;
import com.quaronor.model.field.OrigSpotRating;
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
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;

import java.io.Serializable;

/**
 * What a store's rewards dispute form holds: the store and its customer, the quarter, and per rating
 * category (the arrays run in parallel, one entry per category) the ratings and figures the customer
 * gives beside the original ones.
 */
public class DocumentData implements Serializable {

  /**
   * Set explicitly so the serialized form does not rest on a computed id. When an older copy is
   * read, fields added since are left null and fields removed since are skipped.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The arrays share one index: entry i of each belongs to the category named by categoryName[i].
   * For example, categorySales[2] is the sales of the category at categoryName[2].
   */
  private CategoryName[] categoryName;
  private CategorySales[] categorySales;
  private Customer customer;
  private CustomerProfile customerProfile;
  private FocusRating[] focusRat;
  private Literage[] literage;
  private Litres[] litres;
  private Name[] name;
  /**
   * Each Orig array pairs by index with its counterpart without the prefix, so origLitres[2] sits
   * beside litres[2] and origSpotRating[2] beside spotRat[2].
   */
  private OrigFocusRating[] origFocusRating;
  private OrigLitres[] origLitres;
  private OrigSales[] origSales;
  private OrigSpotLightLitres[] origSpotLightLitres;
  private OrigSpotRating[] origSpotRating;
  /**
   * A single value for the whole form, unlike the per-category focusRat and spotRat arrays.
   */
  private PromoRating promoRating;
  /**
   * The quarter, the store id and the store name are likewise one value each for the form.
   */
  private QuarterId quarterId;
  private RatedBy[] ratedBy;
  private Sales[] sales;
  private SpotLightLitres[] spotLightLitres;
  private SpotLightSales[] spotLightSales;
  private SpotRating[] spotRat;
  private StoreId storeId;
  private StoreName storeName;
  private SubCatCount[] subCategoryCount;

  /**
   * Leaves every field null, so readers must handle a form whose arrays or store fields were never
   * set.
   */
  public DocumentData() {
  }

  public CategoryName[] getCategoryName() {
    return categoryName;
  }

  /**
   * Keeps the caller's array itself, not a copy. Keeping its length equal to the other
   * per-category arrays is up to the caller.
   */
  public void setCategoryName(CategoryName[] categoryName) {
    this.categoryName = categoryName;
  }

  public CategorySales[] getCategorySales() {
    return categorySales;
  }

  public void setCategorySales(CategorySales[] categorySales) {
    this.categorySales = categorySales;
  }

  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public CustomerProfile getCustomerProfile() {
    return customerProfile;
  }

  public void setCustomerProfile(CustomerProfile customerProfile) {
    this.customerProfile = customerProfile;
  }

  /**
   * Returns the stored array, so writing to its entries changes this form's data. Bean tools that
   * go by accessor names see this property as focusRat, not focusRating.
   */
  public FocusRating[] getFocusRat() {
    return focusRat;
  }

  public void setFocusRat(FocusRating[] focusRat) {
    this.focusRat = focusRat;
  }

  public Literage[] getLiterage() {
    return literage;
  }

  public void setLiterage(Literage[] literage) {
    this.literage = literage;
  }

  public Litres[] getLitres() {
    return litres;
  }

  public void setLitres(Litres[] litres) {
    this.litres = litres;
  }

  public Name[] getName() {
    return name;
  }

  public void setName(Name[] name) {
    this.name = name;
  }

  public OrigFocusRating[] getOrigFocusRating() {
    return origFocusRating;
  }

  public void setOrigFocusRating(OrigFocusRating[] origFocusRating) {
    this.origFocusRating = origFocusRating;
  }

  public OrigLitres[] getOrigLitres() {
    return origLitres;
  }

  public void setOrigLitres(OrigLitres[] origLitres) {
    this.origLitres = origLitres;
  }

  public OrigSales[] getOrigSales() {
    return origSales;
  }

  public void setOrigSales(OrigSales[] origSales) {
    this.origSales = origSales;
  }

  public OrigSpotLightLitres[] getOrigSpotLightLitres() {
    return origSpotLightLitres;
  }

  public void setOrigSpotLightLitres(OrigSpotLightLitres[] origSpotLightLitres) {
    this.origSpotLightLitres = origSpotLightLitres;
  }

  public OrigSpotRating[] getOrigSpotRating() {
    return origSpotRating;
  }

  public void setOrigSpotRating(OrigSpotRating[] origSpotRating) {
    this.origSpotRating = origSpotRating;
  }

  public PromoRating getPromoRating() {
    return promoRating;
  }

  public void setPromoRating(PromoRating promoRating) {
    this.promoRating = promoRating;
  }

  public QuarterId getQuarterId() {
    return quarterId;
  }

  public void setQuarterId(QuarterId quarterId) {
    this.quarterId = quarterId;
  }

  /**
   * Per category, like the rating arrays it sits beside; entry i goes with focusRat[i] and
   * spotRat[i].
   */
  public RatedBy[] getRatedBy() {
    return ratedBy;
  }

  public void setRatedBy(RatedBy[] ratedBy) {
    this.ratedBy = ratedBy;
  }

  public Sales[] getSales() {
    return sales;
  }

  public void setSales(Sales[] sales) {
    this.sales = sales;
  }

  public SpotLightLitres[] getSpotLightLitres() {
    return spotLightLitres;
  }

  public void setSpotLightLitres(SpotLightLitres[] spotLightLitres) {
    this.spotLightLitres = spotLightLitres;
  }

  public SpotLightSales[] getSpotLightSales() {
    return spotLightSales;
  }

  public void setSpotLightSales(SpotLightSales[] spotLightSales) {
    this.spotLightSales = spotLightSales;
  }

  /**
   * As with focusRat, the accessor names follow the shortened field name spotRat while the element
   * type is SpotRating.
   */
  public SpotRating[] getSpotRat() {
    return spotRat;
  }

  public void setSpotRat(SpotRating[] spotRat) {
    this.spotRat = spotRat;
  }

  public StoreId getStoreId() {
    return storeId;
  }

  public void setStoreId(StoreId storeId) {
    this.storeId = storeId;
  }

  public StoreName getStoreName() {
    return storeName;
  }

  public void setStoreName(StoreName storeName) {
    this.storeName = storeName;
  }

  /**
   * The property is named subCategoryCount, while its element type is SubCatCount.
   */
  public SubCatCount[] getSubCategoryCount() {
    return subCategoryCount;
  }

  /**
   * Like every setter here, it replaces the reference outright; passing null clears the field.
   */
  public void setSubCategoryCount(SubCatCount[] subCategoryCount) {
    this.subCategoryCount = subCategoryCount;
  }
}
