/*
 * Sends a request to an error page when field conversion fails or the action carries messages.
 * getActionInstance resets per-thread state for each new action: the current action, an error
 * target set to the normal default target, and a validation flag set to false. setFieldAsText
 * raises the flag on conversion messages, and lets a single PageUrl value inside this controller
 * become the error target. getDefaultTarget then returns that error target whenever an error was
 * seen. The per-thread values assume getActionInstance runs first on the same thread.
 */
package com.quaronor.alm.mvc;

import com.quaronor.alm.mvc.uifields.PageUrl;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.Action;
import com.quaronor.core.mvc.ui.ActionMapBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.ActionTargetBase;
import com.quaronor.core.mvc.ui.FieldMap;
import com.quaronor.message.Message;

import java.net.URI;
import java.net.URISyntaxException;

/**
 *Extends ActionMapBase to exposes a method to return the dynamic error page, forwardpage
 *
 */
public class AlmDynamicErrorActionMap extends ActionMapBase {

  /**
   * Fallback error target, the same one given to the superclass, used when no per-thread error
   * target is set.
   */
  ActionTarget dynamicErrorTarget;

  /**
   * Thread-local so one shared map keeps each thread's request state apart; the values stay until
   * the next getActionInstance on that thread.
   */
  private final ThreadLocal<Action> currentAction = new ThreadLocal<Action>();
  private final ThreadLocal<ActionTarget> currentErrorTarget = new ThreadLocal<ActionTarget>();
  private final ThreadLocal<Boolean> currentFieldValidationError = new ThreadLocal<Boolean>();

  /**
   * Constructor
   * 
   * @param action
   * @param qualifier
   * @param target
   * @param mappings
   */
  public AlmDynamicErrorActionMap(Action action, String qualifier, ActionTarget target, FieldMap[] mappings) {
    super(action, qualifier, target, mappings);
    dynamicErrorTarget = target;
  }

  /**
   * Constructor 
   * 
   * @param action
   * @param target
   * @param mappings
   */
  public AlmDynamicErrorActionMap(Action action, ActionTarget target, FieldMap[] mappings) {
    super(action, target, mappings);
    dynamicErrorTarget = target;
  }

  /**
   * @see ActionMapBase#getControllerPath()
   */
  protected String getControllerPath() {
    return Config.CONTROLLER_PATH;
  }

  /**
   * @see ActionMapBase#getContextRoot()
   */
  protected String getContextRoot() {
    return Config.CONTEXT_ROOT;
  }

  /**
   * @see com.quaronor.core.mvc.ui.ActionMap#getDefaultTarget()
   */
  @Override
  public ActionTarget getDefaultTarget() {
    Action current = currentAction.get();
    ActionTarget errorTarget = currentErrorTarget.get();
    if (Boolean.TRUE.equals(currentFieldValidationError.get())
        || (current != null && current.getMessages() != null && current.getMessages().length > 0)) {
      // The error target is usually the default target stored by getActionInstance, unless a
      // PageUrl field replaced it.
      return errorTarget != null ? errorTarget : dynamicErrorTarget;
    }
    return super.getDefaultTarget();
  }

  /**
   * @see com.quaronor.core.mvc.ui.ActionMap#setFieldAsText(com.quaronor.core.mvc.ui.Action,
   * com.quaronor.core.mvc.ui.FieldMap, String[])
   */
  @Override
  public Message[] setFieldAsText(Action action, FieldMap fieldMap, String[] values) throws IllegalAccessException,
      InstantiationException {
    Message[] returnMessage = super.setFieldAsText(action, fieldMap, values);
    if (returnMessage != null && returnMessage.length > 0) {
      currentFieldValidationError.set(Boolean.TRUE);
    }
    // Only a single PageUrl value is taken, and only when it points inside this controller.
    if (values != null && values.length == 1 && fieldMap.getType().equals(PageUrl.class)
        && isControllerPath(values[0])) {
      currentErrorTarget.set(new ActionTargetBase(values[0]));
    }
    return returnMessage;
  }

  /**
   * Say whether the page address stays inside this controller's actions, once its dot segments are
   * resolved.
   */
  public static boolean isControllerPath(String url) {
    try {
      // With context root "app" and controller path "c", "/app/c/../x" normalizes to "/app/x" and
      // fails the prefix check.
      return new URI(url).normalize().toString()
          .startsWith("/" + Config.CONTEXT_ROOT + "/" + Config.CONTROLLER_PATH + "/");
    }
    catch (URISyntaxException e) {
      // An address that cannot be parsed counts as outside the controller.
      return false;
    }
  }

  /**
   * @see ActionMapBase#getActionInstance()
   */
  @Override
  public Action getActionInstance() {
    Action newAction = super.getActionInstance();
    currentAction.set(newAction);
    // Clears any error target and flag left over from an earlier request on this thread.
    currentErrorTarget.set(super.getDefaultTarget());
    currentFieldValidationError.set(Boolean.FALSE);
    return newAction;
  }

}
