// Stand-in for the captcha library the contact form used (not served under this package): a small
// local captcha with a random answer.
package nl.captcha;

import java.io.Serializable;
import java.security.SecureRandom;

/**
 * A captcha: a random answer of letters and digits that the user must type back.
 */
public class Captcha implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Letters and digits, without those that are easily taken for one another (0/O, 1/I/l) */
  private static final String CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

  private static final int LENGTH = 5;

  private static final SecureRandom RANDOM = new SecureRandom();

  private final String answer;

  /**
   * Makes a captcha with a new random answer.
   */
  public Captcha() {
    // Five random characters are picked here; the library makes captchas through Captcha.Builder
    // instead.
    StringBuilder text = new StringBuilder(LENGTH);
    for (int i = 0; i < LENGTH; i++) {
      text.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
    }
    answer = text.toString();
  }

  /**
   * @return the text the user must type back
   */
  public String getAnswer() {
    return answer;
  }

  /**
   * @param attempt what the user typed
   * @return true when it is the answer
   */
  public boolean isCorrect(String attempt) {
    return answer.equals(attempt);
  }
}
