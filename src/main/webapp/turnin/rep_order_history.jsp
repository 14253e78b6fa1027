<%@ include file="/common/top.jspf" %>
<c:set var="r" value="${sessionScope.SupplierRepWrapper.value}"/>
<h2>Turn-in orders of rep ${r.supplierRepKey.supplierRepId}, ${r.supplierRepName}</h2>
<c:set var="orders" value="${requestScope.OrderSummaryWrapper.value.orders}"/>
<%@ include file="orders.jspf" %>
<p><a href="${PageHelper.generateSupplierRepOrderSummaryRef(r, 'Turn In Orders Receieved')}">Order list</a>
  <c:if test="${not empty customer}"> | <a href="${PageHelper.generateCustomerDetailRef(customer)}">Back to ${customer.name}</a></c:if></p>
</body></html>
