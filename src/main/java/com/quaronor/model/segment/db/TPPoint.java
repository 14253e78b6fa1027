/*
 * A trade-points balance row; it has no key, so it equals only itself.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.Point;

/**
 * A customer's trade-points balance.
 */
public class TPPoint extends RowBase {

  private static final long serialVersionUID = 1L;

  public Point totalPoints = new Point();

  public TPPoint() {
  }
}
