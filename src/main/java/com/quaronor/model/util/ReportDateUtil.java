package com.quaronor.model.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates for report requests: days counted from today, at midnight, as ReportRequestBean takes
 * them.
 */
public class ReportDateUtil {

  private ReportDateUtil() {
  }

  /**
   * @return today at 00:00
   */
  public static Date dateToday() {
    return dateFromToday(0);
  }

  /**
   * @param days days after today (negative for days before)
   * @return that day at 00:00
   */
  public static Date dateFromToday(int days) {
    // Uses the default time zone, so 00:00 is local midnight.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // The day shift comes after the clock is cleared, and Calendar rolls over months and years: -1
    // on March 1 gives the last day of February at 00:00.
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return calendar.getTime();
  }
}
