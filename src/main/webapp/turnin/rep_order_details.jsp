<%@ include file="/common/top.jspf" %>
<c:set var="order" value="${requestScope.OrderWrapper.value}"/>
<h2>Turn-in order ${order.orderKey.webOrderId} for ${customer.name} (${customer.customerId})</h2>
<p>Placed ${order.createdDate} by rep ${order.supplierRepId}; ${order.orderStatus == 'U' ? 'waiting for head office approval'
  : order.orderStatus == 'C' ? 'cancelled' : 'placed'}.</p>
<c:set var="lines" value="${order.basket.linesAvailable}"/><%@ include file="/main/order_lines.jspf" %>
<p><a href="${PageHelper.generateMoveTurnInOrderRef(order.orderKey.webOrderId)}">Put these lines in the turn-in basket</a> |
  <a href="${PageHelper.generateOrderDetailRefForRep(order.orderKey.webOrderId)}">Order log</a></p>
</body></html>
