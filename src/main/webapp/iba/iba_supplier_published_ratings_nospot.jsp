<%@ include file="/common/top.jspf" %>
<c:set var="spot" value="${false}"/><c:set var="self" value="${Actions.ibaSupplierPublishedRatingsNoSpot}"/>
<c:set var="excel" value="${Actions.generateIBARatingsExcelNoSpot}"/>
<%@ include file="published_ratings.jspf" %>
</body></html>
