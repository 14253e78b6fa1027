/*
 * Holds the mail settings as constants, each resolved once through Config.setting when the class
 * is first loaded: a system property of the same name wins, then config.properties, then the
 * default written here. Later changes to either source do not reach these constants.
 */
package com.quaronor.config;

/**
 * The mail settings: the SMTP server and the addresses and texts of the application's mail.
 */
public class MailConfig {

  /**
   * Host and port are both kept as text and nothing here parses the port, so a non-numeric setting
   * only shows up where the value is used.
   */
  public static final String MAIL_SMTP_HOST = Config.setting("MAIL_SMTP_HOST", "localhost");
  public static final String MAIL_SMTP_PORT = Config.setting("MAIL_SMTP_PORT", "3025");
  /** The sender of the application's own mail */
  public static final String MAIL_FROM = Config.setting("MAIL_FROM", "noreply@example.invalid");
  /**
   * One customer-service address per site; the suffixes match those of Config's server-name
   * recognition texts and service phone numbers.
   */
  public static final String MAIL_CUSTOMER_SERVICE_ALM = Config.setting("MAIL_CUSTOMER_SERVICE_ALM", "service-alm@example.invalid");
  public static final String MAIL_CUSTOMER_SERVICE_TLC = Config.setting("MAIL_CUSTOMER_SERVICE_TLC", "service-tlc@example.invalid");
  public static final String MAIL_CUSTOMER_SERVICE_HOP = Config.setting("MAIL_CUSTOMER_SERVICE_HOP", "service-hop@example.invalid");
  public static final String MAIL_CUSTOMER_SERVICE_ALC = Config.setting("MAIL_CUSTOMER_SERVICE_ALC", "service-alc@example.invalid");
  public static final String MAIL_CUSTOMER_SERVICE_CCC = Config.setting("MAIL_CUSTOMER_SERVICE_CCC", "service-ccc@example.invalid");
  /**
   * The IBA subject and body are settings too, so the mail's wording can change without
   * rebuilding.
   */
  public static final String MAIL_IBA_ADMINISTRATOR_AUS = Config.setting("MAIL_IBA_ADMINISTRATOR_AUS", "iba-admin@example.invalid");
  public static final String MAIL_IBA_CUSTOMER = Config.setting("MAIL_IBA_CUSTOMER", "iba-customer@example.invalid");
  public static final String MAIL_IBA_SUBJECT = Config.setting("MAIL_IBA_SUBJECT", "IBA rewards dispute form");
  public static final String MAIL_IBA_BODY = Config.setting("MAIL_IBA_BODY", "Please find the dispute form attached.");
  public static final String MAIL_KR_ADMIN_ADDRESS = Config.setting("MAIL_KR_ADMIN_ADDRESS", "kr-admin@example.invalid");
  public static final String MAIL_MIP_ADMIN_ADDRESS = Config.setting("MAIL_MIP_ADMIN_ADDRESS", "mip-admin@example.invalid");
}
