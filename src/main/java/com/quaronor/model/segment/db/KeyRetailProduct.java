package com.quaronor.model.segment.db;

import com.quaronor.model.field.KRFlagCorrectPosition;
import com.quaronor.model.field.KRFlagInCoolroom;
import com.quaronor.model.field.KRProductDescription;
import com.quaronor.model.field.KRProductID;

/**
 * A product checked in a key-retail audit: whether it sits in the right position and in the cool
 * room.
 */
public class KeyRetailProduct extends RowBase {

  private static final long serialVersionUID = 1L;

  public KRProductID krProductID = new KRProductID();
  public KRProductDescription krProductDescription = new KRProductDescription();
  public KRFlagCorrectPosition checkPosition = new KRFlagCorrectPosition();
  public KRFlagInCoolroom inCoolRoom = new KRFlagInCoolroom();

  public KeyRetailProduct() {
  }
}
