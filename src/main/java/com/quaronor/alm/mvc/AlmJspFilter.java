package com.quaronor.alm.mvc;

import com.quaronor.util.properties.EtradeCoreConfig;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Rejects requests whose decoded query string contains anything the configured pattern finds. The
 * session is ended and the user is sent to the home page.
 */
public class AlmJspFilter implements Filter {
  /**
   * Despite its name, a match of this pattern marks the input as invalid.
   */
  private Pattern pattern = Pattern.compile(EtradeCoreConfig.ALLOWED_CHARACTERS);
  Logger logger = Logger.getRootLogger();

  /**
   * @see javax.servlet.Filter#destroy()
   */
  public void destroy() {
  }

  /**
   * Validate the query string of the <code>HttpServletRequest</code> and
   * invalidate the session on improper input.
   * 
   * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest,
   * javax.servlet.ServletResponse, javax.servlet.FilterChain)
   */
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws
  IOException,
  ServletException {

    // Get parameters from ServletRequest
    HttpServletRequest req = (HttpServletRequest) request;
    String query = req.getQueryString();

    if (query != null) {
      // Decoding first means percent-escaped characters are checked in their real form. A "+" also
      // becomes a space.
      query = URLDecoder.decode(query, "UTF-8");
      boolean isValid = validate(query);
      if (isValid == false) {
        // getSession() creates a session if none exists, so there is always one to invalidate.
        HttpSession currentSession = req.getSession();

        // Kill the session as it is not required any more
        // and prepare to return back to home page
        currentSession.invalidate();
        HttpServletResponse res = (HttpServletResponse) response;
        res.sendRedirect(req.getContextPath() + "/");
        // Returning here stops the rest of the filter chain from running.
        return;
      }
   }
    // Passing over control to rest of Servlet,JSP chain
    chain.doFilter(request, response);
  }

  /**
   * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
   */
  public void init(FilterConfig fConfig) throws ServletException {
  }

  /**
   * Validate input string against set allowed characters
   * 
   * @param input
   * @return - True if input string is valid.
   */
  private boolean validate(String input) {
    boolean validInput = true;
    String canonicalValue = canonicalize(input);
    Matcher m = pattern.matcher(canonicalValue);
    // find() checks for a match anywhere, so one matching character rejects the whole query.
    if (m.find()) {
      logger.info("Improper format in query string " + input);
      return false;
    }
    return validInput;
  }

  private String canonicalize(String input) {
    // NFD splits composed characters into a base letter and combining marks, so the pattern sees
    // each part.
    return Normalizer.normalize(input, Normalizer.Form.NFD);
  }
}
