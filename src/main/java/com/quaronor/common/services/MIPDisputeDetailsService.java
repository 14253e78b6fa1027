package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.segment.db.VMIPRebate;

/**
 * Finds the details of a MIP rebate for the dispute page.
 */
public class MIPDisputeDetailsService {

  /**
   * Creates the service.
   */
  public MIPDisputeDetailsService() {
  }

  /**
   * Return the rebate row, null when there is none.
   */
  public VMIPRebate getRebateDetails(MIPRebateId mipRebateId) throws MetException {
    // Looks up MIPREBATE by its id alone, with no customer check.
    return DataAccess.queryOne(VMIPRebate.class, "SELECT * FROM MIPREBATE WHERE MIPREBATEID = ?", mipRebateId);
  }
}
