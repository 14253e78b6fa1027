<%@ include file="/common/top.jspf" %>
<h2>Your orders</h2>
<p>Show the orders <c:forEach items="${fn:split('Received,Stock Allocated,On Hold,Dispatch,Turn In', ',')}" var="context">
  <a href="${PageHelper.generateOrderListRef(PageHelper.encodeParameter(context))}">${context}</a> </c:forEach>|
  <a href="${Actions.orderApprovalPending}">waiting for your approval</a></p>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="order_list.jspf" %>
<p><a href="${ctx}/main/order_upload.jsp">Order from a file</a></p>
</body></html>
