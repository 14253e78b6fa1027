package com.quaronor.common.services;

import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.dao.dto.AdProduct;
import com.quaronor.model.dao.exceptions.AdProductDaoException;
import com.quaronor.model.field.advertising.AdType;
import com.quaronor.model.segment.AdProductDetailWrapper;
import com.quaronor.model.segment.db.Customer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Finds the advertised (ad-booked) products of a customer's business and keeps them, per ad type,
 * in the user's session.
 */
public class AdvertisingService {

  /**
   * Creates the service.
   */
  public AdvertisingService() {
  }

  /**
   * Return the advertised products of one ad type for the customer's business, read from the session map
   * (loaded first when absent).
   */
  public static AdProductDetailWrapper getAdProductDetails(HttpServletRequest request, AdType adType,
      Customer customer, String businessId) throws MetException {
    throw new UnsupportedOperationException("AdvertisingService.getAdProductDetails");
  }

  /**
   * At login, load the current ad bookings and products of the business (and branch) into the session
   * map "adProductSessionHm": ad type code -> list of db.advertising.AdProduct.
   */
  public void initializeAdProductSessionHm(Customer customer, String businessId, HttpServletRequest request)
      throws MetException {
    String from = " FROM ADBOOKING b JOIN ADPRODUCT p ON p.BOOKINGID = b.BOOKINGID WHERE b.PILLARID = ?"
        + " AND b.STATEID = ? AND b.BUSINESSID = ? AND (b.BRANCHID IS NULL OR b.BRANCHID = ?)"
        + " AND (p.ADPBRANCHID IS NULL OR p.ADPBRANCHID = ?) AND CURRENT_DATE BETWEEN b.ADSTART AND b.ADEND";
    Object[] params = { customer.getCustomerKey().pillarId, customer.stateId, businessId, customer.branchId,
        customer.branchId, null };
    HashMap<String, List> adProducts = new HashMap<String, List>();
    for (String adType : DataAccess.query(String.class, "SELECT DISTINCT b.ADTYPE" + from,
        Arrays.copyOf(params, 5))) {
      params[5] = adType;
      adProducts.put(adType, DataAccess.query(com.quaronor.model.segment.db.advertising.AdProduct.class,
          "SELECT p.*" + from + " AND b.ADTYPE = ? ORDER BY p.BOOKINGID, p.LINENUMBER", params));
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
    throw new UnsupportedOperationException("AdvertisingService.findAdProducts");
  }

  /**
   * Return the parcel-list ("PL") ad line of the booking for this parcel and branch.
   */
  public AdProduct findAdParcelListDetails(int bookingId, int parcelId, String branchId)
      throws MetException, AdProductDaoException {
    throw new UnsupportedOperationException("AdvertisingService.findAdParcelListDetails");
  }
}
