<%@ include file="/common/top.jspf" %>
<c:set var="order" value="${requestScope.OrderWrapper.value}"/>
<c:choose>
<c:when test="${empty order}"><p>There is no such order of yours.</p></c:when>
<c:otherwise>
<c:set var="id" value="${order.orderKey.webOrderId}"/>
<c:set var="waiting" value="${order.orderStatus == 'W'}"/>
<h2>Order ${id}<c:if test="${waiting}">, waiting for your approval</c:if></h2>
<p>Received ${order.createdDate} from ${order.orderSource}<c:if test="${not empty order.customerRef.value}">, reference ${order.customerRef}</c:if></p>
<c:set var="lines" value="${order.basket.linesAvailable}"/>
<%@ include file="order_lines.jspf" %>
<c:set var="lines" value="${order.basket.linesUnavailable}"/>
<c:if test="${not empty lines}"><%@ include file="order_lines.jspf" %></c:if>
<alm:price><p>Total (inc taxes): $ ${order.basket.totalPrice}</p></alm:price>
<p><c:if test="${waiting}"><a href="${PageHelper.generateApproveOrder(true, id)}">Approve</a> | <a href="${PageHelper.generateApproveOrder(false, id)}">Cancel</a> | </c:if>
  <a href="${PageHelper.generateMovePendingOrderRef(id)}">Move to the basket to change it</a></p>
</c:otherwise>
</c:choose>
<p><a href="${Actions.orderApprovalPending}">All orders waiting for approval</a></p>
</body></html>
