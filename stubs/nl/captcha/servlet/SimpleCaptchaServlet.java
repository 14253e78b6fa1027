// Stand-in for the captcha library's image servlet (not served under this package): shows a new
// local captcha as a PNG.
package nl.captcha.servlet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nl.captcha.Captcha;

/**
 * Makes a new captcha, keeps it in the session as "simpleCaptcha" (where the contact form's action
 * reads it) and answers with its text drawn as a plain PNG image.
 */
public class SimpleCaptchaServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;

  /** The session attribute the captcha is kept under */
  private static final String SESSION_ATTRIBUTE = "simpleCaptcha";

  private static final int WIDTH = 160;

  private static final int HEIGHT = 50;

  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
      IOException {
    Captcha captcha = new Captcha();
    request.getSession(true).setAttribute(SESSION_ATTRIBUTE, captcha);

    // This stub draws plain text on white; the library's servlet also distorts it and adds noise
    // and a background.
    BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    try {
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, WIDTH, HEIGHT);
      g.setColor(Color.BLACK);
      g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
      int textWidth = g.getFontMetrics().stringWidth(captcha.getAnswer());
      g.drawString(captcha.getAnswer(), (WIDTH - textWidth) / 2, 35);
    }
    finally {
      g.dispose();
    }

    response.setContentType("image/png");
    response.setHeader("Cache-Control", "no-store, no-cache, must-revalidate");
    response.setHeader("Pragma", "no-cache");
    response.setDateHeader("Expires", 0);
    ImageIO.write(image, "png", response.getOutputStream());
  }
}
