<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.alm.util.ui.ProductHelper, com.quaronor.core.mvc.ui.HttpAdapter, com.quaronor.model.segment.ProductViewWrapper" %>
<h2>${sessionScope.SearchContext} for ${customer.name} (${customer.customerId})</h2>
<table>
<tr><th>Code</th><th>Description</th><th>Pack</th><th>Min</th><alm:price><th>Price (inc taxes)</th><th>Allowance (ex taxes)</th></alm:price>
  <alm:promotion><th>Special offers</th></alm:promotion></tr>
<%
  ProductViewWrapper products = (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.catalog);
  ProductHelper helper = new ProductHelper();
  for (int i = 0; products != null && i < products.size(); i++) {
    helper.setProduct(products.getProduct(i));
%>
<tr><td><%= products.getProduct(i).getProductId() %></td><td><%= products.getProduct(i).getProductDescription() %></td>
  <td><%= products.getProduct(i).getPackQty() %></td><td><%= products.getProduct(i).getMinOrdQty() %></td>
  <alm:price><td>$ <%= helper.generatePurchasePrice() %></td><td>$ <%= helper.generateAllowance() %></td></alm:price>
  <alm:promotion><td><%= helper.getSpecialOffer() %></td></alm:promotion></tr>
<% } %>
</table>
<p><a href="${Actions.aggregateProductList}">Back to my products</a></p>
</body></html>
