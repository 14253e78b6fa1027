package com.quaronor.alm.mvc.uifields;

import com.quaronor.core.mvc.FieldBase;

/**
 * The following field is use to wrap the Report list
 * 
 *
 */
public class ReportListWrapper extends FieldBase.ObjectProperty {

    /**
     * Leaves the report list unset.
     */
    public ReportListWrapper() {
    }

    /**
     * Stores any object; the list type is not enforced here.
     */
    public ReportListWrapper(Object value) {
        super(value);
    }
}
