<%@ include file="/common/top.jspf" %>
<c:set var="order" value="${requestScope.OrderWrapper.value}"/>
<c:set var="group" value="${requestScope.TurnInOrderDetailsListWrapper.value}"/>
<h2>Turn-in order ${order.orderKey.webOrderId} for ${customer.name} (${customer.customerId})</h2>
<p>Placed ${order.createdDate} by rep ${order.supplierRepId}; ${order.orderStatus == 'U' ? 'waiting for head office approval'
  : order.orderStatus == 'C' ? 'cancelled' : 'placed'}<c:if test="${not empty order.customerRef.value}">, retailer's reference ${order.customerRef}</c:if>.</p>
<c:forEach items="${empty group ? [order] : group}" var="o">
  <h3>Order ${o.orderKey.webOrderId} (${o.turnInOrderType == 'B' ? 'bonus' : o.turnInOrderType == 'O' ? 'claim (price override)' : 'turn-in'})</h3>
  <c:set var="lines" value="${o.basket.linesAvailable}"/><%@ include file="/main/order_lines.jspf" %>
</c:forEach>
<c:if test="${rep.headOfficeFlag.value and not empty group}"><c:set var="pending" value="${group}"/><%@ include file="approve_form.jspf" %></c:if>
<c:if test="${rep.headOfficeFlag.value and order.orderStatus == 'C'}">
  <p><a href="${Actions.cancelledOrdersBasket}?WebOrderId=${order.orderKey.webOrderId}">Put this cancelled order in a basket again</a></p></c:if>
<p><a href="${Actions.repOrderDetail}?WebOrderId=${order.orderKey.webOrderId}">Order again</a> |
  <a href="${rep.headOfficeFlag.value ? Actions.turnInOrderApprovalList : Actions.supplierRepTurnInOrderHistory}">Back</a></p>
</body></html>
