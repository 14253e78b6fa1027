package com.quaronor.model.field;

import com.quaronor.core.mvc.FieldBase;

/**
 * Whether the desktop site is shown on a mobile device.
 */
public class ShowDesktopFlag extends FieldBase.BooleanProperty {

  public ShowDesktopFlag() {
  }

  public ShowDesktopFlag(boolean value) {
    super(value);
  }
}
