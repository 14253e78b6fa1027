<%@ include file="/common/top.jspf" %>
<%@ page import="com.quaronor.alm.util.ui.PagingHelper, com.quaronor.core.mvc.ui.HttpAdapter, com.quaronor.model.segment.ProductViewWrapper" %>
<%
  ProductViewWrapper purchases = (ProductViewWrapper) HttpAdapter.getAttributeValue(request, FieldMaps.productHistory);
  PagingHelper paging = new PagingHelper(request, purchases == null ? 0 : purchases.size());
  pageContext.setAttribute("paging", paging);
%>
<h2>Purchase history<c:if test="${not empty requestScope.ProductId.value}"> of ${requestScope.ProductId}</c:if></h2>
<p>${paging.dataSize} purchases, page ${paging.pageNumber} of ${paging.numberOfPages}
<c:if test="${paging.canPagePrevious()}"><a href="${Actions.productHistoryPager}?PageNumber=${paging.pageNumber - 1}">previous</a></c:if>
<c:if test="${paging.canPageNext()}"><a href="${Actions.productHistoryPager}?PageNumber=${paging.pageNumber + 1}">next</a></c:if></p>
<table>
<tr><th>Order</th><th>Date</th><th>Code</th><th>Description</th><th>Cartons</th><th>Units</th><alm:price><th>Paid (inc taxes)</th></alm:price></tr>
<% for (int i = paging.getStartIndex(); i <= paging.getEndIndex(); i++) { pageContext.setAttribute("l", purchases.getProduct(i)); %>
<tr><td><a href="${PageHelper.generateOrderDetailRef(l.webOrderId)}">${l.webOrderId}</a></td><td>${l.createdDate}</td>
  <td><a href="${PageHelper.generateProductHistoryRef(l.productId)}">${l.productId}</a></td><td>${l.productDescription}</td>
  <td>${l.ctnQty}</td><td>${l.unitQty}</td><alm:price><td>$ ${l.linePrice}</td></alm:price></tr>
<% } %>
</table>
<p><a href="${Actions.productHistory}">All my purchases</a></p>
</body></html>
