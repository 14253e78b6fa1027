package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-retail reward group a store is searched by, held as the group's numeric id ("0" for all
 * groups).
 */
public class KRRewardGroup extends FieldBase.StringProperty {

  /**
   * Keep this above the constants: static fields initialise in order, and group() writes here.
   */
  private static final Map<String, String> NAMES = new HashMap<String, String>();

  public static final KRRewardGroup BASE = group("1", "Base");
  public static final KRRewardGroup EXTD = group("2", "Extended");
  public static final KRRewardGroup PREM = group("3", "Premium");
  public static final KRRewardGroup ALL = group("0", "All");

  public KRRewardGroup() {
  }

  public KRRewardGroup(String value) {
    super(value);
  }

  /**
   * Registers the long name under the code; reusing a code replaces the earlier name.
   */
  private static KRRewardGroup group(String code, String longName) {
    NAMES.put(code, longName);
    return new KRRewardGroup(code);
  }

  /**
   * @return the name of the group, or "" when the code is not a known group
   */
  public String getLongName() {
    // Looked up by the held code, not the instance, so any group holding "3" reports "Premium".
    String name = NAMES.get(internalValue());
    return name == null ? "" : name;
  }
}
