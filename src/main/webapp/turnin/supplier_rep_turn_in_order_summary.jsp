<%@ include file="/common/top.jspf" %>
<h2>All turn-in orders of rep ${param.SupplierRepId}</h2>
<c:set var="orders" value="${sessionScope.TurnInOrderSummarysWrapper.value}"/>
<%@ include file="orders.jspf" %>
<p><a href="${Actions.supplierRepListForInvoiceHistory}">Reps' order history</a></p>
</body></html>
