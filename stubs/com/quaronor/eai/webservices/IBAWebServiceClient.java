// Stand-in for the outside IBA rewards report web service: its report port answers from the
// ratings and payments the application's database holds (see Report).
package com.quaronor.eai.webservices;

import com.quaronor.webservices.iba.Report;

/**
 * Client of the IBA rewards report web service.
 */
public class IBAWebServiceClient {

  private static final IBAWebServiceClient INSTANCE = new IBAWebServiceClient();

  /**
   * @return the client
   */
  public static IBAWebServiceClient getInstance() {
    return INSTANCE;
  }

  /**
   * @return the service's report port
   */
  public Report getDynamicReportCfc() {
    return new Report();
  }
}
