package com.quaronor.model.segment;

import java.io.Serializable;

/**
 * The report server's listing of a customer's reports; held for the report list page.
 */
public class ReportResponseBean implements Serializable {

  private static final long serialVersionUID = 1L;
}
