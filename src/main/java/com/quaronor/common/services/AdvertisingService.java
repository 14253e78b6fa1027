package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.dao.dto.AdProduct;
import com.quaronor.model.dao.exceptions.AdProductDaoException;
import com.quaronor.model.field.ProductId;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.AdProductDetailWrapper.AdLine;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.db.Customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Finds the advertised (ad-booked) products of a customer's business and keeps them, per ad type,
 * in the user's session.
 */
public class AdvertisingService {

  /**
   * Both the ad-type query and the line queries use this join, so every type found also has lines
   * under the same filter.
   */
  private static final String FROM = " FROM ADBOOKING b JOIN ADPRODUCT p ON p.BOOKINGID = b.BOOKINGID";

  private static final String LINES = "SELECT b.*, p.*" + FROM;

  /**
   * Creates the service.
   */
  public AdvertisingService() {
  }

  /**
   * Return the advertised products of one ad type for the customer's business, read from the session map
   * (loaded first when absent), each with its product priced for the customer; products outside the
   * customer's range are left out.
   */
  public static AdProductDetailWrapper getAdProductDetails(HttpServletRequest request, AdType adType,
      Customer customer, String businessId) throws MetException {
    // Once loaded, the map is reused for the rest of the session whatever customer or businessId
    // is passed, until clearAdProductSessionHm removes it.
    if (request.getSession().getAttribute("adProductSessionHm") == null) {
      new AdvertisingService().initializeAdProductSessionHm(customer, businessId, request);
    }
    AdProductDetailWrapper wrapper = new AdProductDetailWrapper();
    // An ad type with no current booking has no entry, and its null list is read as empty.
    List lines = (List) ((Map) request.getSession().getAttribute("adProductSessionHm")).get(adType.internalValue());
    for (Object line : lines == null ? new ArrayList() : lines) {
      AdLine adLine = (AdLine) line;
      ProductViewWrapper views = new ProductService().findProduct(customer,
          new ProductId(adLine.getAdProductKey().productId.internalValue()));
      // An empty result means the product is outside the customer's range, so the line is left
      // out.
      if (views.size() > 0) {
        // The product is set on the AdLine held in the session list itself, so the stored line
        // carries the latest pricing.
        adLine.product = views.getProduct(0);
        wrapper.lines.add(adLine);
      }
    }
    return wrapper;
  }

  /**
   * At login, load the current ad bookings and products of the business (and branch) into the session
   * map "adProductSessionHm": ad type code -> list of AdProductDetailWrapper.AdLine (db.advertising.AdProduct
   * with its booking's terms).
   */
  public void initializeAdProductSessionHm(Customer customer, String businessId, HttpServletRequest request)
      throws MetException {
    String where = " WHERE b.PILLARID = ?"
        + " AND b.STATEID = ? AND b.BUSINESSID = ? AND (b.BRANCHID IS NULL OR b.BRANCHID = ?)"
        + " AND (p.ADPBRANCHID IS NULL OR p.ADPBRANCHID = ?) AND CURRENT_DATE BETWEEN b.ADSTART AND b.ADEND";
    // The order matches the placeholders: branchId appears twice, once for the booking branch and
    // once for the product branch. The sixth slot is for ADTYPE and is filled per type.
    Object[] params = { customer.getCustomerKey().pillarId, customer.stateId, businessId, customer.branchId,
        customer.branchId, null };
    HashMap<String, List> adProducts = new HashMap<String, List>();
    // The distinct-type query has only five placeholders, so the ADTYPE slot is cut off.
    for (String adType : DataAccess.query(String.class, "SELECT DISTINCT b.ADTYPE" + FROM + where,
        Arrays.copyOf(params, 5))) {
      // The same array serves each type's query, and only this slot changes between them.
      params[5] = adType;
      adProducts.put(adType, DataAccess.query(AdLine.class, LINES + where
          + " AND b.ADTYPE = ? ORDER BY p.BOOKINGID, p.LINENUMBER", params));
    }
    request.getSession().setAttribute("adProductSessionHm", adProducts);
  }

  /**
   * Drop the session ad map after an order is placed, so that it is loaded again.
   */
  public static void clearAdProductSessionHm(HttpServletRequest request) throws MetException {
    request.getSession().removeAttribute("adProductSessionHm");
  }

  /**
   * Return every ad line (dto.AdProduct) of one booking, as a list whose toArray() gives an AdProduct[] (the
   * caller casts it).
   */
  public List findAdProducts(int bookingId) throws MetException {
    // A plain ArrayList.toArray() returns Object[], which a caller's cast to AdProduct[] would
    // reject with ClassCastException. This override returns a real AdProduct[].
    List<AdProduct> result = new ArrayList<AdProduct>() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object[] toArray() {
        return toArray(new AdProduct[size()]);
      }
    };
    for (AdLine line : DataAccess.query(AdLine.class, LINES + " WHERE p.BOOKINGID = ? ORDER BY p.LINENUMBER",
        bookingId)) {
      result.add(dto(line));
    }
    return result;
  }

  /**
   * Return the parcel-list ("PL") ad line of the booking for this parcel and branch.
   * 
   * @throws AdProductDaoException when the booking has no such line
   */
  public AdProduct findAdParcelListDetails(int bookingId, int parcelId, String branchId)
      throws MetException, AdProductDaoException {
    // Sorting NULLS LAST puts the branch's own line before the line for all branches.
    AdLine line = DataAccess.queryOne(AdLine.class, LINES + " WHERE p.BOOKINGID = ? AND b.ADTARGETTYPE = 'PL'"
        + " AND p.ADPPARCELID = ? AND (p.ADPBRANCHID IS NULL OR p.ADPBRANCHID = ?) ORDER BY p.ADPBRANCHID NULLS LAST",
        bookingId, parcelId, branchId);
    if (line == null) {
      throw new AdProductDaoException("No parcel " + parcelId + " in booking " + bookingId + " for branch " + branchId);
    }
    return dto(line);
  }

  /**
   * Only these fields are copied, so the other AdProduct fields keep their defaults.
   */
  private static AdProduct dto(AdLine line) {
    AdProduct ad = new AdProduct();
    ad.setAdpProductId(line.getAdProductKey().productId.internalValue());
    ad.setAdpBranchId(line.adpBranchId.internalValue());
    ad.setAdpReqQty(line.adpReqQty.internalValue());
    ad.setAdpDealValue(line.adpDealValue.internalValue());
    ad.setAdpSuppDeal(line.adpSuppDeal.internalValue());
    ad.setAdpBnsQty(line.adpBnsQty.internalValue());
    ad.setAdpBnsUom(line.adpBnsUom.internalValue());
    ad.setAdpExemptBns(line.adpExemptBns.internalValue());
    return ad;
  }
}
