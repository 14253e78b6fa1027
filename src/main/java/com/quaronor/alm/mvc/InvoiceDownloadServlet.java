/*
 * Sends the invoice bytes held under the invoiceData attribute as a file named ILLIQUOR.dat. When
 * the user-agent header contains IE the file is marked inline with type application/unknown;
 * otherwise it is an octet-stream attachment. When no buffer is found the response is left empty.
 */
package com.quaronor.alm.mvc;

import com.quaronor.core.mvc.ui.HttpAdapter;
import com.quaronor.util.system.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class InvoiceDownloadServlet extends HttpServlet {

  public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    ByteArrayOutputStream buf = (ByteArrayOutputStream) HttpAdapter.getAttributeValue(req, FieldMaps.invoiceData);

    // Create a file to send in the HTTP response
    if (buf != null) {
      String ua = req.getHeader("user-agent");

      Log.info(this, "Invoice download from user-agent: " + ua);

      if (ua != null && ua.indexOf("IE") >= 0) {
        res.setContentType("application/unknown");
        res.setHeader("Content-Disposition", "inline; filename=\"ILLIQUOR.dat\"");
      }
      else {
        res.setContentType("application/octet-stream");
        res.setHeader("Content-Disposition", "attachment; filename=\"ILLIQUOR.dat\"");
      }

      // toString decodes the buffered bytes with the platform default charset before they pass
      // through the character writer.
      res.getWriter().write(buf.toString());
    }
    
  }
}
