<%@ include file="/common/top.jspf" %>
<c:set var="order" value="${requestScope.OrderWrapper.value}"/>
<c:set var="orderBasket" value="${requestScope.OrderBasketWrapper.value}"/>
<h2>Your uploaded order</h2>
<c:choose>
<c:when test="${empty order}"><p>No order was placed: no line of the file could be supplied.</p></c:when>
<c:otherwise><p>Thank you for your order, your order number is ${order.trnParentId.value > 0 ? order.trnParentId : order.orderKey.webOrderId}:
  <a href="${PageHelper.generateOrderDetailRef(order.orderKey.webOrderId)}">see the order</a>.</p></c:otherwise>
</c:choose>
<c:set var="lines" value="${orderBasket.linesAvailable}"/>
<%@ include file="order_lines.jspf" %>
<c:if test="${not empty orderBasket.linesUnavailable}"><p>Lines we cannot supply, saved with the order under "Lines we could not supply", where you can drop them or choose substitutes:</p>
  <c:set var="lines" value="${orderBasket.linesUnavailable}"/>
  <%@ include file="order_lines.jspf" %></c:if>
<p><a href="${ctx}/main/order_upload.jsp">Upload another file</a> | <a href="${Actions.customerHome}">Home</a></p>
</body></html>
