package com.quaronor.model.segment.db;

import com.quaronor.model.field.IqrDisputeEndDate;
import com.quaronor.model.field.IqrEndDate;
import com.quaronor.model.field.IqrPassPct;
import com.quaronor.model.field.IqrQuarterName;
import com.quaronor.model.field.IqrStartDate;
import com.quaronor.model.field.QuarterId;
import com.quaronor.model.field.QuarterText;

/**
 * A rewards quarter: its name and dates, the last day for disputes and the pass mark (a percentage)
 * for promotion ratings.
 */
public class IBAQuarterConf extends RowBase {

  private static final long serialVersionUID = 1L;

  /** The key of a quarter row */
  public static class IBAQuarterConfPK extends KeyBase {
    private static final long serialVersionUID = 1L;

    public QuarterId iqrQuarterId = new QuarterId();
  }

  /**
   * The quarter id lives only in the key.
   */
  private IBAQuarterConfPK quarterKey = new IBAQuarterConfPK();

  public IqrQuarterName iqrQuarterName = new IqrQuarterName();
  public IqrStartDate iqrStartDate = new IqrStartDate();
  public IqrEndDate iqrEndDate = new IqrEndDate();
  public IqrDisputeEndDate iqrDisputeEndDate = new IqrDisputeEndDate();
  /**
   * Pass mark as a percentage. For example, 80 means a rating needs 80% to pass.
   */
  public IqrPassPct iqrPassPct = new IqrPassPct();

  public IBAQuarterConf() {
  }

  public IBAQuarterConfPK getIBAQuarterConfKey() {
    return quarterKey;
  }

  public Object getKey() {
    return quarterKey;
  }

  /**
   * @return the quarter's name followed by its dates, e.g. "Q1 2024 (01/01/2024 - 31/03/2024)"; just
   *         the name while a date is unset
   */
  public QuarterText getQuarterText() {
    StringBuffer text = new StringBuffer(iqrQuarterName.getAsText());
    // Both dates are needed; with only one set, the text has no date part at all.
    if (iqrStartDate.getValue() != null && iqrEndDate.getValue() != null) {
      // The space goes in only when the name has text, so a nameless quarter gives just the
      // bracketed dates.
      text.append(text.length() > 0 ? " (" : "(").append(iqrStartDate.getAsText()).append(" - ")
          .append(iqrEndDate.getAsText()).append(")");
    }
    return new QuarterText(text.toString());
  }
}
