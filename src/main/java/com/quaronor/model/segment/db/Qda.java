package com.quaronor.model.segment.db;

import com.quaronor.model.field.QdaEnd;
import com.quaronor.model.field.QdaStart;

/**
 * A quantity discount allowance (QDA) on a product, valid between its start and end dates.
 */
public class Qda extends RowBase {

  private static final long serialVersionUID = 1L;

  /**
   * There is no key, so two QDA rows are equal only when they are the same object.
   */
  public QdaStart qdaStart = new QdaStart();
  public QdaEnd qdaEnd = new QdaEnd();

  public Qda() {
  }
}
