package com.quaronor.model.segment;

import java.io.Serializable;

/**
 * What keeps a copy of a basket outside the session, so that the customer can reload it at the next
 * sign-in (implemented by the persistent basket helper, which saves the basket when it is made).
 * The basket only holds it; emptying the basket is when callers remove the saved copy.
 */
public interface IBasketPersister extends Serializable {
}
