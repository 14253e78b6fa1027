/*
 * An action with no inputs that always returns the retail product home target.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;

public class RetProductHome
    extends ActionBase {
    public ActionTarget perform()
        throws MetException {

        return Targets.RET_PRODUCT_HOME;

    }
}
