/*
 * A branch row keyed by its branch id alone.
 */
package com.quaronor.model.segment.db;

import com.quaronor.model.field.BranchDescription;
import com.quaronor.model.field.BranchId;

/**
 * A warehouse branch that serves customers.
 */
public class Branch extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a branch row */
  public static class BranchPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public BranchId branchId = new BranchId();
  }

  /**
   * Created with the row and never replaced; both getters return this same object, so setting its
   * id through either changes the row's key.
   */
  private BranchPK branchKey = new BranchPK();

  public BranchDescription branchDescription = new BranchDescription();

  public Branch() {
  }

  public BranchPK getBranchKey() {
    return branchKey;
  }

  public Object getKey() {
    return branchKey;
  }
}
