<%@ include file="/common/top.jspf" %>
<h2>Orders waiting for your approval</h2>
<c:forEach items="${requestScope.OrderSummaryWrapper.value}" var="o">
  <p><a href="${PageHelper.generatePendingOrderDetailRef(false, o.orderKey.webOrderId)}">Order ${o.orderKey.webOrderId}</a>
  ${o.createdDate}, ${o.customerRef} (${o.orderSource}):
  <a href="${PageHelper.generateApproveOrder(true, o.orderKey.webOrderId)}">approve</a> |
  <a href="${PageHelper.generateApproveOrder(false, o.orderKey.webOrderId)}">cancel</a> |
  <a href="${PageHelper.generateMovePendingOrderRef(o.orderKey.webOrderId)}">move to basket</a></p>
</c:forEach>
<p><a href="${Actions.customerHome}">Home</a></p>
</body></html>
