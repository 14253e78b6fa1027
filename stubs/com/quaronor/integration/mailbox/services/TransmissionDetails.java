// Stand-in for the outside invoice mailbox (invoice transmissions and printable invoices): declares
// only what the application calls; a later issue writes it over local files.
package com.quaronor.integration.mailbox.services;

/**
 * An invoice transmission of the mailbox's older interface; the application names the type only.
 */
public class TransmissionDetails {
}
