<%@ include file="/common/top.jspf" %>
<c:set var="w" value="${requestScope.KRAuditDetailsWrapper}"/><c:set var="edit" value="${false}"/>
<%@ include file="audit.jspf" %>
<p><a href="${Actions.krGenerateAuditExcel}?CustomerId=7${w.keyRetailStore.stateId}${w.keyRetailStore.customerId}">Blank audit sheet</a> |
  <a href="${Actions.krStoreList}">Stores to audit</a></p>
</body></html>
