package com.quaronor.model.segment;

import com.quaronor.core.mvc.FieldBase;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The deals of one kind (QDAs, bonuses, or those of a parcel deal) that apply to a product, each
 * with its description for customers, its description for supplier reps and its dates.
 */
public class DealGroup implements Serializable {

  private static final long serialVersionUID = 1L;

  /** One deal of the group */
  private static class Deal implements Serializable {
    private static final long serialVersionUID = 1L;

    String description;
    String turnInDescription;
    Date start;
    Date end;
  }

  private final List<Deal> deals = new ArrayList<Deal>();

  /**
   * Add a deal.
   * 
   * @param description what the customer sees, e.g. "Buy 10 ctns, save $1.50 a ctn"
   * @param turnInDescription what a supplier rep sees, or null to show the description
   * @param start the first day, or null
   * @param end the last day, or null
   */
  public void addDeal(String description, String turnInDescription, Date start, Date end) {
    Deal deal = new Deal();
    deal.description = description;
    deal.turnInDescription = turnInDescription;
    deal.start = start;
    deal.end = end;
    // Deals stay in the order added, and both getters return arrays in that order, index for
    // index.
    deals.add(deal);
  }

  /**
   * @return the number of deals
   */
  public int size() {
    return deals.size();
  }

  /**
   * @return the customer descriptions, each followed by its dates when both are known, e.g.
   *         "Buy 10 ctns, save $1.50 a ctn (01/07/2024 - 31/07/2024)"
   */
  public String[] getDescriptionsWithDates() {
    // A new format on each call, since SimpleDateFormat is not thread-safe and a group can be
    // shared between product views.
    SimpleDateFormat format = new SimpleDateFormat(FieldBase.DateProperty.VIEW_DATE_FORMAT);
    String[] result = new String[deals.size()];
    for (int i = 0; i < result.length; i++) {
      Deal deal = deals.get(i);
      result[i] = deal.description;
      // Dates are shown only when both are set; if either is null, the description stands alone.
      if (deal.start != null && deal.end != null) {
        result[i] += " (" + format.format(deal.start) + " - " + format.format(deal.end) + ")";
      }
    }
    return result;
  }

  /**
   * @return the supplier rep descriptions, the customer description where a deal has none
   */
  public String[] getTurnInDescriptions() {
    String[] result = new String[deals.size()];
    for (int i = 0; i < result.length; i++) {
      Deal deal = deals.get(i);
      // Only a null turn-in description falls back to the customer one; an empty string is
      // returned as it is.
      result[i] = deal.turnInDescription != null ? deal.turnInDescription : deal.description;
    }
    return result;
  }
}
