/*
 * Turns a request into one action run. dispatch finds the registered ActionMapBase from the path
 * info and creates a new action, then checks sign-in. It fills each public field-typed member from
 * request parameters, then uploaded files, then a value kept in the request or session. Conversion
 * problems skip both validate and perform. Otherwise validate runs, and perform runs only when
 * validate reports nothing. Each field is then written back into its map's scope, messages go into
 * the MESSAGES request attribute, and the target URI is returned with the context path stripped.
 */
package com.quaronor.core.mvc.ui;

import com.quaronor.core.mvc.FieldBase;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.message.Message;
import com.quaronor.util.system.Log;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The controller servlet: it takes the action name from the path, fills a new action's fields from
 * the request and the session, runs it, keeps its fields in their scopes and gives the URI to go to.
 */
public abstract class HttpAdapter extends HttpServlet {

  private static final long serialVersionUID = 1L;

  /** The request attribute that holds the messages for the page */
  public static final String MESSAGES = "messages";

  /**
   * @return true when the request comes from a signed-in user
   */
  protected abstract boolean isUserAuthenticated(HttpServletRequest request);

  /**
   * @return the target for an unknown action or a user who must sign in
   */
  protected abstract ActionTarget getDefaultTarget();

  /**
   * Run the action the request names
   * 
   * @return the URI to forward to, relative to the web application, or null when the response is
   * complete
   */
  protected String dispatch(HttpServletRequest request, HttpServletResponse response) throws ServletException,
      IOException {
    String path = request.getPathInfo();
    // Path "/CustomerEdit" looks up "CustomerEdit", and a missing path info looks up "". The
    // registry holds only ActionMapBase instances, so the cast holds.
    ActionMapBase map = (ActionMapBase) ActionMapBase.lookup(path == null ? "" : path.replaceFirst("^/", ""));
    if (map == null) {
      return relative(request, getDefaultTarget());
    }
    Action action = map.getActionInstance();
    // The HTTP objects are given before requiresAuthentication is asked, so the action can use
    // them there.
    if (action instanceof HttpActionBase) {
      ((HttpActionBase) action).setHttp(request, response);
    }
    if (action.requiresAuthentication() && !isUserAuthenticated(request)) {
      return relative(request, getDefaultTarget());
    }
    ActionTarget target = null;
    // Remembered so the code can tell afterwards whether the action invalidated an existing
    // session.
    boolean hadSession = request.getSession(false) != null;
    try {
      MultipartRequest multipart = MultipartRequest.isMultipart(request) ? new MultipartRequest(request) : null;
      Map<String, String[]> parameters = multipart != null ? multipart.getParameterMap() : request.getParameterMap();
      List<Message> messages = new ArrayList<Message>();
      List<Field> unset = new ArrayList<Field>();
      // Insertion order keeps the store loop below walking the fields in the same order they were
      // filled.
      Map<Field, FieldMap> fieldMaps = new LinkedHashMap<Field, FieldMap>();
      for (Field field : fields(action)) {
        FieldMap fieldMap = map.getFieldMap(fieldClass(field));
        fieldMaps.put(field, fieldMap);
        String[] values = parameters.get(fieldMap.getName());
        MultipartRequest.File[] files = multipart == null ? null : multipart.getFiles(fieldMap.getName());
        // A parameter present with zero values counts as absent, so files or a kept value are
        // tried instead.
        if (values != null && values.length > 0) {
          Message[] problems = map.setFieldAsText(action, fieldMap, values);
          if (problems != null) {
            messages.addAll(Arrays.asList(problems));
          }
        }
        else if (files != null) {
          field.set(action, fieldsOf(field.getType(), files));
        }
        else {
          // Looks in the request and then the session, whatever the map's scope. The kept value is
          // used only when it is an instance of the declared type, so array fields are never
          // filled this way.
          Object stored = stored(request, fieldMap.getName());
          if (field.getType().isInstance(stored)) {
            field.set(action, stored);
          }
        }
        // Fields still null after filling are remembered, so that they are not written back unless
        // the action gives them a value.
        if (field.get(action) == null) {
          unset.add(field);
        }
      }
      // Replaces any messages the action held, with null when conversion found no problems.
      setMessages(action, messages.isEmpty() ? null : messages.toArray(new Message[messages.size()]));
      if (messages.isEmpty()) {
        // Validation problems replace the messages and skip perform, leaving target null so the
        // map's default target is used.
        Message[] problems = action.validate();
        if (problems != null && problems.length > 0) {
          setMessages(action, problems);
        }
        else {
          target = action.perform();
        }
      }
      // True only when a session existed before the action and is gone now.
      boolean invalidated = hadSession && request.getSession(false) == null;
      for (Map.Entry<Field, FieldMap> entry : fieldMaps.entrySet()) {
        Field field = entry.getKey();
        FieldMap fieldMap = entry.getValue();
        Object value = field.get(action);
        // A field that arrived filled but is null now is stored as null, which removes it from its
        // scope. Session fields are skipped after an invalidation, because a non-null store would
        // open a fresh session.
        if ((value != null || !unset.contains(field))
            && !(invalidated && fieldMap.getScope() == FieldMap.Scope.SESSION)) {
          store(request, fieldMap, value);
        }
      }
      if (action.getMessages() != null && action.getMessages().length > 0) {
        request.setAttribute(MESSAGES, action.getMessages());
      }
    }
    catch (MvcSecurityException e) {
      // A security failure is logged and sends the user to the default target instead of failing
      // the request.
      Log.error(this, e);
      return relative(request, getDefaultTarget());
    }
    catch (MetException e) {
      Log.error(this, e);
      throw new ServletException(e);
    }
    catch (IllegalAccessException e) {
      throw new ServletException(e);
    }
    catch (InstantiationException e) {
      throw new ServletException(e);
    }
    // A committed response means the action already wrote or redirected, so there is nothing to
    // forward to.
    if (response.isCommitted()) {
      return null;
    }
    if (target == null) {
      target = map.getDefaultTarget();
    }
    // Null when neither the action nor the map names a target.
    return target == null ? null : relative(request, target);
  }

  /**
   * @return the value inside the field kept in the field map's scope, or null
   */
  public static Object getAttributeValue(HttpServletRequest request, FieldMap fieldMap) {
    Object attribute;
    if (fieldMap.getScope() == FieldMap.Scope.SESSION) {
      HttpSession session = request.getSession(false);
      attribute = session == null ? null : session.getAttribute(fieldMap.getName());
    }
    else {
      attribute = request.getAttribute(fieldMap.getName());
    }
    // Anything kept under the name that is not a FieldBase gives null.
    return attribute instanceof FieldBase ? ((FieldBase) attribute).getValue() : null;
  }

  /**
   * Keep a value in the field map's scope, wrapped in its field; null removes it
   */
  public static void setAttribute(HttpServletRequest request, FieldMap fieldMap, Object value) {
    // Raw values are wrapped in a new instance of the map's field type. A FieldBase is stored as
    // it is, and null goes on to store, where it removes the attribute.
    if (value != null && !(value instanceof FieldBase)) {
      try {
        FieldBase field = (FieldBase) fieldMap.getType().newInstance();
        field.setValue(value);
        value = field;
      }
      catch (Exception e) {
        throw new IllegalArgumentException("Cannot create " + fieldMap.getType(), e);
      }
    }
    store(request, fieldMap, value);
  }

  /**
   * @return true when the field kept under the field map holds true
   */
  public static boolean isValueTrue(HttpServletRequest request, FieldMap fieldMap) {
    return Boolean.TRUE.equals(getAttributeValue(request, fieldMap));
  }

  private static void store(HttpServletRequest request, FieldMap fieldMap, Object value) {
    if (fieldMap.getScope() == FieldMap.Scope.SESSION) {
      // A null value never creates a session just to remove an attribute. Setting null on a
      // session or request removes the attribute.
      HttpSession session = request.getSession(value != null);
      if (session != null) {
        session.setAttribute(fieldMap.getName(), value);
      }
    }
    else {
      request.setAttribute(fieldMap.getName(), value);
    }
  }

  private static Object stored(HttpServletRequest request, String name) {
    Object value = request.getAttribute(name);
    if (value == null) {
      HttpSession session = request.getSession(false);
      value = session == null ? null : session.getAttribute(name);
    }
    return value;
  }

  private static void setMessages(Action action, Message[] messages) {
    if (action instanceof ActionBase) {
      ((ActionBase) action).setMessages(messages);
    }
  }

  /**
   * @return the public instance fields of the action that hold a field or an array of fields
   */
  private static List<Field> fields(Action action) {
    List<Field> result = new ArrayList<Field>();
    for (Field field : action.getClass().getFields()) {
      // Arrays are judged by their component type, and abstract field classes are left out because
      // newInstance cannot create them.
      Class type = fieldClass(field);
      if (!Modifier.isStatic(field.getModifiers()) && FieldBase.class.isAssignableFrom(type)
          && !Modifier.isAbstract(type.getModifiers())) {
        result.add(field);
      }
    }
    return result;
  }

  private static Class fieldClass(Field field) {
    return field.getType().isArray() ? field.getType().getComponentType() : field.getType();
  }

  private static Object fieldsOf(Class type, MultipartRequest.File[] files) throws IllegalAccessException,
      InstantiationException {
    Class component = type.isArray() ? type.getComponentType() : type;
    // MultipartRequest never maps a name to an empty array, so result[0] exists. A non-array field
    // keeps only the first file.
    Object[] result = (Object[]) Array.newInstance(component, files.length);
    for (int i = 0; i < files.length; i++) {
      FieldBase field = (FieldBase) component.newInstance();
      field.setValue(files[i]);
      result[i] = field;
    }
    return type.isArray() ? result : result[0];
  }

  private static String relative(HttpServletRequest request, ActionTarget target) {
    String uri = target.toString();
    String context = request.getContextPath();
    // With context "/shop", "/shop/app/X" becomes "/app/X". "/shopping/x" stays unchanged because
    // of the trailing slash test.
    if (context != null && context.length() > 0 && uri.startsWith(context + "/")) {
      uri = uri.substring(context.length());
    }
    return uri;
  }
}
