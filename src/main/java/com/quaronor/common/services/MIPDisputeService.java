package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.MIPCustomerComment;
import com.quaronor.model.field.MIPRebateId;
import com.quaronor.model.field.MIPStoreId;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.MIPStore;
import com.quaronor.model.segment.db.VMIPRebate;
import com.quaronor.util.system.Log;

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
   * Mark the rebate disputed with the customer's comment. Only a rebate of one of the customer's
   * stores, not disputed yet, whose promotion is still open for disputes, with a comment, is saved.
   * 
   * @return true when saved
   */
  public boolean updateDisputeDetails(MIPRebateId mipRebateId, MIPCustomerComment mipCustomerComment,
      Customer customer) throws MetException {
    // A null or blank comment saves nothing and runs no update.
    String comment = mipCustomerComment == null ? "" : mipCustomerComment.getAsText().trim();
    // All conditions sit in the one UPDATE, so checking and marking happen in one statement. An
    // already disputed rebate, another customer's store, or a dispute end date before today
    // updates no row. The end date itself still counts. Only exactly one updated row counts as
    // saved.
    boolean saved = comment.length() > 0 && DataAccess.update("UPDATE MIPREBATE r SET MRCUSTOMERCOMMENT = ?,"
        + " MRDISPUTEFLAG = TRUE, MRDISPUTEDATE = LOCALTIMESTAMP WHERE MIPREBATEID = ? AND MRDISPUTEFLAG = FALSE"
        + " AND EXISTS (SELECT 1 FROM MIPSTORE s WHERE s.MIPSTOREID = r.MIPSTOREID AND s.PILLARID = ?"
        + " AND s.STATEID = ? AND s.CUSTOMERID = ?) AND EXISTS (SELECT 1 FROM MIPPROMOTION p"
        + " WHERE p.MIPSTATEPROMOID = r.MIPSTATEPROMOID AND p.MPDISPUTEENDDATE >= CURRENT_DATE)", comment, mipRebateId,
        customer.getCustomerKey().pillarId, customer.stateId, customer.customerId) == 1;
    // Logged whether or not it was saved.
    Log.info(this, "MIP rebate " + mipRebateId + " of " + customer.customerId + (saved ? "" : " not") + " disputed");
    return saved;
  }

  /**
   * Return the MIP store row, null when there is none.
   */
  public MIPStore getStoreDetails(MIPStoreId mipStoreId) throws MetException {
    return DataAccess.queryOne(MIPStore.class, "SELECT * FROM MIPSTORE WHERE MIPSTOREID = ?", mipStoreId);
  }

  /**
   * Return the rebate row, null when there is none.
   */
  public VMIPRebate getRebateDetails(MIPRebateId mipRebateId) throws MetException {
    // Delegates to the details service.
    return new MIPDisputeDetailsService().getRebateDetails(mipRebateId);
  }
}
