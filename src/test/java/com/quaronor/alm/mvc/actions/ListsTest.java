/*
 * Exercises a retailer's shopping lists through the controller. The lists are opened in saved or
 * catalogue order, resequenced, renamed and deleted, items are added and removed, lists go to the
 * basket, and a list is exported as a spreadsheet. @Before logs in customer 300001 before every
 * test. The helpers read what the last call left behind: the catalogue's product codes, the first
 * message code and the list names. A check must therefore come right after the call it describes.
 */
package com.quaronor.alm.mvc.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaronor.alm.mvc.Actions;
import com.quaronor.alm.mvc.ControllerTestSupport;
import com.quaronor.common.message.MessageCodes;
import com.quaronor.data.DataAccess;
import com.quaronor.message.Message;
import com.quaronor.model.segment.Basket;
import com.quaronor.model.segment.ProductViewWrapper;
import com.quaronor.model.segment.ShoppingItemView;
import com.quaronor.model.segment.db.ShoppingList;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;

/**
 * Shopping lists: open in saved or catalogue order, resequence, rename, delete, items in and out,
 * to the basket, the spreadsheet.
 */
public class ListsTest extends ControllerTestSupport {

  /**
   * Runs before each test, so every action acts as customer 300001 in state 3. Lists owned by
   * other customers stay out of reach.
   */
  @Before
  public void login() throws Exception {
    call(Actions.login, "CustomerId", "300001", "StateId", "3", "Password", "retail1");
  }

  /**
   * Joins the product ids of the displayed catalogue in display order, one space apart, and trims
   * the trailing space. Three items give "100103 100101 100102", and an empty catalogue gives "".
   */
  private String codes() {
    ProductViewWrapper items = (ProductViewWrapper) value("ShoppingTemplateCatalog");
    String codes = "";
    for (int i = 0; i < items.size(); i++) {
      codes += items.getProduct(i).getProductId() + " ";
    }
    return codes.trim();
  }

  /**
   * Throws if the last call set no messages, so call it only after an action expected to report
   * one.
   */
  private String message() {
    return ((Message[]) request.getAttribute("messages"))[0].getCode();
  }

  /**
   * Each name is followed by a semicolon, trailing one included, so three lists give "A;B;C;".
   */
  private String names() {
    String names = "";
    for (Object list : (List) value("ShoppingListsWrapper")) {
      names += ((ShoppingList) list).name + ";";
    }
    return names;
  }

  @Test
  public void listsOpenInSavedOrCatalogueOrder() throws Exception {
    assertEquals("/main/shopping_lists.jsp", call(Actions.shoppingLists));
    assertEquals("Cellar door;Party beer;Weekly wine;", names());
    assertEquals("/main/shopping_lists.jsp", call(Actions.mobileShoppingLists));
    // Opening by name with the saved sequence gives the saved order 100103 100101 100102. Saved
    // quantities are shown too, so the second item carries 6 units.
    assertEquals("/main/shopping_list_detail.jsp", call(Actions.shoppingListDetail, "Name", "Cellar door",
        "IsSavedSequence", "true", "DisplaySavedQuantities", "true"));
    assertEquals("100103 100101 100102", codes());
    assertEquals(6, ((ShoppingItemView) ((ProductViewWrapper) value("ShoppingTemplateCatalog")).getProduct(1)).unitQty
        .internalValue());
    // Opening by id without those flags gives catalogue order, and the first item has no carton
    // quantity.
    call(Actions.shoppingListDetail, "ShoppingListId", "900");
    assertEquals("100101 100102 100103", codes());
    assertNull(((ShoppingItemView) ((ProductViewWrapper) value("ShoppingTemplateCatalog")).getProduct(0)).ctnQty.getValue());
    // List 901 is not this customer's, so the action falls back to the lists page.
    assertEquals("/main/shopping_lists.jsp", call(Actions.shoppingListDetail, "ShoppingListId", "901"));
  }

  @Test
  public void resequenceNumbersMustBePositiveAndTiesKeepTheirOrder() throws Exception {
    // The resequence page lists items in saved order: 100103, 100101, 100102.
    assertEquals("/main/resequence_shopping_list.jsp", call(Actions.shoppingListDetail, "ShoppingListId", "900",
        "IsResequenceMode", "true", "IsSavedSequence", "true"));
    // One negative number rejects the whole resequence with ONLY_POSITIVE_VALUES.
    call(Actions.resequenceShoppingList, "ShoppingListId", "900", "SequenceNumber", "2", "SequenceNumber", "-1");
    assertEquals(MessageCodes.ONLY_POSITIVE_VALUES, message());
    // Numbers 5, 1, 5 go to 100103, 100101 and 100102. Sorting puts 100101 first, and the tie at 5
    // keeps 100103 ahead of 100102. The stored numbers are then rewritten as 1, 2, 3.
    assertEquals("/main/shopping_list_detail.jsp", call(Actions.resequenceShoppingList, "ShoppingListId", "900",
        "SequenceNumber", "5", "SequenceNumber", "1", "SequenceNumber", "5"));
    assertEquals("100101 100103 100102", codes());
    // The list prints as "[1, 2, 3]". The regex strips brackets and commas to leave "1 2 3".
    assertEquals("1 2 3", DataAccess.query(Integer.class, "SELECT SEQUENCENUMBER FROM SHOPPINGITEM WHERE SHOPPINGLISTID"
        + " = 900 ORDER BY SEQUENCENUMBER").toString().replaceAll("[\\[\\],]", ""));
  }

  @Test
  public void renameNeedsANewNameOfAtMost30Characters() throws Exception {
    // An empty name fails as mandatory, a 39-character name as invalid, and a name another list
    // already uses with a separate code.
    call(Actions.renameShoppingList, "ShoppingListId", "900", "Name", "");
    assertEquals(MessageCodes.MANDATORY_FIELD, message());
    call(Actions.renameShoppingList, "ShoppingListId", "900", "Name", "A name that is much too long for a list");
    assertEquals(MessageCodes.NAME_INVALID, message());
    call(Actions.renameShoppingList, "ShoppingListId", "900", "Name", "Weekly wine");
    assertEquals(MessageCodes.INVALID_NAME, message());
    // A valid rename redirects to the lists action, and list 900 now sorts among the others as
    // "Reds".
    assertEquals("/controller/ShoppingLists", call(Actions.renameShoppingList, "ShoppingListId", "900", "Name", "Reds"));
    assertEquals("/main/shopping_lists.jsp", call(Actions.shoppingLists));
    assertEquals("Party beer;Reds;Weekly wine;", names());
  }

  @Test
  public void itemsComeAndGoAndListsAreDeletedWithTheirItems() throws Exception {
    // Each row sends IsAddProduct false and then true, marking it ticked for adding. Product
    // 999999 is unknown to this customer.
    call(Actions.addShoppingItemsToTemplate, "Name", "Cellar door", "ProductId", "999999", "OrderCtnQty", "1",
        "OrderUnitQty", "", "IsAddProduct", "false", "IsAddProduct", "true");
    assertEquals(MessageCodes.INVALID_CUSTOMER_PRODUCT_ID, message());
    // Adding 100101, already on the list, sets its cartons to 4 and adds 200101 as a new item.
    assertEquals("/main/search_results.jsp", call(Actions.addShoppingItemsToTemplate, "Name", "Cellar door",
        "ProductId", "100101", "OrderCtnQty", "4", "OrderUnitQty", "", "IsAddProduct", "false", "IsAddProduct", "true",
        "ProductId", "200101", "OrderCtnQty", "1", "OrderUnitQty", "", "IsAddProduct", "false", "IsAddProduct", "true"));
    // Only the second row carries the extra true, so 100102 is removed and 100101 stays with its 4
    // cartons.
    assertEquals("/main/shopping_list_detail.jsp", call(Actions.deleteShoppingItemsFromTemplate, "ShoppingListId", "900",
        "ProductId", "100101", "OrderCtnQty", "", "OrderUnitQty", "", "ShoppingItemNumber", "2", "IsAddProduct", "false",
        "ProductId", "100102", "OrderCtnQty", "", "OrderUnitQty", "", "ShoppingItemNumber", "1", "IsAddProduct", "false",
        "IsAddProduct", "true"));
    assertEquals("100101 100103 200101", codes());
    call(Actions.shoppingListDetail, "ShoppingListId", "900", "DisplaySavedQuantities", "true");
    assertEquals(4, ((ShoppingItemView) ((ProductViewWrapper) value("ShoppingTemplateCatalog")).getProduct(0)).ctnQty
        .internalValue());
    // 100103 has no quantities, so only the 100101 line reaches the basket, which holds one item.
    assertEquals("/main/basket.jsp", call(Actions.moveShoppingListToBasket, "ProductId", "100101", "OrderCtnQty", "4",
        "OrderUnitQty", "", "ProductId", "100103", "OrderCtnQty", "", "OrderUnitQty", ""));
    assertEquals(1, ((Basket) value("BasketWrapper")).getItemCount());
    assertEquals("/main/basket.jsp", call(Actions.mobileMoveShoppingListToBasket, "ProductId", "200101", "OrderCtnQty",
        "2", "OrderUnitQty", ""));
    // Fourteen basket-line fields are appended once per product row. This grows the form from 10
    // to 38 entries, with copies starting at index 10 and 24.
    String[] line = { "IsSelected", "false", "OrderUnitQty", "0", "OrderLineStatus", " ", "MasterId", "",
        "OrigOrderCtnQty", "", "OrigOrderUnitQty", "", "UniversalDealIncGST", "" };
    String[] form = { "Name", "Two lines", "ProductId", "100101", "OrderCtnQty", "4", "ProductId", "200101",
        "OrderCtnQty", "2" };
    form = java.util.Arrays.copyOf(form, form.length + 2 * line.length);
    System.arraycopy(line, 0, form, 10, line.length);
    System.arraycopy(line, 0, form, 10 + line.length, line.length);
    assertEquals("/main/basket.jsp", call(Actions.saveBasketAsShoppingList, form));
    // Deleting list 900 also removes its items, and the new "Two lines" list now appears among the
    // names.
    assertEquals("/controller/ShoppingLists", call(Actions.deleteShoppingList, "ShoppingListId", "900"));
    assertEquals(0, (int) DataAccess.queryOne(Integer.class, "SELECT COUNT(*) FROM SHOPPINGITEM WHERE SHOPPINGLISTID = 900"));
    call(Actions.shoppingLists);
    assertEquals("Party beer;Two lines;Weekly wine;", names());
  }

  @Test
  public void anotherCustomersListIsNeitherDeletedNorRenamed() throws Exception {
    // Both calls name list 901, which belongs to another customer, and its stored name stays
    // unchanged.
    call(Actions.deleteShoppingList, "ShoppingListId", "901");
    call(Actions.renameShoppingList, "ShoppingListId", "901", "Name", "Mine");
    assertEquals("Friday order", DataAccess.queryOne(String.class, "SELECT NAME FROM SHOPPINGLIST WHERE SHOPPINGLISTID = 901"));
  }

  @Test
  public void theSpreadsheetListsTheItems() throws Exception {
    // The spreadsheet is written to the response, so no target comes back. The sheet is named
    // after the customer id, and getLastRowNum 3 means rows 0 to 3 exist.
    assertNull(call(Actions.shoppingListExcel, "ShoppingListId", "900"));
    HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheet("300001");
    assertEquals(3, sheet.getLastRowNum());
    assertEquals("Greenvale Chardonnay 750ml", sheet.getRow(2).getCell(1).getStringCellValue());
  }
}
