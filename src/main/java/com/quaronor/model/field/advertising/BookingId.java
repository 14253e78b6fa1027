/*
 * An integer field type; BasketLine and BasketRequest carry one as bookingId, where 0 means no
 * booking.
 */
package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Identifier of an advertising booking.
 */
public class BookingId extends FieldBase.IntegerProperty {

  public BookingId() {
  }

  public BookingId(int value) {
    super(value);
  }
}
