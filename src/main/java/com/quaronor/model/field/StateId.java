package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.HashMap;
import java.util.Map;

/**
 * State or territory of a customer, supplier or store, held as its numeric code ("9" is New
 * Zealand).
 */
public class StateId extends FieldBase.StringProperty {

  /**
   * Must be declared above the constants, because state() fills it while they are built; declared
   * below, it would still be null then.
   */
  private static final Map<String, String[]> NAMES = new HashMap<String, String[]>();

  public static final StateId ACT = state("1", "ACT", "Australian Capital Territory");
  public static final StateId NSW = state("2", "NSW", "New South Wales");
  public static final StateId VIC = state("3", "VIC", "Victoria");
  public static final StateId QLD = state("4", "QLD", "Queensland");
  public static final StateId SA = state("5", "SA", "South Australia");
  public static final StateId WA = state("6", "WA", "Western Australia");
  public static final StateId TAS = state("7", "TAS", "Tasmania");
  public static final StateId NT = state("8", "NT", "Northern Territory");
  public static final StateId NZ = state("9", "NZ", "New Zealand");

  public StateId() {
  }

  public StateId(String value) {
    super(value);
  }

  /**
   * A repeated code would replace the earlier names.
   */
  private static StateId state(String code, String shortName, String longName) {
    // Index 0 holds the short name and index 1 the full name. The getters read them by position.
    NAMES.put(code, new String[] { shortName, longName });
    return new StateId(code);
  }

  /**
   * @return the short name, such as "QLD", or "" when the code is not a known state
   */
  public String getShortName() {
    String[] names = NAMES.get(internalValue());
    return names == null ? "" : names[0];
  }

  /**
   * @return the full name, such as "Queensland", or "" when the code is not a known state
   */
  public String getLongName() {
    String[] names = NAMES.get(internalValue());
    return names == null ? "" : names[1];
  }
}
