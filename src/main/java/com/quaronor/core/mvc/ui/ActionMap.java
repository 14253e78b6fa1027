package com.quaronor.core.mvc.ui;

import com.quaronor.message.Message;

/**
 * Binds an action to its name, its fields and its default target.
 */
public interface ActionMap {

  /**
   * @return the browser URL of the action
   */
  String toString();

  /**
   * @return the path of the action relative to the web application
   */
  String getServerInvocationPath();

  /**
   * @return the target used when the action returns none
   */
  ActionTarget getDefaultTarget();

  /**
   * @return a new action for one request
   */
  Action getActionInstance();

  /**
   * Set the fields of the action of the given type from their texts
   * 
   * @return the conversion problems, null when none
   */
  Message[] setFieldAsText(Action action, FieldMap fieldMap, String[] values) throws IllegalAccessException,
      InstantiationException;
}
