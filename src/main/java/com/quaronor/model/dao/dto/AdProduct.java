package com.quaronor.model.dao.dto;

import java.io.Serializable;

/**
 * One line of an advertising booking as the advertising data gives it: the product, the branch,
 * the quantity that earns the deal and the deal itself.
 */
public class AdProduct implements Serializable {

  private static final long serialVersionUID = 1L;

  private String adpProductId;
  private String adpBranchId;
  /**
   * Counts left unset stay 0, which cannot be told from a real 0.
   */
  private int adpReqQty;
  /**
   * The value is in cents, not dollars: 150 is $1.50 a carton, so 10 cartons earn $15.00.
   */
  private int adpDealValue;
  /**
   * The same unit as adpDealValue, cents per carton.
   */
  private int adpSuppDeal;
  /**
   * Counted in adpBnsUom: 2 with "U" is two units, not two cartons.
   */
  private int adpBnsQty;
  private String adpBnsUom;
  /**
   * False unless set.
   */
  private boolean adpExemptBns;

  public AdProduct() {
  }

  /**
   * @return the advertised product's code
   */
  public String getAdpProductId() {
    return adpProductId;
  }

  public void setAdpProductId(String adpProductId) {
    this.adpProductId = adpProductId;
  }

  /**
   * @return the branch the line is for, or null for every branch
   */
  public String getAdpBranchId() {
    return adpBranchId;
  }

  public void setAdpBranchId(String adpBranchId) {
    this.adpBranchId = adpBranchId;
  }

  /**
   * @return the cartons the customer must order to get the deal
   */
  public int getAdpReqQty() {
    return adpReqQty;
  }

  public void setAdpReqQty(int adpReqQty) {
    this.adpReqQty = adpReqQty;
  }

  /**
   * @return the deal in cents per carton
   */
  public int getAdpDealValue() {
    return adpDealValue;
  }

  public void setAdpDealValue(int adpDealValue) {
    this.adpDealValue = adpDealValue;
  }

  /**
   * @return the supplier's part of the deal in cents per carton
   */
  public int getAdpSuppDeal() {
    return adpSuppDeal;
  }

  public void setAdpSuppDeal(int adpSuppDeal) {
    this.adpSuppDeal = adpSuppDeal;
  }

  /**
   * @return the bonus cartons given
   */
  public int getAdpBnsQty() {
    return adpBnsQty;
  }

  public void setAdpBnsQty(int adpBnsQty) {
    this.adpBnsQty = adpBnsQty;
  }

  /**
   * @return the unit of measure of the bonus: "C" cartons or "U" units
   */
  public String getAdpBnsUom() {
    return adpBnsUom;
  }

  public void setAdpBnsUom(String adpBnsUom) {
    this.adpBnsUom = adpBnsUom;
  }

  /**
   * @return whether the line's bonus is exempt from the bonus rules
   */
  public boolean isAdpExemptBns() {
    return adpExemptBns;
  }

  public void setAdpExemptBns(boolean adpExemptBns) {
    this.adpExemptBns = adpExemptBns;
  }
}
