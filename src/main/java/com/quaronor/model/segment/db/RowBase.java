package com.quaronor.model.segment.db;

import java.io.Serializable;

/**
 * Base of the database rows. A row holds one public field-class field per column, named after the
 * column (e.g. column PACK_QTY or packQty fills {@code packQty}); the key columns live in the
 * public fields of the object {@link #getKey()} returns. Two rows are equal when they are of the
 * same class and have equal keys that hold a value; a row without a key, or whose key is still
 * empty, is equal only to itself.
 */
public abstract class RowBase implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * @return the row's key, whose public fields are the key columns; null for a row without a key
   */
  public Object getKey() {
    // Rows that keep this null fall back to identity in both equals and hashCode.
    return null;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The classes must match exactly, so a subclass row never equals a row of its parent class,
    // even with an equal key.
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    Object key = getKey();
    return hasKey(key) && key.equals(((RowBase) other).getKey());
  }

  public int hashCode() {
    Object key = getKey();
    // A row hashes by identity until its key holds a value, then by the key. Fill the key before
    // putting the row in a hash set or map, or it will not be found.
    return hasKey(key) ? key.hashCode() : System.identityHashCode(this);
  }

  private static boolean hasKey(Object key) {
    return key != null && !(key instanceof KeyBase && ((KeyBase) key).isEmpty());
  }
}
