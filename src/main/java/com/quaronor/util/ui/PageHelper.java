package com.quaronor.util.ui;

import com.quaronor.core.mvc.ui.FieldMap;
import com.quaronor.core.mvc.ui.HttpAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

/**
 * Helpers for building the links and reading the flags of a page.
 */
public class PageHelper {

  public PageHelper() {
  }

  /**
   * Append "?name=value" (first) or "&name=value" to a URL, the value encoded
   */
  public static void appendURLParameter(StringBuffer url, Object name, Object value, boolean first) {
    // The name is appended as it is, not encoded; a null value becomes the text "null" before
    // encoding.
    url.append(first ? "?" : "&").append(name).append("=").append(encodeParameter(String.valueOf(value)));
  }

  /**
   * @return the text encoded for a URL parameter, as UTF-8
   */
  public static String encodeParameter(String text) {
    try {
      // Form encoding: a space becomes "+", not "%20".
      return URLEncoder.encode(text, "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * @return true when the field kept under the field map holds true
   */
  public static boolean isValueTrue(HttpServletRequest request, FieldMap fieldMap) {
    return HttpAdapter.isValueTrue(request, fieldMap);
  }

  /**
   * @return the text with every occurrence of find replaced
   */
  public static String replace(String source, String find, String replacement) {
    // A null source gives null; a null find or replacement throws NullPointerException.
    return source == null ? null : source.replace(find, replacement);
  }
}
