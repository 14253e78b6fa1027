<%@ include file="/common/top.jspf" %>
<h2>Turn-in orders waiting for approval</h2>
<c:set var="pending" value="${sessionScope.TurnInOrderSummarysWrapper.value}"/>
<c:if test="${empty pending}"><p>No order is waiting.</p></c:if>
<c:if test="${not empty pending}"><%@ include file="approve_form.jspf" %></c:if>
<p><a href="${Actions.supplierOrderList}">Order log</a> | <a href="${Actions.supplierRepListForInvoiceHistory}">Reps' order history</a> |
  <a href="${Actions.turnInClaims}">Claims</a> | <a href="${ctx}/turnin/supplier_rep_home.jsp">Find a retailer</a></p>
</body></html>
