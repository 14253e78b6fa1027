package com.quaronor.model.segment;

import java.io.Serializable;

/**
 * The advertised products of one kind of deal for a customer; made by the advertising service and passed to the page and the basket filters.
 */
public class AdProductDetailWrapper implements Serializable {

  private static final long serialVersionUID = 1L;
}
