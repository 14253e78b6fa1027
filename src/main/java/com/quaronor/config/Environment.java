package com.quaronor.config;

/**
 * How the application is deployed.
 */
public class Environment {

  /**
   * @return true when customers sign in through the container's realm
   */
  public static boolean isRealmEnabled() {
    // Read on every call, unlike the Config constants. Any text other than "true" in any case
    // means false.
    return Boolean.valueOf(Config.setting("REALM_ENABLED", "false")).booleanValue();
  }
}
