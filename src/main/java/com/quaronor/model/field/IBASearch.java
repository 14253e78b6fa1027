package com.quaronor.model.field;

/**
 * Criteria of a search of rewards store ratings: a field and the text searched for in it, or a
 * set of stores.
 */
public class IBASearch {

  /**
   * Names the field that searchByFieldValue is matched against; a search by stores uses storeId
   * instead.
   */
  private String searchByField;
  private String searchByFieldValue;
  private StoreId[] storeId;

  public String getSearchByField() {
    return searchByField;
  }

  public void setSearchByField(String searchByField) {
    this.searchByField = searchByField;
  }

  public String getSearchByFieldValue() {
    return searchByFieldValue;
  }

  public void setSearchByFieldValue(String searchByFieldValue) {
    this.searchByFieldValue = searchByFieldValue;
  }

  /**
   * Returns the array itself, so changes made through it show here.
   */
  public StoreId[] getStoreId() {
    return storeId;
  }

  /**
   * Stores the given array, not a copy; later changes by the caller show through.
   */
  public void setStoreId(StoreId[] storeId) {
    this.storeId = storeId;
  }
}
