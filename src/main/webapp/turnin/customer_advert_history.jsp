<%@ include file="/common/top.jspf" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ page import="com.quaronor.common.services.SupplierRepOrderService, com.quaronor.model.segment.db.Customer" %>
<%@ include file="ret_nav.jspf" %>
<h2>Advertising history of ${customer.name}</h2>
<c:set var="rows" value='<%= new SupplierRepOrderService().findCustomerAdHistory((Customer) pageContext.getAttribute("customer")) %>'/>
<table><tr><th>Date</th><th>Order</th><th>Booking</th><th>Ad type</th><th>Product</th><th>Cartons</th><th>Units</th><th>Rep</th></tr>
<c:forEach items="${rows}" var="h">
  <tr><td><fmt:formatDate value="${h.createdDate}" pattern="dd/MM/yyyy"/></td><td>${h.webOrderId}</td><td>${h.bookingId}: ${h.bookingDescription}</td><td>${h.adType}</td>
    <td>${h.productId}: ${h.productDescription}</td><td>${h.ctnQty}</td><td>${h.unitQty}</td><td>${h.supplierRepId}</td></tr>
</c:forEach>
</table>
</body></html>
