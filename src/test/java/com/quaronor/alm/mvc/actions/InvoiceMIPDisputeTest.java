/*
 * Logs in as a store, checks its MIP review list, then sends three disputes. Two of them must be
 * refused without mail. The third is mailed to the MIP admin and then shows as disputed. The mail
 * server listens on the application's own SMTP port so the sent message can be inspected.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.alm.mvc.uifields.MIPDisputeDetailsWrapper;
import com.quaronor.alm.mvc.uifields.MIPReviewWrapper;
import com.quaronor.config.MailConfig;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

/**
 * The MIP promotions of a store, and a dispute, which is saved and mailed to the MIP admin only
 * with a reason and while the promotion is open for disputes.
 */
public class InvoiceMIPDisputeTest extends ControllerTestSupport {

  /**
   * Binds GreenMail to MailConfig.MAIL_SMTP_PORT rather than a test port, so the mail the dispute
   * action sends arrives here.
   */
  @Rule
  public final GreenMailRule greenMail = new GreenMailRule(new ServerSetup(Integer.parseInt(MailConfig.MAIL_SMTP_PORT),
      null, ServerSetup.PROTOCOL_SMTP));

  @Test
  public void storeDisputesARebateOfItsOpenPromotion() throws Exception {
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
    assertEquals("/mip/mip_review_list.jsp", call(Actions.mipReviewList));
    MIPReviewWrapper review = (MIPReviewWrapper) request.getAttribute("MIPReviewWrapper");
    assertEquals("Harbour Street Cellars", review.getMipStore().msrStoreName.internalValue());
    assertEquals(2, review.getPrevPromoList().size());

    String[] rebate = { "MIPRebateId", "1000", "MIPStoreId", "1001", "MIPStatePromoId", "1000" };
    // The first dispute has only a blank comment and the second names a promotion not open for
    // disputes, so neither may send mail, as the count below checks.
    call(Actions.mipDispute, concat(rebate, "MIPCustomerComment", " "));
    call(Actions.mipDispute, "MIPRebateId", "1003", "MIPStoreId", "1001", "MIPStatePromoId", "1001",
        "MIPCustomerComment", "Too late");
    assertEquals(0, greenMail.getReceivedMessages().length);
    // With a reason, the dispute forwards to MIPReviewDetails and mails the admin; the body holds
    // the comment with < and > escaped as HTML entities.
    assertEquals("/controller/MIPReviewDetails", call(Actions.mipDispute,
        concat(rebate, "MIPCustomerComment", "Sales <short> by 2")));
    MimeMessage mail = greenMail.getReceivedMessages()[0];
    assertEquals(MailConfig.MAIL_MIP_ADMIN_ADDRESS, mail.getAllRecipients()[0].toString());
    assertTrue(mail.getSubject().contains("300001"));
    assertTrue(GreenMailUtil.getBody(mail).contains("Sales &lt;short&gt; by 2"));

    assertEquals("/mip/mip_dispute_details.jsp", call(Actions.mipDisputeDetails, rebate));
    MIPDisputeDetailsWrapper details = (MIPDisputeDetailsWrapper) request.getAttribute("MIPDisputeDetailsWrapper");
    assertTrue(details.getVmipRebate().mrDisputeFlag);
  }

  /**
   * Arrays.copyOf pads the copy with nulls, and arraycopy fills them: 6 rebate fields plus a name
   * and a value give 8 entries, and the shared rebate array is left unchanged.
   */
  private static String[] concat(String[] first, String... more) {
    String[] all = java.util.Arrays.copyOf(first, first.length + more.length);
    System.arraycopy(more, 0, all, first.length, more.length);
    return all;
  }
}
