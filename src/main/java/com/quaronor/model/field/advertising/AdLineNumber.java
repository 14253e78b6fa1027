package com.quaronor.model.field.advertising;

import com.quaronor.core.mvc.FieldBase;

/**
 * Line number of a product within an advertising booking.
 */
public class AdLineNumber extends FieldBase.IntegerProperty {

  public AdLineNumber() {
  }

  /**
   * Together with BookingId, this names one line of a booking.
   */
  public AdLineNumber(int value) {
    super(value);
  }
}
