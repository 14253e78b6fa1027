package com.quaronor.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The application's settings. Each is read from a system property of its name, else from
 * config.properties on the class path, else it takes its default.
 */
public class Config {

  /**
   * Must stay above the static block and the constants: static fields initialise in text order,
   * and every constant below reads this map.
   */
  private static final Properties PROPERTIES = new Properties();

  static {
    // A missing file is allowed; then only system properties and defaults apply.
    InputStream in = Config.class.getResourceAsStream("/config.properties");
    if (in != null) {
      try {
        PROPERTIES.load(in);
        in.close();
      }
      catch (IOException e) {
        // A read failure stops class initialisation, and every later use of Config throws
        // NoClassDefFoundError.
        throw new ExceptionInInitializerError(e);
      }
    }
  }

  /**
   * @return the setting of that name, or the default when it is not set
   */
  public static String setting(String name, String defaultValue) {
    // The file's value is looked up even when the system property is set. A property set to the
    // empty text still counts as set.
    return System.getProperty(name, PROPERTIES.getProperty(name, defaultValue));
  }

  /** The path the controller servlet is mapped to */
  public static final String CONTROLLER_PATH = setting("CONTROLLER_PATH", "controller");
  /** The context root of the web application, without a leading slash */
  public static final String CONTEXT_ROOT = setting("CONTEXT_ROOT", "alm");
  /** The prefix of account numbers at the report and document servers */
  public static final String COMPANY_CODE = setting("COMPANY_CODE", "");
  /** The states whose invoices come from the document repository, keyed by state id (NSW by default) */
  public static final Map EINVOICE_DOC_REP_STATES_MAP = statesMap(setting("EINVOICE_DOC_REP_STATES", "2"));
  /** The folder of the outside systems' stand-in documents (stubs/): by default the one shipped on the class path */
  public static final String EXTERNAL_FILES_PATH = setting("EXTERNAL_FILES_PATH", resourceFolder("/externals"));
  /** The enterprise portal's sign-on address; by default the stand-in portal page of this application */
  public static final String ENTERPRISE_PORTAL_URL = setting("ENTERPRISE_PORTAL_URL",
      "/" + CONTEXT_ROOT + "/portal/index.jsp");
  /** The folder that generated dispute forms are written to, with a trailing separator */
  public static final String IBA_DISPUTE_FORM_PATH = setting("IBA_DISPUTE_FORM_PATH",
      System.getProperty("java.io.tmpdir") + File.separator);
  /** The folder of the deals files (flyers) customers download: by default the one shipped on the class path */
  public static final String DEALS_FILE_PATH = setting("DEALS_FILE_PATH", resourceFolder("/deals"));
  /** The folder of the Key Retail audit files (planograms, uploaded audit files): by default the one shipped on the class path */
  public static final String KEY_RETAIL_FILE_PATH = setting("KEY_RETAIL_FILE_PATH", resourceFolder("/keyretail"));
  /**
   * Numbers are kept as text like the other settings; users parse them.
   */
  public static final String IBA_RECORDS_PER_PAGE = setting("IBA_RECORDS_PER_PAGE", "10");
  /** The folder of the web application that reports are written to */
  public static final String IBA_REPORT_LOCATION = setting("IBA_REPORT_LOCATION", "/ibareports");
  public static final String LOG_CUSTOMER_DATA = setting("LOG_CUSTOMER_DATA", "false");
  public static final String LOG_CUSTOMER_DATA_ADDTOBASKET = setting("LOG_CUSTOMER_DATA_ADDTOBASKET", "false");
  public static final String LOG_CUSTOMER_DATA_LOGIN = setting("LOG_CUSTOMER_DATA_LOGIN", "false");
  public static final String LOG_CUSTOMER_DATA_LOGOUT = setting("LOG_CUSTOMER_DATA_LOGOUT", "false");
  public static final String LOG_CUSTOMER_DATA_ORDERCONFIRM = setting("LOG_CUSTOMER_DATA_ORDERCONFIRM", "false");
  public static final String SEND_SESSION_SWAP_EMAIL = setting("SEND_SESSION_SWAP_EMAIL", "false");
  /** The hash of the master password; none unless it is set */
  public static final String MASTER_PASSWORD = setting("MASTER_PASSWORD", null);
  public static final String MINIMUM_PASSWORD_LENGTH = setting("MINIMUM_PASSWORD_LENGTH", "6");
  public static final String PRODUCT_ID_LENGTH = setting("PRODUCT_ID_LENGTH", "6");
  public static final String PRODUCT_IMG_PATH = setting("PRODUCT_IMG_PATH", "/images/products");
  public static final String DEFAULT_PRODUCT_IMG_LOCATION = setting("DEFAULT_PRODUCT_IMG_LOCATION",
      "/images/products/noimage.gif");
  public static final String CUSTOMER_SERVICE_PHONE_ALM = setting("CUSTOMER_SERVICE_PHONE_ALM", "1300 000 001");
  public static final String CUSTOMER_SERVICE_PHONE_TLC = setting("CUSTOMER_SERVICE_PHONE_TLC", "1300 000 002");
  public static final String CUSTOMER_SERVICE_PHONE_CCC = setting("CUSTOMER_SERVICE_PHONE_CCC", "1300 000 003");
  public static final String ALM_CUSTOMER_SERVICE_PHONE_HOP = setting("ALM_CUSTOMER_SERVICE_PHONE_HOP", "1300 000 004");
  public static final String ALM_CUSTOMER_SERVICE_PHONE_ALC = setting("ALM_CUSTOMER_SERVICE_PHONE_ALC", "1300 000 005");
  /** Texts found in a host name that choose the site */
  public static final String SERVER_NAME_RECOGNITION_STRING_ALM = setting("SERVER_NAME_RECOGNITION_STRING_ALM", "alm");
  public static final String SERVER_NAME_RECOGNITION_STRING_TLC = setting("SERVER_NAME_RECOGNITION_STRING_TLC", "tlc");
  public static final String SERVER_NAME_RECOGNITION_STRING_HOP = setting("SERVER_NAME_RECOGNITION_STRING_HOP", "hop");
  public static final String SERVER_NAME_RECOGNITION_STRING_ALC = setting("SERVER_NAME_RECOGNITION_STRING_ALC", "alc");
  public static final String SERVER_NAME_RECOGNITION_STRING_CCC = setting("SERVER_NAME_RECOGNITION_STRING_CCC", "ccc");

  private static String resourceFolder(String name) {
    try {
      // getResource gives null for a missing folder, and a folder inside a jar has no File form.
      // Both land in the catch.
      return new File(Config.class.getResource(name).toURI()).getPath();
    }
    catch (Exception e) {
      // Falls back to the name without its leading slash under the temp folder, e.g. "/deals"
      // becomes <tmpdir>/deals. Names must start with "/".
      return System.getProperty("java.io.tmpdir") + File.separator + name.substring(1);
    }
  }

  private static Map statesMap(String states) {
    Map<String, String> map = new HashMap<String, String>();
    // Ids are trimmed and blanks are skipped, e.g. "2, 3,,4" gives {2=2, 3=3, 4=4}. Key and value
    // are equal, so the map serves as a set.
    for (String state : states.split(",")) {
      if (state.trim().length() > 0) {
        map.put(state.trim(), state.trim());
      }
    }
    return map;
  }
}
