/*
 * Parses a multipart request once, in the constructor, splitting its parts into text parameters
 * and uploaded files keyed by part name. Parameters take the same shape as getParameterMap, so
 * HttpAdapter treats multipart and plain requests alike. Repeated names gather into arrays in part
 * order.
 */
package com.quaronor.core.mvc.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

/**
 * The fields and files of a multipart/form-data request.
 */
public class MultipartRequest {

  /**
   * An uploaded file
   */
  public static class File {
    private final Part part;

    File(Part part) {
      this.part = part;
    }

    /**
     * @return the client's file name, "" when no file was chosen
     */
    public String getName() {
      // Null becomes "" so callers need no null check.
      String name = part.getSubmittedFileName();
      return name == null ? "" : name;
    }

    public InputStream getInputStream() throws IOException {
      return part.getInputStream();
    }
  }

  private final Map<String, String[]> parameters = new HashMap<String, String[]>();
  private final Map<String, File[]> files = new HashMap<String, File[]>();

  /**
   * Parse the parts of the request
   */
  public MultipartRequest(HttpServletRequest request) throws IOException, ServletException {
    Map<String, List<String>> texts = new HashMap<String, List<String>>();
    Map<String, List<File>> uploads = new HashMap<String, List<File>>();
    // Parts are first gathered into lists per name and turned into arrays only after every part is
    // seen.
    for (Part part : request.getParts()) {
      // Any part with a submitted file name, even an empty one, counts as a file, so it appears
      // under getFiles and not as a parameter.
      if (part.getSubmittedFileName() != null) {
        add(uploads, part.getName(), new File(part));
      }
      else {
        // Text parts are decoded with the request's character encoding, or UTF-8 when none is set.
        add(texts, part.getName(), read(part.getInputStream(), request.getCharacterEncoding()));
      }
    }
    for (Map.Entry<String, List<String>> e : texts.entrySet()) {
      parameters.put(e.getKey(), e.getValue().toArray(new String[0]));
    }
    for (Map.Entry<String, List<File>> e : uploads.entrySet()) {
      files.put(e.getKey(), e.getValue().toArray(new File[0]));
    }
  }

  /**
   * @return true when the request is multipart/form-data
   */
  public static boolean isMultipart(HttpServletRequest request) {
    String type = request.getContentType();
    return type != null && type.toLowerCase().startsWith("multipart/form-data");
  }

  public Map<String, String[]> getParameterMap() {
    return parameters;
  }

  public File[] getFiles(String name) {
    // Null when no file part had that name, otherwise an array with at least one entry.
    return files.get(name);
  }

  private static <T> void add(Map<String, List<T>> map, String name, T value) {
    List<T> list = map.get(name);
    if (list == null) {
      list = new ArrayList<T>();
      map.put(name, list);
    }
    list.add(value);
  }

  private static String read(InputStream in, String encoding) throws IOException {
    StringBuilder text = new StringBuilder();
    Reader reader = new InputStreamReader(in, encoding == null ? "UTF-8" : encoding);
    char[] buffer = new char[1024];
    // Reads until read returns -1 at the end of the stream.
    for (int n; (n = reader.read(buffer)) > 0;) {
      text.append(buffer, 0, n);
    }
    // Closing the reader also closes the part's input stream.
    reader.close();
    return text.toString();
  }
}
