<%@ include file="/common/top.jspf" %>
<h2>Your orders</h2>
<%@ page import="com.quaronor.alm.util.ui.ALMUIConstants" %>
<c:set var="contexts" value="<%= new String[] {ALMUIConstants.ORDER_CONTEXT_RECEIVED, ALMUIConstants.ORDER_CONTEXT_ALLOCATED,
  ALMUIConstants.ORDER_CONTEXT_ALLOCATED_ONHOLD, ALMUIConstants.ORDER_CONTEXT_DISPATCH, ALMUIConstants.ORDER_CONTEXT_TURNIN} %>"/>
<p>Show the orders <c:forEach items="${contexts}" var="context">
  <a href="${PageHelper.generateOrderListRef(PageHelper.encodeParameter(context))}">${context}</a> </c:forEach>|
  <a href="${Actions.orderApprovalPending}">waiting for your approval</a></p>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="order_list.jspf" %>
<p><a href="${ctx}/main/order_upload.jsp">Order from a file</a></p>
</body></html>
