/*
 * Calls the calculator actions through the controller, then checks the target page and the rounded
 * prices left as request attributes. The outer pair works only on the typed values. The inner pair
 * needs a signed-in customer, whose fees replace the typed ones. Each pair is run forward from a
 * carton price to a unit price and back again.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.message.Message;

import org.junit.Test;

/**
 * The price calculators: the free-form ones on typed dollars and percentages, and the per-product
 * ones on a customer's fees (NSW 200001: admin 0.70%, delivery $0.99 a carton, finance 1.00%).
 */
public class CatalogueCalculatorTest extends ControllerTestSupport {

  @Test
  public void outerCalculatorsWorkForwardAndBack() throws Exception {
    assertEquals("/main/outer_calculator.jsp", call(Actions.calculator));
    // (24 + 29% wine tax 6.96 + freight 1.10 with GST + 2% admin 0.64 + 1% finance 0.33) / 12
    assertEquals("/main/outer_calculator.jsp", call(Actions.outerCalculator, "UnitPriceExGST", "24.00", "UnitsPerCarton",
        "12", "IsWetrate", "true", "FreightPerCarton", "1", "AdminFeePercentage", "2.00", "FinanceFeePercentage", "1"));
    // 24 + 6.96 + 1.10 = 32.06, and 2% of that is 0.64. Adding 1% finance on 32.70 (0.33) gives
    // 33.03, and 33.03 / 12 = 2.7525, shown as 2.75.
    assertEquals("2.75", request.getAttribute("LucExGst").toString());
    assertEquals("24.00", request.getAttribute("UnitPriceExGST").toString());
    // 2.75 x 12 = 33 / 1.01 / 1.02 - 1.10 / 1.29
    call(Actions.outerCalculatorLuc, "LucUnitPriceExGST", "2.75", "LucUnitsPerCarton", "12", "IsLucWetrate", "true",
        "LucFreightPerCarton", "1.00", "LucAdminFeePercentage", "2", "LucFinanceFeePercentage", "1.00");
    // The reverse starts from the rounded 2.75 (33.00 a carton, not 33.03), so it does not return
    // exactly to 24.00.
    assertEquals("23.97", request.getAttribute("LucLucExGst").toString());
  }

  @Test
  public void onlyOneAdminFeeIsAllowed() throws Exception {
    // A per-carton admin fee and a percentage admin fee together are refused, and no price is
    // calculated.
    call(Actions.outerCalculator, "UnitPriceExGST", "24", "UnitsPerCarton", "12", "AdminFeePerCarton", "0.50",
        "AdminFeePercentage", "2");
    assertEquals(MessageCodes.ONLY_ONE_VALUE, ((Message[]) request.getAttribute("messages"))[0].getCode());
    assertNull(request.getAttribute("LucExGst"));
  }

  @Test
  public void unitsThatAreNotANumberGiveAMessage() throws Exception {
    // Both the forward and reverse calculators reject units that are not numbers.
    call(Actions.outerCalculator, "UnitPriceExGST", "24", "UnitsPerCarton", "twelve");
    assertEquals(MessageCodes.INVALID_FORMAT, ((Message[]) request.getAttribute("messages"))[0].getCode());
    call(Actions.outerCalculatorLuc, "LucUnitPriceExGST", "2.75", "LucUnitsPerCarton", "twelve");
    assertEquals(MessageCodes.INVALID_FORMAT, ((Message[]) request.getAttribute("messages"))[0].getCode());
  }

  @Test
  public void innerCalculatorsUseTheCustomersFees() throws Exception {
    // Signs in the customer whose fees the inner calculators apply.
    call(Actions.login, "CustomerId", "200001", "StateId", "2", "Password", "retail1");
    // base 109.00 less the customer's 5.00 allowance, as the product line's calculator link gives it
    assertEquals("/main/inner_calculator.jsp", call(Actions.lineCalculator, "ProductId", "100102", "PackQty", "12",
        "WetRate", "29.0", "BaseCostPriceExGST", "104.0"));
    // The typed 104.0 comes back formatted to two decimals.
    assertEquals("104.00", request.getAttribute("BaseCostPriceExGST").toString());
    // (104 + 30.16 wine tax + 1.09 delivery with GST + 0.95 admin + 1.36 finance) / 12
    call(Actions.innerCalculator, "ProductId", "100102", "BaseCostPriceExGST", "104.00", "IsFreightPerCartonFlag", "true",
        "IsFinanceFeeFlag", "true");
    // 0.99 × 1.1 = 1.09. Admin 0.7% of 135.25 = 0.95, and finance 1% of 136.20 = 1.36. The total
    // is 137.56, and 137.56 / 12 = 11.46.
    assertEquals("11.46", request.getAttribute("LucExGst").toString());
    // 11.46 x 12 / 1.01 / 1.007 - 0.99 / 1.29
    call(Actions.innerCalculatorLuc, "ProductId", "100102", "LucUnitPriceExGST", "11.46", "IsFreightPerCartonFlag1", "true",
        "IsFinanceFeeFlag1", "true");
    // Starting from the rounded 11.46 (137.52 a carton) means the result does not return exactly
    // to 104.00.
    assertEquals("104.04", request.getAttribute("LucLucExGst").toString());
  }
}
