/*
 * Holds the string keys of user messages, each equal to its own constant name; the basket checks
 * pass some of them to ServiceResult.addMessage together with the field class and the request's
 * line index, so the message can be tied to one row.
 */
package com.quaronor.common.message;

/**
 * The codes of the messages shown to users; the texts are kept in messages.properties.
 */
public class MessageCodes {
  public static final String AGREE = "AGREE";
  public static final String ALREADY_EXISTS = "ALREADY_EXISTS";
  public static final String CHECK_ONLY_ONE_VALUE = "CHECK_ONLY_ONE_VALUE";
  public static final String CUSTOMER_INVALID = "CUSTOMER_INVALID";
  public static final String FILE_ERROR_AUTO_FILTER = "FILE_ERROR_AUTO_FILTER";
  public static final String FILE_ERROR_CORRUPT = "FILE_ERROR_CORRUPT";
  public static final String FILE_ERROR_NOT_FOUND = "FILE_ERROR_NOT_FOUND";
  public static final String FILE_NOT_UPLOADED = "FILE_NOT_UPLOADED";
  public static final String GENERATE_DISPUTE_FORM_ERROR = "GENERATE_DISPUTE_FORM_ERROR";
  public static final String HEADOFFICE_REP = "HEADOFFICE_REP";
  public static final String HSS_CONNECTION_FAILED = "HSS_CONNECTION_FAILED";
  public static final String IBASURVEYPASSWORD_INVALID = "IBASURVEYPASSWORD_INVALID";
  public static final String IBASURVEYUSER_INVALID = "IBASURVEYUSER_INVALID";
  public static final String IBASURVEYUSER_LOGIN_FAIL = "IBASURVEYUSER_LOGIN_FAIL";
  public static final String IBASURVEYUSER_NOACCESS = "IBASURVEYUSER_NOACCESS";
  /**
   * BasketService.lines adds this key under ProductId when a request's product has no
   * customer-priced view, either in the basket's cache or among the views just loaded; that
   * request then makes no line.
   */
  public static final String INVALID_CUSTOMER_PRODUCT_ID = "INVALID_CUSTOMER_PRODUCT_ID";
  public static final String INVALID_EMAIL = "INVALID_EMAIL";
  public static final String INVALID_FAX = "INVALID_FAX";
  public static final String INVALID_FORMAT = "INVALID_FORMAT";
  public static final String INVALID_NAME = "INVALID_NAME";
  public static final String INVALID_PHONE = "INVALID_PHONE";
  public static final String INVALID_PRICE_OVERRIDE = "INVALID_PRICE_OVERRIDE";
  public static final String INVALID_PRODUCT_CODE = "INVALID_PRODUCT_CODE";
  public static final String INVALID_PRODUCT_DESC = "INVALID_PRODUCT_DESC";
  public static final String INVALID_REF_ID = "INVALID_REF_ID";
  public static final String INVALID_REF_ID_LENGTH = "INVALID_REF_ID_LENGTH";
  public static final String INVALID_SUPPLIER = "INVALID_SUPPLIER";
  public static final String INVALID_SUPPLIER_PRODUCT_ID = "INVALID_SUPPLIER_PRODUCT_ID";
  public static final String LOGIN_INVALID = "LOGIN_INVALID";
  public static final String MAJORGRP_INVALID = "MAJORGRP_INVALID";
  public static final String MANDATORY_FIELD = "MANDATORY_FIELD";
  public static final String MANDATORY_FIELDS = "MANDATORY_FIELDS";
  public static final String MANDATORY_FIELD_ORDER_UPLOAD = "MANDATORY_FIELD_ORDER_UPLOAD";
  public static final String MAX_PRICE_OVERRIDE = "MAX_PRICE_OVERRIDE";
  /**
   * BasketService.check adds this key only when a limit above zero is given and the carton
   * quantity exceeds it. For example, a limit of 5 with 6 cartons fails, while a limit of 0 means
   * no limit. Unit quantity is never compared with the limit.
   */
  public static final String MAX_VALUE = "MAX_VALUE";
  public static final String NAME_INVALID = "NAME_INVALID";
  public static final String NOT_BONUS = "NOT_BONUS";
  public static final String NO_STATE = "NO_STATE";
  public static final String ONLY_ONE_VALUE = "ONLY_ONE_VALUE";
  /**
   * BasketService.check adds this key when either the carton or the unit quantity is below zero.
   * This test runs before the limit test, so a negative request gets only this key. A quantity of
   * zero passes the check, but lines() still makes no line for a request totalling 0.
   */
  public static final String ONLY_POSITIVE_VALUES = "ONLY_POSITIVE_VALUES";
  public static final String PASSWORD_INVALID = "PASSWORD_INVALID";
  public static final String PRICE_OVERRIDE = "PRICE_OVERRIDE";
  public static final String REF_PRODUCT_ID = "REF_PRODUCT_ID";
  public static final String REF_PRODUCT_INVALID = "REF_PRODUCT_INVALID";
  public static final String REGISTERED_SUPPLIER = "REGISTERED_SUPPLIER";
  public static final String SEARCH_PATTERN_INVALID = "SEARCH_PATTERN_INVALID";
  public static final String SUBURB_INVALID = "SUBURB_INVALID";
  public static final String SUPPREP_LENGTH = "SUPPREP_LENGTH";
  public static final String SUPPREP_UNAVAILABLE = "SUPPREP_UNAVAILABLE";
  public static final String SUPP_REP = "SUPP_REP";
}
