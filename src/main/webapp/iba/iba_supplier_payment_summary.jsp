<%@ include file="/common/top.jspf" %>
<c:set var="spot" value="${true}"/><c:set var="self" value="${Actions.ibaSupplierPaymentSummary}"/>
<c:set var="excel" value="${Actions.generateIBASupplierPaymentSummaryExcel}"/>
<%@ include file="payment_summary.jspf" %>
</body></html>
