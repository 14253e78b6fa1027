package com.quaronor.util;

import java.security.SecureRandom;

/**
 * Makes random texts such as temporary passwords.
 */
public class RandomStringGenerator {

  /**
   * Leaves out look-alikes such as I, O, l, 0 and 1; a length of zero or less gives an empty text.
   */
  private static final String CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  /**
   * @return a random text of letters and digits of that length
   */
  public static String generateString(int length) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < length; i++) {
      text.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
    }
    return text.toString();
  }
}
