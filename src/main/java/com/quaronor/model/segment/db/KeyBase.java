package com.quaronor.model.segment.db;

import com.quaronor.core.mvc.FieldBase;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Base of the row keys: a key is a holder of public field-class fields, one per key column. Keys
 * are equal when they are of the same class and all their public fields are equal by value, so a
 * key can be used in maps and lookups.
 */
public abstract class KeyBase implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * @return the values of the public instance fields (statics give null)
   */
  private Object[] values() {
    // Only public fields count, including those inherited. Private or protected fields play no
    // part in equality or hashing.
    Field[] fields = getClass().getFields();
    Object[] values = new Object[fields.length];
    for (int i = 0; i < fields.length; i++) {
      // Static fields are left as null entries, so they affect neither equality nor the hash.
      if (!Modifier.isStatic(fields[i].getModifiers())) {
        try {
          values[i] = fields[i].get(this);
        }
        catch (IllegalAccessException e) {
          // Made unchecked so equals and hashCode need no throws clause.
          throw new IllegalStateException(e);
        }
      }
    }
    return values;
  }

  /**
   * @return whether no key field holds a value
   */
  boolean isEmpty() {
    for (Object value : values()) {
      // A field object counts as set when it holds a value; any other kind of field counts when it
      // is non-null.
      if (value instanceof FieldBase ? ((FieldBase) value).getValue() != null : value != null) {
        return false;
      }
    }
    return true;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // An exact class match, not instanceof, so a subclass key never equals its parent's key and
    // equals stays symmetric.
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    return Arrays.equals(values(), ((KeyBase) other).values());
  }

  public int hashCode() {
    // Recomputed from the current values on every call. A key changed after going into a hash map
    // can no longer be found there.
    return Arrays.hashCode(values());
  }

  public String toString() {
    // Simple class name followed by the field values in array form.
    return getClass().getSimpleName() + Arrays.toString(values());
  }
}
