// Stand-in for the outside IBA rewards report web service: declares only what the application
// calls; a later issue writes it over local data.
package com.quaronor.eai.webservices;

import com.quaronor.webservices.iba.Report;

/**
 * Client of the IBA rewards report web service.
 */
public class IBAWebServiceClient {

  /**
   * @return the client
   */
  public static IBAWebServiceClient getInstance() {
    throw new UnsupportedOperationException("IBAWebServiceClient.getInstance");
  }

  /**
   * @return the service's report port
   */
  public Report getDynamicReportCfc() {
    throw new UnsupportedOperationException("IBAWebServiceClient.getDynamicReportCfc");
  }
}
