package com.quaronor.alm.mvc.DownloadFile;

import com.quaronor.common.services.IBASupplierService;
import com.quaronor.config.Config;
import com.quaronor.core.mvc.ui.ActionTarget;
import com.quaronor.exception.MetException;
import com.quaronor.exception.MvcSecurityException;
import com.quaronor.model.field.AuditFileName;
import com.quaronor.model.field.IBASupplier;

/**
 * Sends an IBA supplier a Key Retail audit file from the audit file folder
 * (Config.KEY_RETAIL_FILE_PATH), named by its base name.
 */
public class DownloadKeyRetailFile extends FolderFileDownload {

  /**
   * The base name of the audit file
   */
  public AuditFileName auditFileName;

  /**
   * This is the segment to find if the supplier is IBA
   */
  public IBASupplier ibaSupplier;

  /**
   * Writes the file to the response.
   *
   * @return null, the file is written directly to the response
   */
  @Override
  public ActionTarget perform() throws MetException {
    IBASupplierService ibaSupplierService = new IBASupplierService();
    // The IBA supplier check runs before any file lookup, so a refused caller gets a security
    // error and never a 404 for a missing file.
    if (!ibaSupplierService.isIBASupplier(ibaSupplier)) {
      throw new MvcSecurityException("Unauthorized access");
    }
    // A null audit file name goes to download as null and ends in a 404.
    return download(Config.KEY_RETAIL_FILE_PATH, auditFileName == null ? null : auditFileName.internalValue());
  }

  /**
   * Suppliers are not signed-in customers; the IBA supplier check is done in perform.
   *
   * @return false
   */
  @Override
  public boolean requiresAuthentication() {
    // Anyone may call this action; the IBA supplier check in perform is the only gate.
    return false;
  }
}
