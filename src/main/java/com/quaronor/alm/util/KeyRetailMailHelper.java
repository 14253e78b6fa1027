/*
 * Builds HTML emails about Key Retail disputes and hands them to MailService.sendKeyRetailMail.
 * sendMail reports a store's supplier audit, listing only the categories the store did not sign
 * off, and sends nothing if every category was accepted. sendDisputeMail reports a retailer's
 * rebate dispute, with one table per rebate line. Free-text values pass through escapeHtml before
 * they are placed in the markup. Both senders print and swallow address, encoding and messaging
 * exceptions, so callers get no signal that a mail failed.
 */
package com.quaronor.alm.util;

import com.quaronor.common.services.MailService;
import com.quaronor.config.MailConfig;
import com.quaronor.model.segment.db.Customer;
import com.quaronor.model.segment.db.CustomerProfile;
import com.quaronor.model.segment.db.IBAQuarterConf;
import com.quaronor.model.segment.db.KeyRetailAudit;
import com.quaronor.model.segment.db.KeyRetailCatagory;
import com.quaronor.model.segment.db.KeyRetailRebate;
import com.quaronor.model.segment.db.KeyRetailRebateCategory;
import com.quaronor.model.segment.db.Supplier;
import com.quaronor.model.segment.db.VKeyRetailStore;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class KeyRetailMailHelper {
	
	/**
	 * Recipients are joined with semicolons; e.g. the admin address plus a state champion and a
	 * customer address gives "admin;champ;customer". Null or whitespace-only addresses are
	 * skipped.
	 */
	public void sendMail(Supplier supplierObj,VKeyRetailStore vKeyRetailStore,List<KeyRetailCatagory> categoryList,IBAQuarterConf ibaQuarterConf, KeyRetailAudit keyRetailAudit, String stateChampEmailId,String customerEmailId,String supplierEmailId){
		try{
			
			String almCustomerName =vKeyRetailStore.customerName.internalValue();
			String almCustomerNo =vKeyRetailStore.customerId.internalValue();
			String storeName =vKeyRetailStore.storeName.internalValue();
			int storeNo =vKeyRetailStore.storeId.internalValue();
			String auditPeriod = ibaQuarterConf.getQuarterText().internalValue();
			
			String formAddress = MailConfig.MAIL_KR_ADMIN_ADDRESS;
			String toAddress = MailConfig.MAIL_KR_ADMIN_ADDRESS;
			
			if(null!=stateChampEmailId && !stateChampEmailId.trim().equalsIgnoreCase("")){				
				toAddress = toAddress +";"+stateChampEmailId;
			}
			
			if(null!=customerEmailId && !customerEmailId.trim().equalsIgnoreCase("")){				
				toAddress = toAddress +";"+customerEmailId;
			}
			
			// Cc prefers the supplierEmailId argument, falls back to the supplier record's own
			// email, and stays null when both are blank.
			String ccAddress = null;
			
			if(null!=supplierEmailId && !supplierEmailId.trim().equalsIgnoreCase("")){	
				ccAddress =supplierEmailId ;
			}else if(null!=supplierObj.email.internalValue() && !supplierObj.email.internalValue().trim().equalsIgnoreCase("")){	
				ccAddress =supplierObj.email.internalValue() ;
			}
			
			StringBuffer subject = new StringBuffer();			
			subject.append("Disputed Supplier Audit");
			// Set only when a disputed category is found. With flags true, false, false, two rows
			// are listed and the mail goes out; with all flags true, the built body is never sent.
			boolean sendMail = false;
			
			StringBuffer body = new StringBuffer();
			body.append("Store Name : "+ escapeHtml(storeName)+"( "+storeNo+" )<br>");
			body.append("ALM Customer : "+ escapeHtml(almCustomerName)+"( "+escapeHtml(almCustomerNo)+" )<br>");
			body.append("Supplier : "+ escapeHtml(supplierObj.supplierName.internalValue())+"( "+supplierObj.getSupplierKey().supplierId.internalValue()+" )<br>");
			body.append("Results for Audit Period : "+ escapeHtml(auditPeriod)+"<br><br>");
			body.append("<table border='1'>");
			body.append("<tr><td><b>Category</b></td><td><b>Store Accept/Dispute audit?</b></td><td><b>Audit Score</b></td><td><b>Audit Comment</b></td></tr>");
			
			for(int i=0;i<categoryList.size();i++){
				
				KeyRetailCatagory category = categoryList.get(i);			
				// A true sign-off flag means Accept; false, the only other case, means Dispute.
				String status = (category.krFlagStoreCatSignOff.internalValue())?"Accept":"Dispute";
				
				// only disputed categories are listed and trigger the mail
				if(status.equalsIgnoreCase("Dispute")){
					
					sendMail = true;
					body.append("<tr><td>"+escapeHtml(category.krCategoryName.internalValue())+"</td><td>"+status+"</td><td>"+category.krTotalScore.internalValue()+"% </td><td>"+escapeHtml(category.krAuditComment.internalValue())+"</td></tr>");				
				}				
			}
			body.append("</table>");
			body.append("<br>This e-mail is confirmation that the store above has disputed their Supplier Audit result.");
			body.append("<br>All disputed audits to be followed-up by the IBA State Manager.");
						
		   if(sendMail)	{		
				MailService.sendKeyRetailMail(
							toAddress,
							ccAddress, 
							formAddress, 
							"Key Retail Admin", 
							subject.toString(), 
							body.toString(), 
							null);					
			}
			
		} catch (AddressException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (MessagingException e) {
			e.printStackTrace();
		}
		
	}
	
	public void sendDisputeMail(KeyRetailRebateCategory krRetailRebateCategory,Customer customerObject,CustomerProfile customerProfile ){
		try{
			// "#.00" always prints two decimals but no leading zero, e.g. 12.5 becomes 12.50 and
			// 0.5 becomes .50.
			DecimalFormat df = new DecimalFormat("#.00");
			String customerName = customerObject.name.internalValue();
			// full customer number: "7" + state id + customer id
			String customerId = "7"+customerObject.getCustomerKey().stateId.internalValue()+customerObject.getCustomerKey().customerId.internalValue() ;
			// The mail is sent from the retailer's profile address to the Key Retail admin, with
			// no cc.
			String formAddress = customerProfile.email.internalValue();
			
			 StringBuffer subject = new StringBuffer();			
			 subject.append("Key Retail Rebate Dispute from Retailer ");
			 subject.append(customerId);
			 subject.append(" - ");
			 subject.append(customerName);		
			
			 StringBuffer body = new StringBuffer();
			 body.append("Dear Key Retail Admin,<br><br>");
			 body.append("Retailer <b>"+escapeHtml(customerId)+"</b> - <b>"+escapeHtml(customerName)+"</b> has lodged a dispute for:<br><br>");		
						  
			 // With a null category or an empty rebate list the mail is still sent, carrying only
			 // the greeting and closing text.
			 if(krRetailRebateCategory!=null ){ 
				 List<KeyRetailRebate> keyRetailRebateList = (ArrayList)krRetailRebateCategory.keyRetailRebateList;
				 if(null!=keyRetailRebateList &&  keyRetailRebateList.size()>0){
					 	for(int i=0;i<keyRetailRebateList.size();i++){	
					 		
					 		KeyRetailRebate keyRetailRebate = keyRetailRebateList.get(i);					 		
					 		// Each rebate gets its own table that repeats the category name, so a
					 		// category with three rebates produces three tables.
					 		body.append("<table border='1'><tr><td><b>CATEGORY</b></td><td>"+escapeHtml(krRetailRebateCategory.krCategoryName.internalValue())+"</td></tr>");
					 		body.append("<tr><td><b>SUPPLIER</b></td><td>"+escapeHtml(keyRetailRebate.krSupplierName.internalValue())+"</td></tr>");
					 		body.append("<tr><td><b>KEY RETAIL PURCHASES");
					 		// Literage categories label the purchase figure as litres and dollars;
					 		// all others label it as dollars only.
					 		if(krRetailRebateCategory.krLiterage.internalValue()){
					 			//literage
					 			body.append(" LITERS / $");
					 		}else{
					 			//$sales
					 			body.append(" $");
					 		}				 		
					 		body.append("</b></td><td>"+ keyRetailRebate.krPurchase.internalValue()+"</td></tr>");
					 		body.append("<tr><td><b>KEY RETAIL AUDIT %</b></td><td>"+df.format(keyRetailRebate.krAuditScore.internalValue())+"</td></tr>");					 		
					 		body.append("<tr><td><b>TOTAL PAYMENT $(EX GST)</b></td><td>"+df.format(keyRetailRebate.krTotalPayment.internalValue())+"</td></tr>");	
					 		body.append("<tr><td><b>REASON FOR DISPUTE</b><br></td><td>"+ escapeHtml(keyRetailRebate.krCustomerComment.internalValue())+"</td></tr></table>");
							
					 	}
						 
					}
				}
			
			  body.append("<br>");			  
						  
			  body.append("Please investigate and update your comment in Reconcile Published Offers.<br><br>");
			  body.append("Thank you,<br>");
			  body.append(escapeHtml(customerName));
			  MailService.sendKeyRetailMail(
						MailConfig.MAIL_KR_ADMIN_ADDRESS,
						null, 
						formAddress, 
						customerName, 
						subject.toString(), 
						body.toString(), 
						null);					
					
			  
		} catch (AddressException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (MessagingException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Replaces the five HTML-significant characters with entities, e.g. A&B <x> becomes A&amp;B
	 * &lt;x&gt;. String.valueOf turns null into the text "null", so a missing value appears
	 * literally instead of raising an error.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '&': out.append("&amp;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

}
