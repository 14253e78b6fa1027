package com.quaronor.model.segment.db;

import com.quaronor.model.field.AdminFeePerCarton;
import com.quaronor.model.field.BranchId;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.DeliveryFeePerCarton;
import com.quaronor.model.field.DeliveryFeePerKeg;
import com.quaronor.model.field.FeeType;
import com.quaronor.model.field.FinanceFeePercentage;
import com.quaronor.model.field.InvoiceFileZipFlag;
import com.quaronor.model.field.MajorGroupId;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.PillarId;
import com.quaronor.model.field.ShowPricingFlag;
import com.quaronor.model.field.ShowPromotionFlag;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.advertising.BusinessId;

/**
 * A trade customer: its account settings and fees. The key is pillar, state and customer id; the
 * row's own {@code customerId} and {@code stateId} are the same field objects as the key's.
 */
public class Customer extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a customer row */
  public static class CustomerPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public PillarId pillarId = new PillarId();
    public StateId stateId = new StateId();
    public CustomerId customerId = new CustomerId();
  }

  private CustomerPK customerKey = new CustomerPK();

  /**
   * These alias the key's own field objects. Setting their values changes the key and its hash,
   * and assigning them new objects would split them from the key.
   */
  public CustomerId customerId = customerKey.customerId;
  public StateId stateId = customerKey.stateId;
  public Name name = new Name();
  public BranchId branchId = new BranchId();
  public BusinessId businessId = new BusinessId();
  public MajorGroupId majorGroupId = new MajorGroupId();
  public ShowPricingFlag showPricing = new ShowPricingFlag();
  public ShowPromotionFlag showPromotion = new ShowPromotionFlag();
  public InvoiceFileZipFlag invoiceFileZipFlag = new InvoiceFileZipFlag();
  /** "C" for a flat amount per carton in cents, "%" for a percentage ×100 */
  public FeeType adminFeeType = new FeeType();
  /**
   * Read according to adminFeeType. With "C", 150 is $1.50 per carton; with "%", 250 is 2.5%.
   */
  public AdminFeePerCarton adminFeePerCarton = new AdminFeePerCarton();
  /** "C" for a flat amount per carton in cents, "%" for a percentage ×100 */
  public FeeType deliveryFeeType = new FeeType();
  /**
   * Read according to deliveryFeeType in the same way as the admin fee.
   */
  public DeliveryFeePerCarton deliveryFeePerCarton = new DeliveryFeePerCarton();
  /**
   * No fee type field goes with this one.
   */
  public DeliveryFeePerKeg deliveryFeePerKeg = new DeliveryFeePerKeg();
  public FinanceFeePercentage financeFeePercentage = new FinanceFeePercentage();

  public Customer() {
  }

  /**
   * Arguments come as pillar, customer, state. The key's order is pillar, state, customer, and the
   * Allowance constructor puts state before customer.
   */
  public Customer(PillarId pillarId, CustomerId customerId, StateId stateId) {
    customerKey.pillarId.setValue(pillarId);
    customerKey.customerId.setValue(customerId);
    customerKey.stateId.setValue(stateId);
  }

  public CustomerPK getCustomerKey() {
    return customerKey;
  }

  public Object getKey() {
    return customerKey;
  }
}
