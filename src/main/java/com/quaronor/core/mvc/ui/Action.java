package com.quaronor.core.mvc.ui;

import com.quaronor.exception.MetException;
import com.quaronor.message.Message;

/**
 * A unit of work that the controller runs for a request.
 */
public interface Action {

  /**
   * Do the work
   * 
   * @return the target to forward to, or null for the map's default
   * @throws MetException
   */
  ActionTarget perform() throws MetException;

  /**
   * @return true when the action may only run for a signed-in user
   */
  boolean requiresAuthentication();

  /**
   * Check the input before the work is done
   * 
   * @return the problems found, null or empty when none
   * @throws MetException
   */
  Message[] validate() throws MetException;

  /**
   * @return the messages for the page
   */
  Message[] getMessages();
}
