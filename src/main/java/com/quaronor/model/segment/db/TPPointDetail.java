package com.quaronor.model.segment.db;

import java.io.Serializable;

/**
 * A customer's trade-points statement line; passed from the points service to its page holder.
 */
public class TPPointDetail implements Serializable {

  private static final long serialVersionUID = 1L;
}
