<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.core.mvc.ui.HttpAdapter" %>
<c:set var="mobile" value="${sessionScope.MobileFlag.value}"/>
<c:set var="list" value="${sessionScope.ShoppingListWrapper.value}"/>
<c:set var="saved" value="${param.IsSavedSequence == 'true'}"/>
<c:set var="qty" value="${requestScope.DisplaySavedQuantities.value}"/>
<h2>Shopping list ${fn:escapeXml(list.name)}</h2>
<p>Order: <a href="${PageHelper.generateShoppingListDetailRef(list.shoppingListId, list.name, false, false, qty)}">catalogue</a> |
  <a href="${PageHelper.generateShoppingListDetailRef(list.shoppingListId, list.name, false, true, qty)}">saved</a> |
  <a href="${PageHelper.generateShoppingListDetailRef(list.shoppingListId, list.name, true, true)}">change the saved order</a> |
  <a href="${PageHelper.generateShoppingListDetailRef(list.shoppingListId, list.name, false, saved, not qty)}">${qty ? 'hide' : 'show'} saved quantities</a> |
  <a href="${PageHelper.generateShoppingListExcelRef(list.shoppingListId, list.name)}">.xls</a> |
  <a href="${Actions.shoppingLists}">All lists</a></p>
<%
  ProductViewWrapper products = (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.shoppingTemplateCatalog);
  int first = 0, last = products == null ? -1 : products.size() - 1;
%>
<form action="${mobile ? Actions.mobileMoveShoppingListToBasket : Actions.moveShoppingListToBasket}" method="post">
<input type="hidden" name="ShoppingListId" value="${list.shoppingListId}"/>
<c:set var="listItems" value="${true}"/>
<%@ include file="/main/product_table.jspf" %>
<input type="submit" value="Add the quantities to the basket"/>
<input type="submit" formaction="${Actions.deleteShoppingItemsFromTemplate}" value="Delete the ticked items"/>
</form>
</body></html>
