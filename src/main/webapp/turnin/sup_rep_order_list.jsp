<%@ include file="/common/top.jspf" %>
<h2>${requestScope.OrderContext} of rep ${sessionScope.SupplierRepWrapper.value.supplierRepKey.supplierRepId}</h2>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="orders.jspf" %>
</body></html>
