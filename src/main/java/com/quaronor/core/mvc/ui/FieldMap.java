package com.quaronor.core.mvc.ui;

import com.quaronor.core.mvc.FieldBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a field type to its name and to the scope it is kept in.
 */
public interface FieldMap {

  /** Where a field is kept between requests */
  enum Scope {
    /**
     * SESSION fields are kept between requests; REQUEST fields last for one request.
     */
    REQUEST, SESSION
  }

  /**
   * @return the name: the field class name without its package
   */
  String toString();

  /**
   * @return the name: the field class name without its package
   */
  String getName();

  /**
   * @return the field class
   */
  Class getType();

  /**
   * @return the scope the field is kept in
   */
  Scope getScope();

  /**
   * The field map of a field instance; each registers itself by type on construction.
   */
  public static class DefaultFieldMap implements FieldMap {

    private static final Map<Class, FieldMap> REGISTRY = new HashMap<Class, FieldMap>();

    private final Class type;
    private final String name;
    private final Scope scope;

    /**
     * Only this public constructor registers; the package-private one, used for request-scoped
     * fallbacks, does not.
     */
    public DefaultFieldMap(FieldBase instance, Scope scope) {
      this(instance.getClass(), scope);
      synchronized (REGISTRY) {
        // The first map of a type wins; later ones are built but not registered.
        if (!REGISTRY.containsKey(type)) {
          REGISTRY.put(type, this);
        }
      }
    }

    DefaultFieldMap(Class type, Scope scope) {
      this.type = type;
      this.scope = scope;
      String className = type.getName();
      // com.x.CustomerWrapper gives "CustomerWrapper", the name used for request parameters and
      // attributes.
      this.name = className.substring(className.lastIndexOf('.') + 1);
    }

    /**
     * @return the registered field map of a type, null when there is none
     */
    static FieldMap lookup(Class type) {
      synchronized (REGISTRY) {
        return REGISTRY.get(type);
      }
    }

    public Class getType() {
      return type;
    }

    public String getName() {
      return name;
    }

    public Scope getScope() {
      return scope;
    }

    public String toString() {
      return name;
    }
  }
}
