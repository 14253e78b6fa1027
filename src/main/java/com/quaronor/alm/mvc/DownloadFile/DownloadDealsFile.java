package com.quaronor.alm.mvc.DownloadFile;

import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.model.field.Name;

/**
 * Sends a customer a deals file (a flyer) from the deals folder (Config.DEALS_FILE_PATH), named
 * by its base name.
 */
public class DownloadDealsFile extends FolderFileDownload {

  /**
   * The base name of the deals file
   */
  public Name name;

  /**
   * Writes the file to the response.
   *
   * @return null, the file is written directly to the response
   */
  @Override
  public ActionTarget perform() throws MetException {
    // A missing name goes to download as null, which answers 404 rather than throwing.
    return download(Config.DEALS_FILE_PATH, name == null ? null : name.internalValue());
  }
}
