/*
 * Builds and sends a dispute notice to the MIP admin address. The retailer ID, store name,
 * customer name and profile email come from the passed segments. The rebate line's product, sales,
 * purchase, quantity, values, amount and customer comment go into an HTML table, with text fields
 * escaped through escapeHtml and money fields given two decimals. The subject and body are then
 * handed to MailService.sendReportToAdmin, and any mail exception is printed rather than passed to
 * the caller.
 */
package com.quaronor.alm.util;

import com.quaronor.common.services.MailService;
import com.quaronor.config.MailConfig;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.MIPStore;
import com.quaronor.model.segment.db.VMIPRebate;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

/**
 * This class handles "Mail the Admin" for MIP Disputes in Reconcile Published Offers
 * It takes the dispute reason and retailer details and sends an email to the MIP admin address with details.
 * 
 */

public class MIPMailHelper
{
    /**
     * Every argument is read without a null check, so a null one throws NullPointerException, and
     * none of the catch blocks below catches it.
     */
    public void sendMail( VMIPRebate mipRebateSeg, Customer customerObject, CustomerProfile customerProfile, MIPStore mipStroreSeg)
    {
        try
        {
            // The "#.00" pattern always prints two fraction digits and no forced integer digit, so
            // 12.5 gives "12.50" and 0.5 gives ".50".
            DecimalFormat df = new DecimalFormat( "#.00" );
            String customerName = customerObject.name.internalValue();
			String customerId = customerObject.getCustomerKey().customerId.internalValue();
			String storeName = mipStroreSeg.msrStoreName.internalValue();
			String formAddress = customerProfile.email.internalValue();
            
            // Subject string
        	StringBuffer subject = new StringBuffer();
        	// The subject is plain text and is not escaped. For example, ID "1234" and store "Main
        	// St" give "MIP Disputes from Retailer 1234 - Main St".
        	subject.append("MIP Disputes from Retailer ");
        	subject.append( customerId );
        	subject.append( " - " );
        	subject.append( storeName );
      	
        	// HTML Body        	
        	StringBuffer body = new StringBuffer();
        	body.append("Dear MIP Admin,<br><br>");
        	// The ID and store name are escaped here because they are placed inside HTML markup.
        	body.append("Retailer <b>" + escapeHtml(customerId) + "</b> - <b>" + escapeHtml(storeName) + "</b> has lodged a dispute for:<br><br>");
        	
        	// make a table for all the relevant data
        	body.append("<table border='1'><tr><td><b>Item</b></td><td>" + escapeHtml(String.valueOf(mipRebateSeg.mrProductCode.internalValue())) + "</td></tr>");
        	body.append("<tr><td><b>Desc</b></td><td>" + escapeHtml(String.valueOf(mipRebateSeg.mrProductDesc.internalValue())) + "</td></tr>");
        	// Sales, purchase, values and amount all go through df, so they always show two
        	// decimals.
        	body.append("<tr><td><b>Sales</b></td><td>" + df.format(mipRebateSeg.mrSales.internalValue()) + "</td></tr>");
        	body.append("<tr><td><b>Purchase</b></td><td>" + df.format(mipRebateSeg.mrPurchase.internalValue()) + "</td></tr>");
        	// The quantity is appended as it is, with no formatting.
        	body.append("<tr><td><b>MIP Qty</b></td><td>" + mipRebateSeg.mrQty.internalValue() + "</td></tr>");
        	body.append("<tr><td><b>MIP Values</b></td><td>$" + df.format(mipRebateSeg.mrValues.internalValue()) + "</td></tr>");
        	body.append("<tr><td><b>MIP Amount</b></td><td>$" + df.format(mipRebateSeg.mrAmount.internalValue()) + "</td></tr>");
        	// The customer's free-text comment is escaped so that any markup in it shows as text.
        	body.append("<tr><td><b>Reason for Dispute&nbsp;</b><br></td><td>" + escapeHtml(String.valueOf(mipRebateSeg.mrCustomerComment.internalValue())) + "</td></tr></table>");
        	
        	body.append("<br>");
        	body.append("Please investigate and update your comment in Reconcile Published Offers.<br><br>");
        	
        	body.append("Thank you,<br>");
        	// The store name is escaped again because it signs the HTML body.
        	body.append(escapeHtml(storeName));
        	
        	// The mail goes to MailConfig.MAIL_MIP_ADMIN_ADDRESS. The profile email, customer
        	// name, subject and HTML body are passed with it.
        	MailService.sendReportToAdmin(MailConfig.MAIL_MIP_ADMIN_ADDRESS, null, formAddress, customerName, subject.toString(), body.toString(), null);
        }
        catch (AddressException e)
        {
            // For all three mail exceptions, the stack trace is printed and the method returns
            // normally, so the caller cannot tell that sending failed.
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (MessagingException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for null. Each of & < > " ' is replaced by its entity, one character at a time,
     * so "A&B <x>" becomes "A&amp;B &lt;x&gt;" and text already holding "&amp;" becomes
     * "&amp;amp;".
     */
    private static String escapeHtml(String s)
    {
        if (s == null)
        {
            return "";
        }
        // The buffer starts at the input length and grows whenever an entity makes the output
        // longer.
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
