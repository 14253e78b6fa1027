package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPCustomerComment;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MIPStore;
import com.quaronor.model.segment.db.VMIPRebate;

/**
 * Records a customer's dispute of a MIP rebate.
 */
public class MIPDisputeService {

  /**
   * Creates the service.
   */
  public MIPDisputeService() {
  }

  /**
   * Mark the rebate disputed with the customer's comment; true when saved.
   */
  public boolean updateDisputeDetails(MIPRebateId mipRebateId, MIPCustomerComment mipCustomerComment,
      Customer customer) throws MetException {
    throw new UnsupportedOperationException("MIPDisputeService.updateDisputeDetails");
  }

  /**
   * Return the MIP store row.
   */
  public MIPStore getStoreDetails(MIPStoreId mipStoreId) throws MetException {
    throw new UnsupportedOperationException("MIPDisputeService.getStoreDetails");
  }

  /**
   * Return the rebate row.
   */
  public VMIPRebate getRebateDetails(MIPRebateId mipRebateId) throws MetException {
    throw new UnsupportedOperationException("MIPDisputeService.getRebateDetails");
  }
}
