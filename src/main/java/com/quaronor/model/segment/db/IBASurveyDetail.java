package com.quaronor.model.segment.db;

import com.quaronor.model.field.IBAReportCount;
import com.quaronor.model.field.IBAReportName;
import com.quaronor.model.field.IBASurveyFileType;
import com.quaronor.model.field.IBASurveyReportId;
import com.quaronor.model.field.IBASurveyReportVersionNo;
import com.quaronor.model.field.IBASurveyStoreId;

/**
 * A survey report of a store that the survey pages link to (report id, file type and version for
 * the report server), with the number of responses when it is a survey result.
 */
public class IBASurveyDetail extends RowBase {

  private static final long serialVersionUID = 1L;

  public IBASurveyStoreId ibaSurveyStoreId = new IBASurveyStoreId();
  /**
   * Report id, file type and version together pick the document on the report server.
   */
  public IBASurveyReportId ibaSurveyReportId = new IBASurveyReportId();
  public IBAReportName ibaReportName = new IBAReportName();
  public IBASurveyFileType ibaSurveyFileType = new IBASurveyFileType();
  public IBASurveyReportVersionNo ibaSurveyReportVersionNo = new IBASurveyReportVersionNo();
  /**
   * Only meaningful for survey results; other reports have no response count.
   */
  public IBAReportCount ibaReportCount = new IBAReportCount();

  public IBASurveyDetail() {
  }
}
