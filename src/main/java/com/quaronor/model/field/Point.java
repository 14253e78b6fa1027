/*
 * Integer field type for rewards points, made with no argument or from a value.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Number of rewards points.
 */
public class Point extends FieldBase.IntegerProperty {

  public Point() {
  }

  public Point(int value) {
    super(value);
  }
}
