package com.quaronor.model.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The codes and names of the enumerated fields, as the code compares and shows them.
 */
public class EnumeratedFieldsTest {

  @Test
  public void stateCodesAndNames() {
    assertEquals("9", StateId.NZ.internalValue());
    assertEquals("7", StateId.TAS.internalValue());
    assertTrue(StateId.NZ.equals(new StateId("9")));
    assertFalse(StateId.NZ.equals(StateId.NSW));
    assertEquals("NSW", new StateId(StateId.NSW.internalValue()).getShortName());
    assertEquals("New South Wales", StateId.NSW.getLongName());
    assertEquals("NZ", new StateId("9").getShortName());
    assertEquals("New Zealand", new StateId("9").getLongName());
    assertEquals("QLD", new StateId("4").getShortName());
    assertEquals(StateId.NSW.internalValue(), StateId.NSW.getAsText());
  }

  @Test
  public void everyStateHasItsOwnCodeAndNames() {
    StateId[] states = { StateId.NSW, StateId.VIC, StateId.QLD, StateId.SA, StateId.NT, StateId.WA, StateId.TAS,
        StateId.ACT, StateId.NZ };
    for (int i = 0; i < states.length; i++) {
      Integer.parseInt(states[i].internalValue());
      assertFalse(states[i].getShortName().isEmpty());
      assertFalse(states[i].getLongName().isEmpty());
      for (int j = i + 1; j < states.length; j++) {
        assertFalse(states[i].internalValue().equals(states[j].internalValue()));
        assertFalse(states[i].getShortName().equals(states[j].getShortName()));
      }
    }
  }

  @Test
  public void unknownOrUnsetStateHasNoName() {
    assertEquals("", new StateId("0").getShortName());
    assertEquals("", new StateId(null).getLongName());
    assertEquals("", new StateId().getShortName());
  }

  @Test
  public void orderLineStatusCodesAndNames() {
    assertEquals("5", OrderLineStatus.XDOCKED_QA.toString());
    assertEquals("7", OrderLineStatus.CROSS_DOCKED.toString());
    assertTrue(OrderLineStatus.PARTIAL_QTY.equals(new OrderLineStatus(OrderLineStatus.PARTIAL_QTY.toString())));
    assertEquals("Out of stock", new OrderLineStatus(OrderLineStatus.OUT_OF_STOCK.internalValue()).getLongName());
    assertEquals("", new OrderLineStatus(" ").getLongName());
  }

  @Test
  public void otherEnumerationCodes() {
    assertEquals("ALM", PillarId.ALM.internalValue());
    assertTrue(PillarId.ALM.equals(new PillarId("ALM")));
    assertEquals("%", FeeType.PERCENTAGE.internalValue());
    assertEquals("C", FeeType.DOLLAR.internalValue());
    assertEquals("T", TurnInOrderType.TURNIN_ORDER.internalValue());
    assertEquals("O", TurnInOrderType.OVERRIDE_ORDER.internalValue());
    assertEquals("B", TurnInOrderType.BONUS_ORDER.internalValue());
    assertEquals("Premium", new KRRewardGroup(KRRewardGroup.PREM.internalValue()).getLongName());
    Integer.parseInt(KRRewardGroup.ALL.internalValue());
  }
}
