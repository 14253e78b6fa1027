<%@ include file="/common/top.jspf" %>
<c:set var="supp" value="${sessionScope.SupplierWrapper.value}"/>
<h2>Turn-in orders of ${supp.supplierName}'s reps, last 30 days</h2>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="orders.jspf" %>
<p><a href="${PageHelper.generateSupplierOrderLogRef(supp, 'Turn In Orders Receieved')}">Order log summary</a> |
  <a href="${Actions.turnInOrderApprovalList}">Orders to approve</a></p>
</body></html>
