<%@ include file="/common/top.jspf" %>
<c:set var="spot" value="${false}"/><c:set var="self" value="${Actions.ibaSupplierPaymentSummaryNoSpot}"/>
<c:set var="excel" value="${Actions.generateIBASupplierPaymentSummaryExcelNoSpot}"/>
<%@ include file="payment_summary.jspf" %>
</body></html>
