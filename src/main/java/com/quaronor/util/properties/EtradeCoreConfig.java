package com.quaronor.util.properties;

import com.quaronor.config.Config;

/**
 * Settings of the web layer's filters.
 */
public class EtradeCoreConfig {

  /** The characters a query string may not hold: a match rejects the request */
  public static final String ALLOWED_CHARACTERS = Config.setting("ALLOWED_CHARACTERS", "[<>\"(){};\\\\]");
}
