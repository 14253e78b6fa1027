package com.quaronor.alm.mvc.DownloadFile;

import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.core.mvc.ui.HttpActionBase;
import com.quaronor.exception.MetException;
import com.quaronor.util.system.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * Streams one file of a configured folder to the response as an attachment.
 */
abstract class FolderFileDownload extends HttpActionBase {

  /**
   * Buffer size used for the response.
   */
  private static final int MINIMUM_BUFFER_SIZE = 4072;

  /**
   * Writes the file to the response, or answers "not found" when the name names no file of the
   * folder.
   *
   * @param folder the folder the files are kept in
   * @param name the base name of the file
   * @return null, the response is complete
   */
  protected ActionTarget download(String folder, String name) throws MetException {
    try {
      File file = find(folder, name);
      // A null name, a missing path and a directory all end here: the client gets 404 and the log
      // gets the name and the folder.
      if (file == null) {
        Log.warn(this, "Missing download file [" + name + "] in " + folder);
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
        return null;
      }
      // Falls back to application/octet-stream when the container knows no type for the file's
      // extension.
      String contentType = request.getServletContext().getMimeType(file.getName());
      response.setContentType(contentType != null ? contentType : "application/octet-stream");
      response.addHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
      response.setContentLength((int) file.length());
      // The buffer size must be set before the first write; the servlet API refuses the change
      // once content has been written.
      response.setBufferSize(MINIMUM_BUFFER_SIZE);
      InputStream in = new FileInputStream(file);
      try {
        OutputStream out = response.getOutputStream();
        byte[] buffer = new byte[MINIMUM_BUFFER_SIZE];
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
          out.write(buffer, 0, read);
        }
        out.flush();
      }
      finally {
        // The file stream is closed even when a write fails; the response stream is left to the
        // container.
        in.close();
      }
      return null;
    }
    catch (IOException e) {
      Log.error(this, "Failed to download file [" + name + "]", e);
      // Any IO failure, on either the file or the response, is logged and rethrown as
      // MetException.
      throw new MetException(e.getMessage(), e);
    }
  }

  /**
   * @return the file of that name in the folder, null when there is no name or it names no file
   */
  static File find(String folder, String name) {
    // The name is resolved inside folder; only a regular file counts.
    File file = name == null ? null : new File(folder, name);
    return file != null && file.isFile() ? file : null;
  }
}
