package com.quaronor.alm.mvc;

import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.Action;
import com.quaronor.core.mvc.ui.ActionMapBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.FieldMap;

/**
 * Specialise the action map to have controller and context to the configured values
 * 
 * 
 */
public class AlmActionMap extends ActionMapBase {
  /**
   * Constructor
   * 
   * @param actionName
   * @param qualifier
   * @param defaultTarget
   * @param required
   */
  public AlmActionMap(Action actionName, String qualifier, ActionTarget defaultTarget, FieldMap[] required) {
    super(actionName, qualifier, defaultTarget, required);
  }

  /**
   * Constructor 
   * 
   * @param actionName
   * @param defaultTarget
   * @param required
   */
  public AlmActionMap(Action actionName, ActionTarget defaultTarget, FieldMap[] required) {
    super(actionName, defaultTarget, required);
  }

  /**
   * @see ActionMapBase#getControllerPath()
   */
  protected String getControllerPath() {
    // Every URL the base map builds uses the configured controller path rather than a value passed
    // per mapping.
    return Config.CONTROLLER_PATH;
  }

  /**
   * @see ActionMapBase#getContextRoot()
   */
  protected String getContextRoot() {
    // The context root also comes from configuration, so it matches the root used for the
    // controller path.
    return Config.CONTEXT_ROOT;
  }
}
