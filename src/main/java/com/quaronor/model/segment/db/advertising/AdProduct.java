package com.quaronor.model.segment.db.advertising;

import com.quaronor.model.field.AdpDealValue;
import com.quaronor.model.field.AdpDescription;
import com.quaronor.model.field.advertising.AdLineNumber;
import com.quaronor.model.field.advertising.AdProductId;
import com.quaronor.model.field.advertising.AdProductLongDescription;
import com.quaronor.model.field.advertising.AdUOM;
import com.quaronor.model.field.advertising.BookingId;
import com.quaronor.model.segment.db.KeyBase;
import com.quaronor.model.segment.db.RowBase;

/**
 * An advertised product: one line of an advertising booking, with the deal it offers (cents off
 * per unit of measure, "C" carton or "U" unit) and its descriptions.
 */
public class AdProduct extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of an advertised product */
  public static class AdProductPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    /**
     * Booking, product and line number together make the key, so one product can appear on several
     * lines of a booking.
     */
    public BookingId bookingId = new BookingId();
    public AdProductId productId = new AdProductId();
    public AdLineNumber lineNumber = new AdLineNumber();
  }

  /**
   * Made once and never replaced; getAdProductKey and getKey both return this same object, so a
   * change made through either shows in the row.
   */
  private AdProductPK adProductKey = new AdProductPK();

  public AdpDescription adpDescription = new AdpDescription();
  public AdProductLongDescription adpLongDescription = new AdProductLongDescription();
  /** The deal in cents per unit of measure */
  public AdpDealValue adpDealValue = new AdpDealValue();
  /** "C" for cartons, "U" for units */
  public AdUOM adpUom = new AdUOM();

  public AdProduct() {
  }

  public AdProductPK getAdProductKey() {
    return adProductKey;
  }

  public Object getKey() {
    return adProductKey;
  }
}
