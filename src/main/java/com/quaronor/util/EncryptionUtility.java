package com.quaronor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way hashing of passwords.
 */
public class EncryptionUtility {

  private static final String ALGORITHM = "SHA-256";

  /**
   * @return the hex SHA-256 hash of the text
   */
  public static String hashWithAlgorithm(String text) {
    try {
      byte[] hash = MessageDigest.getInstance(ALGORITHM).digest(text.getBytes("UTF-8"));
      StringBuilder hex = new StringBuilder();
      for (byte b : hash) {
        // Masking to 0-255 and padding to two lowercase digits gives 64 characters, the shape
        // isEncrypted looks for.
        hex.append(String.format("%02x", b & 0xff));
      }
      return hex.toString();
    }
    catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * @return true when the text is a hash made by {@link #hashWithAlgorithm(String)}
   */
  public static boolean isEncrypted(String text) {
    // Only the shape is checked: any 64 lowercase hex characters count, and uppercase hex does
    // not.
    return text != null && text.matches("[0-9a-f]{64}");
  }
}
