package com.quaronor.model.segment;

import java.io.Serializable;

/**
 * What keeps a copy of a basket outside the session, so that the customer can reload it at the next
 * sign-in (implemented by the persistent basket helper). The basket tells it each time its lines
 * change.
 */
public interface IBasketPersister extends Serializable {

  /**
   * Keep the basket's lines as they now stand (an empty basket removes the copy).
   */
  void basketChanged(Basket basket);
}
