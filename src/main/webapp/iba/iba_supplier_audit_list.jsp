<%@ include file="/common/top.jspf" %>
<h2>Key Retail audit lists</h2>
<p>The stores each supplier rates this quarter, per state, as a spreadsheet.</p>
<c:set var="next" value=""/><c:set var="state" value="${rep.supplierRepKey.stateId}"/>
<%@ include file="supplier_list.jspf" %>
</body></html>
