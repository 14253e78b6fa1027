<%@ include file="/common/top.jspf" %>
<%@ include file="ret_nav.jspf" %>
<h2>Your turn-in orders for ${customer.name}</h2>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="orders.jspf" %>
</body></html>
