package com.quaronor.model.segment.db;

import com.quaronor.model.field.HOPGroupFlag;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.StateId;

/**
 * A customer's major group (buying group), with whether it is a head-office-purchasing group.
 */
public class MajorGroup extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a major group row */
  public static class MajorGroupPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public StateId stateId = new StateId();
  }

  /**
   * The key is private and has only a getter, so the key object stays the same; callers fill its
   * fields in place.
   */
  private MajorGroupPK majorGroupKey = new MajorGroupPK();

  public Name name = new Name();
  public HOPGroupFlag hopGroupFlag = new HOPGroupFlag();

  public MajorGroup() {
  }

  public MajorGroupPK getMajorGroupKey() {
    return majorGroupKey;
  }

  /**
   * RowBase equality and hashing go through this key, so groups with the same non-empty key are
   * equal.
   */
  public Object getKey() {
    return majorGroupKey;
  }
}
