<%@ include file="/common/top.jspf" %>
<h2>Rewards payments: choose a supplier</h2>
<c:set var="next" value="${Actions.ibaPaymentQuarterList}"/><c:set var="label" value="payments"/>
<%@ include file="supplier_list.jspf" %>
</body></html>
