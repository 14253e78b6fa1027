package com.quaronor.model.segment;

import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.IsExemptBonus;
import com.quaronor.model.field.ParcelId;
import com.quaronor.model.field.SupplierDeal;
import com.quaronor.model.field.SupplierRepId;
import com.quaronor.model.field.advertising.AdBnsProductId;
import com.quaronor.model.field.advertising.AdBnsQty;
import com.quaronor.model.field.advertising.AdBnsUOM;
import com.quaronor.model.field.advertising.AdMaxQtyCust;
import com.quaronor.model.field.advertising.AdReqQty;
import com.quaronor.model.field.advertising.AdTargetType;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.field.advertising.SupplierRefId;
import com.quaronor.model.segment.db.advertising.AdProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The advertised products of one kind of deal for a customer; made by the advertising service and
 * passed to the page and the basket filters.
 */
public class AdProductDetailWrapper implements Serializable {

  private static final long serialVersionUID = 1L;

  /** An advertised product with the terms of its booking line and, once priced, its product view */
  public static class AdLine extends AdProduct {
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as an empty value, not null, so readers need no null check.
     */
    public AdType adType = new AdType();
    public AdTargetType adTargetType = new AdTargetType();
    public SupplierRepId supplierRepId = new SupplierRepId();
    public SupplierRefId supplierRefId = new SupplierRefId();
    /** The branch the line is for, unset for every branch */
    public BranchId adpBranchId = new BranchId();
    public AdReqQty adpReqQty = new AdReqQty();
    public AdBnsQty adpBnsQty = new AdBnsQty();
    public AdBnsUOM adpBnsUom = new AdBnsUOM();
    public AdBnsProductId adpBnsProductId = new AdBnsProductId();
    public SupplierDeal adpSuppDeal = new SupplierDeal();
    public IsExemptBonus adpExemptBns = new IsExemptBonus();
    public ParcelId adpParcelId = new ParcelId();
    public AdMaxQtyCust adpMaxQtyCust = new AdMaxQtyCust();
    /**
     * Null until the line is priced; check it before use.
     */
    public ProductView product;
  }

  /**
   * Final, so the list is never replaced; the advertising service adds lines to this same list, in
   * order.
   */
  public final List<AdLine> lines = new ArrayList<AdLine>();
}
