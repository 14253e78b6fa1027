<%@ include file="/common/top.jspf" %>
<c:set var="w" value="${requestScope.KRStoreAuditDetailsWrapper}"/><c:set var="edit" value="${false}"/>
<%@ include file="audit.jspf" %>
<p><a href="${PageHelper.generateKRStoreQuarterlyRatingRef(requestScope.StoreId, requestScope.QuarterId)}">Back to the rebates</a></p>
</body></html>
