/*
 * Lets page expressions read the public instance fields of any object by name, and registers
 * itself with the JSP application context when the servlet context starts. The private field
 * lookup decides every case: getValue and getType mark the property resolved only when it finds a
 * field, so any other base or property passes on to the next resolver in the chain. Writes are
 * ignored and isReadOnly answers true.
 */
package com.quaronor.core.mvc.ui;

import java.beans.FeatureDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.jsp.JspFactory;

/**
 * Lets the pages' expressions read the public fields of entities and fields, e.g.
 * ${CustomerWrapper.value.name}. It registers itself with the JSP engine when the application starts.
 */
public class FieldELResolver extends ELResolver implements ServletContextListener {

  /**
   * The JSP engine accepts added resolvers only before the application serves its first request,
   * which is why this runs from the context listener.
   */
  public void contextInitialized(ServletContextEvent event) {
    JspFactory.getDefaultFactory().getJspApplicationContext(event.getServletContext()).addELResolver(this);
  }

  public void contextDestroyed(ServletContextEvent event) {
  }

  /**
   * Returns null for a null base, a property that is not a String, or a name with no public field,
   * and also for a static field. For example, property "value" on an object with a public instance
   * field value gives that field.
   */
  private static Field field(Object base, Object property) {
    if (base == null || !(property instanceof String)) {
      return null;
    }
    try {
      Field field = base.getClass().getField((String) property);
      return Modifier.isStatic(field.getModifiers()) ? null : field;
    }
    catch (NoSuchFieldException e) {
      return null;
    }
  }

  public Object getValue(ELContext context, Object base, Object property) {
    Field field = field(base, property);
    if (field == null) {
      return null;
    }
    // Reached only when a field exists, so the chain stops here just for names this resolver can
    // read.
    context.setPropertyResolved(true);
    try {
      return field.get(base);
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  public Class<?> getType(ELContext context, Object base, Object property) {
    Field field = field(base, property);
    if (field == null) {
      return null;
    }
    context.setPropertyResolved(true);
    return field.getType();
  }

  public void setValue(ELContext context, Object base, Object property, Object value) {
  }

  public boolean isReadOnly(ELContext context, Object base, Object property) {
    return true;
  }

  public Iterator<FeatureDescriptor> getFeatureDescriptors(ELContext context, Object base) {
    return null;
  }

  /**
   * Whenever there is a base, its properties are named by String.
   */
  public Class<?> getCommonPropertyType(ELContext context, Object base) {
    return base == null ? null : String.class;
  }
}
