<%@ include file="/common/top.jspf" %>
<h2>Shopping lists</h2>
<c:if test="${empty requestScope.ShoppingListsWrapper.value}"><p>You have no shopping lists: save your basket as one.</p></c:if>
<table>
<c:forEach items="${requestScope.ShoppingListsWrapper.value}" var="l">
<tr><td><a href="${PageHelper.generateShoppingListDetailRef(l.shoppingListId, l.name)}">${fn:escapeXml(l.name)}</a></td>
  <td><a href="${PageHelper.generateShoppingListDetailRef(l.shoppingListId, l.name, false, false, true)}">with saved quantities</a></td>
  <td><a href="${PageHelper.generateShoppingListExcelRef(l.shoppingListId, l.name)}">.xls</a></td>
  <td><a href="${PageHelper.generateDeleteShoppingListRef(l.shoppingListId)}">delete</a></td>
  <td><form action="${Actions.renameShoppingList}" method="post"><input type="hidden" name="ShoppingListId" value="${l.shoppingListId}"/>
    <input name="Name" size="20"/> <input type="submit" value="Rename"/></form></td></tr>
</c:forEach>
</table>
</body></html>
