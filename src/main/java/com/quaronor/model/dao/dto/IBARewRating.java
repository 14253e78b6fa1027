package com.quaronor.model.dao.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * A supplier's rewards rating of one store in one category, as the rep saves it.
 */
public class IBARewRating implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Two quarters are kept apart, the configuration's and the one rated. Setting one leaves the
   * other as it is.
   */
  private int iqrQuarterId;
  private int iraQuarterId;
  private String iraSuppId;
  private String iraSuppStateId;
  private String iraRepId;
  /**
   * Store and category ids are numbers, while supplier and rep ids are text.
   */
  private int iraStoreId;
  private int iraCatId;
  /**
   * Numbers left unset stay 0, which cannot be told from a real rating of 0.
   */
  private int iraFocusRat;
  private int iraLitres;
  private double iraSales;
  /**
   * A text flag, not a boolean; it is null when unset.
   */
  private String iraRated;
  private String iraAuditFileName;
  /**
   * The Date is kept and returned as given, not copied, so changing it outside changes this
   * rating.
   */
  private Date iraAuditDate;

  public IBARewRating() {
  }

  /**
   * @return the quarter of the rating configuration
   */
  public int getIqrQuarterId() {
    return iqrQuarterId;
  }

  public void setIqrQuarterId(int iqrQuarterId) {
    this.iqrQuarterId = iqrQuarterId;
  }

  /**
   * @return the quarter rated
   */
  public int getIraQuarterId() {
    return iraQuarterId;
  }

  public void setIraQuarterId(int iraQuarterId) {
    this.iraQuarterId = iraQuarterId;
  }

  public String getIraSuppId() {
    return iraSuppId;
  }

  public void setIraSuppId(String iraSuppId) {
    this.iraSuppId = iraSuppId;
  }

  public String getIraSuppStateId() {
    return iraSuppStateId;
  }

  public void setIraSuppStateId(String iraSuppStateId) {
    this.iraSuppStateId = iraSuppStateId;
  }

  /**
   * @return the rep who rated
   */
  public String getIraRepId() {
    return iraRepId;
  }

  public void setIraRepId(String iraRepId) {
    this.iraRepId = iraRepId;
  }

  public int getIraStoreId() {
    return iraStoreId;
  }

  public void setIraStoreId(int iraStoreId) {
    this.iraStoreId = iraStoreId;
  }

  public int getIraCatId() {
    return iraCatId;
  }

  public void setIraCatId(int iraCatId) {
    this.iraCatId = iraCatId;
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

  public int getIraLitres() {
    return iraLitres;
  }

  public void setIraLitres(int iraLitres) {
    this.iraLitres = iraLitres;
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
   * @return "Y" when the store was rated
   */
  public String getIraRated() {
    return iraRated;
  }

  public void setIraRated(String iraRated) {
    this.iraRated = iraRated;
  }

  /**
   * @return the uploaded audit file, if any
   */
  public String getIraAuditFileName() {
    return iraAuditFileName;
  }

  public void setIraAuditFileName(String iraAuditFileName) {
    this.iraAuditFileName = iraAuditFileName;
  }

  public Date getIraAuditDate() {
    return iraAuditDate;
  }

  public void setIraAuditDate(Date iraAuditDate) {
    this.iraAuditDate = iraAuditDate;
  }
}
