package com.quaronor.model.segment.db;

import java.io.Serializable;

/**
 * A market-investment promotion with its details; passed from the review service to its page holder.
 */
public class VMIPPromotion implements Serializable {

  private static final long serialVersionUID = 1L;
}
