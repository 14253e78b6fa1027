<%@ include file="/common/top.jspf" %>
<h2>Supplier performance, ${customer.stateId.shortName}</h2>
<%@ include file="performance.jspf" %>
</body></html>
