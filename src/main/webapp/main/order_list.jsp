<%@ include file="/common/top.jspf" %>
<h2>Orders: ${requestScope.OrderContext}</h2>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="order_list.jspf" %>
<p><a href="${Actions.orderHistory}">All your orders</a></p>
</body></html>
