/*
 * Static helpers that pick a log4j logger from the source given and pass the message to it at the
 * chosen level.
 */
package com.quaronor.util.system;

import org.apache.log4j.Logger;

/**
 * Writes to the log4j logger of the class that logs.
 */
public class Log {

  private static Logger logger(Object source) {
    // A Class is used as it is, null falls back to Log's own logger, and any other object uses its
    // runtime class, so Log.info(this, ...) logs under the caller's class.
    return Logger.getLogger(source instanceof Class ? (Class) source : source == null ? Log.class : source.getClass());
  }

  public static void debug(Object source, String message) {
    logger(source).debug(message);
  }

  public static void info(Object source, String message) {
    logger(source).info(message);
  }

  public static void warn(Object source, String message) {
    logger(source).warn(message);
  }

  public static void error(Object source, String message) {
    logger(source).error(message);
  }

  public static void error(Object source, Throwable t) {
    // The throwable must not be null, since its message is read first.
    logger(source).error(t.getMessage(), t);
  }

  public static void error(Object source, String message, Throwable t) {
    logger(source).error(message, t);
  }
}
