package com.quaronor;

import com.quaronor.util.EncryptionUtility;

/**
 * Utility to encrypt a password
 * 
 */
public class MasterPasswordEncryption {
  /**
   * Main method to encrypt a password and print the result
   * 
   * @param args not used
   */
  public static void main(String[] args) {
    // Setup a known password string
    // Enter your value here. Use random chars
    String passString = "CHANGE_ME";
    // Create an instance of this class
    MasterPasswordEncryption passEn = new MasterPasswordEncryption();
    // Encrypt the password
    String encryptedPassword = passEn.encryptString(passString);
    // Do a test print out
    System.out.println("Your password string is :" + passString);
    // The plain value is printed next to its encrypted form so both can be copied from the
    // console.
    System.out.println("Your encrypted password is :" + encryptedPassword);
  }

  /**
   * Encrypt a given password of at most 10 characters
   * 
   * @param password the password to encrypt
   * @return the encrypted password, or an empty string if the password is not valid
   */
  public String encryptString(String password) {
    // Stays empty unless the password passes the checks below, so callers must treat an empty
    // result as a rejection.
    String encryptedPass = "";
    // The limit is inclusive: 1 to 10 characters is accepted, and an 11-character password is
    // rejected.
    if (password == null || password.equals("") || password.length() > 10) {
      System.out.println("Usage - cannot process password to encrypt : " + password);
      System.out
          .println("Please enter a value and ensure this is 10 digits long. You should use random values upper & lower case and include digits.");
    }
    else {
      // Delegate the call to the utility
      encryptedPass = EncryptionUtility.hashWithAlgorithm(password);
    }
    // Return the encrypted password
    return encryptedPass;
  }
}
