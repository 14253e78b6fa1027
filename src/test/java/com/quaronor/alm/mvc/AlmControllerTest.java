/*
 * Starts the controller once and walks every public static ActionMap field of Actions. For each
 * one it looks the map up again by its name and checks that the registered map has the same action
 * class and default target. It then counts the maps and checks that a bare GET to the controller
 * forwards to the index target.
 */
package com.quaronor.alm.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quaronor.core.mvc.ui.ActionMap;
import com.quaronor.core.mvc.ui.ActionMapBase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

/**
 * The controller starts with every action map registered.
 */
public class AlmControllerTest {

  @Test
  public void everyMapIsReachableByItsNameAndTheIndexIsTheStart() throws Exception {
    AlmController controller = new AlmController();
    controller.init(new MockServletConfig());
    int maps = 0;
    // getFields returns only public fields, and the static check leaves out instance fields, so
    // only the constant maps are counted.
    for (Field field : Actions.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && ActionMap.class.isAssignableFrom(field.getType())) {
        ActionMapBase map = (ActionMapBase) field.get(null);
        ActionMapBase found = (ActionMapBase) ActionMapBase.lookup(map.getName());
        assertNotNull(field.getName(), found);
        assertEquals(field.getName(), map.getActionInstance().getClass(), found.getActionInstance().getClass());
        // String.valueOf makes two null default targets compare equal as "null" instead of
        // failing.
        assertEquals(field.getName(), String.valueOf(map.getDefaultTarget()), String.valueOf(found.getDefaultTarget()));
        maps++;
      }
    }
    // This pins the number of action maps, so adding or removing a constant in Actions means
    // changing this count.
    assertEquals(331, maps);

    // The path ends at the servlet path with no action name, which is the case that must forward
    // to the index page.
    MockHttpServletRequest request = new MockHttpServletRequest("GET", "/alm/controller/");
    request.setContextPath("/alm");
    request.setServletPath("/controller");
    MockHttpServletResponse response = new MockHttpServletResponse();
    controller.service(request, response);
    assertEquals(Targets.INDEX.toString(), response.getForwardedUrl());
  }
}
