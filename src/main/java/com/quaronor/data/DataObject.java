package com.quaronor.data;

import java.io.Serializable;

/**
 * Marks an object of the application's data, kept in the session.
 */
public interface DataObject extends Serializable {
}
