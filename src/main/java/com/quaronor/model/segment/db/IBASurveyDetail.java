package com.quaronor.model.segment.db;

import java.io.Serializable;

/**
 * The survey details of a rewards-survey user; held for the survey pages, not read by the code.
 */
public class IBASurveyDetail implements Serializable {

  private static final long serialVersionUID = 1L;
}
