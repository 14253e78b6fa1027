<%@ include file="/common/top.jspf" %>
<h2>Supplier performance, ${sessionScope.SupplierWrapper.value.supplierKey.stateId.shortName}</h2>
<%@ include file="performance.jspf" %>
</body></html>
