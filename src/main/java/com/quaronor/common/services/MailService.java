package com.quaronor.common.services;

import com.quaronor.common.message.MessageCodes;
import com.quaronor.config.MailConfig;
import com.quaronor.core.mvc.FieldUtility;
import com.quaronor.data.DataAccess;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Answer;
import com.quaronor.model.field.CaptchaFlag;
import com.quaronor.model.field.Comments;
import com.quaronor.model.field.Company;
import com.quaronor.model.field.CustomerId;
import com.quaronor.model.field.Email;
import com.quaronor.model.field.EnableInvoices;
import com.quaronor.model.field.Name;
import com.quaronor.model.field.Phone;
import com.quaronor.model.field.RedeemQty;
import com.quaronor.model.field.StateId;
import com.quaronor.model.field.TPVoucherDescription;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.OrderHeader;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.SupplierRep;
import com.quaronor.service.ServiceResult;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends the site's e-mails through the SMTP server named in MailConfig.
 */
public class MailService {

  /**
   * Creates the service.
   */
  public MailService() {
  }

  /**
   * Send an HTML mail with an optional attachment (the path may end in "///"; null cc or attachment means
   * none).
   */
  public static void sendReportToAdmin(String to, String cc, String from, String fromName, String subject,
      String htmlBody, String attachmentPath)
      throws AddressException, UnsupportedEncodingException, MessagingException {
    // Same path as sendKeyRetailMail; both send HTML in UTF-8.
    send(to, cc, from, fromName, subject, htmlBody, "text/html; charset=UTF-8", attachmentPath);
  }

  /**
   * Send a Key Retail HTML mail; "to" may be a ";"-separated list, a null cc or attachment means none.
   */
  public static void sendKeyRetailMail(String to, String cc, String from, String fromName, String subject,
      String htmlBody, String attachmentPath)
      throws AddressException, UnsupportedEncodingException, MessagingException {
    send(to, cc, from, fromName, subject, htmlBody, "text/html; charset=UTF-8", attachmentPath);
  }

  /**
   * Send one mail through the SMTP server of MailConfig.
   * 
   * @param to one address or a ";"-separated list
   * @param cc null for none
   * @param contentType e.g. "text/plain; charset=UTF-8"
   * @param attachmentPath a file to attach (a trailing "///" is ignored), null for none
   */
  static void send(String to, String cc, String from, String fromName, String subject, String body,
      String contentType, String attachmentPath) throws UnsupportedEncodingException, MessagingException {
    // Each mail builds its own session from MailConfig's host and port, with no login.
    Properties properties = new Properties();
    properties.put("mail.smtp.host", MailConfig.MAIL_SMTP_HOST);
    properties.put("mail.smtp.port", MailConfig.MAIL_SMTP_PORT);
    MimeMessage message = new MimeMessage(Session.getInstance(properties));
    message.setFrom(new InternetAddress(from, fromName));
    // InternetAddress.parse splits on commas, so ";" lists are rewritten first: "a@x;b@y" becomes
    // "a@x,b@y".
    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to.replace(';', ',')));
    if (cc != null) {
      message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc.replace(';', ',')));
    }
    // The subject is encoded as UTF-8.
    message.setSubject(subject, "UTF-8");
    // Without an attachment the body is the whole message. With one, a multipart holds the body,
    // then the file.
    if (attachmentPath == null) {
      message.setContent(body, contentType);
    }
    else {
      MimeBodyPart text = new MimeBodyPart();
      text.setContent(body, contentType);
      MimeBodyPart file = new MimeBodyPart();
      // Strips any run of trailing slashes: "/tmp/r.pdf///" becomes "/tmp/r.pdf".
      FileDataSource source = new FileDataSource(attachmentPath.replaceAll("/+$", ""));
      file.setDataHandler(new DataHandler(source));
      // The attachment is named after the file, without its directories.
      file.setFileName(source.getName());
      MimeMultipart parts = new MimeMultipart();
      parts.addBodyPart(text);
      parts.addBodyPart(file);
      message.setContent(parts);
    }
    // Failures surface as MessagingException; callers below wrap them in MetException.
    Transport.send(message);
  }

  /**
   * Check the contact form (a true CaptchaFlag means a wrong captcha) and mail it to recipientEmail; errors
   * go into the messages.
   */
  public ServiceResult sendMailContactUs(String siteCompanyName, String recipientEmail, Name name,
      Company company, Email email, Phone phone, Comments comments, EnableInvoices enableInvoices,
      CustomerId customerId, StateId stateId, Answer captchaAnswer, CaptchaFlag captchaFlag)
      throws MetException {
    // A true flag means a wrong captcha. The answer is reported back and nothing is mailed.
    // captchaFlag must not be null.
    if (captchaFlag.internalValue()) {
      ServiceResult result = new ServiceResult();
      result.addMessage(MessageCodes.INVALID_FORMAT, new Object[] { captchaAnswer == null ? "" : captchaAnswer },
          Answer.class);
      return result;
    }
    if (enableInvoices != null && enableInvoices.internalValue()) {
      // This is appended before sendMailMoreInfo checks the comments, so with invoices enabled the
      // comments never count as empty.
      comments = new Comments(comments + "\nPlease enable electronic invoices for this account.");
    }
    return sendMailMoreInfo(siteCompanyName, recipientEmail, name, company, email, phone, comments, customerId,
        stateId);
  }

  /**
   * Check the "more info" form and mail it to recipientEmail; errors go into the messages.
   */
  public ServiceResult sendMailMoreInfo(String siteCompanyName, String recipientEmail, Name name,
      Company company, Email email, Phone phone, Comments comments, CustomerId customerId, StateId stateId)
      throws MetException {
    ServiceResult result = new ServiceResult();
    // Checks run in order and stop at the first failure, so one message at most is added.
    if (!FieldUtility.isStringFieldPopulated(name) || !FieldUtility.isStringFieldPopulated(comments)) {
      result.addMessage(MessageCodes.MANDATORY_FIELD);
    }
    else if (!FieldUtility.isValidEmail(email, true)) {
      result.addMessage(MessageCodes.INVALID_EMAIL, null, Email.class);
    }
    else {
      StringBuilder body = new StringBuilder();
      // Label and value pairs. A null value leaves its line out, and i steps by 2 to stay on the
      // labels.
      Object[] lines = { "Name", name, "Company", company, "E-mail", email, "Phone", phone, "Customer", customerId,
          "State", stateId };
      for (int i = 0; i < lines.length; i += 2) {
        if (lines[i + 1] != null) {
          body.append(lines[i]).append(": ").append(lines[i + 1]).append('\n');
        }
      }
      try {
        // Mailed from MAIL_FROM under the site's company name; the comments follow the fields
        // after a blank line.
        send(recipientEmail, null, MailConfig.MAIL_FROM, siteCompanyName, "Web enquiry from " + name,
            body.append('\n').append(comments).toString(), "text/plain; charset=UTF-8", null);
      }
      catch (Exception e) {
        throw new MetException("The enquiry could not be mailed to " + recipientEmail, e);
      }
    }
    return result;
  }

  /**
   * Store the customer's new invoice-file preference (customer.invoiceFileZipFlag) and mail it to customer
   * service.
   */
  public void sendMailChangePreference(Customer customer) throws MetException {
    // The preference is stored before mailing. If the mail then fails, the new value stays stored
    // and MetException is thrown.
    DataAccess.update("UPDATE CUSTOMER SET INVOICEFILEZIPFLAG = ? WHERE PILLARID = ? AND STATEID = ?"
        + " AND CUSTOMERID = ?",
        customer.invoiceFileZipFlag.internalValue(), customer.getCustomerKey().pillarId, customer.stateId,
        customer.customerId);
    try {
      send(MailConfig.MAIL_CUSTOMER_SERVICE_ALM, null, MailConfig.MAIL_FROM, customer.name.internalValue(),
          "Invoice file preference of customer " + customer.customerId, "Customer " + customer.customerId + " ("
          + customer.name + ", state " + customer.stateId.getShortName() + ") now wants its invoice files "
          + (customer.invoiceFileZipFlag.internalValue() ? "zipped." : "not zipped."), "text/plain; charset=UTF-8",
          null);
    }
    catch (Exception e) {
      throw new MetException("The preference mail could not be sent", e);
    }
  }

  /**
   * Mail the TP-point voucher redemption request (vouchers and quantities index-aligned; quantities of 0
   * left out) to HOP customer service, copied to the customer's e-mail when there is one.
   */
  public void sendMailTPVoucherRedemption(Customer customer, Email email,
      TPVoucherDescription[] voucherDescriptions, RedeemQty[] redeemQtys) throws MetException {
    StringBuilder body = new StringBuilder("Customer " + customer.customerId + " (" + customer.name + ", state "
        + customer.stateId.getShortName() + ") redeems trade points for:\n");
    // Stops at the shorter array, so extra entries in either are ignored.
    for (int i = 0; i < voucherDescriptions.length && i < redeemQtys.length; i++) {
      // Null or non-positive quantities are left out. Example: quantities {2, 0} list only the
      // first voucher.
      if (redeemQtys[i] != null && redeemQtys[i].internalValue() > 0) {
        body.append(redeemQtys[i]).append(" x ").append(voucherDescriptions[i]).append('\n');
      }
    }
    try {
      // The customer is copied only when the e-mail field is populated.
      send(MailConfig.MAIL_CUSTOMER_SERVICE_HOP, FieldUtility.isStringFieldPopulated(email) ? email.internalValue()
          : null, MailConfig.MAIL_FROM, customer.name.internalValue(), "Trade point voucher redemption of customer "
          + customer.customerId, body.toString(), "text/plain; charset=UTF-8", null);
    }
    catch (Exception e) {
      throw new MetException("The voucher redemption could not be mailed", e);
    }
  }

  /**
   * Alert the supplier that a turn-in line's claim is above the rep's approval threshold (the order may be
   * null).
   */
  public void sendAlertSupplierMail(Supplier supplier, SupplierRep supplierRep, OrderHeader order)
      throws MetException {
    SupplierRep.SupplierRepPK key = supplierRep.getSupplierRepKey();
    try {
      // A null order gives generic wording instead of the order group and customer.
      send(supplier.email.internalValue(), null, MailConfig.MAIL_FROM, supplier.supplierName.internalValue(),
          "Turn-in order claim above the approval threshold", "Rep " + key.supplierRepId + " ("
          + supplierRep.supplierRepName + ", " + key.stateId.getShortName() + ") has claimed more than "
          + supplierRep.approvalThreshold + "% on a line of " + (order == null ? "a turn-in order"
          : "turn-in order group " + order.trnParentId + " for customer " + order.customerId) + ".",
          "text/plain; charset=UTF-8", null);
    }
    catch (Exception e) {
      throw new MetException("The claim alert could not be mailed to supplier " + supplier.getSupplierKey().supplierId,
          e);
    }
  }

  /**
   * Mail a new rep his login details, with the temporary password just set in supplierRep.password.
   */
  public void sendSupplierRepDetails(SupplierRep supplierRep, Supplier supplier) throws MetException {
    SupplierRep.SupplierRepPK key = supplierRep.getSupplierRepKey();
    try {
      // Sends supplierRep.password as it stands, so call this after the temporary password is set
      // on it.
      send(supplierRep.email.internalValue(), null, MailConfig.MAIL_FROM, supplier.supplierName.internalValue(),
          "Your supplier rep login", "Dear " + supplierRep.supplierRepName + ",\n\nYou can log in as a rep of "
          + supplier.supplierName + " with:\nState: " + key.stateId.getShortName() + "\nRep id: " + key.supplierRepId
          + "\nTemporary password: " + supplierRep.password + "\n\nYou will be asked to choose your own password"
          + " when you log in.", "text/plain; charset=UTF-8", null);
    }
    catch (Exception e) {
      throw new MetException("The login details could not be mailed to rep " + key.supplierRepId, e);
    }
  }
}
