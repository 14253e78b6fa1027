package com.quaronor.mcs.reports;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the documents of a report server answer to files, where the report pages read them.
 */
public class ReportUtil {

  private ReportUtil() {
  }

  /**
   * Write each document of the report (getDataArray()) to its own file: one document goes to
   * basePath + suffix, several go to basePath + n + suffix for n = 1, 2, ... The folder is made
   * when missing and existing files are replaced.
   */
  public static void save(MsReport rpt, String basePath, String suffix) throws IOException {
    byte[][] documents = rpt.getDataArray();
    if (documents == null) {
      // With no documents array, no files are written.
      return;
    }
    String end = suffix == null ? "" : suffix;
    for (int i = 0; i < documents.length; i++) {
      // With basePath "out/rpt" and suffix ".pdf", one document goes to out/rpt.pdf, and three go
      // to out/rpt1.pdf, out/rpt2.pdf and out/rpt3.pdf.
      File file = new File(documents.length == 1 ? basePath + end : basePath + (i + 1) + end);
      File folder = file.getAbsoluteFile().getParentFile();
      if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
        throw new IOException("Cannot make the folder " + folder);
      }
      OutputStream out = new FileOutputStream(file);
      try {
        // A null document still gets an empty file, so the numbering keeps its place.
        out.write(documents[i] == null ? new byte[0] : documents[i]);
      } finally {
        // The stream is closed even when the write fails.
        out.close();
      }
    }
  }
}
