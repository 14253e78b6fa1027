package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.POSOtherVendor;
import com.quaronor.model.field.POSVendor;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.SurveyCompleteFlag;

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
   * Save the customer's POS-vendor answers and return the completion flag.
   */
  public SurveyCompleteFlag gatherSurveyData(StateId stateId, CustomerId customerId, POSVendor[] posVendors,
      POSOtherVendor posOtherVendor) throws MetException {
    throw new UnsupportedOperationException("POSSystemSurveyService.gatherSurveyData");
  }
}
