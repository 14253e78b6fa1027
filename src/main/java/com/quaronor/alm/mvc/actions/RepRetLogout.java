/*
 * Ends a rep's session as a customer by nulling the customer, customer wrapper, customer profile,
 * basket and catalog request attributes. It then returns the supplier rep home page, or the mobile
 * supplier home when the mobile flag is set.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.FieldMaps;
import com.quaronor.alm.mvc.Targets;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.core.mvc.ui.HttpAdapter;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MobileFlag;

public class RepRetLogout
    extends HttpActionBase {

    public MobileFlag mobileFlag;


    public ActionTarget perform()
        throws MetException {
        // The target is chosen before the attributes are cleared. The mobileFlag field itself is
        // not touched.
        ActionTarget target = Targets.SUPPLIER_REP_HOME;
        if (mobileFlag !=null && mobileFlag.internalValue()){
            target =  Targets.MOBILE_SUPPLIER_HOME;
        }
        HttpAdapter.setAttribute(request, FieldMaps.customer, null);
        HttpAdapter.setAttribute(request, FieldMaps.customerWrapper, null);
        HttpAdapter.setAttribute(request, FieldMaps.customerProfile, null);
        HttpAdapter.setAttribute(request, FieldMaps.basket, null);
        HttpAdapter.setAttribute(request, FieldMaps.catalog, null);

        request.getParameterNames();
         return target;
    }

    public boolean requiresAuthentication() {
        return false;
    }

}
