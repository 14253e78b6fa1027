// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): the
// application names this type only (see com.quaronor.eai.mailbox.MailBoxWSJBossClient).
package com.quaronor.integration.mailbox.services;

/**
 * An invoice transmission of the mailbox's older interface; the application names the type only.
 */
public class TransmissionDetails {
}
