package com.quaronor.core.mvc.ui;

import com.quaronor.common.message.MessageCodes;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An action map that registers itself under its name: the action class name without its package,
 * followed by the qualifier.
 */
public abstract class ActionMapBase implements ActionMap {

  /**
   * Shared by every map and keyed by name; the first map registered under a name wins.
   */
  private static final Map<String, ActionMapBase> REGISTRY = new HashMap<String, ActionMapBase>();

  private final Action prototype;
  private final String name;
  private final ActionTarget defaultTarget;
  private final FieldMap[] fieldMaps;

  public ActionMapBase(Action action, String qualifier, ActionTarget defaultTarget, FieldMap[] fieldMaps) {
    this.prototype = action;
    String className = action.getClass().getName();
    // With qualifier "Save", com.x.EditCustomer is named "EditCustomerSave", without one
    // "EditCustomer"; the controller looks this name up from the path.
    this.name = className.substring(className.lastIndexOf('.') + 1) + (qualifier == null ? "" : qualifier);
    this.defaultTarget = defaultTarget;
    this.fieldMaps = fieldMaps == null ? new FieldMap[0] : fieldMaps;
    // A later map with the same name is still built but not registered, so lookup keeps returning
    // the first.
    synchronized (REGISTRY) {
      if (!REGISTRY.containsKey(name)) {
        REGISTRY.put(name, this);
      }
    }
  }

  public ActionMapBase(Action action, ActionTarget defaultTarget, FieldMap[] fieldMaps) {
    this(action, null, defaultTarget, fieldMaps);
  }

  /**
   * @return the registered map of that name, null when there is none
   */
  public static ActionMap lookup(String name) {
    synchronized (REGISTRY) {
      return REGISTRY.get(name);
    }
  }

  /**
   * @return the path the controller servlet is mapped to, without slashes
   */
  protected abstract String getControllerPath();

  /**
   * @return the context root of the web application, without slashes
   */
  protected abstract String getContextRoot();

  public String getName() {
    return name;
  }

  public FieldMap[] getFieldMaps() {
    return fieldMaps;
  }

  /**
   * @return the field map of a field type: the map's own first, then the registered one, else a
   * request-scoped one
   */
  public FieldMap getFieldMap(Class type) {
    // Null entries in the map's own list are skipped.
    for (int i = 0; i < fieldMaps.length; i++) {
      if (fieldMaps[i] != null && fieldMaps[i].getType().equals(type)) {
        return fieldMaps[i];
      }
    }
    FieldMap registered = FieldMap.DefaultFieldMap.lookup(type);
    // A type with no registered map gets a new request-scoped map on each call, and it is not
    // registered.
    return registered != null ? registered : new FieldMap.DefaultFieldMap(type, FieldMap.Scope.REQUEST);
  }

  /**
   * @see ActionMap#toString()
   */
  public String toString() {
    // Doubled slashes are collapsed: context root "app" and path "/ctl/Edit" give "/app/ctl/Edit";
    // an empty context root gives "/ctl/Edit".
    return ("/" + getContextRoot() + getServerInvocationPath()).replaceAll("/+", "/");
  }

  /**
   * @see ActionMap#getServerInvocationPath()
   */
  public String getServerInvocationPath() {
    // Controller path "ctl" and name "Edit" give "/ctl/Edit".
    return ("/" + getControllerPath() + "/" + name).replaceAll("/+", "/");
  }

  /**
   * @see ActionMap#getDefaultTarget()
   */
  public ActionTarget getDefaultTarget() {
    return defaultTarget;
  }

  /**
   * @see ActionMap#getActionInstance()
   */
  public Action getActionInstance() {
    try {
      // The prototype only supplies its class, so each request gets a fresh action; the class
      // needs a public no-argument constructor.
      return prototype.getClass().newInstance();
    }
    catch (Exception e) {
      throw new IllegalStateException("Cannot create " + prototype.getClass(), e);
    }
  }

  /**
   * Each public field of the action of the field map's type, or an array of it, gets a new
   * field per value.
   * 
   * @see ActionMap#setFieldAsText(Action, FieldMap, String[])
   */
  public Message[] setFieldAsText(Action action, FieldMap fieldMap, String[] values) throws IllegalAccessException,
      InstantiationException {
    List<Message> messages = new ArrayList<Message>();
    Class type = fieldMap.getType();
    // Public fields only, inherited ones included.
    Field[] fields = action.getClass().getFields();
    for (int i = 0; i < fields.length; i++) {
      Class fieldType = fields[i].getType();
      if (fieldType.equals(type)) {
        // A single field takes only the first value; further values are ignored.
        fields[i].set(action, newField(type, values[0], MessageBase.NO_INDEX, messages));
      }
      else if (fieldType.isArray() && fieldType.getComponentType().equals(type)) {
        Object array = Array.newInstance(type, values.length);
        for (int j = 0; j < values.length; j++) {
          // Each problem carries the array index so the page can tie it to its entry.
          Array.set(array, j, newField(type, values[j], j, messages));
        }
        fields[i].set(action, array);
      }
    }
    return messages.toArray(new Message[messages.size()]);
  }

  private FieldBase newField(Class type, String text, int index, List<Message> messages)
      throws IllegalAccessException, InstantiationException {
    FieldBase field = (FieldBase) type.newInstance();
    // A text that setAsText rejects still leaves a field in place; the rejection becomes an
    // INVALID_FORMAT message carrying the text.
    try {
      field.setAsText(text);
    }
    catch (IllegalArgumentException e) {
      messages.add(new MessageBase(MessageCodes.INVALID_FORMAT, new Object[] { text }, type, index));
    }
    return field;
  }
}
