/*
 * Looks up suppliers in the ALM pillar by a suburb pattern within a state and shows them from page
 * one. It shares the supplier name search page and search context label with the name search.
 * validate reports a mandatory-field message when stateId or searchPattern is missing.
 */
package com.quaronor.alm.mvc.actions;

import com.quaronor.alm.mvc.Targets;
import com.quaronor.alm.mvc.uifields.PageNumber;
import com.quaronor.alm.mvc.uifields.SearchContext;
import com.quaronor.alm.mvc.uifields.SupplierListWrapper;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.common.services.SupplierService;
import com.quaronor.core.mvc.FieldBase;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.core.mvc.ui.ActionBase;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.message.Message;
import com.quaronor.message.MessageBase;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;

/**
 * Action implementation for finding list of suppliers by suburb pattern.
 */
public class SupSuburbSearch extends ActionBase {

  public SearchPattern searchPattern;
  public SupplierListWrapper supplier;
  public SearchContext searchContext;
  public PageNumber pageNumber;
  public StateId stateId;

  /**
   * Main execution method.
   */
  public ActionTarget perform() throws MetException {

    try {
      
      pageNumber = new PageNumber(1);
      
      searchContext = new SearchContext("Search Customer Name");

      SupplierService supplierService = new SupplierService();
      // Only state and pattern vary; the pillar is fixed to ALM.
      supplier = new SupplierListWrapper(supplierService.findSuppliersBySuburb(PillarId.ALM,stateId, searchPattern));

    } catch (Exception e) {
      // MetExceptions pass through unchanged; anything else is wrapped in an unchecked
      // RuntimeException.
      if (e instanceof MetException) {
        throw (MetException) e;
      }
      throw new RuntimeException(e);
    }

    return Targets.SUP_NAME_SEARCH;
  }

  public Message[] validate() throws MetException {

    Message[] messages = null;
    // Missing field classes go into one message; when none is missing the result is null, not an
    // empty array.
    Class[] missingFields = FieldUtility.determineMissingFields(
      new FieldBase[] {stateId, searchPattern} );
    if (missingFields != null) {
      messages = new Message[] {
        new MessageBase(MessageCodes.MANDATORY_FIELD, null, missingFields)
      };
    }

    return messages;
  }

  public boolean requiresAuthentication () {
    return false;
  }
}
