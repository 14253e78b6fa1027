package com.quaronor.core.mvc.ui;

import com.quaronor.exception.MetException;
import com.quaronor.message.Message;

/**
 * Default behaviour of an action: it needs a signed-in user and validates nothing.
 */
public abstract class ActionBase implements Action {

  /** Messages for the page */
  protected Message[] messages;

  public ActionBase() {
  }

  /**
   * @see Action#perform()
   */
  public abstract ActionTarget perform() throws MetException;

  /**
   * @see Action#requiresAuthentication()
   */
  public boolean requiresAuthentication() {
    // Actions open to users who have not signed in must override this; the controller sends others
    // to its default target.
    return true;
  }

  /**
   * @see Action#validate()
   */
  public Message[] validate() throws MetException {
    return null;
  }

  /**
   * A check the action runs on itself
   * 
   * @return the problems found, null when none
   */
  public Message[] selfValidate() {
    return null;
  }

  /**
   * @see Action#getMessages()
   */
  public Message[] getMessages() {
    return messages;
  }

  /**
   * Package-private so that only the controller sets the messages.
   */
  void setMessages(Message[] messages) {
    this.messages = messages;
  }
}
