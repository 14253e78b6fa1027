package com.quaronor.model.segment;

import java.io.Serializable;
import java.util.Map;

/**
 * The files of a customer's host-file queue: those waiting and those already sent, as the host
 * support service lists them.
 */
public class HostFileQueue implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Both maps are kept untyped, as the service hands them, so readers must cast keys and values.
   * Both are null until set.
   */
  private Map<?, ?> hostFileMap;
  private Map<?, ?> sentHostFileMap;

  public HostFileQueue() {
  }

  public Map<?, ?> getHostFileMap() {
    return hostFileMap;
  }

  public void setHostFileMap(Map<?, ?> hostFileMap) {
    this.hostFileMap = hostFileMap;
  }

  public Map<?, ?> getSentHostFileMap() {
    return sentHostFileMap;
  }

  public void setSentHostFileMap(Map<?, ?> sentHostFileMap) {
    this.sentHostFileMap = sentHostFileMap;
  }
}
