<%@ include file="/common/top.jspf" %>
<h2>${requestScope.OrderContext} of ${sessionScope.SupplierWrapper.value.supplierName}, last 30 days</h2>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="orders.jspf" %>
<p><a href="${Actions.supplierOrderList}">Order log</a></p>
</body></html>
