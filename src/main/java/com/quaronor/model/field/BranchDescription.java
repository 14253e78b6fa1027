/*
 * Typed string field holding a warehouse branch's name, on the FieldBase string property base.
 */
package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Name of a warehouse branch.
 */
public class BranchDescription extends FieldBase.StringProperty {

  public BranchDescription() {
  }

  public BranchDescription(String value) {
    super(value);
  }
}
