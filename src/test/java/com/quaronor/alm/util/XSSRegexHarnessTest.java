/*
 * Checks XSSRegexHarness.processInput and MasterPasswordEncryption.encryptString, which both
 * return an empty string for input they reject.
 */
package com.quaronor.alm.util;

import static org.junit.Assert.assertEquals;

import com.quaronor.MasterPasswordEncryption;
import com.quaronor.util.EncryptionUtility;

import org.junit.Test;

/**
 * Input filtering and password hashing.
 */
public class XSSRegexHarnessTest {

  @Test
  public void cleanInputPassesAndSuspiciousInputIsEmptied() {
    XSSRegexHarness harness = new XSSRegexHarness();
    assertEquals("Smith Liquor 12", harness.processInput("Smith Liquor 12"));
    // A tag, a cookie reference with spaces and an alert call are each emptied whole rather than
    // stripped.
    assertEquals("", harness.processInput("<b>"));
    assertEquals("", harness.processInput("x document .cookie"));
    assertEquals("", harness.processInput("alert (1"));
  }

  @Test
  public void masterPasswordIsHashedOnlyWhenValid() {
    MasterPasswordEncryption encryption = new MasterPasswordEncryption();
    String hash = encryption.encryptString("Secret123");
    // A valid password's hash equals hashWithAlgorithm of the same text, and isEncrypted
    // recognises it.
    assertEquals(EncryptionUtility.hashWithAlgorithm("Secret123"), hash);
    assertEquals(true, EncryptionUtility.isEncrypted(hash));
    // An eleven-character lowercase word and the empty string are both rejected with an empty
    // result.
    assertEquals("", encryption.encryptString("elevenchars"));
    assertEquals("", encryption.encryptString(""));
  }
}
