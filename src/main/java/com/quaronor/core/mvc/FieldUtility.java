package com.quaronor.core.mvc;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks of field values used by the actions' validation.
 */
public class FieldUtility {

  private static final String EMAIL_REGEX = "^[\\w.+'-]+@[\\w-]+(\\.[\\w-]+)+$";
  /**
   * Only digits, spaces, parentheses, plus and hyphen, 6 to 20 of them; the text is trimmed before
   * it is matched.
   */
  private static final String PHONE_REGEX = "^[0-9 ()+-]{6,20}$";

  /**
   * @return true when the field exists and holds a value other than the empty text
   */
  public static boolean isFieldPopulated(FieldBase field) {
    // Only the empty text counts as unset here; blank text counts as set, and
    // isStringFieldPopulated rejects it.
    return field != null && field.getValue() != null && !"".equals(field.getValue());
  }

  /**
   * @return true when the field holds a text that is not blank
   */
  public static boolean isStringFieldPopulated(FieldBase field) {
    return isFieldPopulated(field) && field.getAsText().trim().length() > 0;
  }

  /**
   * @return true when the enumerated field holds a value
   */
  public static boolean isEnumeratedFieldPopulated(FieldBase field) {
    return isStringFieldPopulated(field);
  }

  /**
   * @return true when the field holds a whole number above zero
   */
  public static boolean isPositiveInteger(FieldBase field) {
    // intValue truncates first, so 0.9 is not positive.
    return isFieldPopulated(field) && field.getValue() instanceof Number && ((Number) field.getValue()).intValue() > 0;
  }

  /**
   * Set an unset field to zero
   */
  public static void zeroIfNull(FieldBase field) {
    if (field != null && field.getValue() == null) {
      field.setValue(Integer.valueOf(0));
    }
  }

  /**
   * @return the classes of the fields that hold no text, or null when none is missing
   */
  public static Class[] determineMissingFields(FieldBase[] fields) {
    List<Class> missing = new ArrayList<Class>();
    for (int i = 0; i < fields.length; i++) {
      if (!isStringFieldPopulated(fields[i])) {
        // A null entry has no class of its own, so it is reported as FieldBase.class.
        missing.add(fields[i] == null ? FieldBase.class : fields[i].getClass());
      }
    }
    // Callers get null, never an empty array, when every field is filled.
    return missing.isEmpty() ? null : missing.toArray(new Class[missing.size()]);
  }

  /**
   * @return true when the value matches the regular expression
   */
  public static boolean isValid(String value, String regex) {
    return value != null && Pattern.matches(regex, value);
  }

  /**
   * @return true when the field holds an e-mail address, or is empty and not mandatory
   */
  public static boolean isValidEmail(FieldBase email, boolean mandatory) {
    return isValidOrEmpty(email, EMAIL_REGEX, mandatory);
  }

  /**
   * @return true when the field holds a phone number, or is empty and not mandatory
   */
  public static boolean isValidPhoneNumber(FieldBase phone, boolean mandatory) {
    return isValidOrEmpty(phone, PHONE_REGEX, mandatory);
  }

  private static boolean isValidOrEmpty(FieldBase field, String regex, boolean mandatory) {
    // A blank field never reaches the regular expression; it passes only when not mandatory.
    if (!isStringFieldPopulated(field)) {
      return !mandatory;
    }
    return isValid(field.getAsText().trim(), regex);
  }
}
