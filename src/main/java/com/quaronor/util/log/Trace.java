package com.quaronor.util.log;

import com.quaronor.util.system.Log;

/**
 * Collects the parts of one trace line and writes it to the log.
 */
public class Trace {

  private final Class source;
  private final StringBuilder line = new StringBuilder();

  public Trace(Class source) {
    this.source = source;
  }

  public void put(String part) {
    // A space goes only between parts; write sends the line and then clears it for the next trace.
    line.append(line.length() == 0 ? "" : " ").append(part);
  }

  public void write() {
    Log.info(source, "TRACE " + line);
    line.setLength(0);
  }
}
