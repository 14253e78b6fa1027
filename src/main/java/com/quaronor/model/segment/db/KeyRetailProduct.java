package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRAuditProductID;
import com.quaronor.model.field.KRFlagCorrectPosition;
import com.quaronor.model.field.KRFlagInCoolroom;
import com.quaronor.model.field.KRFlagInStock;
import com.quaronor.model.field.KRFlagOnPromo;
import com.quaronor.model.field.KRFlagPromoTicketed;
import com.quaronor.model.field.KRProductDescription;
import com.quaronor.model.field.KRProductID;

/**
 * A product checked in a key-retail audit: whether its position is checked (checkPosition) and
 * whether it belongs in the cool room (inCoolRoom), and what the auditor found.
 */
public class KeyRetailProduct extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRProductID krProductID = new KRProductID();
  public KRProductDescription krProductDescription = new KRProductDescription();
  /**
   * Same field types as krFlagCorrectPosition and krFlagInCoolroom but separate objects. This pair
   * says what should be checked; the later pair holds what the auditor found.
   */
  public KRFlagCorrectPosition checkPosition = new KRFlagCorrectPosition();
  public KRFlagInCoolroom inCoolRoom = new KRFlagInCoolroom();
  /**
   * The product's id within this audit, distinct from krProductID.
   */
  public KRAuditProductID krAuditProductId = new KRAuditProductID();
  public KRFlagInStock krFlagInStock = new KRFlagInStock();
  public KRFlagCorrectPosition krFlagCorrectPosition = new KRFlagCorrectPosition();
  public KRFlagOnPromo krFlagOnPromo = new KRFlagOnPromo();
  public KRFlagPromoTicketed krFlagPromoTicketed = new KRFlagPromoTicketed();
  public KRFlagInCoolroom krFlagInCoolroom = new KRFlagInCoolroom();

  public KeyRetailProduct() {
  }
}
