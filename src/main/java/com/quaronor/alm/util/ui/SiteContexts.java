/*
 * Creates the application's site contexts as static fields; each construction registers the
 * context with SiteContextManager, so loading this class fills the manager's lookup list. ALM is
 * assigned in its field initializer, which runs before the static block, so it is registered first
 * and precedes TLC, HOP, ALC, CCC and ALMTURN in lookup order.
 */
package com.quaronor.alm.util.ui;

import com.quaronor.config.Config;
import com.quaronor.config.MailConfig;

public class SiteContexts
{
    public static SiteContext ALM = new SiteContextBase("ALM", "Australian Liquor Marketers", "/main/misc/_logos_sm.jspf", "/main/index.jsp", "/main/application/ALM_Credit_Application_and_Terms.pdf", Config.CUSTOMER_SERVICE_PHONE_ALM, MailConfig.MAIL_CUSTOMER_SERVICE_ALM, Config.SERVER_NAME_RECOGNITION_STRING_ALM);
    public static SiteContext TLC;
    public static SiteContext HOP;
    public static SiteContext ALC;
    public static SiteContext CCC;
    public static SiteContext ALMTURN;

    static 
    {
        TLC = new SiteContextBase("TLC", "Tasman Liquor Company", "/main_tlc/misc/_logos_sm.jspf", "/main_tlc/index.jsp", "/main_tlc/application/tlc_application_form.pdf", Config.CUSTOMER_SERVICE_PHONE_TLC, MailConfig.MAIL_CUSTOMER_SERVICE_TLC, Config.SERVER_NAME_RECOGNITION_STRING_TLC);
		HOP = new SiteContextBase("HOP", "Harbottle-on-Premise", "/main_hop/misc/_logos_sm.jspf", "/main_hop/index.jsp", "/main_hop/application/hop_application_form.pdf", Config.ALM_CUSTOMER_SERVICE_PHONE_HOP, MailConfig.MAIL_CUSTOMER_SERVICE_HOP, Config.SERVER_NAME_RECOGNITION_STRING_HOP);
		ALC = new SiteContextBase("ALC", "Allied Liquor", "/main_alc/misc/_logos_sm.jspf", "/main_alc/index.jsp", "/main_alc/application/alc_application_form.pdf", Config.ALM_CUSTOMER_SERVICE_PHONE_ALC, MailConfig.MAIL_CUSTOMER_SERVICE_ALC, Config.SERVER_NAME_RECOGNITION_STRING_ALC);
		// CCC and ALMTURN use the constructor without an application form, so their application
		// form target is null; CCC reuses the main logo and index paths.
		CCC = new SiteContextBase("CCC", "Campbells Cash and Carry", "/main/misc/_logos_sm.jspf","/main/index.jsp", Config.CUSTOMER_SERVICE_PHONE_CCC, MailConfig.MAIL_CUSTOMER_SERVICE_CCC, Config.SERVER_NAME_RECOGNITION_STRING_CCC); 
		// ALMTURN has the same recognition string as ALM, which is registered earlier, so
		// server-name lookup returns ALM for any name matching that string.
		ALMTURN = new SiteContextBase("ALM", "Australian Liquor Marketers", "/main/misc/_logos_sm.jspf", "/turnin/HeadOffice/alm_tio_admin_homepage.jsp", Config.CUSTOMER_SERVICE_PHONE_ALM, MailConfig.MAIL_CUSTOMER_SERVICE_ALM, Config.SERVER_NAME_RECOGNITION_STRING_ALM);
    }
}
