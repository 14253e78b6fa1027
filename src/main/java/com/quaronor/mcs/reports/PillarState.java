package com.quaronor.mcs.reports;

import java.io.Serializable;
import java.util.Locale;

/**
 * A business pillar and one of its states, as the report server files a customer's reports: the
 * pillar is "ALM" and the state is given by its short name (such as "QLD").
 */
public final class PillarState implements Serializable {

  private static final long serialVersionUID = 1L;

  /** The pillar of the trade site */
  public static final String ALM = "ALM";

  private final String pillar;
  private final String state;

  /**
   * Only stateFor makes instances, so the pillar is always ALM.
   */
  private PillarState(String pillar, String state) {
    this.pillar = pillar;
    this.state = state;
  }

  /**
   * @param stateShortName the state's short name (StateId.getShortName()); null is taken as ""
   * @return the state of the ALM pillar
   */
  public static PillarState stateFor(String stateShortName) {
    // " qld " becomes "QLD", so states that differ only in case or spaces are equal. Null gives
    // "", so the state is never null.
    return new PillarState(ALM, stateShortName == null ? "" : stateShortName.trim().toUpperCase(Locale.ROOT));
  }

  /**
   * @return the pillar, "ALM"
   */
  public String getPillar() {
    return pillar;
  }

  /**
   * @return the state's short name, such as "QLD"
   */
  public String getState() {
    return state;
  }

  public boolean equals(Object other) {
    return other instanceof PillarState && pillar.equals(((PillarState) other).pillar)
        && state.equals(((PillarState) other).state);
  }

  public int hashCode() {
    return pillar.hashCode() * 31 + state.hashCode();
  }

  /**
   * @return the pillar and the state, such as "ALM_QLD"
   */
  public String toString() {
    // An empty state gives "ALM_".
    return pillar + "_" + state;
  }
}
