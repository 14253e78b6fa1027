package com.quaronor.common.services;

import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.POSOtherVendor;
import com.quaronor.model.field.POSVendor;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SurveyCompleteFlag;

import org.apache.commons.lang.StringUtils;

/**
 * Saves the answers of the point-of-sale system survey.
 */
public class POSSystemSurveyService {

  /**
   * Creates the service.
   */
  public POSSystemSurveyService() {
  }

  /**
   * Save the customer's POS-vendor answers and return the completion flag: false, and nothing saved, when
   * no vendor was given.
   */
  public SurveyCompleteFlag gatherSurveyData(StateId stateId, CustomerId customerId, POSVendor[] posVendors,
      POSOtherVendor posOtherVendor) throws MetException {
    // Vendors are joined as "A;B" for ["A", "B"]. A null array joins to null, which isBlank
    // accepts.
    String vendors = StringUtils.join(posVendors, ';');
    // Nothing is stored unless there is at least one listed vendor or an "other" vendor.
    if (StringUtils.isBlank(vendors) && !FieldUtility.isStringFieldPopulated(posOtherVendor)) {
      return new SurveyCompleteFlag(false);
    }
    DataAccess.update("INSERT INTO POSSURVEY (STATEID, CUSTOMERID, POSVENDOR, POSOTHERVENDOR) VALUES (?, ?, ?, ?)",
        stateId, customerId, vendors, posOtherVendor);
    return new SurveyCompleteFlag(true);
  }
}
