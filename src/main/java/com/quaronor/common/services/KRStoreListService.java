package com.quaronor.common.services;

import com.quaronor.exception.MetException;
import com.quaronor.model.field.BrandId;
import com.quaronor.model.field.KRRewardGroupId;
import com.quaronor.model.field.SearchField;
import com.quaronor.model.field.SearchPattern;
import com.quaronor.model.field.StateId;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailBrand;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.util.List;

/**
 * Finds the Key Retail stores a supplier can audit in the current quarter.
 */
public class KRStoreListService {

  /**
   * Creates the service.
   */
  public KRStoreListService() {
  }

  /**
   * Return the current rewards quarter, or null.
   */
  public IBAQuarterConf findCurrentQuarterInfo() throws MetException {
    throw new UnsupportedOperationException("KRStoreListService.findCurrentQuarterInfo");
  }

  /**
   * Return the store brands that can be audited.
   */
  public List<KeyRetailBrand> fetchKeyReatilAuditableBrands() throws MetException {
    throw new UnsupportedOperationException("KRStoreListService.fetchKeyReatilAuditableBrands");
  }

  /**
   * Return the stores the supplier can audit in the quarter.
   */
  public List<VKeyRetailStore> fetchStoreListByquarter(int quarterId, String supplierId) throws MetException {
    throw new UnsupportedOperationException("KRStoreListService.fetchStoreListByquarter");
  }

  /**
   * Return the stores the supplier can audit, narrowed by state, brand, reward group and a field search.
   */
  public List<VKeyRetailStore> fetchStoreListBySearchCondition(IBAQuarterConf ibaQuarterConf, StateId stateId,
      BrandId brandId, KRRewardGroupId rewardGroupId, SearchField searchField, SearchPattern searchPattern,
      String supplierId) throws MetException {
    throw new UnsupportedOperationException("KRStoreListService.fetchStoreListBySearchCondition");
  }
}
