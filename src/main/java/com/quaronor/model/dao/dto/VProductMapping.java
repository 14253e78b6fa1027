package com.quaronor.model.dao.dto;

import java.io.Serializable;

/**
 * A mapping from a buying group's product code to the wholesaler's product code.
 */
public class VProductMapping implements Serializable {

  /**
   * Changing this number makes instances serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * JavaBeans tools see this as property "LMGCode", since getLMGCode keeps both capitals, not
   * "lmgCode".
   */
  private String lmgCode;
  private String prProductId;

  public VProductMapping() {
  }

  /**
   * @return the buying group's product code
   */
  public String getLMGCode() {
    return lmgCode;
  }

  public void setLMGCode(String lmgCode) {
    this.lmgCode = lmgCode;
  }

  /**
   * @return the wholesaler's product code
   */
  public String getPrProductId() {
    return prProductId;
  }

  public void setPrProductId(String prProductId) {
    this.prProductId = prProductId;
  }
}
