<%@ include file="/common/top.jspf" %>
<h2>Store ratings: choose a supplier</h2>
<c:set var="next" value="${Actions.ibaQuarterList}"/><c:set var="label" value="quarters and ratings"/>
<%@ include file="supplier_list.jspf" %>
</body></html>
