<%@ include file="/common/top.jspf" %>
<h2>Rewards profiles</h2>
<c:set var="next" value="${Actions.ibaProfileQuarterList}"/><c:set var="label" value="quarters and ratings"/>
<%@ include file="supplier_list.jspf" %>
</body></html>
