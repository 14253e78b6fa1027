<%@ include file="/common/top.jspf" %>
<c:set var="order" value="${requestScope.OrderWrapper.value}"/>
<c:set var="orderBasket" value="${requestScope.OrderBasketWrapper.value}"/>
<h2>Order received</h2>
<c:if test="${not empty order}">
<p>Thank you for your order, your order number is ${order.trnParentId.value > 0 ? order.trnParentId : order.orderKey.webOrderId}<c:if
  test="${not empty order.customerRef.value}"> and your reference is ${order.customerRef}</c:if>. The order will be delivered.</p>
<c:set var="lines" value="${orderBasket.linesAvailable}"/>
<%@ include file="order_lines.jspf" %>
<alm:price><p>Total (inc taxes): $ ${orderBasket.totalPrice}</p></alm:price>
<c:if test="${not empty orderBasket.linesUnavailable}"><p>Lines not available:</p>
  <c:set var="lines" value="${orderBasket.linesUnavailable}"/>
  <%@ include file="order_lines.jspf" %></c:if>
</c:if>
<p><a href="${Actions.exportOrderAsPdf}">This order as PDF</a> | <a href="${Actions.orderHistory}">Your orders</a> |
  <a href="${sessionScope.MobileFlag.value ? Actions.mobileCustomerHome : Actions.customerHome}">Home</a></p>
</body></html>
