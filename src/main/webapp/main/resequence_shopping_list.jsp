<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.core.mvc.ui.HttpAdapter, com.quaronor.model.segment.ProductViewWrapper" %>
<c:set var="list" value="${sessionScope.ShoppingListWrapper.value}"/>
<h2>Order of the shopping list ${fn:escapeXml(list.name)}</h2>
<p>Number the items in the order you want them (1 to 9999).</p>
<form action="${Actions.resequenceShoppingList}" method="post">
<input type="hidden" name="ShoppingListId" value="${list.shoppingListId}"/>
<table><tr><th>Position</th><th>Code</th><th>Description</th></tr>
<%
  ProductViewWrapper products = (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.shoppingTemplateCatalog);
  for (int i = 0; products != null && i < products.size(); i++) {
    pageContext.setAttribute("p", products.getProduct(i));
%>
<tr><td><input name="SequenceNumber" size="4" value="<%= i + 1 %>"/></td><td>${p.productId}</td><td>${p.productDescription}</td></tr>
<% } %>
</table>
<input type="submit" value="Save the order"/>
</form>
<p><a href="${PageHelper.generateShoppingListDetailRef(list.shoppingListId, list.name, false, true)}">Back to the list</a></p>
</body></html>
